/*
 * Describes the constructor new for slot 6 of g__classes, with a string parameter and a slot 1
 * parameter.
 */
package com.telvaza.titanattacks.humble;

class IllegalArgumentExceptionConstructorInfo extends c_FunctionInfo {
	public final IllegalArgumentExceptionConstructorInfo init() {
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[6],new c_ClassInfo[]{(bb_reflection.g__stringClass),(bb_reflection.g__classes[1])});
		return this;
	}
}
