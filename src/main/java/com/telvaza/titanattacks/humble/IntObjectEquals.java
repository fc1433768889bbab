/*
 * Builds an "Equals" method descriptor typed g__boolClass, taking one g__classes[9] parameter.
 */
package com.telvaza.titanattacks.humble;

class IntObjectEquals extends c_MethodInfo{
	public final IntObjectEquals init(){
		super.m_MethodInfo_new("Equals",0,bb_reflection.g__boolClass,new c_ClassInfo[]{bb_reflection.g__classes[9]});
		return this;
	}
}
