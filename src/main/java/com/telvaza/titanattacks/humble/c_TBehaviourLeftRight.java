/*
 * Moves an enemy sideways across the screen, either wrapping around or bouncing off the edges,
 * with a cosine bob on y and a step down at each wrap or bounce. With m_link set, instances share
 * direction and vertical offset through the global behaviour object; otherwise each uses its own
 * direction and base y. Movement speeds up as the level's enemy count drops.
 */
package com.telvaza.titanattacks.humble;

class c_TBehaviourLeftRight extends c_TBehaviour {
	float m_speed = 2.0f;
	float m_descent = 0.0f;
	int m_bounce = 0;
	int m_link = 0;
	int m_flip = 0;
	float m_yFreq = 0.0f;
	float m_yAmp = 0.0f;
	float m_initialY = 0.0f;
	c_TBehaviourLeftRight m_globalBehaviour = null;
	float m_globalDirection = 1.0f;
	float m_instanceDirection = 0.0f;
	int m_flipNext = 0;
	float m_yOffset = 0.0f;
	float m_initialX = 0.0f;
	int m_ignoreEdge = 0;
	public c_TBehaviourLeftRight() {
	}
	public final c_TBehaviourLeftRight m_TBehaviourLeftRight_new() {
		super.m_TBehaviour_new();
		return this;
	}
	public final c_TBehaviourLeftRight p_CloneBehaviourLeftRight() {
		c_TBehaviourLeftRight t_bh = (new c_TBehaviourLeftRight().m_TBehaviourLeftRight_new());
		p_CopyBehaviourLeftRight(t_bh);
		return t_bh;
	}
	/**
	 * Copies only the settings; direction and position state are set up by p_InitInstance.
	 */
	public final void p_CopyBehaviourLeftRight(c_TBehaviourLeftRight t_bh) {
		super.p_CopyBehaviour(t_bh);
		t_bh.m_bounce = m_bounce;
		t_bh.m_descent = m_descent;
		t_bh.m_flip = m_flip;
		t_bh.m_link = m_link;
		t_bh.m_speed = m_speed;
		t_bh.m_yAmp = m_yAmp;
		t_bh.m_yFreq = m_yFreq;
	}
	public final String p_DeathNoise() {
		bb_globals.g_soundTriggers.m_triggers[3] = 1;
		return "enemyDeathLeftRight";
	}
	public final void p_Delete() {
		super.p_Delete();
		m_globalBehaviour = null;
	}
	public final float p_GetVX() {
		float t_speedMultiplier=1.0f;
		// Reports velocity scaled by 4, 3, 2 or 1 when 1 to 4 non-boss enemies are left, otherwise
		// by 1. p_Update applies its own separate scale.
		if(m_boss==0) {
			if(bb_globals.g_level.m_numGidrahs==1) {
				t_speedMultiplier=4.0f;
			} else {
				if(bb_globals.g_level.m_numGidrahs==2) {
					t_speedMultiplier=3.0f;
				} else {
					if(bb_globals.g_level.m_numGidrahs==3) {
						t_speedMultiplier=2.0f;
					} else {
						if(bb_globals.g_level.m_numGidrahs==4) {
							t_speedMultiplier=1.0f;
						}
					}
				}
			}
		}
		float t_direction=0.0f;
		if(m_link!=0) {
			t_direction=m_globalBehaviour.m_globalDirection;
		} else {
			t_direction=m_instanceDirection;
		}
		return m_speed*t_direction*t_speedMultiplier;
	}
	public final void p_InitInstance(c_TEnemyObject t_gidrah) {
		super.p_InitInstance(t_gidrah);
		m_initialX=m_gidrah.m_badX;
		m_initialY=m_gidrah.m_y;
		m_globalBehaviour=bb_std_lang.as(c_TBehaviourLeftRight.class,m_gidrah.m_globalBehaviour);
		// Each new instance resets the shared offset, clears any pending flip and sets the shared
		// direction to rightward.
		m_globalBehaviour.m_yOffset=0.0f;
		m_globalBehaviour.m_flipNext=0;
		m_globalBehaviour.m_globalDirection=1.0f;
		m_instanceDirection=m_globalBehaviour.m_globalDirection;
		// With m_flip set, odd initial rows start in the opposite direction. This only matters for
		// unlinked movement.
		if(m_flip!=0 && (m_gidrah.m_initialRow&1)==1) {
			m_instanceDirection=-m_instanceDirection;
		}
	}
	public final void p_Update() {
		boolean t_flipped=false;
		// A flip requested by a linked instance at an edge takes effect at the start of the next
		// p_Update of any instance sharing the global behaviour, and from then on every linked
		// instance moves the same way.
		if(m_globalBehaviour.m_flipNext!=0) {
			m_globalBehaviour.m_flipNext=0;
			m_globalBehaviour.m_globalDirection=-m_globalBehaviour.m_globalDirection;
		}
		float t_speedMultiplier=1.0f;
		// Speed is multiplied by 3 with one enemy, by 2 with two to four, and by 1 otherwise.
		if(bb_globals.g_level.m_numGidrahs==1) {
			t_speedMultiplier=3.0f;
		} else {
			if(bb_globals.g_level.m_numGidrahs<=4) {
				t_speedMultiplier=2.0f;
			} else {
				t_speedMultiplier=1.0f;
			}
		}
		float t_oldx=m_gidrah.m_x;
		float t_newx=.0f;
		// y is recomputed from the base line plus a cosine of the current x, so the bob depends on
		// position, not on time.
		float t_newy=m_initialY+m_globalBehaviour.m_yOffset-(float)Math.cos(bb_std_lang.D2R*bb_CommonFunctions.g_ccRadiansToDegrees(m_initialX/2.0f+t_oldx/2.0f*m_yFreq))*m_yAmp;
		float t_delta=.0f;
		if(m_link!=0) {
			t_delta=m_globalBehaviour.m_globalDirection*m_speed*t_speedMultiplier;
		} else {
			t_delta=m_instanceDirection*m_speed*t_speedMultiplier;
		}
		t_newx=t_oldx+t_delta;
		if(m_bounce==0) {
			// Wrapping shifts x by screen width plus three radii; e.g. with width 320 and radius
			// 8, x -17 becomes 327, inside the 336 limit, so it does not wrap back. Each wrap
			// lowers the base line.
			if(t_newx<-m_radius*2.0f) {
				t_newx+=bb_framework.g_SCREEN_WIDTH+m_radius*3.0f;
				m_initialY+=m_descent+t_speedMultiplier*2.0f;
			} else {
				if(t_newx>bb_framework.g_SCREEN_WIDTH+m_radius*2.0f) {
					t_newx-=bb_framework.g_SCREEN_WIDTH+m_radius*3.0f;
					m_initialY+=m_descent+t_speedMultiplier*2.0f;
				}
			}
		} else {
			// Skips the edge test for one tick after a bounce, so the enemy, still inside the
			// margin, is not flipped straight back.
			if(m_ignoreEdge!=0) {
				m_ignoreEdge=0;
			} else {
				if(t_newx<m_radius*2.0f) {
					if(m_link!=0) {
						m_globalBehaviour.m_flipNext=1;
					} else {
						m_instanceDirection=-m_instanceDirection;
					}
					t_flipped=true;
					m_ignoreEdge=1;
				} else {
					if(t_newx>bb_framework.g_SCREEN_WIDTH-m_radius*2.0f) {
						if(m_link!=0) {
							m_globalBehaviour.m_flipNext=1;
						} else {
							m_instanceDirection=-m_instanceDirection;
						}
						t_flipped=true;
						m_ignoreEdge=1;
					}
				}
			}
		}
		if(t_flipped) {
			if(m_link!=0) {
				// Linked enemies drop together through the shared offset. Each bounce drops by
				// twice m_descent plus twice the speed multiplier.
				m_globalBehaviour.m_yOffset+=m_descent*2.0f+t_speedMultiplier*2.0f;
			} else {
				m_initialY+=m_descent*2.0f+t_speedMultiplier*2.0f;
			}
		}
		m_gidrah.p_MoveTo(t_newx,t_newy);
	}
}
