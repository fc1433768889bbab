/*
 * Reflection record for the class named diddy.exception.AssertException: init passes the name and
 * slot 2 of g__classes, and p_Init adds one constructor entry.
 */
package com.telvaza.titanattacks.humble;

class AssertExceptionClassInfo extends c_ClassInfo {
	public final AssertExceptionClassInfo init() {
		super.m_ClassInfo_new("diddy.exception.AssertException",32,bb_reflection.g__classes[2],new c_ClassInfo[0]);
		return this;
	}
	@Override
	public final int p_Init() {
		m__ctors=new c_FunctionInfo[1];
		m__ctors[0]=new AssertExceptionConstructorInfo().init();
		p_InitR();
		return 0;
	}
}
