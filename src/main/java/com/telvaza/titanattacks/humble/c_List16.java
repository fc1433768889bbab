/*
 * Ring list of background data, appended at the tail. It can be cleared in one step, read from its
 * front, or walked by c_Enumerator16.
 */
package com.telvaza.titanattacks.humble;

/**
 * Monkey List: m__head is a sentinel whose links close the ring, so an empty list is the head alone.
 */
class c_List16 {
	BackgroundDataListNode m__head=new BackgroundDataListNode().m_Node_newDefault();
	c_List16() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}
	public final c_List16 m_List_new() {
		return this;
	}
	public final BackgroundDataListNode p_AddLast16(c_TBackgroundData t_data) {
		return new BackgroundDataListNode().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Clear() {
		// Only the head is relinked, so this takes constant time; the old nodes themselves are not
		// touched.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_TBackgroundData p_First() {
		// On an empty list m__succ is the head itself, so this returns the head's own m__data
		// instead of failing.
		return m__head.m__succ.m__data;
	}
	public final c_Enumerator16 p_ObjectEnumerator() {
		return new c_Enumerator16().m_Enumerator_new(this);
	}
}
