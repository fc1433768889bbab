/*
 * Describes the method ToString, typed by g__stringClass, with one parameter typed by
 * g__boolClass.
 */
package com.telvaza.titanattacks.humble;

class ToStringMethodInfo extends c_MethodInfo {
	public final ToStringMethodInfo init() {
		super.m_MethodInfo_new("ToString",0,bb_reflection.g__stringClass,new c_ClassInfo[]{(bb_reflection.g__boolClass)});
		return this;
	}
}
