/*
 * Builds a parameterless "new" function descriptor on g__classes[10].
 */
package com.telvaza.titanattacks.humble;

class FloatObjectCtor extends c_FunctionInfo{
	public final FloatObjectCtor init(){
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[10],new c_ClassInfo[0]);
		return this;
	}
}
