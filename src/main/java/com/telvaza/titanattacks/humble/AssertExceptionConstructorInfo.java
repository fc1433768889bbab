/*
 * Describes a constructor named new that takes a string and a g__classes[1] parameter; both table
 * slots are read when init runs.
 */
package com.telvaza.titanattacks.humble;

class AssertExceptionConstructorInfo extends c_FunctionInfo {
	public final AssertExceptionConstructorInfo init() {
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[3],new c_ClassInfo[]{(bb_reflection.g__stringClass),(bb_reflection.g__classes[1])});
		return this;
	}
}
