/*
 * Keeps behaviour templates in a string map, keyed by each behaviour's name in lower case.
 */
package com.telvaza.titanattacks.humble;

class c_TBehaviourBank{
	c_StringMap7 m_behaviourList;
	public c_TBehaviourBank() {
		m_behaviourList=null;
	}
	public final c_TBehaviourBank m_TBehaviourBank_new(){
		this.m_behaviourList=new c_StringMap7().m_StringMap_new();
		return this;
	}
	public final void p_Delete(){
		this.m_behaviourList.p_Clear();
	}
	public final void p_Add11(c_TBehaviour t_b){
		this.m_behaviourList.p_Add12(t_b.m_name.toLowerCase(),t_b);
	}
}
