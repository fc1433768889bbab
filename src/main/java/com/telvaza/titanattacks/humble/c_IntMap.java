/*
 * Maps int keys to display modes through two arrays kept sorted by key, so a lookup is a binary
 * search and every new key copies both arrays.
 */
package com.telvaza.titanattacks.humble;

/**
 * Monkey IntMap of display modes, kept as key-sorted parallel arrays instead of a tree.
 */
class c_IntMap {
	int[] m_keys=new int[0];
	c_DisplayMode[] m_values=new c_DisplayMode[0];
	public final c_IntMap m_IntMap_new() {
		return this;
	}
	public final boolean p_Contains2(int t_key) {
		return java.util.Arrays.binarySearch(m_keys,t_key)>=0;
	}
	/**
	 * Replaces the value of a present key (returns false), else inserts in key order (returns true).
	 */
	public final boolean p_Insert(int t_key,c_DisplayMode t_value) {
		int t_i=java.util.Arrays.binarySearch(m_keys,t_key);
		if(t_i>=0){
			m_values[t_i]=t_value;
			return false;
		}
		// A miss returns -(insertion point)-1. For example, inserting 5 into [2,7] gives -2, so
		// t_i becomes 1 and 7 shifts one place right.
		t_i=-t_i-1;
		int t_n=m_keys.length;
		// Both arrays grow by one element on each new key, so n inserts cost copying that grows
		// with n².
		m_keys=java.util.Arrays.copyOf(m_keys,t_n+1);
		m_values=java.util.Arrays.copyOf(m_values,t_n+1);
		System.arraycopy(m_keys,t_i,m_keys,t_i+1,t_n-t_i);
		System.arraycopy(m_values,t_i,m_values,t_i+1,t_n-t_i);
		m_keys[t_i]=t_key;
		m_values[t_i]=t_value;
		return true;
	}
}
