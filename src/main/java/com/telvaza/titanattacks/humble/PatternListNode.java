/*
 * Doubly linked list node for a c_TPattern; m_Node_new places it between two non-null neighbours
 * and updates their links.
 */
package com.telvaza.titanattacks.humble;

class PatternListNode {
	PatternListNode m__succ = null;
	PatternListNode m__pred = null;
	c_TPattern m__data = null;
	public final PatternListNode m_Node_new(PatternListNode t_succ,PatternListNode t_pred,c_TPattern t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final PatternListNode m_Node_newDefault() {
		return this;
	}
}
