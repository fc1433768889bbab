/*
 * Ring list of enemy objects, appended at the tail. It can be walked forwards with c_Enumerator5
 * or in reverse through p_Backwards. It can also be counted, cleared in one step, or removed from
 * by reference.
 */
package com.telvaza.titanattacks.humble;

/**
 * Monkey List: m__head is a sentinel whose links close the ring, so an empty list is the head alone.
 */
class c_List6 {
	EnemyObjectListNode m__head=new EnemyObjectListNode().m_Node_newDefault();
	c_List6() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}
	public final c_List6 m_List_new() {
		return this;
	}
	public final EnemyObjectListNode p_AddLast6(c_TEnemyObject t_data) {
		// Passes the head and the current last node as neighbours, so the object goes at the tail.
		return new EnemyObjectListNode().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_BackwardsList2 p_Backwards() {
		return new c_BackwardsList2().m_BackwardsList_new(this);
	}
	public final int p_Clear() {
		// Only the head is relinked, so this takes constant time; the old nodes themselves are not
		// touched.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final int p_Count() {
		// Counts with a full walk, so the cost grows with the length; an empty list gives 0.
		int t_n=0;
		EnemyObjectListNode t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * Unlinks the first node holding this very object (reference equality); no-op if absent.
	 */
	public final int p_RemoveFirst5(c_TEnemyObject t_value) {
		// Stops at the first match, so an object added twice keeps its later node.
		for(EnemyObjectListNode t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			if(t_node.m__data==t_value){
				t_node.p_Remove();
				return 0;
			}
		}
		return 0;
	}
	public final c_Enumerator5 p_ObjectEnumerator() {
		return new c_Enumerator5().m_Enumerator_new(this);
	}
}
