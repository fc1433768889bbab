/*
 * Builds a parameterless "ToString" method descriptor whose type is g__stringClass.
 */
package com.telvaza.titanattacks.humble;

class FloatObjectToString extends c_MethodInfo{
	public final FloatObjectToString init(){
		super.m_MethodInfo_new("ToString",0,bb_reflection.g__stringClass,new c_ClassInfo[0]);
		return this;
	}
}
