/*
 * One node of the c_Map3 tree, with a key, a c_CSubTextureAtlas value, a colour, and left, right
 * and parent links. c_Map3 places each new node itself, and p_NextNode uses the parent links to
 * step from the first node through the rest in key order without a stack.
 */
package com.telvaza.titanattacks.humble;

class c_Node8 {
	String m_key = "";
	c_Node8 m_right = null;
	c_Node8 m_left = null;
	c_CSubTextureAtlas m_value = null;
	/**
	 * -1 marks red and 1 black; 0 is the default until m_Node_new sets a colour.
	 */
	int m_color = 0;
	c_Node8 m_parent = null;
	/**
	 * Children start null, and t_parent's child links are not updated here.
	 */
	public final c_Node8 m_Node_new(String t_key,c_CSubTextureAtlas t_value,int t_color,c_Node8 t_parent) {
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
	public final c_Node8 m_Node_newDefault() {
		return this;
	}
	// In-order successor: leftmost node of the right subtree, else the first ancestor reached from a left child
	public final c_Node8 p_NextNode() {
		c_Node8 t_node=null;
		// With keys a, b, c and b as root, the successor of a is b.
		if(m_right!=null){
			t_node=m_right;
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		t_node=this;
		c_Node8 t_parent=t_node.m_parent;
		// Climbs while coming from a right child; running off the root returns null.
		while(t_parent!=null && t_node==t_parent.m_right){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
}
