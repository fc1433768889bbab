/*
 * Builds a "new" function descriptor on g__classes[8] taking one g__boolClass parameter, read when
 * init runs.
 */
package com.telvaza.titanattacks.humble;

class BoolObjectCtorFromBool extends c_FunctionInfo{
	public final BoolObjectCtorFromBool init(){
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[8],new c_ClassInfo[]{bb_reflection.g__boolClass});
		return this;
	}
}
