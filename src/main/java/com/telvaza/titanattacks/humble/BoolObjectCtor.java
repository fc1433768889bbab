/*
 * Builds a reflection descriptor for a parameterless "new" function on g__classes[8].
 */
package com.telvaza.titanattacks.humble;

class BoolObjectCtor extends c_FunctionInfo{
	public final BoolObjectCtor init(){
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[8],new c_ClassInfo[0]);
		return this;
	}
}
