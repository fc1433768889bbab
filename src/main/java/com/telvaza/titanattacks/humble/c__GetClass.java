/*
 * Abstract lookup whose subclasses return a c_ClassInfo for a given object.
 */
package com.telvaza.titanattacks.humble;

abstract class c__GetClass {
	public c__GetClass() {
	}

	final public c__GetClass m__GetClass_new() {
		return this;
	}

	public abstract c_ClassInfo p_GetClass(Object f_obj);
}
