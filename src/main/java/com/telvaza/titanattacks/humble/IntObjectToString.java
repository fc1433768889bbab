/*
 * Builds a parameterless "ToString" method descriptor whose type is g__stringClass.
 */
package com.telvaza.titanattacks.humble;

class IntObjectToString extends c_MethodInfo{
	public final IntObjectToString init(){
		super.m_MethodInfo_new("ToString",0,bb_reflection.g__stringClass,new c_ClassInfo[0]);
		return this;
	}
}
