/*
 * Ring list of enemy positions, appended at the tail. It can be cleared in one step or walked by
 * c_Enumerator13.
 */
package com.telvaza.titanattacks.humble;

/**
 * Monkey List: m__head is a sentinel whose links close the ring, so an empty list is the head alone.
 */
class c_List18 {
	EnemyPositionListNode m__head=new EnemyPositionListNode().m_Node_newDefault();
	c_List18() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}
	public final c_List18 m_List_new() {
		return this;
	}
	public final EnemyPositionListNode p_AddLast18(c_TEnemyPosition t_data) {
		// Passes the head and the current last node as neighbours, so the position goes at the
		// tail.
		return new EnemyPositionListNode().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Clear() {
		// Only the head is relinked, so this takes constant time; the old nodes themselves are not
		// touched.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator13 p_ObjectEnumerator() {
		return new c_Enumerator13().m_Enumerator_new(this);
	}
}
