/*
 * Holds a shadow colour and its x/y offsets. p_Apply needs a colour set by m_TShadow_new, because
 * m_TShadow_new2 leaves it null.
 */
package com.telvaza.titanattacks.humble;

class c_TShadow{
	c_TColor m_color;
	float m_xOffset;
	float m_yOffset;
	public c_TShadow() {
		m_color=null;
		m_xOffset=0.0f;
		m_yOffset=0.0f;
	}
	public final c_TShadow m_TShadow_new(c_TColor t_color,float t_xOffset,float t_yOffset){
		m_color=t_color;
		m_xOffset=t_xOffset;
		m_yOffset=t_yOffset;
		return this;
	}
	public final c_TShadow m_TShadow_new2(){
		return this;
	}
	public final void p_Apply(){
		m_color.p_Apply2(1);
	}
}
