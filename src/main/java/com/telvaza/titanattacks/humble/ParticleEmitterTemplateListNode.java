/*
 * Doubly linked list node for c_TParticleEmitterTemplate; m_Node_new sets its own links first,
 * then points both neighbours back at it.
 */
package com.telvaza.titanattacks.humble;

class ParticleEmitterTemplateListNode {
	ParticleEmitterTemplateListNode m__succ = null;
	ParticleEmitterTemplateListNode m__pred = null;
	c_TParticleEmitterTemplate m__data = null;
	public final ParticleEmitterTemplateListNode m_Node_new(ParticleEmitterTemplateListNode t_succ,ParticleEmitterTemplateListNode t_pred,c_TParticleEmitterTemplate t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	/**
	 * Returns the node with null links and null data.
	 */
	public final ParticleEmitterTemplateListNode m_Node_newDefault() {
		return this;
	}
}
