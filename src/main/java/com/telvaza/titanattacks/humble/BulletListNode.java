/*
 * Links one c_TBullet into a doubly linked list: m_Node_new needs both neighbours non-null because
 * it points them at the new node, and p_Remove points them back at each other.
 */
package com.telvaza.titanattacks.humble;

class BulletListNode {
	BulletListNode m__succ = null;
	BulletListNode m__pred = null;
	c_TBullet m__data = null;
	public final BulletListNode m_Node_new(BulletListNode t_succ,BulletListNode t_pred,c_TBullet t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final BulletListNode m_Node_newDefault() {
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
