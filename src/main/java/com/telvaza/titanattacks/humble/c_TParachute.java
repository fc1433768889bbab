/*
 * Models a falling parachutist that the player can catch for money or lose for a penalty. p_Init7
 * sets a random sideways drift biased toward the middle, plus a short smart-bomb immunity.
 * p_Update then pulls it downward, damps the drift and each frame tests it against an enlarged
 * player circle and the current smart bomb. A catch, a bomb kill or reaching the bottom each ends
 * in p_DoRemove, which removes it from the level's parachute list and deletes it.
 */
package com.telvaza.titanattacks.humble;

class c_TParachute extends c_TGameObject {
	static c_TColor m_CAPTURE_BONUS_COLOR;
	float m_vx;
	int m_immune;
	float m_vy;
	public c_TParachute() {
		m_vx = 0.0f;
		m_immune = 0;
		m_vy = 0.0f;
	}
	public final c_TParachute m_TParachute_new() {
		super.m_TGameObject_new();
		return this;
	}
	public final void p_Capture() {
		// Bonus rises 50 every 20 levels through integer division: level 1 gives 100, level 21
		// gives 150, level 41 gives 200.
		int t_captureBonus = (((bb_globals.g_player.m_currentLevel - 1) / 20) * 50 + 100);
		bb_particles.g_ExpandText(bb_globals.g_particleManager, "CAPTURE BONUS $" + String.valueOf(t_captureBonus), this.m_x, bb_framework.g_SCREEN_HEIGHT - 74.0f, c_TParachute.m_CAPTURE_BONUS_COLOR, bb_globals.g_medFont).m_label.p_SetScale(0.75f);
		bb_globals.g_gameState.p_AddMoney(t_captureBonus);
		bb_globals.g_particleEmitterBank.p_Find8("parachute.collect.emitter", 1).p_Spawn2(bb_globals.g_emitterManager, bb_globals.g_particleManager, null).p_MoveTo(this.m_x, this.m_y);
		bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("collectParachute"), 1.0f, 1.0f);
		// A catch also adds to the saucerKills counter.
		bb_globals.g_gameState.m_saucerKills += 1;
		this.p_DoRemove();
	}
	public final void p_Delete() {
		bb_globals.g_level.m_parachuteList.p_RemoveFirst10(this);
		super.p_Delete();
	}
	public final void p_DoRemove() {
		this.p_Delete();
	}
	public final void p_Init7(float t_x2, float t_y2) {
		this.m_discardImages = 0;
		this.p_MoveTo(t_x2, t_y2);
		// Rnd()*4-2; if Rnd yields 0 to 1, this is -2 up to 2. In the left third the drift is
		// forced rightward, in the right third leftward, and in the middle it keeps its random
		// sign.
		this.m_vx = bb_random.g_Rnd() * 2.0f * 2.0f - 2.0f;
		if (this.m_x < bb_framework.g_SCREEN_WIDTH * 0.33f) {
			this.m_vx = bb_math.g_Abs2(this.m_vx);
		} else {
			if (this.m_x > bb_framework.g_SCREEN_WIDTH * 0.66f) {
				this.m_vx = -bb_math.g_Abs2(this.m_vx);
			}
		}
		// For 30 updates after spawning, a smart bomb cannot kill it.
		this.m_immune = 30;
		this.m_radius = 16.0f;
	}
	public final void p_Kill2() {
		bb_globals.g_particleEmitterBank.p_Find8("parachute.explosion.emitter", 1).p_Spawn2(bb_globals.g_emitterManager, bb_globals.g_particleManager, null).p_MoveTo(this.m_x, this.m_y);
		bb_particles.g_ExpandText(bb_globals.g_particleManager, "AARGH!", this.m_x, this.m_y, bb_globals.g_TEXT_RED, bb_globals.g_medFont).m_label.p_SetScale(0.5f);
		bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("killParachute"), 1.0f, 1.0f);
		this.p_DoRemove();
	}
	public final void p_OnAutoRemove() {
		// Same formula as the capture bonus, so an escape costs what a catch would pay.
		int t_penalty = (((bb_globals.g_player.m_currentLevel - 1) / 20) * 50 + 100);
		bb_particles.g_ExpandText(bb_globals.g_particleManager, "ESCAPE PENALTY! -$" + String.valueOf(t_penalty), this.m_x, bb_framework.g_SCREEN_HEIGHT - 20.0f, bb_globals.g_TEXT_RED, bb_globals.g_medFont).m_label.p_SetScale(0.75f);
		bb_globals.g_gameState.p_AddMoney(-t_penalty);
		bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("missParachute"), 1.0f, 1.0f);
		this.p_DoRemove();
	}
	public final void p_OnCollisionWithPlayer() {
		this.p_Capture();
	}
	public final void p_OnCollisionWithSmartBomb2() {
		if (this.m_immune <= 0) {
			this.p_Kill2();
		}
	}
	public final int p_Update() {
		super.p_Update();
		if (this.m_immune > 0) {
			this.m_immune -= 1;
		}
		// Fall speed grows by 0.02 per update until it reaches at least 2 (about 100 updates from
		// rest), while drift loses 1% each update.
		if (this.m_vy < 2.0f) {
			this.m_vy += 0.02f;
		}
		this.m_vx *= 0.99f;
		this.p_MoveTo(this.m_x + this.m_vx, this.m_y + this.m_vy);
		if (this.m_active != 0) {
			if (bb_globals.g_player.m_alive != 0) {
				// Temporarily enlarge and raise the player's collision circle for the catch test
				if (bb_globals.g_gameState.m_addOn > 0) {
					// A positive addOn gives the wider catch radius of 40; otherwise it is 30.
					bb_globals.g_player.m_radius = 40.0f;
				} else {
					bb_globals.g_player.m_radius = 30.0f;
				}
				bb_globals.g_player.m_y = bb_globals.g_player.m_y - 28;
				if (this.p_CollideSpriteRadii(bb_globals.g_player, 0) != 0) {
					this.p_OnCollisionWithPlayer();
					// The player's radius and y must be put back on both paths before leaving; the
					// radius returns to a fixed 24.
					bb_globals.g_player.m_radius = 24.0f;
					bb_globals.g_player.m_y = bb_globals.g_player.m_y + 28;
					return 0;
				}
				bb_globals.g_player.m_radius = 24.0f;
				bb_globals.g_player.m_y = bb_globals.g_player.m_y + 28;
			}
			// A bomb hit during immunity still returns 0, but the parachute survives.
			if (bb_globals.g_player.m_currentSmartBomb != null && this.p_CollideRadii(bb_globals.g_player.m_currentSmartBomb.m_radius, bb_globals.g_player.m_currentSmartBomb.m_x, bb_globals.g_player.m_currentSmartBomb.m_y, 0) != 0) {
				this.p_OnCollisionWithSmartBomb2();
				return 0;
			}
		}
		// Reaching 20 above the bottom counts as an escape; this check runs even when the
		// parachute is inactive.
		if (this.m_y >= bb_framework.g_SCREEN_HEIGHT - 20.0f) {
			this.p_OnAutoRemove();
		}
		return 1;
	}
}
