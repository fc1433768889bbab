/*
 * Ring list of particle emitter templates, appended at the tail. It can be counted, copied into an
 * array in list order, or walked by c_Enumerator9.
 */
package com.telvaza.titanattacks.humble;

/**
 * Monkey List: m__head is a sentinel whose links close the ring, so an empty list is the head alone.
 */
class c_List15 {
	ParticleEmitterTemplateListNode m__head=new ParticleEmitterTemplateListNode().m_Node_newDefault();
	c_List15() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}
	public final c_List15 m_List_new() {
		return this;
	}
	public final ParticleEmitterTemplateListNode p_AddLast15(c_TParticleEmitterTemplate t_data) {
		// Passes the head and the current last node as neighbours, so the template goes at the
		// tail.
		return new ParticleEmitterTemplateListNode().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Count() {
		int t_n=0;
		ParticleEmitterTemplateListNode t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final c_TParticleEmitterTemplate[] p_ToArray() {
		// Sized by p_Count before filling, so the list takes two walks; an empty list gives a
		// zero-length array.
		c_TParticleEmitterTemplate[] t_arr=new c_TParticleEmitterTemplate[p_Count()];
		int t_i=0;
		// Fills the array in list order, so index 0 holds the first template added.
		for(ParticleEmitterTemplateListNode t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			t_arr[t_i]=t_node.m__data;
			t_i+=1;
		}
		return t_arr;
	}
	public final c_Enumerator9 p_ObjectEnumerator() {
		return new c_Enumerator9().m_Enumerator_new(this);
	}
}
