/*
 * Builds the descriptor of a field named "value" typed g__boolClass.
 */
package com.telvaza.titanattacks.humble;

class BoolObjectValueField extends c_FieldInfo{
	public final BoolObjectValueField init(){
		super.m_FieldInfo_new("value",0,bb_reflection.g__boolClass);
		return this;
	}
}
