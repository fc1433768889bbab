/*
 * Walks an enemy object list backwards, from the node before the head sentinel until it reaches
 * the head again.
 */
package com.telvaza.titanattacks.humble;

class c_BackwardsEnumerator2 {
	c_List6 m__list=null;
	EnemyObjectListNode m__curr=null;
	public final c_BackwardsEnumerator2 m_BackwardsEnumerator_new(c_List6 t_list) {
		m__list=t_list;
		m__curr=t_list.m__head.m__pred;
		return this;
	}
	/**
	 * First skips nodes unlinked since the last step, so removing the element just returned is safe.
	 */
	public final boolean p_HasNext() {
		while(m__curr.m__pred.m__succ!=m__curr){
			m__curr=m__curr.m__pred;
		}
		return m__curr!=m__list.m__head;
	}
	public final c_TEnemyObject p_NextObject() {
		// Valid only after p_HasNext has returned true, which has also moved m__curr onto a linked
		// node.
		c_TEnemyObject t_data=m__curr.m__data;
		m__curr=m__curr.m__pred;
		return t_data;
	}
}
