/*
 * An ordered list of animation commands under a name, with label lookup by command position.
 */
package com.telvaza.titanattacks.humble;

class c_TAnimSequence {
	c_TAnimCommand[] m_commands;
	String m_name;

	c_TAnimSequence() {
		this.m_commands = new c_TAnimCommand[0];
		this.m_name = "";
	}

	public final c_TAnimSequence m_TAnimSequence_new() {
		return this;
	}

	public final void p_AddCommand(c_TAnimCommand command) {
		// Grows by one slot per command, keeping the order of addition.
		this.m_commands = (c_TAnimCommand[]) bb_std_lang.resize(this.m_commands, bb_std_lang.length(this.m_commands) + 1, c_TAnimCommand.class);
		this.m_commands[bb_std_lang.length(this.m_commands) - 1] = command;
	}

	/**
	 * Returns the first command whose label matches exactly and case-sensitively, or -1 when none
	 * does.
	 */
	public final int p_GetLabelIndex(String label) {
		for (int i = 0; i <= bb_std_lang.length(this.m_commands) - 1; i++) {
			if (this.m_commands[i].m_labelName.compareTo(label) == 0) {
				return i;
			}
		}
		return -1;
	}
}
