/*
 * Holds one loaded sound with a lowercase name and a loop flag. Delete discards the sound only
 * when m_discardSound is set.
 */
package com.telvaza.titanattacks.humble;

class c_TGameSound{
	c_Sound m_sound=null;//field
	int m_loop=0;//field
	int m_discardSound=1;//field
	String m_name="";//field
	public final c_TGameSound m_TGameSound_new(c_Sound t_snd){
		m_sound=t_snd;
		return this;
	}
	public final c_TGameSound m_TGameSound_new2(){
		return this;
	}
	public final void p_Delete(){
		if(m_sound!=null && m_discardSound!=0){
			m_sound.p_Discard();
			m_sound=null;
		}
	}
	public final void p_Load3(String t_path,String t_name,int t_loop){
		m_sound=bb_CommonFunctions.g_ccLoadSound(bb_Game.g_myGame.m_soundPath+t_path);
		// Names are lowercased, so two names differing only in case become equal.
		m_name=t_name.toLowerCase();
		m_loop=t_loop;
	}
	c_TGameSound(){}
}
