/*
 * Builds the descriptor of function "monkey.boxes.UnboxInt", typed g__intClass, taking one
 * g__classes[0].
 */
package com.telvaza.titanattacks.humble;

class UnboxIntFunction extends c_FunctionInfo{
	public final UnboxIntFunction init(){
		super.m_FunctionInfo_new("monkey.boxes.UnboxInt",0,bb_reflection.g__intClass,new c_ClassInfo[]{bb_reflection.g__classes[0]});
		return this;
	}
}
