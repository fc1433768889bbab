/*
 * Builds a "new" function descriptor on g__classes[11] taking one g__stringClass parameter.
 */
package com.telvaza.titanattacks.humble;

class StringObjectCtorFromString extends c_FunctionInfo{
	public final StringObjectCtorFromString init(){
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[11],new c_ClassInfo[]{bb_reflection.g__stringClass});
		return this;
	}
}
