/*
 * Ring list of patterns, appended at the tail, which can be counted or copied into an array in
 * list order.
 */
package com.telvaza.titanattacks.humble;

/**
 * Monkey List: m__head is a sentinel whose links close the ring, so an empty list is the head alone.
 */
class c_List7 {
	PatternListNode m__head=new PatternListNode().m_Node_newDefault();
	c_List7() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}
	public final c_List7 m_List_new() {
		return this;
	}
	public final PatternListNode p_AddLast7(c_TPattern t_data) {
		// Passes the head and the current last node as neighbours, so the pattern goes at the
		// tail.
		return new PatternListNode().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Count() {
		int t_n=0;
		PatternListNode t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final c_TPattern[] p_ToArray() {
		// Sized by p_Count before filling, so the list takes two walks; an empty list gives a
		// zero-length array.
		c_TPattern[] t_arr=new c_TPattern[p_Count()];
		int t_i=0;
		for(PatternListNode t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			t_arr[t_i]=t_node.m__data;
			t_i+=1;
		}
		return t_arr;
	}
}
