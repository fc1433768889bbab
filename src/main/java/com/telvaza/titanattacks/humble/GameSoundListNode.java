/*
 * Doubly linked list node for c_TGameSound that splices itself between the given successor and
 * predecessor.
 */
package com.telvaza.titanattacks.humble;

class GameSoundListNode {
	GameSoundListNode m__succ = null;
	GameSoundListNode m__pred = null;
	c_TGameSound m__data = null;
	public final GameSoundListNode m_Node_new(GameSoundListNode t_succ,GameSoundListNode t_pred,c_TGameSound t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	/**
	 * Unlinked node; both neighbour fields remain null.
	 */
	public final GameSoundListNode m_Node_newDefault() {
		return this;
	}
}
