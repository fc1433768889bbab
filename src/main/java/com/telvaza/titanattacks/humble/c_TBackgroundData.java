/*
 * Groups a background's name with its lists of emitters and appearances. Both lists are null until
 * m_TBackgroundData_new creates them.
 */
package com.telvaza.titanattacks.humble;

class c_TBackgroundData {
	c_List15 m_emitters;
	c_List17 m_appearance;
	String m_name;

	c_TBackgroundData() {
		this.m_emitters = null;
		this.m_appearance = null;
		this.m_name = "";
	}

	public final c_TBackgroundData m_TBackgroundData_new() {
		this.m_appearance = new c_List17().m_List_new();
		this.m_emitters = new c_List15().m_List_new();
		return this;
	}
}
