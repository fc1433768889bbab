/*
 * Describes the function monkey.boxes.UnboxFloat, typed by g__floatClass, taking one parameter
 * from slot 0 of g__classes.
 */
package com.telvaza.titanattacks.humble;

class UnboxFloatFunctionInfo extends c_FunctionInfo {
	public final UnboxFloatFunctionInfo init() {
		super.m_FunctionInfo_new("monkey.boxes.UnboxFloat",0,bb_reflection.g__floatClass,new c_ClassInfo[]{(bb_reflection.g__classes[0])});
		return this;
	}
}
