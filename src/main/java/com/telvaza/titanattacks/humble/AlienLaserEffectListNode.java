/*
 * Node of a doubly linked list holding one c_TAlienLaserEffect: m_Node_new splices it in between
 * t_pred and t_succ by rewriting both neighbours' links, and p_Remove joins those neighbours back
 * together.
 */
package com.telvaza.titanattacks.humble;

class AlienLaserEffectListNode {
	AlienLaserEffectListNode m__succ = null;
	AlienLaserEffectListNode m__pred = null;
	c_TAlienLaserEffect m__data = null;
	public final AlienLaserEffectListNode m_Node_new(AlienLaserEffectListNode t_succ,AlienLaserEffectListNode t_pred,c_TAlienLaserEffect t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final AlienLaserEffectListNode m_Node_newDefault() {
		return this;
	}
	/**
	 * Unlinks the neighbours only; this node still points at them afterwards.
	 */
	public final int p_Remove() {
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
}
