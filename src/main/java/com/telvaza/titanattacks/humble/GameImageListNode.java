/*
 * Doubly linked list node for c_TGameImage; m_Node_new inserts it between two neighbours, patching
 * their links after its own.
 */
package com.telvaza.titanattacks.humble;

class GameImageListNode {
	GameImageListNode m__succ = null;
	GameImageListNode m__pred = null;
	c_TGameImage m__data = null;
	public final GameImageListNode m_Node_new(GameImageListNode t_succ,GameImageListNode t_pred,c_TGameImage t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	/**
	 * Sets no links.
	 */
	public final GameImageListNode m_Node_newDefault() {
		return this;
	}
}
