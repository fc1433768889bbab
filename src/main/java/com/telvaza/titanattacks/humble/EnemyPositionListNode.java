/*
 * Doubly linked list node for c_TEnemyPosition; m_Node_new links it between a successor and a
 * predecessor, and both must be non-null.
 */
package com.telvaza.titanattacks.humble;

class EnemyPositionListNode {
	EnemyPositionListNode m__succ = null;
	EnemyPositionListNode m__pred = null;
	c_TEnemyPosition m__data = null;
	public final EnemyPositionListNode m_Node_new(EnemyPositionListNode t_succ,EnemyPositionListNode t_pred,c_TEnemyPosition t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	/**
	 * Leaves both links null.
	 */
	public final EnemyPositionListNode m_Node_newDefault() {
		return this;
	}
}
