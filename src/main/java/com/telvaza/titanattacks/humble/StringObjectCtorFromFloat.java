/*
 * Builds a "new" function descriptor on g__classes[11] taking one g__floatClass parameter.
 */
package com.telvaza.titanattacks.humble;

class StringObjectCtorFromFloat extends c_FunctionInfo{
	public final StringObjectCtorFromFloat init(){
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[11],new c_ClassInfo[]{bb_reflection.g__floatClass});
		return this;
	}
}
