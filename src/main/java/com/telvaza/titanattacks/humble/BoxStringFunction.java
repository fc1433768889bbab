/*
 * Builds the descriptor of function "monkey.boxes.BoxString", typed g__classes[0], taking one
 * g__stringClass parameter.
 */
package com.telvaza.titanattacks.humble;

class BoxStringFunction extends c_FunctionInfo{
	public final BoxStringFunction init(){
		super.m_FunctionInfo_new("monkey.boxes.BoxString",0,bb_reflection.g__classes[0],new c_ClassInfo[]{bb_reflection.g__stringClass});
		return this;
	}
}
