/*
 * Ring list of particle emitters, appended at the tail. It offers an emptiness test, the last
 * element, removal by reference, and a c_Enumerator11 walk.
 */
package com.telvaza.titanattacks.humble;

/**
 * Monkey List: m__head is a sentinel whose links close the ring, so an empty list is the head alone.
 */
class c_List3 {
	ParticleEmitterListNode m__head=new ParticleEmitterListNode().m_Node_newDefault();
	c_List3() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}
	public final c_List3 m_List_new() {
		return this;
	}
	public final ParticleEmitterListNode p_AddLast3(c_TParticleEmitter t_data) {
		// Passes the head and the current last node as neighbours, so the emitter goes at the
		// tail.
		return new ParticleEmitterListNode().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final boolean p_IsEmpty() {
		return m__head.m__succ==m__head;
	}
	public final c_TParticleEmitter p_Last() {
		// On an empty list m__pred is the head itself, so the head's own m__data comes back; check
		// p_IsEmpty first.
		return m__head.m__pred.m__data;
	}
	/**
	 * Unlinks the first node holding this very object (reference equality); no-op if absent.
	 */
	public final int p_RemoveFirst4(c_TParticleEmitter t_value) {
		// Stops at the first match, so an emitter added twice keeps its later node.
		for(ParticleEmitterListNode t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			if(t_node.m__data==t_value){
				t_node.p_Remove();
				return 0;
			}
		}
		return 0;
	}
	public final c_Enumerator11 p_ObjectEnumerator() {
		return new c_Enumerator11().m_Enumerator_new(this);
	}
}
