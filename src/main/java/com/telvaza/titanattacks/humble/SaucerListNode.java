/*
 * Node of a doubly linked list of c_TSaucer values; the insert in m_Node_new and the unlink in
 * p_Remove both rewrite the neighbours' links, so neither neighbour may be null.
 */
package com.telvaza.titanattacks.humble;

class SaucerListNode {
	SaucerListNode m__succ = null;
	SaucerListNode m__pred = null;
	c_TSaucer m__data = null;
	public final SaucerListNode m_Node_new(SaucerListNode t_succ,SaucerListNode t_pred,c_TSaucer t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final SaucerListNode m_Node_newDefault() {
		return this;
	}
	/**
	 * Unlinks the neighbours only; this node still points at them afterwards.
	 */
	public final int p_Remove() {
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
}
