/*
 * Builds a "new" function descriptor on g__classes[11] taking one g__intClass parameter.
 */
package com.telvaza.titanattacks.humble;

class StringObjectCtorFromInt extends c_FunctionInfo{
	public final StringObjectCtorFromInt init(){
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[11],new c_ClassInfo[]{bb_reflection.g__intClass});
		return this;
	}
}
