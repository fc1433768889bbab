/*
 * Reflection record for diddy.exception.XMLParseException; init passes slot 2 of g__classes, and
 * p_Init registers one constructor, then calls p_InitR.
 */
package com.telvaza.titanattacks.humble;

class XMLParseExceptionClassInfo extends c_ClassInfo {
	public final XMLParseExceptionClassInfo init() {
		super.m_ClassInfo_new("diddy.exception.XMLParseException",32,bb_reflection.g__classes[2],new c_ClassInfo[0]);
		return this;
	}
	@Override
	public final int p_Init() {
		m__ctors=new c_FunctionInfo[1];
		m__ctors[0]=new XMLParseExceptionConstructorInfo().init();
		p_InitR();
		return 0;
	}
}
