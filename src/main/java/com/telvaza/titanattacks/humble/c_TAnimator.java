/*
 * Steps a counter through an animation of m_animDef.m_length ticks by m_rate per update, then maps
 * the counter to a frame index. Type 3 reverses direction at each end, type 2 wraps and may stop
 * after m_loopTotal loops, and any other type stops at the end. m_animDef must be set, and
 * m_currentDirection must be 1 or -1, before p_Update moves anything.
 */
package com.telvaza.titanattacks.humble;

class c_TAnimator {
	int m_complete;
	int m_currentDirection;
	float m_rate;
	float m_animCounter;
	c_TAnimDef m_animDef;
	int m_loopCount;
	int m_currentFrame;

	c_TAnimator() {
		this.m_complete = 0;
		this.m_currentDirection = 0;
		this.m_rate = 1.0f;
		this.m_animCounter = 0.0f;
		this.m_animDef = null;
		this.m_loopCount = 0;
		this.m_currentFrame = 0;
	}

	public final void p_BoundsCheckLower() {
		if (this.m_animCounter <= 0.0f) {
			if (this.m_animDef.m_type == 3) {
				// Ping-pong reflects any overshoot below zero and steps one frame further, so the
				// first frame is not shown twice.
				this.m_animCounter = 0.0f - this.m_animCounter;
				this.m_animCounter += p_GetFrameLength() * this.m_rate;
				this.m_currentDirection = 1;
			} else if (this.m_animDef.m_type == 2) {
				if (this.m_animDef.m_loopTotal > 0) {
					this.m_loopCount++;
					if (this.m_loopCount == this.m_animDef.m_loopTotal) {
						this.m_complete = 1;
						this.m_animCounter = 0.0f;
					} else {
						this.m_animCounter += this.m_animDef.m_length;
					}
				} else {
					this.m_animCounter += this.m_animDef.m_length;
				}
			} else {
				this.m_complete = 1;
				this.m_animCounter = 0.0f;
			}
		}
	}

	public final void p_BoundsCheckUpper() {
		if (this.m_animCounter >= this.m_animDef.m_length) {
			if (this.m_animDef.m_type == 3) {
				// With length 10, a one-frame length of 2 and counter 10.5, the counter reflects
				// to 9.5, then steps back one frame to 7.5, and the direction turns down.
				this.m_animCounter = this.m_animDef.m_length - (this.m_animCounter - this.m_animDef.m_length);
				this.m_animCounter -= p_GetFrameLength() * this.m_rate;
				this.m_currentDirection = -1;
			} else if (this.m_animDef.m_type == 2) {
				if (this.m_animDef.m_loopTotal > 0) {
					this.m_loopCount++;
					if (this.m_loopCount == this.m_animDef.m_loopTotal) {
						this.m_complete = 1;
						this.m_animCounter = this.m_animDef.m_length;
					} else {
						this.m_animCounter -= this.m_animDef.m_length;
					}
				} else {
					this.m_animCounter -= this.m_animDef.m_length;
				}
			} else {
				this.m_complete = 1;
				this.m_animCounter = this.m_animDef.m_length;
			}
		}
	}

	public final void p_CalcCurrentFrame() {
		// With length 10, 5 frames and counter 7, the frame is floor(0.7 * 5) = 3. The result is
		// clamped to the range 0 to frames-1, so a counter equal to the length still gives the
		// last frame.
		this.m_currentFrame = (int) ((float) Math.floor((this.m_animCounter / this.m_animDef.m_length) * ((float) this.m_animDef.m_frames)));
		if (this.m_currentFrame < 0) {
			this.m_currentFrame = 0;
		}
		if (this.m_currentFrame > this.m_animDef.m_frames - 1) {
			this.m_currentFrame = this.m_animDef.m_frames - 1;
		}
	}

	public final float p_GetFrameLength() {
		return this.m_animDef.m_length / ((float) this.m_animDef.m_frames);
	}

	public final void p_Update() {
		// Once complete, updates do nothing, and the counter and frame stay where the bounds check
		// left them.
		if (this.m_complete == 0) {
			if (this.m_currentDirection == 1) {
				this.m_animCounter += 1.0f * this.m_rate;
				p_BoundsCheckUpper();
			} else if (this.m_currentDirection == -1) {
				this.m_animCounter -= 1.0f * this.m_rate;
				p_BoundsCheckLower();
			}
			// The frame is recalculated even when the direction is 0 and the counter did not move.
			p_CalcCurrentFrame();
		}
	}
}
