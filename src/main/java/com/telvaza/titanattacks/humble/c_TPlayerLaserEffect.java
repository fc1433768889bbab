/*
 * A laser beam sprite pinned to the player for m_duration ticks. Each Update advances the tick and
 * re-rolls whether this frame is dangerous. On a dangerous frame it scans enemies, saucers and
 * enemy bullets whose radius covers the beam's x. It hits the chosen one and stores that target's
 * y as the far end. Draw stretches and fades the image between the player and that end, and only
 * on dangerous frames.
 */
package com.telvaza.titanattacks.humble;

class c_TPlayerLaserEffect extends c_TSprite {
	int m_tick = 0;
	int m_dangerous = 0;
	float m_laserOffsetX = 0.0f;
	float m_laserOffsetY = 0.0f;
	float m_ty = 0.0f;
	float m_tx = 0.0f;
	int m_duration = 0;
	float m_beamWidth = 0.0f;
	public final c_TPlayerLaserEffect m_TPlayerLaserEffect_new(float t_beamWidth, c_TColor t_beamColor, int t_beamDuration) {
		super.m_TSprite_new(0.0f, 0.0f);
		this.p_SetMainImage(bb_globals.g_imageBank.p_Find8("laser", 1), 1, 0);
		this.m_rotation = 90.0f;
		this.m_beamWidth = t_beamWidth;
		this.m_color = t_beamColor;
		this.m_duration = t_beamDuration;
		this.m_additiveBlend = 1;
		this.m_discardImages = 0;
		return this;
	}
	public final c_TPlayerLaserEffect m_TPlayerLaserEffect_new2() {
		super.m_TSprite_new(0.0f, 0.0f);
		return this;
	}
	public final void p_Draw() {
		if ((this.m_dangerous) != 0) {
			// With tickScale at 0.5 and a colour alpha of 1, the drawn alpha is 1 × 0.5 × 0.6 =
			// 0.3.
			float t_tickScale = bb_CommonFunctions.g_ccLinearInterpolate(1.0f, 0.0f, (float)(this.m_tick) / (float)(this.m_duration));
			this.m_alpha = this.m_color.m_alpha * t_tickScale;
			this.m_alpha *= 0.6f;
			float t_beamWidth = bb_CommonFunctions.g_ccSlowRampInterpolate(this.m_beamWidth, 0.1f, (float)(this.m_tick) / (float)(this.m_duration));
			// The length runs from the sprite's y to the target y. With no target, m_ty is 0 and
			// the beam reaches y 0.
			float t_beamLength = this.m_y - this.m_ty;
			// Because of the 90-degree rotation, scaleX (length divided by 8) stretches along the
			// beam and scaleY sets its width. The negative half-length offset shifts the image so
			// it covers the gap toward m_ty.
			this.m_scaleY = t_beamWidth / this.m_width;
			this.m_scaleX = t_beamLength / 8.0f;
			this.m_scaleY *= 0.75f;
			this.m_offsetY = -t_beamLength / 2.0f;
			super.p_Draw();
		}
	}
	public final int p_IsEffectActive() {
		return this.m_tick < this.m_duration?1:0;
	}
	public final int p_Update() {
		this.m_tick += 1;
		// Recomputed every tick: frames where this is 0 neither draw nor hit anything.
		this.m_dangerous = bb_CommonFunctions.g_ccRand(0, 3) != 0?1:0;
		// Re-anchored to the player each tick, so the laser offsets are relative to the player.
		this.m_x = bb_globals.g_player.m_x + this.m_laserOffsetX;
		this.m_y = bb_globals.g_player.m_y + this.m_laserOffsetY;
		if ((this.m_dangerous) != 0) {
			c_TGameObject t_actTarget = null;
			int t_targetEnemy = 0;
			int t_targetSaucer = 0;
			int t_targetEnemyBullet = 0;
			c_Enumerator5 t_=bb_globals.g_level.m_enemyList.p_ObjectEnumerator();
			while (t_.p_HasNext()) {
				c_TEnemyObject t_e = t_.p_NextObject();
				if ((t_e.p_CanCollide()) != 0 && (t_e.p_CanCollideWithLaser()) != 0 && this.m_x >= t_e.m_x - t_e.m_radius && this.m_x <= t_e.m_x + t_e.m_radius) {
					// The later lists replace the target only with a larger y. The three flags
					// record which list the current target came from, so the matching collision
					// handler runs.
					if (t_actTarget == null || t_e.m_y + t_e.m_radius > t_actTarget.m_y + t_e.m_radius) {
						t_actTarget = t_e;
						t_targetEnemy = 1;
					}
				}
			}
			c_Enumerator6 t_2=bb_globals.g_level.m_saucerList.p_ObjectEnumerator();
			while (t_2.p_HasNext()) {
				c_TSaucer t_sa = t_2.p_NextObject();
				if (this.m_x >= t_sa.m_x - t_sa.m_radius && this.m_x <= t_sa.m_x + t_sa.m_radius) {
					if (t_actTarget == null || t_sa.m_y + t_sa.m_radius > t_actTarget.m_y + t_sa.m_radius) {
						t_actTarget = t_sa;
						t_targetEnemy = 0;
						t_targetSaucer = 1;
					}
					// Only the first saucer under the beam is considered; the loop stops there
					// whether or not that saucer became the target.
					break;
				}
			}
			c_Enumerator7 t_3=bb_globals.g_level.m_enemyBulletList.p_ObjectEnumerator();
			while (t_3.p_HasNext()) {
				c_TEnemyBullet t_eb = t_3.p_NextObject();
				if ((t_eb.p_CanCollideWithLaser()) != 0 && this.m_x >= t_eb.m_x - t_eb.m_radius && this.m_x <= t_eb.m_x + t_eb.m_radius) {
					if (t_actTarget == null || t_eb.m_y + t_eb.m_radius > t_actTarget.m_y + t_eb.m_radius) {
						t_actTarget = t_eb;
						t_targetEnemy = 0;
						t_targetSaucer = 0;
						t_targetEnemyBullet = 1;
					}
				}
			}
			if (t_actTarget != null) {
				this.m_ty = t_actTarget.m_y;
				if ((t_targetEnemy) != 0) {
					(bb_std_lang.as(c_TEnemyObject.class, t_actTarget)).p_OnCollisionWithLaser();
				} else {
					if ((t_targetSaucer) != 0) {
						(bb_std_lang.as(c_TSaucer.class, t_actTarget)).p_OnCollision();
					} else {
						if ((t_targetEnemyBullet) != 0) {
							(bb_std_lang.as(c_TEnemyBullet.class, t_actTarget)).p_OnCollisionWithLaser();
						}
					}
				}
			} else {
				this.m_ty = 0.0f;
			}
			this.m_tx = this.m_x;
		}
		// With a duration of 30, this returns 1 for the first 29 updates and 0 on the 30th.
		return this.p_IsEffectActive();
	}
}
