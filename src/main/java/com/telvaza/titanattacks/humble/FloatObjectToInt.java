/*
 * Builds a parameterless "ToInt" method descriptor typed g__intClass.
 */
package com.telvaza.titanattacks.humble;

class FloatObjectToInt extends c_MethodInfo{
	public final FloatObjectToInt init(){
		super.m_MethodInfo_new("ToInt",0,bb_reflection.g__intClass,new c_ClassInfo[0]);
		return this;
	}
}
