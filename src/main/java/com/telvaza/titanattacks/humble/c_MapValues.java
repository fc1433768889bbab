/*
 * Wraps a c_Map3; each p_ObjectEnumerator call starts a fresh walk at its first node.
 */
package com.telvaza.titanattacks.humble;

class c_MapValues {
	c_Map3 m_map=null;
	public final c_MapValues m_MapValues_new(c_Map3 t_map) {
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator p_ObjectEnumerator() {
		return new c_ValueEnumerator().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}
