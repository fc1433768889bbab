/*
 * Wraps a screen list so for-each style code can get an enumerator that runs backwards.
 */
package com.telvaza.titanattacks.humble;

class c_BackwardsList {
	c_List m__list=null;
	public final c_BackwardsList m_BackwardsList_new(c_List t_list) {
		m__list=t_list;
		return this;
	}
	public final c_BackwardsEnumerator p_ObjectEnumerator() {
		return new c_BackwardsEnumerator().m_BackwardsEnumerator_new(m__list);
	}
}
