/*
 * Doubly linked list node for c_TPowerup, inserted through m_Node_new and unlinked through
 * p_Remove.
 */
package com.telvaza.titanattacks.humble;

class PowerupListNode {
	PowerupListNode m__succ = null;
	PowerupListNode m__pred = null;
	c_TPowerup m__data = null;
	public final PowerupListNode m_Node_new(PowerupListNode t_succ,PowerupListNode t_pred,c_TPowerup t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final PowerupListNode m_Node_newDefault() {
		return this;
	}
	/**
	 * Joins the neighbour links around this node, so both neighbours must be non-null; always
	 * returns 0.
	 */
	public final int p_Remove() {
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
}
