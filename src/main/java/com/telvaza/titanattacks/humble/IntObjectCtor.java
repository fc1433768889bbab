/*
 * Builds a parameterless "new" function descriptor on g__classes[9].
 */
package com.telvaza.titanattacks.humble;

class IntObjectCtor extends c_FunctionInfo{
	public final IntObjectCtor init(){
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[9],new c_ClassInfo[0]);
		return this;
	}
}
