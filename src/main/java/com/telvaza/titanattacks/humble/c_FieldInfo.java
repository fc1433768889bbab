/*
 * Holds a field's name, attribute bits and type descriptor, which m_FieldInfo_new sets in one call
 * and then returns this for chaining.
 */
package com.telvaza.titanattacks.humble;

/**
 * Reflection descriptor of a field.
 */
class c_FieldInfo{
	String m__name="";
	int m__attrs=0;
	c_ClassInfo m__type=null;
	public c_FieldInfo(){
	}
	public final c_FieldInfo m_FieldInfo_new(String t_name,int t_attrs,c_ClassInfo t_type){
		m__name=t_name;
		m__attrs=t_attrs;
		m__type=t_type;
		return this;
	}
}
