/*
 * Ring list of pattern moves, appended at the tail and walked in order by c_Enumerator8.
 */
package com.telvaza.titanattacks.humble;

/**
 * Monkey List: m__head is a sentinel whose links close the ring, so an empty list is the head alone.
 */
class c_List8 {
	PatternMoveListNode m__head=new PatternMoveListNode().m_Node_newDefault();
	c_List8() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}
	public final c_List8 m_List_new() {
		return this;
	}
	public final PatternMoveListNode p_AddLast8(c_TPatternMove t_data) {
		// Passes the head and the current last node as neighbours, so the move goes at the tail.
		return new PatternMoveListNode().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator8 p_ObjectEnumerator() {
		return new c_Enumerator8().m_Enumerator_new(this);
	}
}
