/*
 * A growable stack of c_DisplayMode values: pushes append at m_length, the backing array grows
 * when full, and p_ToArray copies out only the live entries.
 */
package com.telvaza.titanattacks.humble;

class c_Stack6 {
	c_DisplayMode[] m_data = new c_DisplayMode[0];
	int m_length = 0;

	c_Stack6() {
	}

	public final c_Stack6 m_Stack_new() {
		return this;
	}

	public final c_Stack6 m_Stack_new2(c_DisplayMode[] modes) {
		m_data = (c_DisplayMode[]) bb_std_lang.sliceArray(modes, 0);
		m_length = bb_std_lang.length(modes);
		return this;
	}

	public final void p_Push16(c_DisplayMode mode) {
		if (m_length == bb_std_lang.length(m_data)) {
			// Capacity grows to twice the count plus ten, so an empty stack grows to 10, then 30,
			// then 70.
			m_data = (c_DisplayMode[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_DisplayMode.class);
		}
		m_data[m_length] = mode;
		m_length += 1;
	}

	public final void p_Push17(c_DisplayMode[] modes, int offset, int count) {
		for (int n = 0; n < count; n = n + 1) {
			p_Push16(modes[offset + n]);
		}
	}

	public final void p_Push18(c_DisplayMode[] modes, int offset) {
		// Pushes every element from offset to the end of the array, in order.
		p_Push17(modes, offset, bb_std_lang.length(modes) - offset);
	}

	public final c_DisplayMode[] p_ToArray() {
		// Slots past m_length are spare capacity and are not copied.
		c_DisplayMode[] modes = new c_DisplayMode[m_length];
		for (int i = 0; i < m_length; i++) {
			modes[i] = m_data[i];
		}
		return modes;
	}
}
