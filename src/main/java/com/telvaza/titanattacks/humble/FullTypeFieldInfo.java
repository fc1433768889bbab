/*
 * Describes the string field fullType, typed by g__stringClass as read at init time.
 */
package com.telvaza.titanattacks.humble;

class FullTypeFieldInfo extends c_FieldInfo {
	public final FullTypeFieldInfo init() {
		super.m_FieldInfo_new("fullType",2,bb_reflection.g__stringClass);
		return this;
	}
}
