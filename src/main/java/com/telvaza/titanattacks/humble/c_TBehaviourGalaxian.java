/*
 * Runs a formation-flying enemy that enters along a shared pattern, settles into a slot, then
 * breaks off to loop and dive at the player. p_Update chooses by m_phase: 0 is arrival along the
 * pattern, 1 is straight flight to the slot, 2 is holding in formation, 3 is a looping turn and 4
 * is the dive. Static fields hold one formation offset shared by every instance; m_UpdateGalaxians
 * drifts it and m_OnNewLevel resets it. Angles use units where 32768 is half a turn, so 16384 is a
 * quarter turn.
 */
package com.telvaza.titanattacks.humble;

class c_TBehaviourGalaxian extends c_TBehaviour {
	static int m_galaxiansExist;
	static int m_lastInitialRow;
	static int m_formationTick;
	static int m_formationDistance;
	static float m_originalOffsetX;
	static float m_originalOffsetY;
	static float m_targetOffsetX;
	static float m_targetOffsetY;
	static float m_formationOffsetX;
	static float m_formationOffsetY;
	int[] m_formationTime = new int[]{0,0};
	float m_speed = 0.0f;
	int[] m_dodgeTime = new int[]{0,0};
	int m_dodge = 0;
	c_TBehaviourGalaxian m_globalBehaviour = null;
	float m_vx = 0.0f;
	int m_phase = 0;
	int m_tick = 0;
	int m_segment = 0;
	float m_distanceMovedSoFar = 0.0f;
	int m_lastMoveIndex = 0;
	c_TPattern m_pattern = null;
	float m_joinX = 0.0f;
	float m_joinY = 0.0f;
	float m_formationX = 0.0f;
	float m_formationY = 0.0f;
	float m_joinTime = 0.0f;
	int m_numGidrahs = 0;
	public c_TBehaviourGalaxian() {
	}
	public static void m_OnNewLevel() {
		m_lastInitialRow=0;
		m_formationTick=0;
		m_formationDistance=0;
		m_galaxiansExist=0;
	}
	/**
	 * Moves the shared offset toward a random target within ±64 in x and ±32 in y at 0.5 pixels
	 * per tick; e.g. from (0,0) to (30,40) the span is 50, so the leg lasts 100 ticks. A
	 * zero-length leg picks a new target on the next call instead of dividing by zero.
	 */
	public static void m_UpdateGalaxians() {
		m_formationTick+=1;
		if(m_formationTick>m_formationDistance) {
			m_formationTick=0;
			m_originalOffsetX=m_formationOffsetX;
			m_originalOffsetY=m_formationOffsetY;
			m_targetOffsetX=(float)bb_CommonFunctions.g_ccRand(-64,64);
			m_targetOffsetY=(float)(bb_CommonFunctions.g_ccRand(-64,64)/2);
			float t_dx=m_targetOffsetX-m_originalOffsetX;
			float t_dy=m_targetOffsetY-m_originalOffsetY;
			m_formationDistance=(int)((float)Math.sqrt(t_dx*t_dx+t_dy*t_dy)/0.5f);
		} else {
			float t_t=(float)m_formationTick/(float)m_formationDistance;
			m_formationOffsetX=bb_CommonFunctions.g_ccLinearInterpolate(m_originalOffsetX,m_targetOffsetX,t_t);
			m_formationOffsetY=bb_CommonFunctions.g_ccLinearInterpolate(m_originalOffsetY,m_targetOffsetY,t_t);
		}
	}
	public final c_TBehaviourGalaxian m_TBehaviourGalaxian_new() {
		super.m_TBehaviour_new();
		return this;
	}
	public final c_TBehaviourGalaxian p_CloneBehaviourGalaxian() {
		c_TBehaviourGalaxian t_bg = (new c_TBehaviourGalaxian().m_TBehaviourGalaxian_new());
		p_CopyBehaviourGalaxian(t_bg);
		return t_bg;
	}
	public final void p_CopyBehaviourGalaxian(c_TBehaviourGalaxian t_bg) {
		super.p_CopyBehaviour(t_bg);
		t_bg.m_formationTime[0] = m_formationTime[0];
		t_bg.m_formationTime[1] = m_formationTime[1];
		t_bg.m_speed = m_speed;
		t_bg.m_dodgeTime[0] = m_dodgeTime[0];
		t_bg.m_dodgeTime[1] = m_dodgeTime[1];
		t_bg.m_dodge = m_dodge;
	}
	public final String p_DeathNoise() {
		bb_globals.g_soundTriggers.m_triggers[2] = 1;
		return "enemyDeathGalaxian";
	}
	public final void p_Delete() {
		super.p_Delete();
		m_globalBehaviour = null;
	}
	public final void p_DoJoin() {
		m_tick+=1;
		// Progress is linear over m_joinTime ticks. The target includes the live formation offset,
		// so the enemy meets its slot where the slot currently is.
		float t_t=(float)m_tick/m_joinTime;
		float t_oldx=m_gidrah.m_x;
		float t_oldy=m_gidrah.m_y;
		float t_newx=bb_CommonFunctions.g_ccLinearInterpolate(m_joinX,m_formationX+m_formationOffsetX,t_t);
		float t_newy=bb_CommonFunctions.g_ccLinearInterpolate(m_joinY,m_formationY+m_formationOffsetY,t_t);
		// dy is negated because screen y grows downward, and the quarter-turn offset lines the
		// sprite up with its heading.
		float t_radians=(float)Math.atan2(-(t_newy-t_oldy),t_newx-t_oldx);
		m_gidrah.p_SetRotation(c_TFixedPointMath.m_YaklyDegreesToDegrees(c_TFixedPointMath.m_RadiansToYaklyDegrees(t_radians)+16384));
		m_gidrah.p_MoveTo(t_newx,t_newy);
		if((float)m_tick>=m_joinTime) {
			m_phase=2;
			// Holds in formation for at least 60 ticks before it can dive.
			m_tick=bb_math.g_Max(60,bb_CommonFunctions.g_ccRand(m_formationTime[0],m_formationTime[1]));
			m_gidrah.p_SetRotation(0.0f);
		}
	}
	public final void p_DoTickArrival() {
		m_tick+=1;
		// A negative m_tick set in p_InitInstance delays the start, so instances enter one after
		// another.
		if(m_tick>=0) {
			// The move is looked up by distance travelled, with the last move index passed as a
			// hint; null means the pattern is finished.
			c_TPatternMove t_pm=m_pattern.p_GetMoveAt(m_distanceMovedSoFar,m_lastMoveIndex);
			if(t_pm==null) {
				p_JoinFormation();
			} else {
				m_gidrah.p_SetRotation(c_TFixedPointMath.m_YaklyDegreesToDegrees(t_pm.m_angle+16384));
				float t_newx=m_gidrah.m_x;
				float t_newy=m_gidrah.m_y;
				float t_degrees=bb_CommonFunctions.g_ccRadiansToDegrees((float)t_pm.m_angle*3.141592653589793f/32768.0f);
				t_newx+=(float)Math.cos(bb_std_lang.D2R*t_degrees)*m_speed;
				// Leaving more than four radii past either side wraps the enemy to the other side.
				if(t_newx<-m_radius*4.0f) {
					t_newx=bb_framework.g_SCREEN_WIDTH+m_radius*4.0f;
				} else {
					if(t_newx>bb_framework.g_SCREEN_WIDTH+m_radius*4.0f) {
						t_newx=-m_radius*4.0f;
					}
				}
				t_newy-=(float)Math.sin(bb_std_lang.D2R*t_degrees)*m_speed;
				m_gidrah.p_MoveTo(t_newx,t_newy);
				m_distanceMovedSoFar+=m_speed;
				m_lastMoveIndex=t_pm.m_index;
			}
		}
	}
	public final void p_DoTickDive() {
		float t_oldx=m_gidrah.m_x;
		float t_oldy=m_gidrah.m_y;
		float t_newx=t_oldx+m_vx;
		float t_newy=t_oldy+m_speed;
		if(t_newx<-m_radius*4.0f) {
			t_newx=bb_framework.g_SCREEN_WIDTH+m_radius*4.0f;
		} else {
			if(t_newx>bb_framework.g_SCREEN_WIDTH+m_radius*4.0f) {
				t_newx=-m_radius*4.0f;
			}
		}
		if(t_newy>bb_framework.g_SCREEN_HEIGHT+m_radius*4.0f) {
			t_newy=-m_radius*4.0f;
			m_gidrah.p_MoveTo(t_newx,t_newy);
			// After wrapping to the top, the enemy rejoins only if the level has more than 3
			// enemies; otherwise it keeps diving.
			if(bb_globals.g_level.m_numGidrahs>3) {
				p_JoinFormation();
			}
		} else {
			m_gidrah.p_MoveTo(t_newx,t_newy);
			float t_radians=(float)Math.atan2(-(t_newy-t_oldy),t_newx-t_oldx);
			m_gidrah.p_SetRotation(c_TFixedPointMath.m_YaklyDegreesToDegrees(c_TFixedPointMath.m_RadiansToYaklyDegrees(t_radians)+16384));
			m_tick-=1;
			// At each dodge interval the horizontal speed steps a quarter of m_speed toward the
			// player, capped at ±m_speed. The step is taken after the move, so it first applies on
			// the next tick.
			if(m_tick<=0) {
				m_tick=bb_CommonFunctions.g_ccRand(m_dodgeTime[0],m_dodgeTime[1]);
				if(bb_globals.g_player.m_x<m_gidrah.m_x) {
					m_vx=bb_math.g_Max2(m_vx-m_speed/4.0f,-m_speed);
				} else {
					m_vx=bb_math.g_Min2(m_vx+m_speed/4.0f,m_speed);
				}
			}
		}
	}
	public final void p_DoTickFormation() {
		// With fewer than 5 enemies left, the countdown runs ten times faster.
		if(bb_globals.g_level.m_numGidrahs<5) {
			m_tick-=10;
		} else {
			m_tick-=1;
		}
		if(m_tick<=0) {
			p_StartDive();
		} else {
			m_gidrah.p_MoveTo(m_formationX+m_formationOffsetX,m_formationY+m_formationOffsetY);
		}
	}
	public final void p_DoTickStartDive() {
		float t_oldx=m_gidrah.m_x;
		float t_oldy=m_gidrah.m_y;
		// Each segment flies straight along the current heading; e.g. at speed 2 a segment lasts
		// 8/2 = 4 ticks, then the heading turns by 4096 units. Eight segments add 32768 units, a
		// half turn, before the dive starts with zero sideways speed.
		int t_angle=c_TFixedPointMath.m_DegreesToYaklyDegrees(m_gidrah.m_rotation);
		float t_degrees=bb_CommonFunctions.g_ccRadiansToDegrees((float)(t_angle+16384)*3.141592653589793f/32768.0f);
		float t_newx=t_oldx+(float)Math.cos(bb_std_lang.D2R*t_degrees)*m_speed;
		float t_newy=t_oldy-(float)Math.sin(bb_std_lang.D2R*t_degrees)*m_speed;
		m_gidrah.p_MoveTo(t_newx,t_newy);
		m_tick+=1;
		if((float)m_tick>=4.0f/(m_speed/2.0f)) {
			t_angle+=4096;
			m_gidrah.p_SetRotation(c_TFixedPointMath.m_YaklyDegreesToDegrees(t_angle));
			m_segment+=1;
			m_tick=0;
			if(m_segment>=8) {
				m_phase=4;
				m_tick=bb_CommonFunctions.g_ccRand(m_dodgeTime[0],m_dodgeTime[1]);
				m_vx=0.0f;
			}
		}
	}
	public final float p_GetVX() {
		return m_vx;
	}
	public final void p_InitInstance(c_TEnemyObject t_gidrah) {
		super.p_InitInstance(t_gidrah);
		m_galaxiansExist=1;
		m_globalBehaviour=bb_std_lang.as(c_TBehaviourGalaxian.class,m_gidrah.m_globalBehaviour);
		m_gidrah.m_autoRemove=0;
		// A new initial row takes the next pattern, and later instances in the same row share the
		// current one.
		if(m_lastInitialRow!=m_gidrah.m_initialRow) {
			m_lastInitialRow=m_gidrah.m_initialRow;
			m_pattern=c_TPattern.m_GetNextPattern();
		} else {
			m_pattern=c_TPattern.m_GetCurrentPattern();
		}
		// The spawn position is kept as the formation slot, and the enemy starts at the pattern's
		// origin.
		m_formationX=m_gidrah.m_x;
		m_formationY=m_gidrah.m_y;
		m_gidrah.p_MoveTo(m_pattern.m_x,m_pattern.m_y);
		// Each earlier instance adds 24 pixels of delay; e.g. the third instance at speed 2 waits
		// 2*24/1 = 48 ticks. The shared counter is then raised for the next instance.
		m_tick=(int)(-(float)(m_globalBehaviour.m_numGidrahs*24)/(m_speed/2.0f));
		m_globalBehaviour.m_numGidrahs+=1;
	}
	public final void p_JoinFormation() {
		m_gidrah.p_SetRotation(0.0f);
		m_phase=1;
		m_joinX=m_gidrah.m_x;
		m_joinY=m_gidrah.m_y;
		float t_dx=m_formationX-m_joinX;
		float t_dy=m_formationY-m_joinY;
		// Join time is distance divided by speed, rounded down and at least 1 tick.
		m_joinTime=(float)bb_math.g_Max(1,(int)((float)Math.sqrt(t_dx*t_dx+t_dy*t_dy)/m_speed));
		m_tick=0;
	}
	public final void p_OnDamaged() {
		// Only an enemy holding in formation reacts, and only when Rnd returns below 0.5.
		if(m_phase==2 && bb_random.g_Rnd()<0.5f) {
			p_StartDive();
		}
	}
	public final void p_StartDive() {
		m_phase=3;
		m_tick=0;
		m_segment=0;
	}
	public final void p_Update() {
		if(m_phase==0) {
			p_DoTickArrival();
		} else {
			if(m_phase==1) {
				p_DoJoin();
			} else {
				if(m_phase==2) {
					p_DoTickFormation();
				} else {
					if(m_phase==3) {
						p_DoTickStartDive();
					} else {
						if(m_phase==4) {
							p_DoTickDive();
						}
					}
				}
			}
		}
	}
}
