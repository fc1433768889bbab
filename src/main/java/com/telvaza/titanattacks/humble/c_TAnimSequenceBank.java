/*
 * Stores animation sequences by lowercased name in a string-keyed map, with optional error
 * reporting for missing names.
 */
package com.telvaza.titanattacks.humble;

class c_TAnimSequenceBank {
	c_StringMap4 m_animSequenceList;

	c_TAnimSequenceBank() {
		this.m_animSequenceList = null;
	}

	public final c_TAnimSequenceBank m_TAnimSequenceBank_new() {
		this.m_animSequenceList = new c_StringMap4().m_StringMap_new();
		return this;
	}

	public final void p_Add3(c_TAnimSequence sequence) {
		this.m_animSequenceList.p_Add6(sequence.m_name.toLowerCase(), sequence);
	}

	/**
	 * A nonzero destroy also drops the map, after which p_Add3 and p_Find8 would dereference null.
	 */
	public final void p_Delete2(int destroy) {
		this.m_animSequenceList.p_Clear();
		if (destroy != 0) {
			this.m_animSequenceList = null;
		}
	}

	public final c_TAnimSequence p_Find8(String name, int reportMissing) {
		String lowerCase = name.toLowerCase();
		c_TAnimSequence sequence = this.m_animSequenceList.p_Get(lowerCase);
		// An error needs both the debug flag and reportMissing, so a caller can probe for an
		// optional sequence and get null quietly.
		if (sequence == null && bb_Game.g_DEBUG != 0 && reportMissing != 0) {
			bb_std_lang.error("AnimSequence '" + lowerCase + "' not found in AnimSequence Bank");
		}
		return sequence;
	}
}
