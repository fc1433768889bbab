/*
 * Tree node keyed by a String and holding a c_TAnimSequence, with parent and child links and an
 * int colour; m_Node_new fills key, value, colour and parent and leaves both children null.
 */
package com.telvaza.titanattacks.humble;

class AnimSequenceMapNode {
	String m_key = "";
	AnimSequenceMapNode m_right = null;
	AnimSequenceMapNode m_left = null;
	c_TAnimSequence m_value = null;
	int m_color = 0;
	AnimSequenceMapNode m_parent = null;
	public final AnimSequenceMapNode m_Node_new(String t_key,c_TAnimSequence t_value,int t_color,AnimSequenceMapNode t_parent) {
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
	public final AnimSequenceMapNode m_Node_newDefault() {
		return this;
	}
}
