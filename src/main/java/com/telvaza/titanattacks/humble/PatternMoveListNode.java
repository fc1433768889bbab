/*
 * Holds a c_TPatternMove in a doubly linked list, spliced between its two non-null neighbours by
 * m_Node_new, which rewrites their links.
 */
package com.telvaza.titanattacks.humble;

class PatternMoveListNode {
	PatternMoveListNode m__succ = null;
	PatternMoveListNode m__pred = null;
	c_TPatternMove m__data = null;
	public final PatternMoveListNode m_Node_new(PatternMoveListNode t_succ,PatternMoveListNode t_pred,c_TPatternMove t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final PatternMoveListNode m_Node_newDefault() {
		return this;
	}
}
