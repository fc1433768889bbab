/*
 * Describes the global function monkey.lang.DebugLog, which takes one string and has g__intClass
 * as its type.
 */
package com.telvaza.titanattacks.humble;

class DebugLogFunctionInfo extends c_FunctionInfo {
	public final DebugLogFunctionInfo init() {
		super.m_FunctionInfo_new("monkey.lang.DebugLog",1,bb_reflection.g__intClass,new c_ClassInfo[]{(bb_reflection.g__stringClass)});
		return this;
	}
}
