/*
 * Reflection record for diddy.exception.ConcurrentModificationException; p_Init gives it a single
 * constructor entry, then runs p_InitR once the array is filled.
 */
package com.telvaza.titanattacks.humble;

class ConcurrentModificationExceptionClassInfo extends c_ClassInfo {
	public final ConcurrentModificationExceptionClassInfo init() {
		super.m_ClassInfo_new("diddy.exception.ConcurrentModificationException",32,bb_reflection.g__classes[2],new c_ClassInfo[0]);
		return this;
	}
	@Override
	public final int p_Init() {
		m__ctors=new c_FunctionInfo[1];
		m__ctors[0]=new ConcurrentModificationExceptionConstructorInfo().init();
		p_InitR();
		return 0;
	}
}
