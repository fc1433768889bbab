/*
 * One node of the c_Map8 tree, with a string key, a c_TBehaviour value, a colour, and left, right
 * and parent links. m_Node_new sets everything except the children, which c_Map8 links itself.
 */
package com.telvaza.titanattacks.humble;

class c_Node14 {
	String m_key = "";
	c_Node14 m_right = null;
	c_Node14 m_left = null;
	c_TBehaviour m_value = null;
	int m_color = 0;
	c_Node14 m_parent = null;
	public final c_Node14 m_Node_new(String t_key,c_TBehaviour t_value,int t_color,c_Node14 t_parent) {
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
	public final c_Node14 m_Node_newDefault() {
		return this;
	}
	// In-order successor, or null after the last node
	public final c_Node14 p_NextNode() {
		c_Node14 t_node=null;
		if(m_right!=null){
			t_node=m_right;
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		t_node=this;
		c_Node14 t_parent=t_node.m_parent;
		// Climbing out of a right subtree passes only smaller keys; the first ancestor reached
		// from its left side is the next key.
		while(t_parent!=null && t_node==t_parent.m_right){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
}
