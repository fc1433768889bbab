/*
 * Holds where and how one background appearance is placed: its name, layer, position and scale.
 */
package com.telvaza.titanattacks.humble;

class c_TBackgroundAppearance {
	String m_appearance;
	int m_layer;
	float m_x;
	float m_y;
	float m_scale;

	c_TBackgroundAppearance() {
		this.m_appearance = "";
		this.m_layer = 0;
		this.m_x = 0.0f;
		this.m_y = 0.0f;
		this.m_scale = 0.0f;
	}

	public final c_TBackgroundAppearance m_TBackgroundAppearance_new() {
		return this;
	}
}
