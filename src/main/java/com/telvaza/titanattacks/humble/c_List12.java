/*
 * Ring list of alien laser effects, appended at the tail. p_Find18 locates a node by reference and
 * p_RemoveFirst9 builds on it, while p_Clear empties the list by relinking only the head.
 */
package com.telvaza.titanattacks.humble;

/**
 * Monkey List: m__head is a sentinel whose links close the ring, so an empty list is the head alone.
 */
class c_List12 {
	AlienLaserEffectListNode m__head=new AlienLaserEffectListNode().m_Node_newDefault();
	c_List12() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}
	public final c_List12 m_List_new() {
		return this;
	}
	public final AlienLaserEffectListNode p_AddLast12(c_TAlienLaserEffect t_data) {
		// Passes the head and the current last node as neighbours, so the effect goes at the tail.
		return new AlienLaserEffectListNode().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Clear() {
		// Takes constant time; the old nodes themselves are not touched.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	/**
	 * First node holding this very object (reference equality), or null.
	 */
	public final AlienLaserEffectListNode p_Find18(c_TAlienLaserEffect t_value) {
		for(AlienLaserEffectListNode t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			if(t_node.m__data==t_value){
				return t_node;
			}
		}
		return null;
	}
	public final int p_RemoveFirst9(c_TAlienLaserEffect t_value) {
		// A null from p_Find18 means the effect is absent, so nothing is removed.
		AlienLaserEffectListNode t_node=p_Find18(t_value);
		if(t_node!=null){
			t_node.p_Remove();
		}
		return 0;
	}
}
