/*
 * Wraps a single string, built from an int, a float or a string, and compares wrappers by their
 * text.
 */
package com.telvaza.titanattacks.humble;

class c_StringObject {
	String m_value;

	c_StringObject() {
		m_value = "";
	}

	public final c_StringObject m_StringObject_new(int i) {
		m_value = String.valueOf(i);
		return this;
	}

	public final c_StringObject m_StringObject_new2(float f) {
		m_value = String.valueOf(f);
		return this;
	}

	public final c_StringObject m_StringObject_new3(String s) {
		m_value = s;
		return this;
	}

	public final c_StringObject m_StringObject_new4() {
		return this;
	}

	public final int p_Compare4(c_StringObject other) {
		return m_value.compareTo(other.m_value);
	}

	public final boolean p_Equals4(c_StringObject other) {
		// Equality is exact, case-sensitive text equality, so the int 5 and the float 5.0 give
		// different values.
		return m_value.compareTo(other.m_value) == 0;
	}

	public final String p_ToString2() {
		return m_value;
	}
}
