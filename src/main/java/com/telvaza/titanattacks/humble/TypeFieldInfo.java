/*
 * Describes the field type, typed by g__stringClass as read at init time.
 */
package com.telvaza.titanattacks.humble;

class TypeFieldInfo extends c_FieldInfo {
	public final TypeFieldInfo init() {
		super.m_FieldInfo_new("type",2,bb_reflection.g__stringClass);
		return this;
	}
}
