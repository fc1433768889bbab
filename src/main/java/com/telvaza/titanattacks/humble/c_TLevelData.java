/*
 * Level template holding a list of enemy positions, a boss, a background name and a meteor
 * frequency; p_Delete drops each position's type link, the list contents and the boss.
 */
package com.telvaza.titanattacks.humble;

class c_TLevelData extends Object{
	c_List18 m_gidrahs = null;
	c_TEnemyObject m_boss = null;
	String m_background = "";
	int m_meteorFrequency = 0;
	public final c_TLevelData m_TLevelData_new(){
		m_gidrahs=(new c_List18()).m_List_new();
		return this;
	}
	public final void p_Delete(){
		c_Enumerator13 t_=m_gidrahs.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TEnemyPosition t_pos=t_.p_NextObject();
			t_pos.m_gidrahType=null;
		}
		m_gidrahs.p_Clear();
		m_boss=null;
	}
}
