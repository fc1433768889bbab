/*
 * Moves an enemy in alternating wait and move phases: p_Update counts m_tick up to m_wait while
 * standing still, then calls p_ChooseDirection and steps by (m_dx, m_dy) each frame for m_move
 * frames before waiting again. Without homing, the step is taken from the c_TCompass tables and is
 * chosen so that the end point of the whole move stays inside the screen margins. With homing, the
 * step points toward the player at length m_speed. p_GetVX reports zero while waiting, and cloning
 * copies only the configuration fields, not the runtime state.
 */
package com.telvaza.titanattacks.humble;

// Lurchers "lurch" across the screen, changing direction

class c_TBehaviourLurch extends c_TBehaviour
{
	float m_speed = 0.0f;
	int m_move = 0;
	int m_wait = 0;
	int m_diagonal = 0;
	int m_homing = 0;
	float m_floor = 128.0f;
	int m_preferTop = 0;
	int m_waiting = 1;
	float m_dx = 0.0f;
	int m_tick = 0;
	float m_dy = 0.0f;
	int m_direction = 0;

	public void p_InitInstance(c_TEnemyObject t_gidrah){
		super.p_InitInstance(t_gidrah);
		// A negative start tick lengthens the first wait by a random amount, so instances created
		// together do not all move on the same frame.
		m_tick = -bb_CommonFunctions.g_ccRand(0, m_wait);
		if (m_homing != 0) {
			// Homing enemies start above the top edge, higher for a larger m_initialRow, and wait
			// longer for later rows and higher multipliers; for example, row 2 with multiplier 1
			// gives a tick of -123.
			m_gidrah.m_autoRemove = 0;
			m_gidrah.p_MoveTo((float)bb_CommonFunctions.g_ccRand(0, (int)bb_framework.g_SCREEN_WIDTH), -(32.0f * m_gidrah.m_initialRow + (float)bb_CommonFunctions.g_ccRand(0, 26)));
			m_tick = -m_gidrah.m_initialRow * 60 - bb_globals.g_gameState.m_multiplier * 3;
		}
	}
	public String p_DeathNoise(){
		bb_globals.g_soundTriggers.m_triggers[4] = 1;
		return "enemyDeathLurch";
	}
	public void p_Update(){
		m_tick += 1;
		if (m_waiting != 0) {
			if (m_tick < m_wait) {
				return;
			}
			m_tick = 0;
			m_waiting = 0;
			p_ChooseDirection();
		}
		if (m_tick < m_move) {
			m_gidrah.p_MoveTo(m_gidrah.m_x + m_dx, m_gidrah.m_y + m_dy);
			// Wraps an enemy that has dropped more than two radii below the bottom edge back to
			// just above the top.
			if (m_gidrah.m_y > bb_framework.g_SCREEN_HEIGHT + m_radius * 2.0f) {
				m_gidrah.p_MoveTo(m_gidrah.m_x, -m_radius * 2.0f);
			}
		} else {
			// After m_move steps the enemy stops and the wait phase starts again.
			m_tick = 0;
			m_waiting = 1;
		}
	}
	public c_TBehaviourLurch p_CloneBehaviourLurch(){
		c_TBehaviourLurch t_clone = new c_TBehaviourLurch().m_TBehaviourLurch_new();
		p_CopyBehaviourLurch(t_clone);
		return t_clone;
	}
	public void p_ChooseDirection(){
		if (m_homing != 0) {
			m_dx = bb_globals.g_player.m_x - m_gidrah.m_x;
			m_dy = bb_globals.g_player.m_y - m_gidrah.m_y;
			// When the player is less than 120 below, the enemy drops straight down, and a player
			// above it gives the vector (0, 100), so a homing enemy never moves upward.
			if (m_dy < 120.0f) {
				m_dx = 0.0f;
			}
			if (m_dy < 0.0f) {
				m_dy = 100.0f;
			}
			// Dividing by the vector length makes the step length m_speed; for example, (0, 100)
			// becomes (0, m_speed).
			float t_length = (float)(Math.sqrt((double)(m_dx * m_dx + m_dy * m_dy)));
			m_dx *= m_speed;
			m_dy *= m_speed;
			m_dx /= t_length;
			m_dy /= t_length;
		} else {
			// In 75% of cases preferTop draws from a narrower range of indices starting at 0, or
			// at 1 for diagonals; odd indices are diagonal and even ones are straight.
			if (m_preferTop != 0 && bb_random.g_Rnd() < 0.75f) {
				if (m_diagonal != 0) {
					m_direction = bb_CommonFunctions.g_ccRand(0, 1) * 2 + 1;
				} else {
					m_direction = bb_CommonFunctions.g_ccRand(0, 2) * 2;
				}
			} else {
				m_direction = bb_CommonFunctions.g_ccRand(0, 3) * 2;
				if (m_diagonal != 0) {
					m_direction += 1;
				}
			}
			int t_tries = 0;
			int t_ok = 0;
			// Up to four directions are tried, each time adding 2 to the index modulo 8, so a
			// diagonal stays diagonal; each test checks where the enemy ends after m_move steps,
			// not where it is after one step.
			do {
				m_dx = c_TCompass.m_dx[m_direction] * m_speed;
				// The compass y value is negated because screen y grows downward.
				m_dy = -c_TCompass.m_dy[m_direction] * m_speed;
				float t_ex = m_dx * (float)m_move;
				float t_ey = m_dy * (float)m_move;
				// With radius 16 the top limit is 176, and a boss gets 160.
				int t_topGap = (int)((float)160 + m_radius);
				if (m_boss != 0) {
					t_topGap = (int)((float)t_topGap - m_radius);
				}
				if (m_gidrah.m_x + t_ex > m_radius && m_gidrah.m_y + t_ey < bb_framework.g_SCREEN_HEIGHT - m_radius - 20.0f - m_floor && m_gidrah.m_x + t_ex < bb_framework.g_SCREEN_WIDTH - m_radius && m_gidrah.m_y + t_ey > (float)(t_topGap)) {
					t_ok = 1;
				} else {
					t_ok = 0;
				}
				if (t_ok == 0) {
					m_direction += 2;
					m_direction %= 8;
				}
				t_tries += 1;
			} while (!(t_ok != 0 || t_tries >= 4));
			// When all four directions leave the allowed area, the enemy takes a critical hit.
			if (t_ok == 0) {
				m_gidrah.p_CriticalHit();
			}
		}
	}
	public float p_GetVX(){
		if (m_waiting != 0) {
			return 0.0f;
		} else {
			return m_dx;
		}
	}
	public c_TBehaviourLurch m_TBehaviourLurch_new(){
		super.m_TBehaviour_new();
		return this;
	}
	public void p_CopyBehaviourLurch(c_TBehaviourLurch t_clone){
		super.p_CopyBehaviour(t_clone);
		t_clone.m_speed = m_speed;
		t_clone.m_move = m_move;
		t_clone.m_wait = m_wait;
		t_clone.m_diagonal = m_diagonal;
		t_clone.m_homing = m_homing;
		t_clone.m_floor = m_floor;
		t_clone.m_preferTop = m_preferTop;
	}
}
