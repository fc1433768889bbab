/*
 * Stores animation arrays by name, ignoring case, on top of a string-keyed map.
 */
package com.telvaza.titanattacks.humble;

class c_TAnimArrayBank {
	c_StringMap3 m_animArrayList;

	c_TAnimArrayBank() {
		this.m_animArrayList = null;
	}

	public final c_TAnimArrayBank m_TAnimArrayBank_new() {
		this.m_animArrayList = new c_StringMap3().m_StringMap_new();
		return this;
	}

	public final void p_Add4(c_TAnimArray array) {
		// Keys are lowercased here and in p_Find7, so "Boom" and "boom" name the same entry.
		this.m_animArrayList.p_Add5(array.m_name.toLowerCase(), array);
	}

	public final void p_Delete2(int destroy) {
		// When destroy is nonzero the map is also dropped, and later calls to Add or Find would
		// dereference null.
		this.m_animArrayList.p_Clear();
		if (destroy != 0) {
			this.m_animArrayList = null;
		}
	}

	public final c_TAnimArray p_Find7(String name) {
		String lowerCase = name.toLowerCase();
		c_TAnimArray array = this.m_animArrayList.p_Get(lowerCase);
		// A missing name raises an error only when the debug flag is set. Otherwise the caller
		// gets null.
		if (array == null && bb_Game.g_DEBUG != 0) {
			bb_std_lang.error("AnimArray '" + lowerCase + "' not found in AnimArray Bank");
		}
		return array;
	}
}
