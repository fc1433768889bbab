/*
 * Forward enumerator for a game image list, starting after the head sentinel and ending when it
 * reaches the head again.
 */
package com.telvaza.titanattacks.humble;

class c_Enumerator3 {
	c_List5 m__list=null;
	GameImageListNode m__curr=null;
	public final c_Enumerator3 m_Enumerator_new(c_List5 t_list) {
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
	public final c_TGameImage p_NextObject() {
		// Use only after p_HasNext has returned true, so that the cursor is not the head.
		c_TGameImage t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
