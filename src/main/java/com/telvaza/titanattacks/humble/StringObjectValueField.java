/*
 * Builds the descriptor of a field named "value" typed g__stringClass.
 */
package com.telvaza.titanattacks.humble;

class StringObjectValueField extends c_FieldInfo{
	public final StringObjectValueField init(){
		super.m_FieldInfo_new("value",0,bb_reflection.g__stringClass);
		return this;
	}
}
