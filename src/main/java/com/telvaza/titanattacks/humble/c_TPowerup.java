/*
 * A pickup that moves under gravity until it rests 20 pixels above the screen bottom, then
 * switches to its ground appearance. Each Update first tests contact with the player. A hit
 * applies the effect chosen by m_name, then Pop2(0) plays the collect sound and emitter and
 * removes the pickup. If it lies on the floor too long, Pop2(1) takes the miss path instead.
 * Remove takes it off the level's powerup list and deletes it.
 */
package com.telvaza.titanattacks.humble;

class c_TPowerup extends c_TGameObject {
	c_TParticleEmitterTemplate m_collectEmitterTemplate = null;
	c_TGameObject m_groundAppearance = null;
	float m_vy = 0.0f;
	/**
	 * Ticks passed to EnableSuperGun or EnableInvulnerability.
	 */
	int m_duration = 600;
	int m_onFloor = 0;
	int m_tick = 0;
	public final c_TPowerup m_TPowerup_new() {
		super.m_TGameObject_new();
		return this;
	}
	public final void p_Copy2(c_TGameObject t_destObject, int t_isInstance) {
		// Copies the ground appearance and collect emitter from this object into t_destObject.
		super.p_Copy2(t_destObject, 0);
		(bb_std_lang.as(c_TPowerup.class, t_destObject)).m_groundAppearance = this.m_groundAppearance;
		(bb_std_lang.as(c_TPowerup.class, t_destObject)).m_collectEmitterTemplate = this.m_collectEmitterTemplate;
	}
	public final void p_Delete() {
		this.m_collectEmitterTemplate = null;
		this.m_groundAppearance = null;
		super.p_Delete();
	}
	public final void p_Draw() {
		super.p_Draw();
	}
	public final void p_Init() {
		this.m_discardImages = 0;
		this.m_vy = -4.0f;
		this.m_radius = 16.0f;
	}
	public final void p_OnCollisionWithPlayer() {
		String t_1 = this.m_name;
		if ((t_1).equals("scorepowerup")) {
			int t_v = 0;
			// Rolls 0 to 4 pick 100, 250, 500, 1000 or 2500. Each full 20 levels then adds another
			// multiple of the base, so 250 at level 45 becomes 250 × 3 = 750.
			int t_rand = bb_CommonFunctions.g_ccRand(0, 4);
			if (t_rand == 0) {
				t_v = 100;
			} else {
				if (t_rand == 1) {
					t_v = 250;
				} else {
					if (t_rand == 2) {
						t_v = 500;
					} else {
						if (t_rand == 3) {
							t_v = 1000;
						} else {
							if (t_rand == 4) {
								t_v = 2500;
							}
						}
					}
				}
			}
			t_v *= bb_globals.g_player.m_currentLevel / 20 + 1;
			// The score added includes the game multiplier, but the text keeps the base apart.
			// With a multiplier of 2, 1500 is added and the text shows 750x2.
			bb_globals.g_gameState.p_AddScore(bb_globals.g_gameState.m_multiplier * t_v);
			String t_txt = String.valueOf(t_v);
			if (bb_globals.g_gameState.m_multiplier > 1) {
				t_txt = String.valueOf(t_v) + "x" + String.valueOf(bb_globals.g_gameState.m_multiplier);
			}
			bb_particles.g_FloatNumber(bb_globals.g_particleManager, t_txt, this.m_x, bb_framework.g_SCREEN_HEIGHT - 20.0f, bb_globals.g_PURE_WHITE, bb_globals.g_floatingFont);
		} else {
			if ((t_1).equals("moneypowerup")) {
				int t_mon = 0;
				// Rolls 0 to 4 give 100, 5 to 7 give 250, and 8 to 9 give 500. The same level
				// scaling follows, but the game multiplier is not applied to money.
				int t_rand2 = bb_CommonFunctions.g_ccRand(0, 9);
				if (t_rand2 == 0) {
					t_mon = 100;
				} else {
					if (t_rand2 == 1) {
						t_mon = 100;
					} else {
						if (t_rand2 == 2) {
							t_mon = 100;
						} else {
							if (t_rand2 == 3) {
								t_mon = 100;
							} else {
								if (t_rand2 == 4) {
									t_mon = 100;
								} else {
									if (t_rand2 == 5) {
										t_mon = 250;
									} else {
										if (t_rand2 == 6) {
											t_mon = 250;
										} else {
											if (t_rand2 == 7) {
												t_mon = 250;
											} else {
												if (t_rand2 == 8) {
													t_mon = 500;
												} else {
													if (t_rand2 == 9) {
														t_mon = 500;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				t_mon *= bb_globals.g_player.m_currentLevel / 20 + 1;
				bb_globals.g_gameState.p_AddMoney(t_mon);
				bb_particles.g_FloatNumber(bb_globals.g_particleManager, "$" + String.valueOf(t_mon), this.m_x, bb_framework.g_SCREEN_HEIGHT - 20.0f, bb_globals.g_PURE_WHITE, bb_globals.g_floatingFont);
			} else {
				if ((t_1).equals("shieldpowerup")) {
					// Shield points are capped at 8 and smart bombs at 3. The text still appears
					// when the cap is reached.
					if (bb_globals.g_player.m_hitPoints < 8) {
						bb_globals.g_player.m_hitPoints += 1;
					}
					((bb_particles.g_ExpandText(bb_globals.g_particleManager, "+1 SHIELD", this.m_x, bb_framework.g_SCREEN_HEIGHT - 20.0f, bb_globals.g_PURE_WHITE, bb_globals.g_medFont)).m_label).p_SetScale(0.75f);
				} else {
					if ((t_1).equals("smartbombpowerup")) {
						if (bb_globals.g_gameState.m_smartBombs < 3) {
							bb_globals.g_gameState.m_smartBombs += 1;
						}
						((bb_particles.g_ExpandText(bb_globals.g_particleManager, "+1 SMART", this.m_x, bb_framework.g_SCREEN_HEIGHT - 20.0f, bb_globals.g_PURE_WHITE, bb_globals.g_medFont)).m_label).p_SetScale(0.75f);
					} else {
						if ((t_1).equals("supergunpowerup")) {
							bb_globals.g_player.p_EnableSuperGun(this.m_duration);
							((bb_particles.g_ExpandText(bb_globals.g_particleManager, "SUPERGUN", this.m_x, bb_framework.g_SCREEN_HEIGHT - 20.0f, bb_globals.g_PURE_WHITE, bb_globals.g_medFont)).m_label).p_SetScale(0.75f);
						} else {
							if ((t_1).equals("invulnerabilitypowerup")) {
								bb_globals.g_player.p_EnableInvulnerability(this.m_duration);
								((bb_particles.g_ExpandText(bb_globals.g_particleManager, "SUPERSHIELD", this.m_x, bb_framework.g_SCREEN_HEIGHT - 20.0f, bb_globals.g_PURE_WHITE, bb_globals.g_medFont)).m_label).p_SetScale(0.75f);
							}
						}
					}
				}
			}
		}
		// Every name, matched or not, ends in a collect pop that removes the pickup.
		this.p_Pop2(0);
	}
	public final void p_Pop2(int t_disappear) {
		if ((t_disappear) != 0) {
			// A non-zero t_disappear is the missed path, with a fixed emitter. Zero uses this
			// pickup's own collect template, which must not be null.
			bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("missPowerup"), 1.0f, 1.0f);
			(bb_globals.g_particleEmitterBank.p_Find8("powerup.collect.emitter", 1).p_Spawn2(bb_globals.g_emitterManager, bb_globals.g_particleManager, null)).p_MoveTo(this.m_x, this.m_y);
		} else {
			bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("collectPowerup"), 1.0f, 1.0f);
			(this.m_collectEmitterTemplate.p_Spawn2(bb_globals.g_emitterManager, bb_globals.g_particleManager, null)).p_MoveTo(this.m_x, this.m_y);
		}
		this.p_Remove();
	}
	public final void p_Remove() {
		bb_globals.g_level.m_powerupList.p_RemoveFirst11(this);
		this.p_Delete();
	}
	public final int p_Update() {
		super.p_Update();
		// The player's radius is widened and its y raised by 28 only for this test. Both paths
		// then set the radius to 24 and lower the y again, so the check leaves no lasting offset.
		if ((bb_globals.g_player.m_alive) != 0) {
			if (bb_globals.g_gameState.m_addOn > 0) {
				bb_globals.g_player.m_radius = 30.0f;
			} else {
				bb_globals.g_player.m_radius = 40.0f;
			}
			bb_globals.g_player.m_y -= 28;
			if ((this.p_CollideSpriteRadii(bb_globals.g_player, 0)) != 0) {
				this.p_OnCollisionWithPlayer();
				bb_globals.g_player.m_radius = 24.0f;
				bb_globals.g_player.m_y += 28;
				return 0;
			}
			bb_globals.g_player.m_radius = 24.0f;
			bb_globals.g_player.m_y += 28;
		}
		// On the floor it counts ticks and pops as missed on the 146th tick.
		if ((this.m_onFloor) != 0) {
			this.m_tick += 1;
			if (this.m_tick > 145) {
				this.p_Pop2(1);
				return 0;
			}
			return 1;
		} else {
			// Gravity adds 0.2 per tick, so from the -4 set in Init it takes 20 ticks for the
			// velocity to reach 0.
			this.m_vy += 0.2f;
			float t_ty = this.m_y + this.m_vy;
			if (t_ty > bb_framework.g_SCREEN_HEIGHT - 20.0f) {
				// On landing, the falling state is deleted and the ground appearance is copied in.
				// The name is saved and written back because OnCollisionWithPlayer chooses its
				// effect by m_name.
				String t_name = this.m_name;
				this.p_MoveTo(this.m_x, bb_framework.g_SCREEN_HEIGHT - 20.0f);
				this.m_onFloor = 1;
				super.p_Delete();
				this.p_ClearAnimSequence();
				this.m_visible = 1;
				this.m_active = 1;
				this.m_groundAppearance.p_Copy2(this, 0);
				this.m_name = t_name;
			} else {
				this.p_MoveTo(this.m_x, t_ty);
			}
		}
		return 1;
	}
}
