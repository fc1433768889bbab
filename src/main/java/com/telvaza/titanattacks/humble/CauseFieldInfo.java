/*
 * Describes the field cause, typed by slot 1 of g__classes.
 */
package com.telvaza.titanattacks.humble;

class CauseFieldInfo extends c_FieldInfo {
	public final CauseFieldInfo init() {
		super.m_FieldInfo_new("cause",2,bb_reflection.g__classes[1]);
		return this;
	}
}
