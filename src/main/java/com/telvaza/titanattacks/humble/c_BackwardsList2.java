/*
 * Same wrapper for an enemy object list; each p_ObjectEnumerator call starts a fresh backward
 * walk.
 */
package com.telvaza.titanattacks.humble;

class c_BackwardsList2 {
	c_List6 m__list=null;
	public final c_BackwardsList2 m_BackwardsList_new(c_List6 t_list) {
		m__list=t_list;
		return this;
	}
	public final c_BackwardsEnumerator2 p_ObjectEnumerator() {
		return new c_BackwardsEnumerator2().m_BackwardsEnumerator_new(m__list);
	}
}
