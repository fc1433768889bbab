/*
 * Builds a parameterless "ToFloat" method descriptor typed g__floatClass.
 */
package com.telvaza.titanattacks.humble;

class IntObjectToFloat extends c_MethodInfo{
	public final IntObjectToFloat init(){
		super.m_MethodInfo_new("ToFloat",0,bb_reflection.g__floatClass,new c_ClassInfo[0]);
		return this;
	}
}
