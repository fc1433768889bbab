/*
 * Draws an enemy's vertical laser beam that follows its owner, fades and narrows over its
 * duration, and stops early on the player's position when the player is under it. p_Update
 * advances the tick, moves the beam to the owner, checks the hit, spawns ground particles, and
 * reports whether the effect is still active. p_Draw then scales the rotated sprite to the span
 * from the owner down to m_ty. The static m_groundEmitter must be assigned before p_Update runs.
 */
package com.telvaza.titanattacks.humble;

class c_TAlienLaserEffect extends c_TSprite {
	static c_TParticleEmitterTemplate m_groundEmitter;
	c_TEnemyObject m_gidrah;
	int m_tick;
	int m_duration;
	float m_beamWidth;
	float m_ty;
	float m_tx;

	c_TAlienLaserEffect() {
		super();
		this.m_gidrah = null;
		this.m_tick = 0;
		this.m_duration = 0;
		this.m_beamWidth = 0.0f;
		this.m_ty = 0.0f;
		this.m_tx = 0.0f;
	}

	public final c_TAlienLaserEffect m_TAlienLaserEffect_new(float beamWidth, c_TColor color, int duration, c_TEnemyObject gidrah) {
		super.m_TSprite_new(0.0f, 0.0f);
		p_SetMainImage(bb_globals.g_imageBank.p_Find8("laser", 1), 1, 0);
		super.m_rotation = 90.0f;
		this.m_beamWidth = beamWidth;
		super.m_color = color;
		this.m_duration = duration;
		this.m_gidrah = gidrah;
		super.m_additiveBlend = 1;
		super.m_discardImages = 0;
		return this;
	}

	public final c_TAlienLaserEffect m_TAlienLaserEffect_new2() {
		super.m_TSprite_new(0.0f, 0.0f);
		return this;
	}

	public final void p_Delete() {
		super.p_Delete();
		this.m_gidrah = null;
	}

	public final void p_Draw() {
		if (this.m_visible != 0) {
			// interp runs from 0 to 1 over the duration. At tick 5 of 10 it is 0.5, which gives
			// half of the colour's alpha before the 0.6 factor.
			float interp = ((float)this.m_tick / (float)this.m_duration);
			float factor = bb_CommonFunctions.g_ccLinearInterpolate(1.0f, 0.0f, interp);
			this.m_alpha = this.m_color.m_alpha * factor;
			this.m_alpha *= 0.6f;
			float width = bb_CommonFunctions.g_ccSlowRampInterpolate(this.m_beamWidth, 0.1f, interp);
			float effectHeight = (this.m_ty - this.m_y);
			// The sprite is rotated 90 degrees, so X scales the beam length and Y its width
			this.m_scaleX = effectHeight / this.m_height;
			this.m_scaleY = width / this.m_width;
			this.m_scaleY *= 0.75f;
			this.m_offsetY = effectHeight / 2.0f;
			super.p_Draw();
		}
	}

	public final int p_IsEffectActive() {
		// The effect ends when its owner deactivates or when the tick reaches the duration.
		return (this.m_gidrah.m_active != 0 && this.m_tick < this.m_duration) ? 1 : 0;
	}

	public final int p_Update() {
		float playerX;
		float playerRadius;
		this.m_tick++;
		// Flicker the beam
		this.m_visible = (bb_CommonFunctions.g_ccRand(0, 3) != 0) ? 1 : 0;
		this.m_x = this.m_gidrah.m_x;
		this.m_y = this.m_gidrah.m_y;
		if (this.m_visible != 0) {
			playerX = bb_globals.g_player.m_x;
			playerRadius = bb_globals.g_player.m_radius;
			// The hit test is horizontal only: the beam's x must lie within the player's radius of
			// the player's x, and the player must be alive.
			if (bb_globals.g_player.m_alive == 0
					|| this.m_x < playerX - playerRadius
					|| this.m_x > playerX + playerRadius) {
				this.m_ty = bb_framework.g_SCREEN_HEIGHT - 28.0f;
			} else {
				bb_globals.g_player.p_OnCollisionWithAlienLaser(this);
				// A hit ends the beam 16 pixels higher than a miss does, so it stops on the
				// player.
				this.m_ty = bb_framework.g_SCREEN_HEIGHT - 44.0f;
			}
			this.m_tx = this.m_x;
			// A new ground emitter is spawned on every visible frame, at the beam's end point,
			// with its particle floor set near the bottom of the screen.
			c_TParticleEmitter emitter = m_groundEmitter.p_Spawn2(bb_globals.g_emitterManager, bb_globals.g_particleManager, null);
			emitter.p_MoveTo(this.m_tx, this.m_ty + 4.0f);
			emitter.p_SetFloor(bb_framework.g_SCREEN_HEIGHT - 20.0f);
		}
		return this.p_IsEffectActive();
	}
}
