/*
 * Drives an enemy that circles its home point, dives down the screen, wraps to the top and glides
 * back home before circling again. p_Update chooses by m_phase: 0 orbits while a random countdown
 * runs, 1 falls with capped acceleration and bounces off the side edges, 2 eases from the wrap
 * point back to the home point. m_vx keeps the last horizontal step so p_GetVX can report it.
 */
package com.telvaza.titanattacks.humble;

class c_TBehaviourDiveBomb extends c_TBehaviour {
	float m_speed = 0.0f;
	float m_acceleration = 0.0f;
	float m_distance = 0.0f;
	float m_rotation = 0.0f;
	int[] m_wait = new int[]{0,0};
	float m_vx = 0.0f;
	int m_phase = 0;
	int m_tick = 0;
	float m_rotationAngle = 0.0f;
	float m_dist = 0.0f;
	float m_ox = 0.0f;
	float m_oy = 0.0f;
	float m_vy = 0.0f;
	int m_returnDuration = 0;
	float m_rx = 0.0f;
	float m_ry = 0.0f;
	public c_TBehaviourDiveBomb() {
	}
	public final c_TBehaviourDiveBomb m_TBehaviourDiveBomb_new() {
		super.m_TBehaviour_new();
		return this;
	}
	public final c_TBehaviourDiveBomb p_CloneBehaviourDiveBomb() {
		c_TBehaviourDiveBomb t_bd = (new c_TBehaviourDiveBomb().m_TBehaviourDiveBomb_new());
		p_CopyBehaviourDiveBomb(t_bd);
		return t_bd;
	}
	/**
	 * Copies only the configured settings. Runtime state such as phase, tick and origin keeps its
	 * defaults until the copy's own p_InitInstance runs.
	 */
	public final void p_CopyBehaviourDiveBomb(c_TBehaviourDiveBomb t_bd) {
		super.p_CopyBehaviour(t_bd);
		t_bd.m_speed = m_speed;
		t_bd.m_acceleration = m_acceleration;
		t_bd.m_distance = m_distance;
		t_bd.m_rotation = m_rotation;
		t_bd.m_wait[0] = m_wait[0];
		t_bd.m_wait[1] = m_wait[1];
	}
	public final String p_DeathNoise() {
		bb_globals.g_soundTriggers.m_triggers[2] = 1;
		return "enemyDeathGalaxian";
	}
	public final float p_GetVX() {
		return m_vx;
	}
	public final void p_InitInstance(c_TEnemyObject t_gidrah) {
		super.p_InitInstance(t_gidrah);
		m_gidrah.m_autoRemove = 0;
		// The first orbit lasts a random number of ticks between the two m_wait bounds, and the
		// spawn position becomes the orbit centre.
		m_tick = bb_CommonFunctions.g_ccRand(m_wait[0],m_wait[1]);
		m_ox = m_gidrah.m_x;
		m_oy = m_gidrah.m_y;
	}
	public final void p_Update() {
		float t_newy=.0f;
		float t_newx=.0f;
		float t_oldx=m_gidrah.m_x;
		float t_oldy=m_gidrah.m_y;
		if(m_phase==0) {
			m_tick -= 1;
			if(m_tick<=0) {
				m_phase=1;
			}
			m_rotationAngle+=m_rotation;
			// The radius grows by a sixtieth of m_distance each tick, so it reaches full size
			// after about 60 ticks and can overshoot by up to one step.
			if(m_dist<m_distance) {
				m_dist+=m_distance/60.0f;
			}
			t_newx=m_ox+(float)Math.cos(m_rotationAngle*bb_std_lang.D2R)*m_dist;
			t_newy=m_oy+(float)Math.sin(m_rotationAngle*bb_std_lang.D2R)*m_dist;
			m_vx=t_newx-t_oldx;
			m_vy=t_newy-t_oldy;
			m_gidrah.p_MoveTo(t_newx,t_newy);
		} else {
			if(m_phase==1) {
				m_vy=bb_math.g_Min2(m_speed,m_vy+m_acceleration);
				t_newy=t_oldy+m_vy;
				m_vx*=0.99f;
				t_newx=t_oldx+m_vx;
				// Reaching a side only reverses m_vx, and this tick still moves to the
				// out-of-range x.
				if(t_newx<m_radius || t_newx>=bb_framework.g_SCREEN_WIDTH-m_radius) {
					m_vx=-m_vx;
				}
				if(t_newy>bb_framework.g_SCREEN_HEIGHT+m_radius*2.0f) {
					m_ox=t_newx;
					t_newy=-m_radius*2.0f;
					// Return time is the vertical gap divided by speed, at least 1 tick; e.g.
					// radius 16, m_oy 100 and speed 4 give |-32-100|/4 = 33 ticks. The home x
					// becomes the wrap x, so the orbit centre shifts sideways.
					m_returnDuration=(int)bb_math.g_Max2(1.0f,bb_math.g_Abs2(t_newy-m_oy)/m_speed);
					m_rx=t_newx;
					m_ry=t_newy;
					m_phase=2;
					m_tick=0;
				}
				m_gidrah.p_MoveTo(t_newx,t_newy);
			} else {
				if(m_phase==2) {
					m_tick+=1;
					// On the final tick no move is made, and the orbit restarts at radius zero
					// with a fresh random wait.
					if(m_tick>=m_returnDuration) {
						m_phase=0;
						m_dist=0.0f;
						m_tick=bb_CommonFunctions.g_ccRand(m_wait[0],m_wait[1]);
					} else {
						float t_t=(float)m_tick/(float)m_returnDuration;
						m_gidrah.p_MoveTo(bb_CommonFunctions.g_ccSlowRampInterpolate(m_rx,m_ox,t_t),bb_CommonFunctions.g_ccSlowRampInterpolate(m_ry,m_oy,t_t));
					}
				}
			}
		}
	}
}
