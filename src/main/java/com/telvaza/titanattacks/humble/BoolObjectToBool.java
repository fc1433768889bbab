/*
 * Builds a parameterless "ToBool" method descriptor whose type is g__boolClass.
 */
package com.telvaza.titanattacks.humble;

class BoolObjectToBool extends c_MethodInfo{
	public final BoolObjectToBool init(){
		super.m_MethodInfo_new("ToBool",0,bb_reflection.g__boolClass,new c_ClassInfo[0]);
		return this;
	}
}
