/*
 * One leg of a pattern: an angle, its own distance, and the running distance up to the end of this
 * leg.
 */
package com.telvaza.titanattacks.humble;

class c_TPatternMove {
	int m_index = 0;
	int m_angle = 0;
	int m_distance = 0;
	int m_totalDistance = 0;
	public final c_TPatternMove m_TPatternMove_new(int t_index, int t_angle, int t_distance, int t_totalDistance) {
		this.m_index = t_index;
		this.m_angle = t_angle;
		this.m_distance = t_distance;
		// Cumulative: a leg of 50 that follows a running total of 100 stores 150.
		this.m_totalDistance = t_totalDistance + t_distance;
		return this;
	}
	public final c_TPatternMove m_TPatternMove_new2() {
		return this;
	}
}
