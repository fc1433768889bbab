/*
 * Reflection record for monkey.lang.Throwable, linked to slot 0 of g__classes; p_Init adds no
 * members before calling p_InitR.
 */
package com.telvaza.titanattacks.humble;

class ThrowableClassInfo extends c_ClassInfo {
	public final ThrowableClassInfo init() {
		super.m_ClassInfo_new("monkey.lang.Throwable",33,bb_reflection.g__classes[0],new c_ClassInfo[0]);
		return this;
	}
	@Override
	public final int p_Init() {
		p_InitR();
		return 0;
	}
}
