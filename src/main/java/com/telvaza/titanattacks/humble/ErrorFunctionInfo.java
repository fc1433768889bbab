/*
 * Describes the global function monkey.lang.Error, which takes one string and has g__intClass as
 * its type.
 */
package com.telvaza.titanattacks.humble;

class ErrorFunctionInfo extends c_FunctionInfo {
	public final ErrorFunctionInfo init() {
		super.m_FunctionInfo_new("monkey.lang.Error",1,bb_reflection.g__intClass,new c_ClassInfo[]{(bb_reflection.g__stringClass)});
		return this;
	}
}
