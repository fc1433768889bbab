/*
 * Doubly linked list node for c_TBackgroundData; its constructor-style method inserts it between
 * two existing nodes.
 */
package com.telvaza.titanattacks.humble;

class BackgroundDataListNode {
	BackgroundDataListNode m__succ = null;
	BackgroundDataListNode m__pred = null;
	c_TBackgroundData m__data = null;
	public final BackgroundDataListNode m_Node_new(BackgroundDataListNode t_succ,BackgroundDataListNode t_pred,c_TBackgroundData t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		// A null successor or predecessor fails here with a NullPointerException.
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final BackgroundDataListNode m_Node_newDefault() {
		return this;
	}
}
