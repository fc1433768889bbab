/*
 * Describes a second method Cause that passes null instead of a type and takes one parameter from
 * slot 1 of g__classes.
 */
package com.telvaza.titanattacks.humble;

class CauseSetterMethodInfo extends c_MethodInfo {
	public final CauseSetterMethodInfo init() {
		super.m_MethodInfo_new("Cause",8,null,new c_ClassInfo[]{(bb_reflection.g__classes[1])});
		return this;
	}
}
