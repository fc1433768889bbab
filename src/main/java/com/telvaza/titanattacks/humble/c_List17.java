/*
 * Ring list of background appearances, appended at the tail and walked in order by c_Enumerator12.
 */
package com.telvaza.titanattacks.humble;

/**
 * Monkey List: m__head is a sentinel whose links close the ring, so an empty list is the head alone.
 */
class c_List17 {
	BackgroundAppearanceListNode m__head=new BackgroundAppearanceListNode().m_Node_newDefault();
	c_List17() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}
	public final c_List17 m_List_new() {
		return this;
	}
	public final BackgroundAppearanceListNode p_AddLast17(c_TBackgroundAppearance t_data) {
		// Passes the head and the current last node as neighbours, so the appearance goes at the
		// tail.
		return new BackgroundAppearanceListNode().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator12 p_ObjectEnumerator() {
		return new c_Enumerator12().m_Enumerator_new(this);
	}
}
