/*
 * Holds the settings one c_TAnimator reads: total length in ticks, mode type, frame count and loop
 * limit.
 */
package com.telvaza.titanattacks.humble;

class c_TAnimDef {
	float m_length;
	int m_type;
	int m_frames;
	int m_loopTotal;

	c_TAnimDef() {
		this.m_length = 0.0f;
		this.m_type = 0;
		this.m_frames = 0;
		this.m_loopTotal = 0;
	}
}
