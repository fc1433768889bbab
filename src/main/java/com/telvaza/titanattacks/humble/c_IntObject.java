/*
 * Holds one mutable int value, zero until set through m_IntObject_new.
 */
package com.telvaza.titanattacks.humble;

class c_IntObject {
	int m_value=0;
	/**
	 * Returns this, so a new object can be created and initialized in one expression.
	 */
	public final c_IntObject m_IntObject_new(int t_value) {
		m_value=t_value;
		return this;
	}
}
