/*
 * Walks a bullet list from the head's successor onwards until the cursor is back at the head
 * sentinel.
 */
package com.telvaza.titanattacks.humble;

class c_Enumerator4 {
	c_List9 m__list=null;
	BulletListNode m__curr=null;
	public final c_Enumerator4 m_Enumerator_new(c_List9 t_list) {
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
	public final c_TBullet p_NextObject() {
		// Must follow a true p_HasNext; it returns the data and moves to the successor.
		c_TBullet t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
