/*
 * Builds a "Compare" method descriptor typed g__intClass, taking one g__classes[10] parameter.
 */
package com.telvaza.titanattacks.humble;

class FloatObjectCompare extends c_MethodInfo{
	public final FloatObjectCompare init(){
		super.m_MethodInfo_new("Compare",0,bb_reflection.g__intClass,new c_ClassInfo[]{bb_reflection.g__classes[10]});
		return this;
	}
}
