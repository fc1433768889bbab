/*
 * Describes class "monkey.boxes.StringObject" for reflection: init names it, passing
 * g__classes[0], and publishes it as bb_reflection.g__stringClass; p_Init then fills one field,
 * three methods and four constructors before calling p_InitR.
 */
package com.telvaza.titanattacks.humble;

class StringObjectClass extends c_ClassInfo{
	public final StringObjectClass init(){
		super.m_ClassInfo_new("monkey.boxes.StringObject",0,bb_reflection.g__classes[0],new c_ClassInfo[0]);
		// Needed before descriptors reading g__stringClass are built, as they read it when
		// constructed.
		bb_reflection.g__stringClass=this;
		return this;
	}
	@Override
	public final int p_Init(){
		m__fields=new c_FieldInfo[1];
		m__fields[0]=new StringObjectValueField().init();
		m__methods=new c_MethodInfo[3];
		m__methods[0]=new StringObjectToString().init();
		m__methods[1]=new StringObjectEquals().init();
		m__methods[2]=new StringObjectCompare().init();
		// Four constructors here, one more than the int and float classes, adding one from string.
		m__ctors=new c_FunctionInfo[4];
		m__ctors[0]=new StringObjectCtorFromInt().init();
		m__ctors[1]=new StringObjectCtorFromFloat().init();
		m__ctors[2]=new StringObjectCtorFromString().init();
		m__ctors[3]=new StringObjectCtor().init();
		p_InitR();
		return 0;
	}
}
