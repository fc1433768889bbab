/*
 * A c_ClassInfo named "?", built with zero, null and an empty c_ClassInfo array.
 */
package com.telvaza.titanattacks.humble;

class c_UnknownClass extends c_ClassInfo {
	public c_UnknownClass() {
	}

	final public c_UnknownClass m_UnknownClass_new() {
		super.m_ClassInfo_new("?", 0, null, new c_ClassInfo[0]);
		return this;
	}
}
