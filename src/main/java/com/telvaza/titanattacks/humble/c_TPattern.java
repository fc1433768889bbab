/*
 * A named path made of moves with cumulative distances. A static list holds every pattern, and a
 * shared static index marks the current one.
 */
package com.telvaza.titanattacks.humble;

class c_TPattern {
	static c_List7 m_PATTERNS;
	c_List8 m_moves = null;
	String m_name = "";
	float m_x = 0.0f;
	float m_y = 0.0f;
	static int m_current;
	public final c_TPattern m_TPattern_new() {
		return this;
	}
	public static c_TPattern m_GetCurrentPattern() {
		return c_TPattern.m_PATTERNS.p_ToArray()[c_TPattern.m_current];
	}
	/**
	 * Moves the shared index forward with wrap-around: with 3 patterns, index 2 becomes 0. The
	 * list must not be empty.
	 */
	public static c_TPattern m_GetNextPattern() {
		c_TPattern.m_current = (c_TPattern.m_current + 1) % c_TPattern.m_PATTERNS.p_Count();
		return c_TPattern.m_GetCurrentPattern();
	}
	int m_totalDistance = 0;
	/**
	 * Returns the first move whose cumulative distance reaches t_distFromStart, and null outside
	 * [0, m_totalDistance). For legs of 100 and 50 (totals 100 and 150), a distance of 120 selects
	 * the second leg.
	 */
	public final c_TPatternMove p_GetMoveAt(float t_distFromStart, int t_fromIndex) {
		if (t_distFromStart >= (float)(this.m_totalDistance) || t_distFromStart < 0.0f) {
			return null;
		}
		c_Enumerator8 t_=this.m_moves.p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			c_TPatternMove t_l = t_.p_NextObject();
			if (t_distFromStart <= (float)(t_l.m_totalDistance)) {
				return t_l;
			}
		}
		return null;
	}
}
