/*
 * Doubly linked list node for a c_TEnemyBullet. m_Node_new writes into t_succ and t_pred to splice
 * itself between them, so both must be non-null; p_Remove reverses that splice on the neighbours.
 */
package com.telvaza.titanattacks.humble;

class EnemyBulletListNode {
	EnemyBulletListNode m__succ = null;
	EnemyBulletListNode m__pred = null;
	c_TEnemyBullet m__data = null;
	public final EnemyBulletListNode m_Node_new(EnemyBulletListNode t_succ,EnemyBulletListNode t_pred,c_TEnemyBullet t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final EnemyBulletListNode m_Node_newDefault() {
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
