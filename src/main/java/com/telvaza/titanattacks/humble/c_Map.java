/*
 * Abstract base; subclasses supply p_Compare to order two strings.
 */
package com.telvaza.titanattacks.humble;

abstract class c_Map {
	public final c_Map m_Map_new() {
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
}
