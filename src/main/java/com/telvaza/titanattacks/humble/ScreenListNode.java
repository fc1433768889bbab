/*
 * Doubly linked list node for c_TScreen; m_Node_new inserts it between a successor and a
 * predecessor, and p_Remove takes it out.
 */
package com.telvaza.titanattacks.humble;

class ScreenListNode {
	ScreenListNode m__succ = null;
	ScreenListNode m__pred = null;
	c_TScreen m__data = null;
	public final ScreenListNode m_Node_new(ScreenListNode t_succ,ScreenListNode t_pred,c_TScreen t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final ScreenListNode m_Node_newDefault() {
		return this;
	}
	/**
	 * This node's own links are kept after removal.
	 */
	public final int p_Remove() {
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
}
