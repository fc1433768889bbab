/*
 * Writes the player's control method, flip-controls flag and high score under the three keys that
 * c_TMyCustomLoadData reads back.
 */
package com.telvaza.titanattacks.humble;

class c_TMyCustomSaveData extends c_TCustomSaveData{
	public final c_TMyCustomSaveData m_TMyCustomSaveData_new(){
		super.m_TCustomSaveData_new();
		return this;
	}
	public final void p_Call3(c_TFileString t_str){
		t_str.p_AddParam("CONTROLS",String.valueOf(bb_globals.g_player.m_controlMethod));
		t_str.p_AddParam("FLIP CONTROLS",String.valueOf(bb_globals.g_player.m_flipControls));
		t_str.p_AddParam("HIGH SCORE",String.valueOf(bb_globals.g_player.m_highScore));
	}
}
