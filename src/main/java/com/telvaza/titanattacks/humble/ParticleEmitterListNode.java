/*
 * Doubly linked list node for c_TParticleEmitter: m_Node_new splices it between two neighbours,
 * and p_Remove unlinks it again.
 */
package com.telvaza.titanattacks.humble;

class ParticleEmitterListNode {
	ParticleEmitterListNode m__succ = null;
	ParticleEmitterListNode m__pred = null;
	c_TParticleEmitter m__data = null;
	public final ParticleEmitterListNode m_Node_new(ParticleEmitterListNode t_succ,ParticleEmitterListNode t_pred,c_TParticleEmitter t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final ParticleEmitterListNode m_Node_newDefault() {
		return this;
	}
	/**
	 * Rejoins the neighbours; this node's own links are left unchanged.
	 */
	public final int p_Remove() {
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
}
