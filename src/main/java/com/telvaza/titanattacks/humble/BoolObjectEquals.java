/*
 * Builds an "Equals" method descriptor typed g__boolClass, taking one g__classes[8] parameter.
 */
package com.telvaza.titanattacks.humble;

class BoolObjectEquals extends c_MethodInfo{
	public final BoolObjectEquals init(){
		super.m_MethodInfo_new("Equals",0,bb_reflection.g__boolClass,new c_ClassInfo[]{bb_reflection.g__classes[8]});
		return this;
	}
}
