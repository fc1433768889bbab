/*
 * Describes the function monkey.boxes.BoxBool, taking one parameter typed by g__boolClass as it
 * stands when init runs.
 */
package com.telvaza.titanattacks.humble;

class BoxBoolFunctionInfo extends c_FunctionInfo {
	public final BoxBoolFunctionInfo init() {
		super.m_FunctionInfo_new("monkey.boxes.BoxBool",0,bb_reflection.g__classes[0],new c_ClassInfo[]{(bb_reflection.g__boolClass)});
		return this;
	}
}
