/*
 * Describes a method Cause with no parameters, typed by slot 1 of g__classes.
 */
package com.telvaza.titanattacks.humble;

class CauseGetterMethodInfo extends c_MethodInfo {
	public final CauseGetterMethodInfo init() {
		super.m_MethodInfo_new("Cause",8,bb_reflection.g__classes[1],new c_ClassInfo[0]);
		return this;
	}
}
