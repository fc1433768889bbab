/*
 * Describes the constructor new for slot 2 of g__classes, taking a string and slot 1.
 */
package com.telvaza.titanattacks.humble;

class DiddyExceptionConstructorInfo extends c_FunctionInfo {
	public final DiddyExceptionConstructorInfo init() {
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[2],new c_ClassInfo[]{(bb_reflection.g__stringClass),(bb_reflection.g__classes[1])});
		return this;
	}
}
