/*
 * Builds the descriptor of function "monkey.boxes.UnboxBool", typed g__boolClass, taking one
 * g__classes[0] parameter.
 */
package com.telvaza.titanattacks.humble;

class UnboxBoolFunction extends c_FunctionInfo{
	public final UnboxBoolFunction init(){
		super.m_FunctionInfo_new("monkey.boxes.UnboxBool",0,bb_reflection.g__boolClass,new c_ClassInfo[]{bb_reflection.g__classes[0]});
		return this;
	}
}
