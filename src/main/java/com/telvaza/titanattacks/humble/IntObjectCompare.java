/*
 * Builds a "Compare" method descriptor typed g__intClass, taking one g__classes[9] parameter.
 */
package com.telvaza.titanattacks.humble;

class IntObjectCompare extends c_MethodInfo{
	public final IntObjectCompare init(){
		super.m_MethodInfo_new("Compare",0,bb_reflection.g__intClass,new c_ClassInfo[]{bb_reflection.g__classes[9]});
		return this;
	}
}
