/*
 * Holds a function's name, attribute bits, return type and argument types; m_FunctionInfo_new
 * stores the given array reference itself and returns this.
 */
package com.telvaza.titanattacks.humble;

/**
 * Reflection descriptor of a function or constructor.
 */
class c_FunctionInfo{
	String m__name="";
	int m__attrs=0;
	c_ClassInfo m__retType=null;
	/**
	 * Starts as an empty array rather than null until the constructor replaces it.
	 */
	c_ClassInfo[] m__argTypes=new c_ClassInfo[0];
	public c_FunctionInfo(){
	}
	public final c_FunctionInfo m_FunctionInfo_new(String t_name,int t_attrs,c_ClassInfo t_retType,c_ClassInfo[] t_argTypes){
		m__name=t_name;
		m__attrs=t_attrs;
		m__retType=t_retType;
		m__argTypes=t_argTypes;
		return this;
	}
}
