/*
 * Fires a player add-on weapon, either as a laser beam effect or as a bullet cloned from a
 * template. p_Fire asks p_CanFire, which rations shots by a per-level rate table or a reload
 * table, indexed by the game state's add-on level. p_Update counts the reload tick down each frame
 * and expires a finished laser. Both depend on the global player, game state, level and sound bank
 * being set up first.
 */
package com.telvaza.titanattacks.humble;

class c_TAddOn extends c_TSprite {
	int m_laser;
	int[] m_reload;
	int m_tick;
	c_TPlayerLaserEffect m_laserEffectInstance;
	int[] m_rate;
	int m_autofireMax;
	int m_autofireTick;
	float m_laserWidth;
	c_TColor m_laserColor;
	int m_duration;
	int m_bulletOffsetX;
	int m_bulletOffsetY;
	c_TBullet m_bullet;
	float m_pitch;

	c_TAddOn() {
		super();
		this.m_laser = 0;
		this.m_reload = bb_std_lang.emptyIntArray;
		this.m_tick = 0;
		this.m_laserEffectInstance = null;
		this.m_rate = bb_std_lang.emptyIntArray;
		this.m_autofireMax = 0;
		this.m_autofireTick = 0;
		this.m_laserWidth = 0.0F;
		this.m_laserColor = null;
		this.m_duration = 0;
		this.m_bulletOffsetX = 0;
		this.m_bulletOffsetY = 0;
		this.m_bullet = null;
		this.m_pitch = 1.0F;
	}

	public final c_TAddOn m_TAddOn_new() {
		super.m_TSprite_new(0.0F, 0.0F);
		this.m_discardImages = 0;
		this.m_visible = 0;
		return this;
	}

	/**
	 * The rate table, when it is non-empty, takes precedence over the reload table. The result is
	 * 1 when a shot is allowed and 0 otherwise.
	 */
	public final int p_CanFire() {
		int canFire = 0;
		if (m_rate.length != 0) {
			if (bb_globals.g_player.m_fireWasUp != 0) {
				p_ResetAutoFire();
				// Add-on level 1 reads index 0. With rate 3 the tick climbs 0, 1, 2, 3, and the
				// call that finds it at 3 fires and resets it, so one call in four fires.
				if (m_tick < m_rate[bb_globals.g_gameState.m_addOn - 1]) {
					m_tick++;
				} else {
					m_tick = 0;
					canFire = 1;
				}
			} else {
				// Fire held down: shoot when the autofire countdown runs out
				m_autofireTick--;
				if (m_autofireTick <= 0) {
					p_ResetAutoFire();
					canFire = 1;
				}
			}
		} else if (m_reload.length != 0 && m_tick <= 0) {
			// Reload mode fires only when the tick has reached zero, then loads the level's reload
			// count. p_Update counts it back down.
			m_tick = m_reload[bb_globals.g_gameState.m_addOn - 1];
			canFire = 1;
		}

		return canFire;
	}

	public final void p_Clear() {
		if (this.m_laserEffectInstance != null) {
			this.m_laserEffectInstance.p_Delete();
		}
		this.m_laserEffectInstance = null;
	}

	public final void p_Delete() {
		super.p_Delete();
		this.m_laserColor = null;
		if (this.m_laserEffectInstance != null) {
			this.m_laserEffectInstance.p_Delete();
		}
		this.m_laserEffectInstance = null;
	}

	public final void p_DrawLaser() {
		if (this.m_laserEffectInstance != null) {
			this.m_laserEffectInstance.p_Draw();
		}
	}

	public final void p_Fire() {
		if ( p_CanFire() != 0 ) {
			if (this.m_laser != 0) {
				bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("laserbeam"), 1.0F, 1.0F);
				if (this.m_laserEffectInstance != null) {
					this.m_laserEffectInstance.p_Delete();
				}
				this.m_laserEffectInstance = null;
				// Any running beam is deleted first, so at most one laser effect exists per
				// add-on.
				this.m_laserEffectInstance = new c_TPlayerLaserEffect().m_TPlayerLaserEffect_new(this.m_laserWidth, this.m_laserColor, this.m_duration);
				this.m_laserEffectInstance.m_laserOffsetX = this.m_bulletOffsetX;
				this.m_laserEffectInstance.m_laserOffsetY = this.m_bulletOffsetY;
			} else {
				// The template bullet is cloned at the player's position plus the add-on offset.
				// The clone is added to the level's bullet list, and the template itself is never
				// added.
				c_TBullet bullet = this.m_bullet.p_CloneBullet(this.m_bulletOffsetX + bb_globals.g_player.m_x, this.m_bulletOffsetY + bb_globals.g_player.m_y);
				bullet.m_deleteIfOffScreen = 1;
				bullet.m_addOn = 1;
				bullet.p_Init();
				bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7(this.m_bullet.m_name), 1.0F, this.m_pitch);
				bb_globals.g_level.m_bulletList.p_AddLast9(bullet);
			}
		}
	}

	public final void p_ResetAutoFire() {
		// A higher add-on level shortens the autofire delay. For example, autofireMax 20 at level
		// 3 gives 20 * 7 * 0.1 = 14 ticks.
		this.m_autofireTick = bb_CommonFunctions.g_ccRound(this.m_autofireMax * (10 - bb_globals.g_gameState.m_addOn) * 0.1f);
	}

	public final int p_Update() {
		super.p_Update();
		if (this.m_laser != 0) {
			if (bb_globals.g_player.p_IsSpawning() != 0) {
				// While the player spawns, the laser's tick is held at the full reload, so the
				// beam cannot fire straight after respawn.
				this.m_tick = this.m_reload[bb_globals.g_gameState.m_addOn - 1];
				return 1;
			} else if (this.m_laserEffectInstance != null && this.m_laserEffectInstance.p_Update() == 0) {
				this.m_laserEffectInstance.p_Delete();
				this.m_laserEffectInstance = null;
			}

		}
		// The tick counts down only outside spawning and stops at zero, which is the value
		// p_CanFire waits for in reload mode.
		if (this.m_reload.length != 0 && bb_globals.g_player.p_IsSpawning() == 0 && this.m_tick > 0) {
			this.m_tick--;
		}
		return 1;
	}

	public final void p_UpdateShopAnim() {
		super.p_Update();
	}
}
