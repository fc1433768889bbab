/*
 * Holds one step of an animation sequence: a type code and a delay, plus frame, label, loop,
 * random-choice, alpha, angle, offset, scale, notify and callback fields. Only the type and delay
 * are set through a constructor; callers assign the other fields directly. The defaults are zeros,
 * empty strings and empty arrays rather than null for the label and random fields, so code that
 * reads them can skip null checks. c_TAnimSequence looks up m_labelName when resolving labels.
 */
package com.telvaza.titanattacks.humble;

class c_TAnimCommand {
	int m_type;
	int m_delayMin;
	int m_delayMax;
	c_TGameImage m_frameImage;
	int m_frameIndex;
	c_TAnimArray m_animArray;
	String m_gotoLabel;
	String m_labelName;
	int m_gotoIndex;
	int m_loopCount;
	int m_mirror;
	int[] m_randomIndexes;
	String[] m_randomLabels;
	c_TAnimSequence m_animSequence;
	int m_delay;
	float m_alphaSet;
	float m_alphaDelta;
	float m_angleSet;
	float m_angleDelta;
	String m_notifyLayer;
	int m_notifyIndex;
	int m_eventValue;
	float m_offsetX;
	float m_offsetY;
	float m_scaleX;
	float m_scaleY;
	c_IAnimCommandCallBack m_customFunction;
	int m_customInt;

	c_TAnimCommand() {
		this.m_type = 0;
		this.m_delayMin = 0;
		this.m_delayMax = 0;
		this.m_frameImage = null;
		this.m_frameIndex = 0;
		this.m_animArray = null;
		this.m_gotoLabel = "";
		this.m_labelName = "";
		this.m_gotoIndex = 0;
		this.m_loopCount = 0;
		this.m_mirror = 0;
		this.m_randomIndexes = bb_std_lang.emptyIntArray;
		this.m_randomLabels = bb_std_lang.emptyStringArray;
		this.m_animSequence = null;
		this.m_delay = 0;
		this.m_alphaSet = 0.0f;
		this.m_alphaDelta = 0.0f;
		this.m_angleSet = 0.0f;
		this.m_angleDelta = 0.0f;
		this.m_notifyLayer = "";
		this.m_notifyIndex = 0;
		this.m_eventValue = 0;
		this.m_offsetX = 0.0f;
		this.m_offsetY = 0.0f;
		this.m_scaleX = 0.0f;
		this.m_scaleY = 0.0f;
		this.m_customFunction = null;
		this.m_customInt = 0;
	}

	/**
	 * The type code is stored as given; this class does not check it.
	 */
	public final c_TAnimCommand m_TAnimCommand_new(int type, int delay) {
		this.m_type = type;
		this.m_delay = delay;
		return this;
	}

	public final c_TAnimCommand m_TAnimCommand_new2() {
		return this;
	}
}
