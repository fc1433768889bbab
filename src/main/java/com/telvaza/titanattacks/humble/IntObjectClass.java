/*
 * Describes class "monkey.boxes.IntObject" for reflection: init names it, passing g__classes[0],
 * and publishes it as bb_reflection.g__intClass; p_Init then fills one field, five methods and
 * three constructors before calling p_InitR.
 */
package com.telvaza.titanattacks.humble;

class IntObjectClass extends c_ClassInfo{
	public final IntObjectClass init(){
		super.m_ClassInfo_new("monkey.boxes.IntObject",0,bb_reflection.g__classes[0],new c_ClassInfo[0]);
		// Has to happen before descriptors reading g__intClass are built, since they read it when
		// constructed.
		bb_reflection.g__intClass=this;
		return this;
	}
	@Override
	public final int p_Init(){
		m__fields=new c_FieldInfo[1];
		m__fields[0]=new IntObjectValueField().init();
		m__methods=new c_MethodInfo[5];
		m__methods[0]=new IntObjectToInt().init();
		m__methods[1]=new IntObjectToFloat().init();
		m__methods[2]=new IntObjectToString().init();
		m__methods[3]=new IntObjectEquals().init();
		m__methods[4]=new IntObjectCompare().init();
		m__ctors=new c_FunctionInfo[3];
		m__ctors[0]=new IntObjectCtorFromInt().init();
		m__ctors[1]=new IntObjectCtorFromFloat().init();
		m__ctors[2]=new IntObjectCtor().init();
		// Runs only after all three arrays are filled.
		p_InitR();
		return 0;
	}
}
