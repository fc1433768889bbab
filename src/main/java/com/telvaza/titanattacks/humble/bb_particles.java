/*
 * Factory helpers for short text effects. Each takes a sprite from the given particle manager at
 * the position and labels it. It then appends two phases in play order and applies the first one
 * directly.
 */
package com.telvaza.titanattacks.humble;

class bb_particles {
	/**
	 * A text particle that grows from small to full size, holds, then fades away.
	 */
	public static c_TSprite g_ExpandText(c_TParticleManager t_manager,String t_text,float t_x,float t_y,c_TColor t_color,c_TGameFont t_font) {
		c_TSprite t_p=t_manager.p_ActivateParticle(null,t_x,t_y);
		// Unlike g_FloatNumber, this label carries the default shadow, and the font is used as
		// given with no null fallback.
		t_p.p_AddLabel(t_text,t_font,t_color,bb_globals.g_defaultShadow);
		c_TParticlePhase t_pp=new c_TParticlePhase().m_TParticlePhase_new();
		t_pp.p_SetScaleTransition(0.1f,1.0f,0.09f,0);
		t_pp.p_SetSustain(90,1);
		t_p.p_AddPhase(t_pp);
		t_pp=new c_TParticlePhase().m_TParticlePhase_new();
		t_pp.p_SetFade(1.0f,0.0f,-0.05f,1);
		t_p.p_AddPhase(t_pp);
		t_p.p_ApplyPhase(t_p.m_particlePhases[0]);
		t_p.m_particlePhasesDeleteWhenDone=1;
		return t_p;
	}
	/**
	 * A text particle that drifts upwards while it fades. Without a font the main font is used.
	 */
	public static c_TSprite g_FloatNumber(c_TParticleManager t_manager,String t_text,float t_x,float t_y,c_TColor t_color,c_TGameFont t_font) {
		if(t_font==null){
			t_font=bb_globals.g_mainFont;
		}
		c_TSprite t_p=t_manager.p_ActivateParticle(null,t_x,t_y);
		t_p.p_AddLabel(t_text,t_font,t_color,null);
		t_p.m_dy=-1.0f;
		c_TParticlePhase t_pp=new c_TParticlePhase().m_TParticlePhase_new();
		// The label holds through this first phase before the second phase fades it.
		t_pp.p_SetSustain(30,1);
		t_p.p_AddPhase(t_pp);
		t_pp=new c_TParticlePhase().m_TParticlePhase_new();
		t_pp.p_SetFade(1.0f,0.0f,-0.04f,1);
		t_p.p_AddPhase(t_pp);
		t_p.p_ApplyPhase(t_p.m_particlePhases[0]);
		t_p.m_particlePhasesDeleteWhenDone=1;
		return t_p;
	}
}
