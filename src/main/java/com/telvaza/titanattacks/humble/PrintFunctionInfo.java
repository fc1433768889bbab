/*
 * Describes the global function monkey.lang.Print, which takes one string and has g__intClass as
 * its type.
 */
package com.telvaza.titanattacks.humble;

class PrintFunctionInfo extends c_FunctionInfo {
	public final PrintFunctionInfo init() {
		super.m_FunctionInfo_new("monkey.lang.Print",1,bb_reflection.g__intClass,new c_ClassInfo[]{(bb_reflection.g__stringClass)});
		return this;
	}
}
