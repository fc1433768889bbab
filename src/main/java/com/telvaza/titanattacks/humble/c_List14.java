/*
 * Ring list of powerups, appended at the tail. It is counted by a full walk, removed from by
 * reference through p_RemoveFirst11, and walked by c_Enumerator15.
 */
package com.telvaza.titanattacks.humble;

/**
 * Monkey List: m__head is a sentinel whose links close the ring, so an empty list is the head alone.
 */
class c_List14 {
	PowerupListNode m__head=new PowerupListNode().m_Node_newDefault();
	c_List14() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}
	public final c_List14 m_List_new() {
		return this;
	}
	public final PowerupListNode p_AddLast14(c_TPowerup t_data) {
		// Passes the head and the current last node as neighbours, so the powerup goes at the
		// tail.
		return new PowerupListNode().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Count() {
		// Counts with a full walk, so the cost grows with the length; an empty list gives 0.
		int t_n=0;
		PowerupListNode t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * Unlinks the first node holding this very object (reference equality); no-op if absent.
	 */
	public final int p_RemoveFirst11(c_TPowerup t_value) {
		// Stops at the first match, so a powerup added twice keeps its later node.
		for(PowerupListNode t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			if(t_node.m__data==t_value){
				t_node.p_Remove();
				return 0;
			}
		}
		return 0;
	}
	public final c_Enumerator15 p_ObjectEnumerator() {
		return new c_Enumerator15().m_Enumerator_new(this);
	}
}
