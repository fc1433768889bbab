/*
 * Builds the descriptor of a field named "value" typed g__floatClass.
 */
package com.telvaza.titanattacks.humble;

class FloatObjectValueField extends c_FieldInfo{
	public final FloatObjectValueField init(){
		super.m_FieldInfo_new("value",0,bb_reflection.g__floatClass);
		return this;
	}
}
