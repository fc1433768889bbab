/*
 * Builds a "new" function descriptor on g__classes[10] taking one g__intClass parameter.
 */
package com.telvaza.titanattacks.humble;

class FloatObjectCtorFromInt extends c_FunctionInfo{
	public final FloatObjectCtorFromInt init(){
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[10],new c_ClassInfo[]{bb_reflection.g__intClass});
		return this;
	}
}
