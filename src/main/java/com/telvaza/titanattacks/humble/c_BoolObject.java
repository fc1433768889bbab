/*
 * Holds one boolean in an object, set by its initializer.
 */
package com.telvaza.titanattacks.humble;

class c_BoolObject {
	boolean m_value=false;
	public final c_BoolObject m_BoolObject_new(boolean t_value) {
		m_value=t_value;
		return this;
	}
}
