/*
 * Wraps a c_Map8; each p_ObjectEnumerator call starts a fresh walk at its first node.
 */
package com.telvaza.titanattacks.humble;

class c_MapValues2 {
	c_Map8 m_map=null;
	public final c_MapValues2 m_MapValues_new(c_Map8 t_map) {
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator2 p_ObjectEnumerator() {
		return new c_ValueEnumerator2().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}
