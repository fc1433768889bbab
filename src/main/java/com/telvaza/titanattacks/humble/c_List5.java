/*
 * Ring list of game images, appended at the tail. It can be cleared in one step or walked in order
 * by c_Enumerator3.
 */
package com.telvaza.titanattacks.humble;

/**
 * Monkey List: m__head is a sentinel whose links close the ring, so an empty list is the head alone.
 */
class c_List5 {
	GameImageListNode m__head=new GameImageListNode().m_Node_newDefault();
	c_List5() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}
	public final c_List5 m_List_new() {
		return this;
	}
	public final GameImageListNode p_AddLast5(c_TGameImage t_data) {
		// Passes the head and the current last node as neighbours, so the image goes at the tail.
		return new GameImageListNode().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Clear() {
		// Only the head is relinked, so this takes constant time; the old nodes themselves are not
		// touched.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator3 p_ObjectEnumerator() {
		return new c_Enumerator3().m_Enumerator_new(this);
	}
}
