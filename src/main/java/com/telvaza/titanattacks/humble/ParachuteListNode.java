/*
 * Node carrying a c_TParachute in a doubly linked list; m_Node_new splices it in by updating its
 * two neighbours, which must exist, and p_Remove splices it out the same way.
 */
package com.telvaza.titanattacks.humble;

class ParachuteListNode {
	ParachuteListNode m__succ = null;
	ParachuteListNode m__pred = null;
	c_TParachute m__data = null;
	public final ParachuteListNode m_Node_new(ParachuteListNode t_succ,ParachuteListNode t_pred,c_TParachute t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final ParachuteListNode m_Node_newDefault() {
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
