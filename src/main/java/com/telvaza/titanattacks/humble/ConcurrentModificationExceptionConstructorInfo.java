/*
 * Describes the constructor new for slot 4 of g__classes, taking a string and slot 1; the slots
 * are read during init.
 */
package com.telvaza.titanattacks.humble;

class ConcurrentModificationExceptionConstructorInfo extends c_FunctionInfo {
	public final ConcurrentModificationExceptionConstructorInfo init() {
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[4],new c_ClassInfo[]{(bb_reflection.g__stringClass),(bb_reflection.g__classes[1])});
		return this;
	}
}
