/*
 * A positioned drawable with a main image, scale, color, alpha and a transition state that runs
 * from 0 to 1 while showing and from 1 to 0 while hiding. p_TransitionOn or p_TransitionOff calls
 * p_SetTransition, which sets the speed, type, delay and easing. Each p_UpdateTransition call then
 * advances the state, and p_CustomTransition turns it into a slide offset that p_GetDrawX/Y add to
 * the position when p_Draw runs. When a transition finishes, p_PostTransitionOn or
 * p_PostTransitionOff runs, and the latter deletes components that are not persistent. A component
 * with m_useParentTransition set copies its parent's transition instead of advancing its own.
 */
package com.telvaza.titanattacks.humble;

class c_TVisualComponent {
	float m_x = 0.0f;
	float m_y = 0.0f;
	c_TGameImage m_mainImage = null;
	/**
	 * Nonzero when the image origin is its center; p_IsOffScreen then tests against half sizes.
	 */
	int m_midHandled = 0;
	float m_scaleX = 1.0f;
	float m_width = 0.0f;
	float m_scaleY = 1.0f;
	float m_height = 0.0f;
	float m_halfWidth = 0.0f;
	float m_halfHeight = 0.0f;
	c_TGameImage m_collisionImageReference = null;
	String m_name = "";
	c_TColor m_color = null;
	c_TShadow m_shadow = null;
	int m_roundX = 0;
	int m_roundY = 0;
	int m_transition = 0;
	float m_transitionSpeed = 0.0f;
	int m_transitionType = 0;
	int m_transitionDelay = 0;
	int m_transitionSlope = 0;
	/**
	 * 0 is fully hidden and 1 fully shown; p_GetTransitionState may ease it before use.
	 */
	float m_transitionState = 1.0f;
	int m_visible = 1;
	float m_offsetXMax = 0.0f;
	float m_offsetYMax = 0.0f;
	float m_offsetX = 0.0f;
	float m_offsetY = 0.0f;
	int m_active = 1;
	int m_useParentTransition = 0;
	c_TVisualComponent m_parent = null;
	/**
	 * When zero, finishing a hide transition calls p_Delete.
	 */
	int m_persistent = 0;
	int m_discardImages = 1;
	float m_alpha = 1.0f;
	int m_useSound = 1;
	float m_dimScreenAlpha = 0.0f;
	int m_useParentColor = 0;
	int m_discardSounds = 0;
	int m_layer = 0;
	int m_z = 0;
	int m_tag = 0;

	public c_TVisualComponent() {
	}

	final public c_TVisualComponent m_TVisualComponent_new(float f_x, float f_y) {
		m_x = f_x;
		m_y = f_y;
		return this;
	}

	final public void p_CalcHalfSize() {
		m_halfWidth = m_width / 2.0f;
		m_halfHeight = m_height / 2.0f;
	}

	/**
	 * Does nothing without an image, so the old sizes stay. Example: a 64-wide image at scaleX 0.5
	 * gives width 32 and halfWidth 16.
	 */
	public void p_CalcSize() {
		if (m_mainImage != null) {
			m_mainImage.p_CalcSize();
			m_width = m_mainImage.m_width * m_scaleX;
			m_height = m_mainImage.m_height * m_scaleY;
			m_halfWidth = m_width / 2.0f;
			m_halfHeight = m_height / 2.0f;
		}
	}

	/**
	 * The offset shrinks to zero as the state reaches 1: type 10 with m_offsetXMax 800 at state
	 * 0.25 gives offset 600. Other types leave the offset unchanged.
	 */
	final public void p_CustomTransition() {
		int t_1 = 0;
		t_1 = m_transitionType;
		// Types 10 to 13 slide the component in from the right, left, bottom and top
		if (t_1 == 10) {
			p_SetOffset(m_offsetXMax * (1.0f - p_GetTransitionState()), 0.0f);
		} else if (t_1 == 11) {
			p_SetOffset(0.0f - m_offsetXMax * (1.0f - p_GetTransitionState()), 0.0f);
		} else if (t_1 == 12) {
			p_SetOffset(0.0f, m_offsetYMax * (1.0f - p_GetTransitionState()));
		} else if (t_1 == 13) {
			p_SetOffset(0.0f, 0.0f - m_offsetYMax * (1.0f - p_GetTransitionState()));
		}
	}

	/**
	 * Images are freed only when m_discardImages is nonzero, but both references are cleared
	 * either way, and the component ends invisible and inactive.
	 */
	public void p_Delete() {
		if (m_mainImage != null) {
			if (m_discardImages != 0) {
				m_mainImage.m_discardImage = m_discardImages;
				m_mainImage.p_Delete();
			}
		}
		m_mainImage = null;
		if (m_collisionImageReference != null) {
			if (m_discardImages != 0) {
				m_collisionImageReference.p_Delete();
			}
		}
		m_collisionImageReference = null;
		m_parent = null;
		m_visible = 0;
		m_active = 0;
	}

	/**
	 * Saves the global alpha and restores it afterwards; the color is reset to white only when
	 * this component applied its own color.
	 */
	public void p_Draw() {
		float t_alpha = 0.0f;
		if (m_visible == 0) {
			return;
		}
		if (m_dimScreenAlpha > 0.0f) {
			// The screen dim fades with the eased transition state and is drawn before the image.
			bb_CommonFunctions.g_ccDimDevice(m_dimScreenAlpha * p_GetTransitionState(), null);
		}
		t_alpha = bb_graphics.g_GetAlpha();
		bb_graphics.g_SetAlpha(m_alpha);
		if (m_color != null) {
			m_color.p_Apply2(0);
		}
		if (m_mainImage != null) {
			// Unscaled images take the plain draw call; otherwise the scaled call is used with
			// rotation 0.
			if (m_scaleX == 1.0f && m_scaleY == 1.0f) {
				bb_graphics.g_DrawImage(m_mainImage.m_image, p_GetDrawX(), p_GetDrawY(), 0);
			} else {
				bb_graphics.g_DrawImage2(m_mainImage.m_image, p_GetDrawX(), p_GetDrawY(), 0.0f, m_scaleX, m_scaleY, 0);
			}
		}
		bb_graphics.g_SetAlpha(t_alpha);
		if (m_color != null) {
			bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		}
	}

	/**
	 * Measured from m_x,m_y without the transition offset: the point (3,4) from a component at the
	 * origin gives 5.
	 */
	final public float p_GetDistanceToPoint(float f_x, float f_y) {
		float t_xd = 0.0f;
		float t_yd = 0.0f;
		t_xd = f_x - m_x;
		t_yd = f_y - m_y;
		return (float)Math.sqrt(t_xd * t_xd + t_yd * t_yd);
	}

	final public float p_GetDrawX() {
		if (m_roundX != 0) {
			return bb_CommonFunctions.g_ccRound(m_offsetX + m_x);
		}
		return m_offsetX + m_x;
	}

	final public float p_GetDrawY() {
		if (m_roundY != 0) {
			return bb_CommonFunctions.g_ccRound(m_offsetY + m_y);
		}
		return m_offsetY + m_y;
	}

	final public float p_GetTransitionState() {
		int t_1 = 0;
		t_1 = m_transitionSlope;
		if (t_1 == 0) {
			return m_transitionState;
		} else if (t_1 == 1) {
			return (float)(Math.sin(m_transitionState * 90.0f * bb_std_lang.D2R));
		}
		return m_transitionState;
	}

	/**
	 * Returns 1 only when the component is fully outside. A top-left origin with width 40 is off
	 * at x -40 but not at x -39.
	 */
	final public int p_IsOffScreen() {
		if (m_midHandled != 0) {
			if (m_x < -m_halfWidth || m_x >= bb_framework.g_SCREEN_WIDTH + m_halfWidth || m_y < -m_halfHeight || m_y >= bb_framework.g_SCREEN_HEIGHT + m_halfHeight) {
				return 1;
			}
		} else {
			if (m_x < -m_width || m_x >= bb_framework.g_SCREEN_WIDTH || m_y < -m_height || m_y >= bb_framework.g_SCREEN_HEIGHT) {
				return 1;
			}
		}
		return 0;
	}

	/**
	 * Bit 1 of the flags marks the image as mid-handled, and the file name is prefixed with the
	 * game's graphics path.
	 */
	final public void p_LoadImage(String f_filename, int f_nbrFrames, int f_flags) {
		m_mainImage = new c_TGameImage().m_TGameImage_new(bb_CommonFunctions.g_ccLoadImage(bb_Game.g_myGame.m_graphicsPath + f_filename, f_nbrFrames, f_flags), f_flags & 1);
		m_midHandled = f_flags & 1;
		p_CalcSize();
	}

	public void p_MoveBy(float f_dx, float f_dy) {
		m_x += f_dx;
		m_y += f_dy;
	}

	public void p_MoveTo(float f_x, float f_y) {
		m_x = f_x;
		m_y = f_y;
	}

	public void p_PostTransitionDelay() {
	}

	public void p_PostTransitionOff() {
		if (m_persistent == 0) {
			p_Delete();
		}
		m_active = 0;
	}

	public void p_PostTransitionOn() {
		m_active = 1;
	}

	public void p_SetInstanceAlpha(float f_alpha) {
		m_alpha = f_alpha;
	}

	/**
	 * Sizes are computed before the mid handle is set. When f_useCollision is zero the old
	 * collision reference is kept.
	 */
	final public void p_SetMainImage(c_TGameImage f_img, int f_midHandled, int f_useCollision) {
		m_mainImage = f_img;
		m_midHandled = f_midHandled;
		p_CalcSize();
		if (m_midHandled != 0) {
			m_mainImage.p_SetOriginalMidHandle();
		}
		if (f_useCollision != 0) {
			m_collisionImageReference = f_img;
		}
	}

	/**
	 * Wraps a raw image and always drops the collision reference.
	 */
	final public void p_SetMainImage2(c_Image f_img, int f_midHandled) {
		p_SetMainImage(new c_TGameImage().m_TGameImage_new(f_img, f_midHandled), f_midHandled, 0);
		m_collisionImageReference = null;
	}

	public void p_SetOffset(float f_xOffset, float f_yOffset) {
		this.m_offsetX = f_xOffset;
		this.m_offsetY = f_yOffset;
	}

	final public void p_SetRounding(int f_xRound, int f_yRound) {
		m_roundX = f_xRound;
		m_roundY = f_yRound;
	}

	public void p_SetScale(float f_scale) {
		m_scaleX = f_scale;
		m_scaleY = f_scale;
		p_CalcSize();
	}

	public void p_SetScale2(float f_scaleX, float f_scaleY) {
		m_scaleX = f_scaleX;
		m_scaleY = f_scaleY;
		p_CalcSize();
	}

	/**
	 * In debug mode any nonzero time becomes 1 update and any nonzero delay 2. Speed is the
	 * direction divided by the time: a show over 20 updates adds 0.05 per update, and a hide
	 * subtracts 0.05.
	 */
	final public void p_SetTransition(int f_transition, int f_time, float f_type, int f_delay, int f_slope) {
		int t_oldTransition = 0;
		if (bb_Game.g_DEBUG != 0) {
			if (f_time > 0) {
				f_time = 1;
			}
			if (f_delay > 0) {
				f_delay = 2;
			}
		}
		t_oldTransition = m_transition;
		this.m_transition = f_transition;
		m_transitionSpeed = 1.0f / f_time * f_transition;
		m_transitionType = (int)f_type;
		m_transitionDelay = f_delay;
		m_transitionSlope = f_slope;
		// A show starts at state 0; with a delay the component stays hidden until
		// p_UpdateTransition counts the delay down.
		if (f_transition == 1) {
			m_transitionState = 0.0f;
			if (f_delay > 0) {
				m_visible = 0;
			}
		} else if (f_transition == -1 || f_transition == 0) {
			// If a show was still running, the state is kept, so the hide starts from the partly
			// shown value.
			if (t_oldTransition != 1) {
				m_transitionState = 1.0f;
			}
		}
		// Type 14 picks one of the slide types at random
		if (m_transitionType == 14) {
			m_transitionType = 10 + bb_CommonFunctions.g_ccRand(0, 3);
		}
		int t_1 = 0;
		t_1 = m_transitionType;
		// Slides cover the full device width or height. Other types keep any earlier maximum
		// offsets.
		if (t_1 == 10) {
			m_offsetXMax = bb_framework.g_DEVICE_WIDTH;
		} else if (t_1 == 11) {
			m_offsetXMax = bb_framework.g_DEVICE_WIDTH;
		} else if (t_1 == 12) {
			m_offsetYMax = bb_framework.g_DEVICE_HEIGHT;
		} else if (t_1 == 13) {
			m_offsetYMax = bb_framework.g_DEVICE_HEIGHT;
		}
		// Applied at once, so the first frame is already at the starting offset.
		p_CustomTransition();
	}

	/**
	 * Copies the parent's transition once here; after that, p_UpdateTransition copies only the
	 * direction and the state. Turning the flag off snaps the state to 1.
	 */
	final public void p_SetUseParentTransition(int f_useParentTransition) {
		m_useParentTransition = f_useParentTransition;
		if (f_useParentTransition != 0) {
			if (m_parent != null) {
				m_transition = m_parent.m_transition;
				m_transitionType = m_parent.m_transitionType;
				m_transitionState = m_parent.m_transitionState;
				m_transitionSlope = m_parent.m_transitionSlope;
				m_offsetXMax = m_parent.m_offsetXMax;
				m_offsetYMax = m_parent.m_offsetYMax;
				p_CustomTransition();
			}
		} else {
			m_transitionState = 1.0f;
		}
	}

	/**
	 * With a nonzero time, m_active holds f_postState while hiding; a zero time finishes the hide
	 * at once.
	 */
	public void p_TransitionOff(int f_postState, int f_time, int f_type, int f_delay, int f_slope) {
		if (f_time != 0) {
			p_SetTransition(-1, f_time, f_type, f_delay, f_slope);
			m_active = f_postState;
		} else {
			m_active = 0;
			p_PostTransitionOff();
		}
	}

	/**
	 * A zero time skips the transition and runs both post hooks straight away without changing
	 * m_transitionState.
	 */
	public void p_TransitionOn(int f_postState, int f_time, int f_type, int f_delay, int f_slope) {
		if (f_time != 0) {
			p_SetTransition(1, f_time, f_type, f_delay, f_slope);
			m_active = f_postState;
		} else {
			m_active = 1;
			p_PostTransitionDelay();
			p_PostTransitionOn();
		}
	}

	/**
	 * Advances the transition and returns 1 whatever the result.
	 */
	public int p_Update() {
		int t_result = 0;
		t_result = p_UpdateTransition(0, 0);
		if (t_result == -1 || m_active == 0 || m_visible == 0) {
		}
		return 1;
	}

	public int p_UpdateInput() {
		return 1;
	}

	public int p_UpdateLogic() {
		return 1;
	}

	/**
	 * Returns 1 on the update a show completes, -1 when a hide completes, and 0 otherwise. While a
	 * delay is pending the state does not advance.
	 */
	final public int p_UpdateTransition(int f_fadeOutMusic, int f_fadeInMusic) {
		if (m_useParentTransition != 0 && m_parent != null) {
			m_transition = m_parent.m_transition;
			m_transitionState = m_parent.m_transitionState;
			p_CustomTransition();
		} else if (m_transitionDelay > 0) {
			m_transitionDelay -= 1;
			if (m_transitionDelay == 0) {
				if (m_transition == 1) {
					m_visible = 1;
					// Unless music is fading in, the volume goes straight to the game level once
					// the delay ends.
					if (f_fadeInMusic == 0) {
						bb_audio.g_SetMusicVolume(bb_Game.g_myGame.m_musicVolume);
					}
					p_PostTransitionDelay();
				}
			}
		} else if (m_transition == 1) {
			m_transitionState += m_transitionSpeed;
			// Clamped at 1: with speed 0.3 the state goes 0.3, 0.6, 0.9, and on the fourth call
			// 1.2 becomes 1.
			if (m_transitionState >= 1.0f) {
				m_transitionState = 1.0f;
				m_transition = 0;
				m_active = 1;
				bb_audio.g_SetMusicVolume(bb_Game.g_myGame.m_musicVolume);
				p_CustomTransition();
				p_PostTransitionOn();
				return 1;
			}
			if (f_fadeInMusic != 0) {
				bb_audio.g_SetMusicVolume(bb_Game.g_myGame.m_musicVolume * m_transitionState);
			}
			p_CustomTransition();
		} else if (m_transition == -1) {
			// The speed is negative here, so the state falls toward 0.
			m_transitionState += m_transitionSpeed;
			if (m_transitionState <= 0.0f) {
				m_transitionState = 0.0f;
				m_transition = 0;
				m_active = 0;
				if (f_fadeOutMusic != 0) {
					bb_audio.g_SetMusicVolume(0.0f);
				}
				p_CustomTransition();
				p_PostTransitionOff();
				return -1;
			}
			if (f_fadeOutMusic != 0) {
				bb_audio.g_SetMusicVolume(bb_Game.g_myGame.m_musicVolume * m_transitionState);
			}
			p_CustomTransition();
		}
		return 0;
	}
}
