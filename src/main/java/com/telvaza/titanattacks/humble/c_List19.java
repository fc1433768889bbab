/*
 * Ring list of buttons, appended at the tail. It can be cleared, removed from by reference, or
 * walked by c_Enumerator17.
 */
package com.telvaza.titanattacks.humble;

/**
 * Monkey List: m__head is a sentinel whose links close the ring, so an empty list is the head alone.
 */
class c_List19 {
	ButtonListNode m__head=new ButtonListNode().m_Node_newDefault();
	c_List19() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}
	public final c_List19 m_List_new() {
		return this;
	}
	public final ButtonListNode p_AddLast19(c_TButton t_data) {
		// Passes the head and the current last node as neighbours, so the button goes at the tail.
		return new ButtonListNode().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Clear() {
		// Only the head is relinked, so this takes constant time; the old nodes themselves are not
		// touched.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	/**
	 * Unlinks the first node holding this very object (reference equality); no-op if absent.
	 */
	public final int p_RemoveFirst12(c_TButton t_value) {
		// Stops at the first match, so a button added twice keeps its later node.
		for(ButtonListNode t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			if(t_node.m__data==t_value){
				t_node.p_Remove();
				return 0;
			}
		}
		return 0;
	}
	public final c_Enumerator17 p_ObjectEnumerator() {
		return new c_Enumerator17().m_Enumerator_new(this);
	}
}
