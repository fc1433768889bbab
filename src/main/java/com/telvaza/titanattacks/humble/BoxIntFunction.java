/*
 * Builds the descriptor of function "monkey.boxes.BoxInt", typed g__classes[0], taking one
 * g__intClass.
 */
package com.telvaza.titanattacks.humble;

class BoxIntFunction extends c_FunctionInfo{
	public final BoxIntFunction init(){
		super.m_FunctionInfo_new("monkey.boxes.BoxInt",0,bb_reflection.g__classes[0],new c_ClassInfo[]{bb_reflection.g__intClass});
		return this;
	}
}
