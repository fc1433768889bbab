/*
 * Stores emitter templates in a map keyed by lower-cased name, so lookups through p_Find8 ignore
 * case.
 */
package com.telvaza.titanattacks.humble;

class c_TParticleEmitterBank{
	c_StringMap5 m_particleEmitterList;
	
	public c_TParticleEmitterBank(){
		m_particleEmitterList = null;
	}
	
	public final c_TParticleEmitterBank m_TParticleEmitterBank_new(){
		m_particleEmitterList=new c_StringMap5().m_StringMap_new();
		return this;
	}
	public final void p_Add7(c_TParticleEmitterTemplate _particleEmitterTemplate){
		m_particleEmitterList.p_Add8(_particleEmitterTemplate.m_name.toLowerCase(),_particleEmitterTemplate);
	}
	public final void p_Delete2(int delete){
		
		m_particleEmitterList.p_Clear();
		// A nonzero flag also drops the map, so m_TParticleEmitterBank_new must run again before
		// the bank is used.
		if(delete!=0) m_particleEmitterList=null;
	}
	/**
	 * Returns null when the name is missing; the error is raised only in debug builds and only
	 * when showErr is nonzero.
	 */
	public final c_TParticleEmitterTemplate p_Find8(String _name,int showErr){
		c_TParticleEmitterTemplate pet;
		_name=_name.toLowerCase();
		pet=m_particleEmitterList.p_Get(_name);
		if (pet==null && bb_Game.g_DEBUG!=0 && showErr!=0) {
			bb_std_lang.error("ParticleEmitterTemplate '"+_name+"' not found in ParticleEmitter Bank");
		}
		return pet;
	}
}
