/*
 * Keeps an enemy in place, with optional teleporting. When m_teleport[0] is nonzero, phase 0
 * counts down a random delay; p_Teleport then picks a free spot, and p_MoveTo stores it and starts
 * phase 1, which fades the enemy out over 15 frames. The enemy then jumps to the stored spot, and
 * phase 2 fades it in over 60 frames before returning to phase 0 with a new delay. p_CanCollide is
 * true only in phase 0, so other teleports ignore an enemy that is fading.
 */
package com.telvaza.titanattacks.humble;

class c_TBehaviourStatic extends c_TBehaviour
{
	int[] m_teleport = new int[]{0, 0};
	int m_phase = 0;
	int m_tick = 0;
	float m_newx = 0.0f;
	float m_newy = 0.0f;

	public String p_DeathNoise(){
		bb_globals.g_soundTriggers.m_triggers[7] = 1;
		return "enemyDeathStatic";
	}
	public void p_InitInstance(c_TEnemyObject t_gidrah){
		super.p_InitInstance(t_gidrah);
		p_InitTick();
		// The first delay is twice a normal draw.
		m_tick *= 2;
	}
	public void p_Update(){
		switch(m_phase){
			case 0:
				// When m_teleport[0] is zero, teleporting is off and the enemy just sits in phase
				// 0.
				if (m_teleport[0] != 0) {
					m_tick -= 1;
					if (m_tick <= 0) {
						p_Teleport();
					}
				}
				break;
			case 1:
				m_tick += 1;
				m_gidrah.p_SetInstanceAlpha(bb_CommonFunctions.g_ccLinearInterpolate(1.0f, 0.0f, (float)(m_tick) / 15.0f));
				if (m_tick >= 15) {
					m_phase = 2;
					m_gidrah.p_MoveTo(m_newx, m_newy);
					m_tick = 0;
				}
				break;
			case 2:
				m_tick += 1;
				m_gidrah.p_SetInstanceAlpha(bb_CommonFunctions.g_ccLinearInterpolate(0.0f, 1.0f, (float)(m_tick) / 60.0f));
				if (m_tick >= 60) {
					m_phase = 0;
					p_InitTick();
				}
				break;
		}
	}
	public int p_CanCollide(){
		if (m_phase == 0) {
			return 1;
		} else {
			return 0;
		}
	}
	public void p_Teleport(){
		// Tries up to three random spots, each blocked if its distance to any other collidable
		// enemy is less than the sum of their radii; when all three are blocked the countdown
		// restarts and the enemy stays where it is.
		int t_tries = 3;
		while (t_tries > 0) {
			float t_teleX = (float)bb_CommonFunctions.g_ccRand((int)(m_radius), (int)(bb_framework.g_SCREEN_WIDTH - m_radius));
			// y is chosen between 160 and the screen height minus 20 and the radius.
			float t_teleY = (float)bb_CommonFunctions.g_ccRand(160, (int)(bb_framework.g_SCREEN_HEIGHT - (20.0f + m_radius)));
			boolean t_blocked = false;
			c_Enumerator5 t_=bb_globals.g_level.m_enemyList.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_TEnemyObject t_otherEnemy=t_.p_NextObject();
				if (t_otherEnemy != m_gidrah && t_otherEnemy.m_behaviour.p_CanCollide() != 0) {
					if (t_otherEnemy.p_GetDistanceToPoint(t_teleX, t_teleY) < m_radius + t_otherEnemy.m_behaviour.m_radius) {
						t_blocked = true;
						break;
					}
				}
			}
			// Only moves when the chosen spot overlaps no other collidable enemy
			if (!t_blocked) {
				p_MoveTo(t_teleX, t_teleY);
				return;
			}
			t_tries -= 1;
		}
		p_InitTick();
	}
	/**
	 * The enemy does not move here: this sets the destination, spawns the effect at the old
	 * position and starts the fade; the jump happens when phase 1 ends.
	 */
	public void p_MoveTo(float t_x, float t_y){
		bb_globals.g_enemyParticleEmitterBank.p_Find8("teleport.emitter", 1).p_Spawn2(bb_globals.g_emitterManager, bb_globals.g_particleManager, null).p_MoveTo(m_gidrah.m_x, m_gidrah.m_y);
		m_phase = 1;
		m_newx = t_x;
		m_newy = t_y;
		m_tick = 0;
		bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("teleport"), 1.0f, 1.0f);
	}
	public void p_InitTick(){
		if (m_teleport[0] != 0) {
			m_tick = bb_CommonFunctions.g_ccRand(m_teleport[0], m_teleport[1]);
		} else {
			m_tick = 0;
		}
	}
	public float p_GetVX(){
		return 0.0f;
	}
	public c_TBehaviourStatic m_TBehaviourStatic_new(){
		super.m_TBehaviour_new();
		return this;
	}
	public c_TBehaviourStatic p_CloneBehaviourStatic(){
		c_TBehaviourStatic t_clone = new c_TBehaviourStatic().m_TBehaviourStatic_new();
		p_CopyBehaviourStatic(t_clone);
		return t_clone;
	}
	public void p_CopyBehaviourStatic(c_TBehaviourStatic t_clone){
		super.p_CopyBehaviour(t_clone);
		t_clone.m_teleport[0] = m_teleport[0];
		t_clone.m_teleport[1] = m_teleport[1];
	}
}
