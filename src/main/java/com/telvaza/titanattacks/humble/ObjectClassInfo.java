/*
 * Reflection record for monkey.lang.Object; it passes null where other records pass a g__classes
 * slot, and p_Init adds no members.
 */
package com.telvaza.titanattacks.humble;

class ObjectClassInfo extends c_ClassInfo {
	public final ObjectClassInfo init() {
		super.m_ClassInfo_new("monkey.lang.Object",1,null,new c_ClassInfo[0]);
		return this;
	}
	@Override
	public final int p_Init() {
		p_InitR();
		return 0;
	}
}
