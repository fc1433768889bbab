/*
 * Moves an enemy between random target points. In phase 0 the tick counts down; p_SelectTarget
 * then picks a point at least 20 away and switches to phase 1, where the position is linearly
 * interpolated from (m_ox, m_oy) to (m_tx, m_ty) over m_moves frames. On arrival the enemy waits a
 * random number of frames drawn from the m_wait pair. p_GetVX reports horizontal speed only while
 * moving.
 */
package com.telvaza.titanattacks.humble;

class c_TBehaviourRandom extends c_TBehaviour
{
	float m_speed = 0.0f;
	int[] m_wait = new int[]{0, 0};
	float m_floor = 128.0f;
	int m_preferTop = 0;
	int m_phase = 0;
	float m_vx = 0.0f;
	int m_tick = 0;
	int m_moves = 0;
	float m_ox = 0.0f;
	float m_tx = 0.0f;
	float m_oy = 0.0f;
	float m_ty = 0.0f;

	public String p_DeathNoise(){
		bb_globals.g_soundTriggers.m_triggers[5] = 1;
		return "enemyDeathRandom";
	}
	public void p_InitInstance(c_TEnemyObject t_gidrah){
		super.p_InitInstance(t_gidrah);
	}
	public void p_Update(){
		switch(m_phase){
			case 1:
				m_tick += 1;
				// For example, a distance of 100 at speed 4 gives 25 moves, so tick 5 puts the
				// enemy at 0.2 of the way.
				float t_delta = (float)(m_tick) / (float)(m_moves);
				m_gidrah.p_MoveTo(bb_CommonFunctions.g_ccLinearInterpolate(m_ox, m_tx, t_delta), bb_CommonFunctions.g_ccLinearInterpolate(m_oy, m_ty, t_delta));
				if (m_tick == m_moves) {
					m_phase = 0;
					// p_DoWaitPhase runs at once and takes one off the drawn wait, so a draw of 1
					// or less picks a new target on the same frame.
					m_tick = bb_CommonFunctions.g_ccRand(m_wait[0], m_wait[1]);
					p_DoWaitPhase();
				}
				break;
			case 0:
				p_DoWaitPhase();
				break;
		}
	}
	public void p_DoWaitPhase(){
		m_tick -= 1;
		if (m_tick <= 0) {
			p_SelectTarget();
		}
	}
	public void p_SelectTarget(){
		// Picks candidates until one is at least 20 away, which also keeps t_distance from being
		// zero in the divisions below.
		do {
			m_ox = m_gidrah.m_x;
			m_oy = m_gidrah.m_y;
			int t_radius = (int)(m_radius);
			m_tx = (float)bb_CommonFunctions.g_ccRand(t_radius, (int)(bb_framework.g_SCREEN_WIDTH - (float)(t_radius)));
			int t_topGap = (int)((float)(t_radius) + 160.0f);
			// In 75% of cases preferTop keeps the target higher: with a floor of 128 the bottom
			// margin is radius + 20 + 384 instead of radius + 20 + 128.
			if (m_preferTop != 0 && bb_random.g_Rnd() < 0.75f) {
				m_ty = (float)bb_CommonFunctions.g_ccRand(t_topGap, (int)(bb_framework.g_SCREEN_HEIGHT - ((float)(t_radius) + 20.0f + m_floor * 3.0f)));
			} else {
				m_ty = (float)bb_CommonFunctions.g_ccRand(t_topGap, (int)(bb_framework.g_SCREEN_HEIGHT - ((float)(t_radius) + 20.0f + m_floor)));
			}
			float t_ex = m_ox - m_tx;
			float t_ey = m_oy - m_ty;
			float t_distance = (float)(Math.sqrt((double)(t_ex * t_ex + t_ey * t_ey)));
			if (t_distance >= 20.0f) {
				// Only the horizontal velocity is kept, for p_GetVX; the position itself comes
				// from interpolation.
				m_vx = m_speed * (m_tx - m_ox) / t_distance;
				m_moves = (int)(t_distance / m_speed);
				m_phase = 1;
				m_tick = 0;
				break;
			}
		} while(!(false));
	}
	public float p_GetVX(){
		if (m_phase == 1) {
			return m_vx;
		}
		return 0.0f;
	}
	public c_TBehaviourRandom m_TBehaviourRandom_new(){
		super.m_TBehaviour_new();
		return this;
	}
	public c_TBehaviourRandom p_CloneBehaviourRandom(){
		c_TBehaviourRandom t_clone = new c_TBehaviourRandom().m_TBehaviourRandom_new();
		p_CopyBehaviourRandom(t_clone);
		return t_clone;
	}
	public void p_CopyBehaviourRandom(c_TBehaviourRandom t_clone){
		super.p_CopyBehaviour(t_clone);
		t_clone.m_speed = m_speed;
		t_clone.m_wait[0] = m_wait[0];
		t_clone.m_wait[1] = m_wait[1];
		t_clone.m_floor = m_floor;
		t_clone.m_preferTop = m_preferTop;
	}
}
