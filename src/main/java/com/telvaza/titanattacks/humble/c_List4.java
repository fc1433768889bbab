/*
 * Ring list of game sounds, appended at the tail and walked in order by c_Enumerator2.
 */
package com.telvaza.titanattacks.humble;

/**
 * Monkey List: m__head is a sentinel whose links close the ring, so an empty list is the head alone.
 */
class c_List4 {
	GameSoundListNode m__head=new GameSoundListNode().m_Node_newDefault();
	c_List4() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}
	public final c_List4 m_List_new() {
		return this;
	}
	public final GameSoundListNode p_AddLast4(c_TGameSound t_data) {
		// Passes the head and the current last node as neighbours, so the sound goes at the tail.
		return new GameSoundListNode().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator2 p_ObjectEnumerator() {
		return new c_Enumerator2().m_Enumerator_new(this);
	}
}
