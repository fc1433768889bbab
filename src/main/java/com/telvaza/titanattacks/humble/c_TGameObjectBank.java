/*
 * Holds game objects in a string map keyed by lower-cased name, so adding and finding ignore case.
 * p_Find7 raises an error for a missing name only when debug is on; otherwise it returns null.
 */
package com.telvaza.titanattacks.humble;

class c_TGameObjectBank {
	c_StringMap6 m_gameObjectList=null;
	
	public c_TGameObjectBank() {
	}
	/**
	 * Must run before p_Add9 or p_Find7, since the map starts as null.
	 */
	public final c_TGameObjectBank m_TGameObjectBank_new() {
		m_gameObjectList=(new c_StringMap6()).m_StringMap_new();
		return this;
	}
	public final void p_Add9(c_TGameObject blankGameObject) {
		m_gameObjectList.p_Add10(blankGameObject.m_name.toLowerCase(),blankGameObject);
	}
	public final c_TGameObject p_Find7(String gameObjectName) {
		gameObjectName=gameObjectName.toLowerCase();
		c_TGameObject thisGameObject=m_gameObjectList.p_Get(gameObjectName);
		if(thisGameObject==null && bb_Game.g_DEBUG != 0) {
			bb_std_lang.error("GameObject '"+gameObjectName+"' not found in GameObject Bank");
		}
		return thisGameObject;
	}
	/**
	 * With a zero flag, the cleared map is kept for reuse.
	 */
	public final void p_Delete2(int createNewGameObjectList) {
		m_gameObjectList.p_Clear();
		// A nonzero flag replaces the map with a new one.
		if((createNewGameObjectList)!=0)
			m_gameObjectList=(new c_StringMap6()).m_StringMap_new();
	}
}
