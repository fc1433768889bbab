/*
 * Tree node from a String key to a c_TGameObject; m_Node_new sets key, value, colour and parent
 * link and returns the node, with both child links left null.
 */
package com.telvaza.titanattacks.humble;

class GameObjectMapNode {
	String m_key = "";
	GameObjectMapNode m_right = null;
	GameObjectMapNode m_left = null;
	c_TGameObject m_value = null;
	int m_color = 0;
	GameObjectMapNode m_parent = null;
	public final GameObjectMapNode m_Node_new(String t_key,c_TGameObject t_value,int t_color,GameObjectMapNode t_parent) {
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
	public final GameObjectMapNode m_Node_newDefault() {
		return this;
	}
}
