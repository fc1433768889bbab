/*
 * Describes the field message, typed by g__stringClass as read when init runs.
 */
package com.telvaza.titanattacks.humble;

class MessageFieldInfo extends c_FieldInfo {
	public final MessageFieldInfo init() {
		super.m_FieldInfo_new("message",2,bb_reflection.g__stringClass);
		return this;
	}
}
