/*
 * Walks a chain of c_Node14 nodes and returns each c_TBehaviour value. Check p_HasNext first,
 * because p_NextObject dereferences the current node.
 */
package com.telvaza.titanattacks.humble;

class c_ValueEnumerator2 {
	c_Node14 m_node = null;

	public c_ValueEnumerator2() {
	}

	final public c_ValueEnumerator2 m_ValueEnumerator_new(c_Node14 f_node) {
		this.m_node = f_node;
		return this;
	}

	final public c_ValueEnumerator2 m_ValueEnumerator_new2() {
		return this;
	}

	final public boolean p_HasNext() {
		return m_node != null;
	}

	final public c_TBehaviour p_NextObject() {
		c_Node14 t_t = null;
		t_t = m_node;
		m_node = m_node.p_NextNode();
		return t_t.m_value;
	}
}
