/*
 * Forward enumerator for an enemy position list; the cursor begins on the head's successor, and
 * the walk ends at the head.
 */
package com.telvaza.titanattacks.humble;

class c_Enumerator13 {
	c_List18 m__list=null;
	EnemyPositionListNode m__curr=null;
	public final c_Enumerator13 m_Enumerator_new(c_List18 t_list) {
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	/**
	 * First skips nodes unlinked since the last step, so removing the element just returned is safe.
	 */
	public final boolean p_HasNext() {
		while(m__curr.m__succ.m__pred!=m__curr){
			m__curr=m__curr.m__succ;
		}
		return m__curr!=m__list.m__head;
	}
	public final c_TEnemyPosition p_NextObject() {
		// Call only after p_HasNext has returned true.
		c_TEnemyPosition t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
