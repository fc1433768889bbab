/*
 * Holds one c_TEnemyObject in a doubly linked list. Creating it through m_Node_new inserts it
 * between two existing nodes, and p_Remove links those two nodes directly again, leaving the data
 * in place.
 */
package com.telvaza.titanattacks.humble;

class EnemyObjectListNode {
	EnemyObjectListNode m__succ = null;
	EnemyObjectListNode m__pred = null;
	c_TEnemyObject m__data = null;
	public final EnemyObjectListNode m_Node_new(EnemyObjectListNode t_succ,EnemyObjectListNode t_pred,c_TEnemyObject t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final EnemyObjectListNode m_Node_newDefault() {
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
