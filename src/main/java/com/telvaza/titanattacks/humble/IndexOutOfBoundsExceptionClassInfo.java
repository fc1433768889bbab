/*
 * Reflection record for diddy.exception.IndexOutOfBoundsException; p_Init stores exactly one
 * constructor entry, then calls p_InitR.
 */
package com.telvaza.titanattacks.humble;

class IndexOutOfBoundsExceptionClassInfo extends c_ClassInfo {
	public final IndexOutOfBoundsExceptionClassInfo init() {
		super.m_ClassInfo_new("diddy.exception.IndexOutOfBoundsException",32,bb_reflection.g__classes[2],new c_ClassInfo[0]);
		return this;
	}
	@Override
	public final int p_Init() {
		// The array length must match the number of entries stored.
		m__ctors=new c_FunctionInfo[1];
		m__ctors[0]=new IndexOutOfBoundsExceptionConstructorInfo().init();
		p_InitR();
		return 0;
	}
}
