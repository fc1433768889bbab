/*
 * Reads saved settings: the last key from the file string is upper-cased, and for CONTROLS, FLIP
 * CONTROLS or HIGH SCORE the trimmed parameter is parsed as an integer into the player; other keys
 * are ignored.
 */
package com.telvaza.titanattacks.humble;

class c_TMyCustomLoadData extends c_TCustomLoadData{
	public final c_TMyCustomLoadData m_TMyCustomLoadData_new(){
		super.m_TCustomLoadData_new();
		return this;
	}
	public final void p_Call2(c_TFileString t_str,String t_param){
		String t_key=t_str.m_lastKey.toUpperCase();
		if(t_key.compareTo("CONTROLS")==0){
			bb_globals.g_player.m_controlMethod=Integer.parseInt(t_param.trim());
		}else{
			if(t_key.compareTo("FLIP CONTROLS")==0){
				bb_globals.g_player.m_flipControls=Integer.parseInt(t_param.trim());
			}else{
				if(t_key.compareTo("HIGH SCORE")==0){
					bb_globals.g_player.m_highScore=Integer.parseInt(t_param.trim());
				}
			}
		}
	}
}
