/*
 * Ring list of saucers, appended at the tail. p_ObjectEnumerator returns a c_Enumerator6 that
 * copes with the removal of the element it just returned, which is what p_RemoveFirst7 does,
 * matching by reference.
 */
package com.telvaza.titanattacks.humble;

/**
 * Monkey List: m__head is a sentinel whose links close the ring, so an empty list is the head alone.
 */
class c_List10 {
	SaucerListNode m__head=new SaucerListNode().m_Node_newDefault();
	c_List10() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}
	public final c_List10 m_List_new() {
		return this;
	}
	public final SaucerListNode p_AddLast10(c_TSaucer t_data) {
		// Passes the head and the current last node, m__head.m__pred, as neighbours, so the node
		// goes at the tail; on an empty list both are the head.
		return new SaucerListNode().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Count() {
		// Counts with a full walk, so the cost grows with the length; an empty list gives 0.
		int t_n=0;
		SaucerListNode t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * Unlinks the first node holding this very object (reference equality); no-op if absent.
	 */
	public final int p_RemoveFirst7(c_TSaucer t_value) {
		// Stops at the first match, so a saucer added twice keeps its later node.
		for(SaucerListNode t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			if(t_node.m__data==t_value){
				t_node.p_Remove();
				return 0;
			}
		}
		return 0;
	}
	public final c_Enumerator6 p_ObjectEnumerator() {
		return new c_Enumerator6().m_Enumerator_new(this);
	}
}
