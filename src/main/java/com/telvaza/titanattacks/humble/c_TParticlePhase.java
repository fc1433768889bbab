/*
 * Holds the settings for one stage of a particle's life: a sustain length and optional alpha,
 * colour and scale transitions from a start value to an end value. Each transition setter stores
 * its values and raises its flag to 1, so a transition stays off until its setter runs. The
 * matching EndsPhase value records whether finishing that transition ends the stage.
 */
package com.telvaza.titanattacks.humble;

class c_TParticlePhase {
	int m_sustainFrames = 0;
	int m_sustainEndsPhase = 0;
	int m_alphaTransition = 0;
	float m_alphaStart = 0.0f;
	float m_alphaEnd = 0.0f;
	float m_alphaSpeed = 0.0f;
	int m_colorChangeTransition = 0;
	c_TColor m_colorChangeStart = null;
	c_TColor m_colorChangeEnd = null;
	int m_colorChangeDuration = 0;
	/**
	 * Unlike the other transition flags this one is a float, and SetScaleTransition sets it to
	 * 1.0f.
	 */
	float m_scaleTransition = .0f;
	float m_scaleStart = 0.0f;
	float m_scaleEnd = 0.0f;
	float m_scaleSpeed = 0.0f;
	int m_alphaTransitionEndsPhase = 0;
	int m_scaleTransitionEndsPhase = 0;
	int m_colorChangeTransitionEndsPhase = 0;
	public final c_TParticlePhase m_TParticlePhase_new() {
		return this;
	}
	public final void p_SetColorTransition(c_TColor t_cStart, c_TColor t_cEnd, int t_cDuration, int t_colorChangeEndsPhase) {
		this.m_colorChangeStart = t_cStart;
		this.m_colorChangeEnd = t_cEnd;
		this.m_colorChangeDuration = t_cDuration;
		this.m_colorChangeTransitionEndsPhase = t_colorChangeEndsPhase;
		this.m_colorChangeTransition = 1;
	}
	public final void p_SetFade(float t_fadeStart, float t_fadeTarget, float t_fadeSpeed, int t_alphaTransitionEndsPhase) {
		this.m_alphaStart = t_fadeStart;
		this.m_alphaEnd = t_fadeTarget;
		this.m_alphaSpeed = t_fadeSpeed;
		this.m_alphaTransitionEndsPhase = t_alphaTransitionEndsPhase;
		this.m_alphaTransition = 1;
	}
	public final void p_SetScaleTransition(float t_sStart, float t_sEnd, float t_sSpeed, int t_sTransitionEndsPhase) {
		this.m_scaleStart = t_sStart;
		this.m_scaleEnd = t_sEnd;
		this.m_scaleSpeed = t_sSpeed;
		this.m_scaleTransitionEndsPhase = t_sTransitionEndsPhase;
		this.m_scaleTransition = 1.0f;
	}
	/**
	 * Sets no flag; with no call, the sustain stays at 0 frames.
	 */
	public final void p_SetSustain(int t_sustainFrames, int t_sustainEndsPhase) {
		this.m_sustainFrames = t_sustainFrames;
		this.m_sustainEndsPhase = t_sustainEndsPhase;
	}
}
