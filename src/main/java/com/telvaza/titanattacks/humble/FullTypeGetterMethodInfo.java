/*
 * Describes the parameterless method FullType, typed by g__stringClass, with the same flags as the
 * Message and Cause entries.
 */
package com.telvaza.titanattacks.humble;

class FullTypeGetterMethodInfo extends c_MethodInfo {
	public final FullTypeGetterMethodInfo init() {
		super.m_MethodInfo_new("FullType",8,bb_reflection.g__stringClass,new c_ClassInfo[0]);
		return this;
	}
}
