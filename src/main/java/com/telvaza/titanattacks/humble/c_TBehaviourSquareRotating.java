/*
 * Moves an enemy around the edge of a square with half-side m_distance centred on its master. The
 * angle is advanced as for a circular orbit and then mapped to one of four sides and a fraction
 * along that side. When the master becomes inactive the centre stays where it was last seen, and
 * no critical hit is applied.
 */
package com.telvaza.titanattacks.humble;

class c_TBehaviourSquareRotating extends c_TBehaviour
{
	float m_rotation = 0.0f;
	float m_distance = 0.0f;
	float m_initialX = 0.0f;
	float m_initialY = 0.0f;

	public String p_DeathNoise(){
		bb_globals.g_soundTriggers.m_triggers[6] = 1;
		return "enemyDeathRotating";
	}
	public void p_InitInstance(c_TEnemyObject t_gidrah){
		super.p_InitInstance(t_gidrah);
		m_initialX = m_master.m_x;
		m_initialY = m_master.m_y;
	}
	public void p_Update(){
		if (m_master.m_active != 0) {
			m_initialX = m_master.m_x;
			m_initialY = m_master.m_y;
		}
		m_angle += m_rotation;
		if (m_angle >= 360.0f) {
			m_angle -= 360.0f;
		} else {
			if (m_angle < 0.0f) {
				m_angle += 360.0f;
			}
		}
		// Adding 405, which is 360 + 45, puts angle 0 at the middle of the right side: 0 gives dA
		// 45, quadrant 0 and delta 0.5, which is (m_distance, 0), while 45 gives quadrant 1 with
		// delta 0, the corner (m_distance, m_distance).
		int t_dA = ((int)(m_angle) + 405) % 360;
		// The angle is truncated to an int, so the position moves in whole-degree steps.
		int t_quadrant = t_dA / 90;
		t_dA %= 90;
		float t_delta = (float)(t_dA) / 90.0f;
		float t_sx = 0.0f;
		float t_sy = 0.0f;
		if (t_quadrant == 0) {
			t_sx = m_distance;
			t_sy = bb_CommonFunctions.g_ccLinearInterpolate(-m_distance, m_distance, t_delta);
		} else {
			if (t_quadrant == 1) {
				t_sx = bb_CommonFunctions.g_ccLinearInterpolate(m_distance, -m_distance, t_delta);
				t_sy = m_distance;
			} else {
				if (t_quadrant == 2) {
					t_sx = -m_distance;
					t_sy = bb_CommonFunctions.g_ccLinearInterpolate(m_distance, -m_distance, t_delta);
				} else {
					if (t_quadrant == 3) {
						t_sx = bb_CommonFunctions.g_ccLinearInterpolate(-m_distance, m_distance, t_delta);
						t_sy = -m_distance;
					}
				}
			}
		}
		// sy is subtracted so that positive sy is up on the screen.
		m_gidrah.p_MoveTo(m_initialX + t_sx, m_initialY - t_sy);
	}
	public float p_GetVX(){
		return 0.0f;
	}
	public c_TBehaviourSquareRotating m_TBehaviourSquareRotating_new(){
		super.m_TBehaviour_new();
		return this;
	}
	public c_TBehaviourSquareRotating p_CloneBehaviourSquareRotating(){
		c_TBehaviourSquareRotating t_clone = new c_TBehaviourSquareRotating().m_TBehaviourSquareRotating_new();
		p_CopyBehaviourSquareRotating(t_clone);
		return t_clone;
	}
	public void p_CopyBehaviourSquareRotating(c_TBehaviourSquareRotating t_clone){
		super.p_CopyBehaviour(t_clone);
		t_clone.m_rotation = m_rotation;
		t_clone.m_distance = m_distance;
	}
}
