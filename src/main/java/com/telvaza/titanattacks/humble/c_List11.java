/*
 * Ring list of enemy bullets, added at the front. p_Clear empties it in one step, p_RemoveFirst8
 * removes a bullet by reference, and c_Enumerator7 walks it.
 */
package com.telvaza.titanattacks.humble;

/**
 * Monkey List: m__head is a sentinel whose links close the ring, so an empty list is the head alone.
 */
class c_List11 {
	EnemyBulletListNode m__head=new EnemyBulletListNode().m_Node_newDefault();
	c_List11() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}
	public final c_List11 m_List_new() {
		return this;
	}
	public final EnemyBulletListNode p_AddFirst2(c_TEnemyBullet t_data) {
		// Passes the current first node and the head as neighbours, so the newest bullet comes
		// before all the others.
		return new EnemyBulletListNode().m_Node_new(m__head.m__succ,m__head,t_data);
	}
	public final int p_Clear() {
		// Only the head is relinked, so this takes constant time whatever the length; the old
		// nodes themselves are not touched.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	/**
	 * Unlinks the first node holding this very object (reference equality); no-op if absent.
	 */
	public final int p_RemoveFirst8(c_TEnemyBullet t_value) {
		// Stops at the first match, so a bullet added twice keeps its later node.
		for(EnemyBulletListNode t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			if(t_node.m__data==t_value){
				t_node.p_Remove();
				return 0;
			}
		}
		return 0;
	}
	public final c_Enumerator7 p_ObjectEnumerator() {
		return new c_Enumerator7().m_Enumerator_new(this);
	}
}
