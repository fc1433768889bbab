/*
 * Ring list of screens. p_AddFirst puts a node right after the head, while p_Backwards and
 * p_ObjectEnumerator give walks over the list. p_Count and p_RemoveFirst2 scan from the head until
 * they come back to it.
 */
package com.telvaza.titanattacks.humble;

/**
 * Monkey List: m__head is a sentinel whose links close the ring, so an empty list is the head alone.
 */
class c_List {
	/**
	 * The head holds no element of its own, and every walk stops when it comes back to it.
	 */
	ScreenListNode m__head=new ScreenListNode().m_Node_newDefault();
	c_List() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}
	public final c_List m_List_new() {
		return this;
	}
	public final ScreenListNode p_AddFirst(c_TScreen t_data) {
		// Passes the current first node and the head as neighbours, so the new node goes in front
		// of all the others.
		return new ScreenListNode().m_Node_new(m__head.m__succ,m__head,t_data);
	}
	public final c_BackwardsList p_Backwards() {
		return new c_BackwardsList().m_BackwardsList_new(this);
	}
	public final int p_Count() {
		// Counts with a full walk, so the cost grows with the length; an empty list gives 0.
		int t_n=0;
		ScreenListNode t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * Unlinks the first node holding this very object (reference equality); no-op if absent.
	 */
	public final int p_RemoveFirst2(c_TScreen t_value) {
		// Stops at the first match, so an object added twice keeps its later node.
		for(ScreenListNode t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			if(t_node.m__data==t_value){
				t_node.p_Remove();
				return 0;
			}
		}
		return 0;
	}
	public final c_Enumerator p_ObjectEnumerator() {
		return new c_Enumerator().m_Enumerator_new(this);
	}
}
