/*
 * Keeps an enemy on a circle of radius m_distance around its master, adding m_rotation degrees to
 * m_angle each frame. The centre follows the master while the master is active. Once the master is
 * inactive, a critical hit is applied if the enemy is not already critical, and no orbit step is
 * taken on that frame.
 */
package com.telvaza.titanattacks.humble;

class c_TBehaviourRotating extends c_TBehaviour
{
	float m_rotation = 0.0f;
	float m_distance = 0.0f;
	float m_initialX = 0.0f;
	float m_initialY = 0.0f;

	public String p_DeathNoise(){
		bb_globals.g_soundTriggers.m_triggers[5] = 1;
		return "enemyDeathRandom";
	}
	public void p_InitInstance(c_TEnemyObject t_gidrah){
		super.p_InitInstance(t_gidrah);
		m_initialX = m_master.m_x;
		m_initialY = m_master.m_y;
	}
	public void p_Update(){
		int t_ok = 1;
		if (m_master.m_active != 0) {
			m_initialX = m_master.m_x;
			m_initialY = m_master.m_y;
		} else {
			// An enemy that is already critical keeps orbiting the master's last known position.
			if (m_gidrah.m_critical == 0) {
				m_gidrah.p_CriticalHit();
				t_ok = 0;
			}
		}
		if (t_ok != 0) {
			m_angle += m_rotation;
			// Keeps the angle in the range 0 to 360, provided a single step stays under 360.
			if (m_angle >= 360.0f) {
				m_angle -= 360.0f;
			} else {
				if (m_angle < 0.0f) {
					m_angle += 360.0f;
				}
			}
			// y is subtracted, so increasing angles turn counter-clockwise on a screen whose y
			// grows downward.
			m_gidrah.p_MoveTo(m_initialX + (float)(Math.cos((double)(m_angle * bb_std_lang.D2R))) * m_distance, m_initialY - (float)(Math.sin((double)(m_angle * bb_std_lang.D2R))) * m_distance);
		}
	}
	public float p_GetVX(){
		return 0.0f;
	}
	public c_TBehaviourRotating m_TBehaviourRotating_new(){
		super.m_TBehaviour_new();
		return this;
	}
	public c_TBehaviourRotating p_CloneBehaviourRotating(){
		c_TBehaviourRotating t_clone = new c_TBehaviourRotating().m_TBehaviourRotating_new();
		p_CopyBehaviourRotating(t_clone);
		return t_clone;
	}
	public void p_CopyBehaviourRotating(c_TBehaviourRotating t_clone){
		super.p_CopyBehaviour(t_clone);
		t_clone.m_rotation = m_rotation;
		t_clone.m_distance = m_distance;
	}
}
