/*
 * Tree node that maps a string key to a c_TAnimArray, with left and right children, a parent link
 * and an int color.
 */
package com.telvaza.titanattacks.humble;

class AnimArrayMapNode {
	String m_key = "";
	AnimArrayMapNode m_right = null;
	AnimArrayMapNode m_left = null;
	c_TAnimArray m_value = null;
	int m_color = 0;
	AnimArrayMapNode m_parent = null;
	/**
	 * Children stay null here.
	 */
	public final AnimArrayMapNode m_Node_new(String t_key,c_TAnimArray t_value,int t_color,AnimArrayMapNode t_parent) {
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
	public final AnimArrayMapNode m_Node_newDefault() {
		return this;
	}
}
