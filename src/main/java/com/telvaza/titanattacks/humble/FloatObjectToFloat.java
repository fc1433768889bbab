/*
 * Builds a parameterless "ToFloat" method descriptor whose type is g__floatClass.
 */
package com.telvaza.titanattacks.humble;

class FloatObjectToFloat extends c_MethodInfo{
	public final FloatObjectToFloat init(){
		super.m_MethodInfo_new("ToFloat",0,bb_reflection.g__floatClass,new c_ClassInfo[0]);
		return this;
	}
}
