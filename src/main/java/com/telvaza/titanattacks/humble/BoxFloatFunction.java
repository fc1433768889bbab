/*
 * Builds the descriptor of function "monkey.boxes.BoxFloat", typed g__classes[0], taking one
 * g__floatClass parameter.
 */
package com.telvaza.titanattacks.humble;

class BoxFloatFunction extends c_FunctionInfo{
	public final BoxFloatFunction init(){
		super.m_FunctionInfo_new("monkey.boxes.BoxFloat",0,bb_reflection.g__classes[0],new c_ClassInfo[]{bb_reflection.g__floatClass});
		return this;
	}
}
