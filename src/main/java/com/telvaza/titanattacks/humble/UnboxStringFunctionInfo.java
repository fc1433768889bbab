/*
 * Describes the function monkey.boxes.UnboxString, typed by g__stringClass, taking one parameter
 * from slot 0 of g__classes.
 */
package com.telvaza.titanattacks.humble;

class UnboxStringFunctionInfo extends c_FunctionInfo {
	public final UnboxStringFunctionInfo init() {
		super.m_FunctionInfo_new("monkey.boxes.UnboxString",0,bb_reflection.g__stringClass,new c_ClassInfo[]{(bb_reflection.g__classes[0])});
		return this;
	}
}
