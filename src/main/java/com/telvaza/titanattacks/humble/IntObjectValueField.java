/*
 * Builds the descriptor of a field named "value" typed g__intClass.
 */
package com.telvaza.titanattacks.humble;

class IntObjectValueField extends c_FieldInfo{
	public final IntObjectValueField init(){
		super.m_FieldInfo_new("value",0,bb_reflection.g__intClass);
		return this;
	}
}
