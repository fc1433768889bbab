/*
 * Holds one gxtkSample, set by m_Sound_new or left null by m_Sound_new2, until p_Discard releases
 * it.
 */
package com.telvaza.titanattacks.humble;

class c_Sound{
	gxtkSample m_sample=null;
	public final c_Sound m_Sound_new(gxtkSample t_sample){
		m_sample=t_sample;
		return this;
	}
	public final c_Sound m_Sound_new2(){
		return this;
	}
	public final int p_Discard(){
		// Clears m_sample after discarding, so a second call does nothing.
		if((m_sample)!=null){
			m_sample.Discard();
			m_sample=null;
		}
		return 0;
	}
}
