/*
 * Describes the constructor new for slot 5 of g__classes, taking a string and slot 1 of that
 * table.
 */
package com.telvaza.titanattacks.humble;

class IndexOutOfBoundsExceptionConstructorInfo extends c_FunctionInfo {
	public final IndexOutOfBoundsExceptionConstructorInfo init() {
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[5],new c_ClassInfo[]{(bb_reflection.g__stringClass),(bb_reflection.g__classes[1])});
		return this;
	}
}
