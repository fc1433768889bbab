/*
 * Builds a "new" function descriptor on g__classes[9] taking one g__intClass parameter.
 */
package com.telvaza.titanattacks.humble;

class IntObjectCtorFromInt extends c_FunctionInfo{
	public final IntObjectCtorFromInt init(){
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[9],new c_ClassInfo[]{bb_reflection.g__intClass});
		return this;
	}
}
