/*
 * Reflection record for monkey.boxes.BoolObject that lists one field, two methods and two
 * constructors.
 */
package com.telvaza.titanattacks.humble;

class BoolObjectClassInfo extends c_ClassInfo {
	public final BoolObjectClassInfo init() {
		super.m_ClassInfo_new("monkey.boxes.BoolObject",0,bb_reflection.g__classes[0],new c_ClassInfo[0]);
		// Publishes itself as g__boolClass, so entries that read that global, such as
		// BoxBoolFunctionInfo, must be initialised after this.
		bb_reflection.g__boolClass=this;
		return this;
	}
	@Override
	public final int p_Init() {
		m__fields=new c_FieldInfo[1];
		m__fields[0]=new BoolObjectValueField().init();
		m__methods=new c_MethodInfo[2];
		m__methods[0]=new BoolObjectToBool().init();
		m__methods[1]=new BoolObjectEquals().init();
		m__ctors=new c_FunctionInfo[2];
		m__ctors[0]=new BoolObjectCtorFromBool().init();
		m__ctors[1]=new BoolObjectCtor().init();
		p_InitR();
		return 0;
	}
}
