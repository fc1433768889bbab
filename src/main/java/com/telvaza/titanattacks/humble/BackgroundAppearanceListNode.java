/*
 * Doubly linked list node carrying a c_TBackgroundAppearance; m_Node_new splices it between the
 * given successor and predecessor.
 */
package com.telvaza.titanattacks.humble;

class BackgroundAppearanceListNode {
	BackgroundAppearanceListNode m__succ = null;
	BackgroundAppearanceListNode m__pred = null;
	c_TBackgroundAppearance m__data = null;
	public final BackgroundAppearanceListNode m_Node_new(BackgroundAppearanceListNode t_succ,BackgroundAppearanceListNode t_pred,c_TBackgroundAppearance t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		// The neighbours are patched after this node's own links are set, so both arguments must
		// be non-null.
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final BackgroundAppearanceListNode m_Node_newDefault() {
		return this;
	}
}
