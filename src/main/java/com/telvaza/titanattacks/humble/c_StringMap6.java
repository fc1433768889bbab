/*
 * Gives c_Map7 a string key order through String.compareTo, which is case-sensitive and compares
 * UTF-16 code units.
 */
package com.telvaza.titanattacks.humble;

class c_StringMap6 extends c_Map7 {
	c_StringMap6() {
	}

	public final c_StringMap6 m_StringMap_new() {
		super.m_Map_new();
		return this;
	}

	@Override
	public final int p_Compare(String first, String second) {
		return first.compareTo(second);
	}
}
