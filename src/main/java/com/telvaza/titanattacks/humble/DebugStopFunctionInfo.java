/*
 * Describes the parameterless function monkey.lang.DebugStop, typed by g__intClass.
 */
package com.telvaza.titanattacks.humble;

class DebugStopFunctionInfo extends c_FunctionInfo {
	public final DebugStopFunctionInfo init() {
		super.m_FunctionInfo_new("monkey.lang.DebugStop",1,bb_reflection.g__intClass,new c_ClassInfo[0]);
		return this;
	}
}
