/*
 * Describes class "monkey.boxes.FloatObject" for reflection: init names it, passing g__classes[0],
 * and publishes it as bb_reflection.g__floatClass; p_Init then fills one field, five methods and
 * three constructors before p_InitR.
 */
package com.telvaza.titanattacks.humble;

class FloatObjectClass extends c_ClassInfo{
	public final FloatObjectClass init(){
		super.m_ClassInfo_new("monkey.boxes.FloatObject",0,bb_reflection.g__classes[0],new c_ClassInfo[0]);
		// Must run before any descriptor that reads g__floatClass, or that descriptor captures the
		// global's earlier value.
		bb_reflection.g__floatClass=this;
		return this;
	}
	@Override
	public final int p_Init(){
		m__fields=new c_FieldInfo[1];
		m__fields[0]=new FloatObjectValueField().init();
		m__methods=new c_MethodInfo[5];
		m__methods[0]=new FloatObjectToInt().init();
		m__methods[1]=new FloatObjectToFloat().init();
		m__methods[2]=new FloatObjectToString().init();
		m__methods[3]=new FloatObjectEquals().init();
		m__methods[4]=new FloatObjectCompare().init();
		m__ctors=new c_FunctionInfo[3];
		m__ctors[0]=new FloatObjectCtorFromInt().init();
		m__ctors[1]=new FloatObjectCtorFromFloat().init();
		m__ctors[2]=new FloatObjectCtor().init();
		p_InitR();
		return 0;
	}
}
