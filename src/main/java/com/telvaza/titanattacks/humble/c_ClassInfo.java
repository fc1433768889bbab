/*
 * Reflection data for one class. The constructor only records the name, attributes, superclass and
 * interfaces, and the member arrays stay empty until a subclass's p_Init fills them. Interfaces
 * and constructors are never merged into r-arrays, so they describe this class alone.
 */
package com.telvaza.titanattacks.humble;

/**
 * Reflection class descriptor. Subclasses fill the member arrays in p_Init, then call p_InitR,
 * which adds the superclass's members (the r-arrays) in front of this class's own.
 */
class c_ClassInfo{
	String m__name="";
	int m__attrs=0;
	c_ClassInfo m__sclass=null;
	c_ClassInfo[] m__ifaces=new c_ClassInfo[0];
	c_ConstInfo[] m__consts=new c_ConstInfo[0];
	c_FieldInfo[] m__fields=new c_FieldInfo[0];
	c_GlobalInfo[] m__globals=new c_GlobalInfo[0];
	c_MethodInfo[] m__methods=new c_MethodInfo[0];
	c_FunctionInfo[] m__functions=new c_FunctionInfo[0];
	c_FunctionInfo[] m__ctors=new c_FunctionInfo[0];
	/**
	 * Merged member arrays with superclass entries first; they stay empty until p_InitR runs.
	 */
	c_ConstInfo[] m__rconsts=new c_ConstInfo[0];
	c_FieldInfo[] m__rfields=new c_FieldInfo[0];
	c_GlobalInfo[] m__rglobals=new c_GlobalInfo[0];
	c_MethodInfo[] m__rmethods=new c_MethodInfo[0];
	c_FunctionInfo[] m__rfunctions=new c_FunctionInfo[0];
	public c_ClassInfo(){
	}
	public final c_ClassInfo m_ClassInfo_new(String t_name,int t_attrs,c_ClassInfo t_sclass,c_ClassInfo[] t_ifaces){
		m__name=t_name;
		m__attrs=t_attrs;
		m__sclass=t_sclass;
		m__ifaces=t_ifaces;
		return this;
	}
	public int p_Init(){
		return 0;
	}
	/**
	 * The superclass must have run p_Init already.
	 */
	public final int p_InitR(){
		if(m__sclass==null){
			// With no superclass, the r-arrays are the same array objects as the class's own
			// arrays, not copies.
			m__rconsts=m__consts;
			m__rfields=m__fields;
			m__rglobals=m__globals;
			m__rmethods=m__methods;
			m__rfunctions=m__functions;
			return 0;
		}
		// For example, superclass rfields [a,b] and own fields [c] give rfields [a,b,c]. Each
		// stack starts from the superclass's merged array, so members accumulate down an
		// inheritance chain.
		ConstInfoStack t_consts=new ConstInfoStack().init(m__sclass.m__rconsts);
		t_consts.pushFrom(m__consts,0);
		m__rconsts=t_consts.toArray();
		FieldInfoStack t_fields=new FieldInfoStack().init(m__sclass.m__rfields);
		t_fields.pushFrom(m__fields,0);
		m__rfields=t_fields.toArray();
		GlobalInfoStack t_globals=new GlobalInfoStack().init(m__sclass.m__rglobals);
		t_globals.pushFrom(m__globals,0);
		m__rglobals=t_globals.toArray();
		MethodInfoStack t_methods=new MethodInfoStack().init(m__sclass.m__rmethods);
		t_methods.pushFrom(m__methods,0);
		m__rmethods=t_methods.toArray();
		FunctionInfoStack t_functions=new FunctionInfoStack().init(m__sclass.m__rfunctions);
		t_functions.pushFrom(m__functions,0);
		m__rfunctions=t_functions.toArray();
		return 0;
	}
}
