/*
 * Builds a parameterless "new" function descriptor on g__classes[11], read when init runs.
 */
package com.telvaza.titanattacks.humble;

class StringObjectCtor extends c_FunctionInfo{
	public final StringObjectCtor init(){
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[11],new c_ClassInfo[0]);
		return this;
	}
}
