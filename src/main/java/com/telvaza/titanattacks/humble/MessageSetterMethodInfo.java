/*
 * Describes a method Message that takes one string and passes null instead of a type.
 */
package com.telvaza.titanattacks.humble;

class MessageSetterMethodInfo extends c_MethodInfo {
	public final MessageSetterMethodInfo init() {
		super.m_MethodInfo_new("Message",8,null,new c_ClassInfo[]{(bb_reflection.g__stringClass)});
		return this;
	}
}
