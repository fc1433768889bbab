/*
 * Boxes one float; m_FloatObject_new2 stores it and returns this.
 */
package com.telvaza.titanattacks.humble;

class c_FloatObject {
	float m_value=0.0f;
	public final c_FloatObject m_FloatObject_new2(float t_value) {
		m_value=t_value;
		return this;
	}
}
