/*
 * Models one enemy: it is cloned from a template with CloneEnemy/CopyEnemy, set up by Init4,
 * advanced once per frame by Update, and hurt through the OnCollision handlers, which route to
 * Damage2 or DamageTurret and end in Destroy/Delete. A boss clones its turret templates as
 * sub-objects, and an enemy with a slave template spawns slave enemies; turrets take their own
 * damage, update and destroy paths. Instances share the level's enemy list, its numGidrahs count
 * and its globalBehaviours map, plus two static hit counters that all enemies advance. Init4 needs
 * m_behaviour set by CopyEnemy first, and a boss only becomes collidable after Update finishes its
 * entrance descent.
 */
package com.telvaza.titanattacks.humble;

class c_TEnemyObject extends c_TGameObject
{
	/**
	 * Template whose m_name picks the concrete behaviour clone in CopyEnemy; the live,
	 * per-instance copy is m_behaviour.
	 */
	c_TBehaviour m_behaviourTemplate;
	int m_hitPoints;
	c_TEnemyBullet m_turretBulletTemplate;
	/**
	 * Cloned m_behaviour.m_numSlaves times by Init4; the reference passes unchanged to every clone
	 * of this object.
	 */
	c_TEnemyObject m_slaveTemplate;
	/**
	 * Each entry is cloned by CreateTurrets into a turret sub-object of this enemy.
	 */
	c_List6 m_turretTemplates;
	c_TBehaviour m_behaviour;
	/**
	 * For bosses: 0 while descending into place, 1 afterwards; CanCollide reports a boss as
	 * collidable only in phase 1.
	 */
	int m_phase;
	/**
	 * Nonzero marks a turret: damage goes to DamageTurret, Update runs only UpdateTurret, and
	 * Delete detaches it from its parent instead of lowering numGidrahs.
	 */
	int m_turret;
	/**
	 * Channel returned by PlayGameSound in Init4 for a boss; Delete stops it.
	 */
	int m_bossChannel;
	c_TBehaviour m_globalBehaviour;
	c_TParticleEmitter m_criticalHitEmitter;
	/**
	 * Static, so shared by all enemies: each non-turret hit raises it, and once it passes 19 minus
	 * the multiplier the next eligible hit is turned into a critical hit.
	 */
	static int m_criticalHitCounter;
	c_TBossPowerDisplay m_powerDisplayInstance;
	/**
	 * Static and shared like the critical counter; CriticalHit spawns a parachute only while it is
	 * above 29, then resets it.
	 */
	static int m_parachuteCounter;
	c_TParticleEmitter m_smokeAndSparks;
	/**
	 * Last smart bomb that hit this enemy, so one bomb deals its damage once.
	 */
	c_TSmartBomb m_hitBySmartBomb;
	/**
	 * Last bullet that hit this enemy; a bullet that stays overlapped over several frames damages
	 * it once.
	 */
	c_TBullet m_immune;
	int m_initialHitPoints;
	int m_dontNoseDive;
	/**
	 * Set by CriticalHit; while nonzero, Update replaces the behaviour's movement with the
	 * nosedive fall.
	 */
	int m_critical;
	/**
	 * Nosedive velocity. Update adds VX to x and subtracts VY from y, so a negative VY moves the
	 * enemy toward the ground line near the screen bottom.
	 */
	float m_nosediveVX;
	float m_nosediveVY;
	/**
	 * When 1, Update deletes the enemy once it is three radii off screen; when 0 (turrets,
	 * Galaxian slaves) it counts off-screen frames instead.
	 */
	int m_autoRemove;
	/**
	 * Consecutive frames spent off screen; past 600 Update forces a critical hit so the enemy
	 * falls out.
	 */
	int m_offscreen;
	float m_startX;
	float m_startY;
	float m_badX;
	int m_initialRow;
	public c_TEnemyObject() {
		m_behaviourTemplate = null;
		m_hitPoints = 0;
		m_turretBulletTemplate = null;
		m_slaveTemplate = null;
		m_turretTemplates = null;
		m_behaviour = null;
		m_phase = 0;
		m_turret = 0;
		m_bossChannel = 0;
		m_globalBehaviour = null;
		m_criticalHitEmitter = null;
		m_powerDisplayInstance = null;
		m_smokeAndSparks = null;
		m_hitBySmartBomb = null;
		m_immune = null;
		m_initialHitPoints = 0;
		m_dontNoseDive = 0;
		m_critical = 0;
		m_nosediveVX = .0f;
		m_nosediveVY = .0f;
		m_autoRemove = 1;
		m_offscreen = 0;
		m_startX = .0f;
		m_startY = .0f;
		m_badX = .0f;
		m_initialRow = 0;
	}
	/**
	 * Runs the base initialiser and then sets m_discardImages to 0; returns this so it can be
	 * chained after new.
	 */
	public final c_TEnemyObject m_TEnemyObject_new() {
		super.m_TGameObject_new();
		m_discardImages = 0;
		return this;
	}
	/**
	 * A child (one with m_parent) takes the root's answer by recursing up the parent chain, so
	 * turrets follow their boss; with no behaviour the enemy never collides.
	 */
	public final int p_CanCollide() {
		int t_result = 1;
		if(m_parent!=null) {
			t_result = bb_std_lang.as(c_TEnemyObject.class,m_parent).p_CanCollide();
		} else {
			if(m_behaviour!=null) {
				if(m_behaviour.m_boss==1) {
					t_result = m_phase==1?1:0;
				} else {
					t_result = m_behaviour.p_CanCollide();
				}
			} else {
				t_result = 0;
			}
		}
		return t_result;
	}
	public final int p_CanCollideWithLaser() {
		return p_CanCollide();
	}
	/**
	 * m_startX/m_startY record the spawn point; CreateTurrets later places a boss's turrets there.
	 * The base copy and the behaviour clone come from CopyEnemy.
	 */
	public final c_TEnemyObject p_CloneEnemy(float t_posX,float t_posY) {
		c_TEnemyObject t_enemy = new c_TEnemyObject().m_TEnemyObject_new();
		t_enemy.m_startX = t_posX;
		t_enemy.m_startY = t_posY;
		t_enemy.p_MoveTo(t_posX,t_posY);
		p_CopyEnemy(t_enemy);
		return t_enemy;
	}
	/**
	 * After the base copy, the behaviour template is cloned by matching its name against ten known
	 * names; a name matching none leaves the new object's behaviour unset.
	 */
	public final void p_CopyEnemy(c_TEnemyObject t_newObj) {
		super.p_Copy2(t_newObj,0);
		if(m_behaviourTemplate!=null) {
			String t_n = m_behaviourTemplate.m_name;
			if(t_n.compareTo("invaders.behaviours.LeftRight")==0) {
				t_newObj.m_behaviour = (bb_std_lang.as(c_TBehaviourLeftRight.class,m_behaviourTemplate)).p_CloneBehaviourLeftRight();
			} else {
				if(t_n.compareTo("invaders.behaviours.Static")==0) {
					t_newObj.m_behaviour = (bb_std_lang.as(c_TBehaviourStatic.class,m_behaviourTemplate)).p_CloneBehaviourStatic();
				} else {
					if(t_n.compareTo("invaders.behaviours.Bounce")==0) {
						t_newObj.m_behaviour = (bb_std_lang.as(c_TBehaviourBounce.class,m_behaviourTemplate)).p_CloneBehaviourBounce();
					} else {
						if(t_n.compareTo("invaders.behaviours.Rotating")==0) {
							t_newObj.m_behaviour = (bb_std_lang.as(c_TBehaviourRotating.class,m_behaviourTemplate)).p_CloneBehaviourRotating();
						} else {
							if(t_n.compareTo("invaders.behaviours.Random")==0) {
								t_newObj.m_behaviour = (bb_std_lang.as(c_TBehaviourRandom.class,m_behaviourTemplate)).p_CloneBehaviourRandom();
							} else {
								if(t_n.compareTo("invaders.behaviours.Centipede")==0) {
									t_newObj.m_behaviour = (bb_std_lang.as(c_TBehaviourCentipede.class,m_behaviourTemplate)).p_CloneBehaviourCentipede();
								} else {
									if(t_n.compareTo("invaders.behaviours.DiveBomb")==0) {
										t_newObj.m_behaviour = (bb_std_lang.as(c_TBehaviourDiveBomb.class,m_behaviourTemplate)).p_CloneBehaviourDiveBomb();
									} else {
										if(t_n.compareTo("invaders.behaviours.Galaxian")==0) {
											t_newObj.m_behaviour = (bb_std_lang.as(c_TBehaviourGalaxian.class,m_behaviourTemplate)).p_CloneBehaviourGalaxian();
										} else {
											if(t_n.compareTo("invaders.behaviours.Lurch")==0) {
												t_newObj.m_behaviour = (bb_std_lang.as(c_TBehaviourLurch.class,m_behaviourTemplate)).p_CloneBehaviourLurch();
											} else {
												if(t_n.compareTo("invaders.behaviours.SquareRotating")==0) {
													t_newObj.m_behaviour = (bb_std_lang.as(c_TBehaviourSquareRotating.class,m_behaviourTemplate)).p_CloneBehaviourSquareRotating();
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
			if(bb_globals.g_gameScreen!=null && bb_globals.g_gameScreen.m_active!=0) {
				// The shared behaviour is keyed by the enemy's own name, not the behaviour name,
				// so every clone of one enemy kind gets the same instance.
				c_TBehaviour t_b = bb_globals.g_level.m_globalBehaviours.p_Get(t_newObj.m_name);
				if(t_b==null) {
					String t_n2 = m_behaviourTemplate.m_name;
					if(t_n2.compareTo("invaders.behaviours.LeftRight")==0) {
						t_b = (bb_std_lang.as(c_TBehaviourLeftRight.class,m_behaviourTemplate)).p_CloneBehaviourLeftRight();
					} else {
						if(t_n2.compareTo("invaders.behaviours.Static")==0) {
							t_b = (bb_std_lang.as(c_TBehaviourStatic.class,m_behaviourTemplate)).p_CloneBehaviourStatic();
						} else {
							if(t_n2.compareTo("invaders.behaviours.Bounce")==0) {
								t_b = (bb_std_lang.as(c_TBehaviourBounce.class,m_behaviourTemplate)).p_CloneBehaviourBounce();
							} else {
								if(t_n2.compareTo("invaders.behaviours.Rotating")==0) {
									t_b = (bb_std_lang.as(c_TBehaviourRotating.class,m_behaviourTemplate)).p_CloneBehaviourRotating();
								} else {
									if(t_n2.compareTo("invaders.behaviours.Random")==0) {
										t_b = (bb_std_lang.as(c_TBehaviourRandom.class,m_behaviourTemplate)).p_CloneBehaviourRandom();
									} else {
										if(t_n2.compareTo("invaders.behaviours.Centipede")==0) {
											t_b = (bb_std_lang.as(c_TBehaviourCentipede.class,m_behaviourTemplate)).p_CloneBehaviourCentipede();
										} else {
											if(t_n2.compareTo("invaders.behaviours.DiveBomb")==0) {
												t_b = (bb_std_lang.as(c_TBehaviourDiveBomb.class,m_behaviourTemplate)).p_CloneBehaviourDiveBomb();
											} else {
												if(t_n2.compareTo("invaders.behaviours.Galaxian")==0) {
													t_b = (bb_std_lang.as(c_TBehaviourGalaxian.class,m_behaviourTemplate)).p_CloneBehaviourGalaxian();
												} else {
													if(t_n2.compareTo("invaders.behaviours.Lurch")==0) {
														t_b = (bb_std_lang.as(c_TBehaviourLurch.class,m_behaviourTemplate)).p_CloneBehaviourLurch();
													} else {
														if(t_n2.compareTo("invaders.behaviours.SquareRotating")==0) {
															t_b = (bb_std_lang.as(c_TBehaviourSquareRotating.class,m_behaviourTemplate)).p_CloneBehaviourSquareRotating();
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
					// Only a newly made shared behaviour is initialised and registered; later
					// clones of that name reuse it as it stands.
					t_b.p_InitCore(1);
					bb_globals.g_level.m_globalBehaviours.p_Add12(t_newObj.m_name,t_b);
				}
				t_newObj.m_globalBehaviour = t_b;
				if(t_newObj.m_behaviour.m_shootBrain!=null) {
					// The shoot brain gets the same shared behaviour, so shooting logic sees the
					// state all clones of this kind share.
					t_newObj.m_behaviour.m_shootBrain.m_globalBehaviour = t_b;
				}
			}
		}
		// These templates are shared by reference, so every clone points at the same turret list,
		// slave template and bullet template.
		t_newObj.m_slaveTemplate = m_slaveTemplate;
		t_newObj.m_turretTemplates = m_turretTemplates;
		t_newObj.m_turretBulletTemplate = m_turretBulletTemplate;
	}
	/**
	 * Created lazily and only once; its floor sits 20 pixels above the screen bottom, near the
	 * ground line where Update ends a nosedive.
	 */
	public final void p_CreateCriticalHitEmitter() {
		if(m_criticalHitEmitter==null) {
			m_criticalHitEmitter = bb_globals.g_particleEmitterBank.p_Find8("critical.hit.emitter",1).p_Spawn2(bb_globals.g_emitterManager,bb_globals.g_particleManager,null);
			m_criticalHitEmitter.p_MoveTo(m_x,m_y);
			m_criticalHitEmitter.p_SetFloor(bb_framework.g_SCREEN_HEIGHT-20.0f);
		}
	}
	/**
	 * Gauge maximum and current value both start at m_hitPoints; Init4 calls this after adding the
	 * boss bonus, so the gauge starts full, and Damage2 lowers it on each hit.
	 */
	public final void p_CreatePowerDisplayInstance() {
		m_powerDisplayInstance = new c_TBossPowerDisplay().m_TBossPowerDisplay_new(m_x,m_y,0,0,0,null,0,0,bb_globals.g_imageBank.p_Find8("boss.shields.icon",1));
		m_powerDisplayInstance.m_gauge.p_SetSprites(new c_TSprite().m_TSprite_new3(0.0f,0.0f,bb_globals.g_imageBank.p_Find8("boss.shields.on",1),1),new c_TSprite().m_TSprite_new3(0.0f,0.0f,bb_globals.g_imageBank.p_Find8("boss.shields.off",1),1));
		m_powerDisplayInstance.p_SetIconOffset(-30.0f,-1.0f);
		m_powerDisplayInstance.m_gauge.m_overlayInner = 0;
		m_powerDisplayInstance.m_gauge.m_maxValue = m_hitPoints;
		m_powerDisplayInstance.m_gauge.m_currentValue = m_hitPoints;
		m_powerDisplayInstance.m_gauge.m_border = 1;
		m_powerDisplayInstance.m_counter = new c_TCounter().m_TCounter_new(90.0f,270.0f,1.5f,1,0);
	}
	/**
	 * Every turret template is cloned at the boss's start point, marked as a turret with radius 24
	 * and no auto-removal, then attached as a sub-object so it follows the boss.
	 */
	public final void p_CreateTurrets() {
		if(m_turretTemplates!=null) {
			c_Enumerator5 t_=m_turretTemplates.p_ObjectEnumerator();
			while(t_.p_HasNext()) {
				c_TEnemyObject t_t = t_.p_NextObject();
				c_TEnemyObject t_enemy = t_t.p_CloneEnemy(m_startX,m_startY);
				t_enemy.m_turret = 1;
				t_enemy.m_radius = 24.0f;
				t_enemy.m_autoRemove = 0;
				// Adds the template's points plus a third of the total multiplier,
				// integer-divided: a 5-point template with totalMultiplier 10 adds 5 + 3 = 8.
				t_enemy.m_hitPoints += t_t.m_hitPoints+bb_globals.g_gameState.m_totalMultiplier/3;
				t_enemy.m_initialHitPoints = t_enemy.m_hitPoints;
				p_AddSubObject(t_enemy);
				// The turret joins the level enemy list only while the level is playing; Delete
				// later removes it from that list.
				if(bb_globals.g_level!=null && bb_globals.g_level.m_playing!=0) {
					bb_globals.g_level.m_enemyList.p_AddLast6(t_enemy);
				}
			}
		}
	}
	/**
	 * Starts the nosedive: a random rotation (a fixed-point angle in -8192..8192 converted to
	 * degrees), the behaviour's current horizontal speed plus a random shift of up to 1 either
	 * way, and a slow initial fall that Update accelerates.
	 */
	public final void p_CriticalHit() {
		m_critical = 1;
		if(m_parachuteCounter>29) {
			m_parachuteCounter = 0;
			c_TParachute t_p = new c_TParachute().m_TParachute_new();
			// The parachute template is looked up by the player's world number plus one and copied
			// into the new parachute.
			bb_globals.g_enemyGameObjectBank.p_Find7("parachute."+String.valueOf(bb_globals.g_player.p_GetWorld()+1)+".layers").p_Copy2(t_p,0);
			t_p.p_Init7(m_x,m_y);
			bb_globals.g_level.m_parachuteList.p_AddLast13(t_p);
		}
		bb_globals.g_soundTriggers.m_triggers[8] = 1;
		p_CreateCriticalHitEmitter();
		p_SetRotation(c_TFixedPointMath.m_YaklyDegreesToDegrees(bb_CommonFunctions.g_ccRand(-8192,8192)));
		m_nosediveVX = m_behaviour.p_GetVX();
		m_nosediveVX += bb_random.g_Rnd()*1.0f*2.0f-1.0f;
		m_nosediveVY = -0.2f;
	}
	/**
	 * Turrets take the simpler DamageTurret path. Other enemies raise both shared counters on
	 * every hit, even one that ends up forcing no critical hit.
	 */
	public final void p_Damage2(int t_amount,int t_byPlayer,int t_laser) {
		if(m_turret!=0) {
			p_DamageTurret(t_amount,t_laser);
		} else {
			m_parachuteCounter += 1;
			m_criticalHitCounter += 1;
			if(m_dontNoseDive==0) {
				if(bb_globals.g_player.m_currentLevel>0) {
					if(m_behaviour!=null) {
						if(m_behaviour.m_boss==0) {
							if(m_critical==0) {
								// A forced critical hit needs nosedives allowed, a level above 0,
								// a non-boss that is not already falling, and the shared counter
								// past 19 - multiplier: with multiplier 4 the 16th hit since the
								// last reset qualifies.
								if(m_criticalHitCounter>19-bb_globals.g_gameState.m_multiplier) {
									m_criticalHitCounter = 0;
									p_CriticalHit();
									// Set to amount+1 so the subtraction below leaves exactly 1
									// point: the enemy survives this hit and nosedives instead of
									// dying at once.
									m_hitPoints = t_amount+1;
								}
							}
						}
					}
				}
			}
			m_hitPoints -= t_amount;
			// Hit points are clamped at 0 and the kill goes through Destroy with score given.
			if(m_hitPoints<=0) {
				m_hitPoints = 0;
				p_Destroy(1,t_byPlayer);
			} else {
				c_TParticleEmitter t_emit = null;
				// A laser hit uses the player's shared laser ricochet emitter; other hits use the
				// behaviour's own ricochet emitter.
				if(t_laser!=0) {
					t_emit = c_TPlayer.m_laserRicochetEmitter.p_Spawn2(bb_globals.g_emitterManager,bb_globals.g_particleManager,null);
				} else {
					t_emit = m_behaviour.m_ricochet.p_Spawn2(bb_globals.g_emitterManager,bb_globals.g_particleManager,null);
				}
				t_emit.p_MoveTo(m_x,m_y);
				if(m_powerDisplayInstance!=null) {
					m_powerDisplayInstance.m_gauge.p_SetValue(m_hitPoints);
				}
				m_behaviour.p_OnDamaged();
				// Flashing is skipped only for a centipede behaviour whose m_isPod is nonzero.
				if(bb_std_lang.as(c_TBehaviourCentipede.class,m_behaviour)==null || bb_std_lang.as(c_TBehaviourCentipede.class,m_behaviour)!=null && bb_std_lang.as(c_TBehaviourCentipede.class,m_behaviour).m_isPod==0) {
					p_SetFlash(30,null);
				}
				bb_globals.g_soundTriggers.m_triggers[10] = 1;
			}
		}
	}
	/**
	 * At the first hit that brings the turret to a third of its starting points or less (integer
	 * division, so 20 gives 6), a smoke-and-sparks emitter starts and UpdateTurret keeps it on the
	 * turret; later hits show ricochets. Both paths flash and set the same sound trigger.
	 */
	public final void p_DamageTurret(int t_amount,int t_laser) {
		m_hitPoints -= t_amount;
		if(m_hitPoints<=0) {
			m_hitPoints = 0;
			p_DestroyTurret();
		} else {
			if(m_smokeAndSparks==null && m_hitPoints<=m_initialHitPoints/3) {
				m_smokeAndSparks = bb_globals.g_particleEmitterBank.p_Find8("turret.smoke.and.sparks.emitter",1).p_Spawn2(bb_globals.g_emitterManager,bb_globals.g_particleManager,null);
				m_smokeAndSparks.p_MoveTo(m_x,m_y);
				bb_globals.g_soundTriggers.m_triggers[11] = 1;
				p_SetFlash(30,null);
			} else {
				c_TParticleEmitter t_particle = null;
				if(t_laser!=0) {
					t_particle = c_TPlayer.m_laserRicochetEmitter.p_Spawn2(bb_globals.g_emitterManager,bb_globals.g_particleManager,null);
				} else {
					t_particle = c_TPlayer.m_ricochetEmitter.p_Spawn2(bb_globals.g_emitterManager,bb_globals.g_particleManager,null);
				}
				t_particle.p_MoveTo(m_x,m_y);
				bb_globals.g_soundTriggers.m_triggers[11] = 1;
				p_SetFlash(30,null);
			}
		}
	}
	/**
	 * A turret first detaches from its parent; only non-turrets lower the level's numGidrahs,
	 * matching the increment Init4 makes for slaves. The rest releases references, stops a boss's
	 * sound channel and removes this enemy's emitters.
	 */
	public final void p_Delete() {
		if(m_turret!=0) {
			p_RemoveFromParent();
		}
		bb_globals.g_level.m_enemyList.p_RemoveFirst5(this);
		if(m_turret==0) {
			bb_globals.g_level.m_numGidrahs -= 1;
		}
		super.p_Delete();
		m_slaveTemplate = null;
		m_turretTemplates = null;
		m_turretBulletTemplate = null;
		if(m_behaviour!=null) {
			if(m_behaviour.m_boss!=0) {
				bb_Game.g_myGame.p_StopGameChannel(m_bossChannel);
			}
			m_behaviour.p_Delete();
		}
		m_behaviour = null;
		m_globalBehaviour = null;
		if(m_criticalHitEmitter!=null) {
			m_criticalHitEmitter.p_Remove();
		}
		m_criticalHitEmitter = null;
		if(m_powerDisplayInstance!=null) {
			m_powerDisplayInstance.p_Delete();
		}
		m_powerDisplayInstance = null;
		if(m_smokeAndSparks!=null) {
			m_smokeAndSparks.p_Remove();
		}
		m_smokeAndSparks = null;
		m_hitBySmartBomb = null;
		m_immune = null;
	}
	/**
	 * Runs only the base cleanup, with none of the list, counter, sound or emitter handling in
	 * Delete.
	 */
	public final void p_DeleteSprites() {
		super.p_Delete();
	}
	/**
	 * Acts only while m_active is nonzero. A non-boss worth 50 points at multiplier 3 scores 150;
	 * a critical kill by the player adds 1500 and shows "SKILL BONUS 500x3", and the player also
	 * gets $50. A boss uses a factor of 1 and gives $1000.
	 */
	public final void p_Destroy(int t_giveScore,int t_byPlayer) {
		if(m_active!=0) {
			if(m_turret!=0) {
				p_DestroyTurret();
			} else {
				bb_globals.g_gameState.m_saucerKills += 1;
				c_TGameObject[] t_2 = m_subObjects;
				int t_3 = 0;
				while(t_3<bb_std_lang.length(t_2)) {
					c_TGameObject t_t = t_2[t_3];
					t_3 = t_3+1;
					// Any turret sub-objects are destroyed first, without score, so they don't
					// outlive the boss.
					if(bb_std_lang.as(c_TEnemyObject.class,t_t).m_turret!=0) {
						bb_std_lang.as(c_TEnemyObject.class,t_t).p_Destroy(0,0);
					}
				}
				m_behaviour.p_DeathNoise();
				if(t_giveScore!=0) {
					int t_times = 0;
					if(m_behaviour.m_boss!=0) {
						t_times = 1;
					} else {
						t_times = bb_globals.g_gameState.m_multiplier;
					}
					int t_mon = 0;
					if(m_behaviour.m_boss!=0) {
						t_mon = 1000;
					} else {
						t_mon = m_behaviour.m_points;
					}
					int t_pts = m_behaviour.m_points*t_times;
					bb_globals.g_gameState.p_AddScore(t_pts);
					int t_ty = (int)m_y;
					if(m_critical!=0 && t_byPlayer!=0) {
						bb_globals.g_soundTriggers.m_triggers[9] = 1;
						bb_globals.g_gameState.p_AddScore(500*t_times);
						if(t_times>1) {
							bb_particles.g_FloatNumber(bb_globals.g_particleManager,"SKILL BONUS 500x"+String.valueOf(t_times),m_x,t_ty,new c_TColor().m_TColor_new(100,255,255,1.0f),null);
						} else {
							bb_particles.g_FloatNumber(bb_globals.g_particleManager,"SKILL BONUS 500",m_x,t_ty,new c_TColor().m_TColor_new(100,255,255,1.0f),null);
						}
						// Each floating label moves the next one 20 pixels up so the stacked texts
						// don't overlap.
						t_ty -= 20;
					}
					if(t_byPlayer!=0) {
						bb_globals.g_gameState.p_AddMoney(t_mon);
						// Money is added for any player kill, but its label only shows when the
						// factor is above 1.
						if(t_times>1) {
							bb_particles.g_FloatNumber(bb_globals.g_particleManager,"$"+String.valueOf(t_mon),m_x,t_ty,new c_TColor().m_TColor_new(100,255,255,1.0f),bb_globals.g_floatingFont);
							t_ty -= 20;
						}
					}
					bb_particles.g_FloatNumber(bb_globals.g_particleManager,String.valueOf(t_pts),m_x,t_ty,new c_TColor().m_TColor_new(100,255,255,1.0f),bb_globals.g_floatingFont);
				}
				c_TParticleEmitter t_emitter = m_behaviour.m_explosion.p_Spawn2(bb_globals.g_emitterManager,bb_globals.g_particleManager,null);
				t_emitter.p_MoveTo(m_x,m_y);
				t_emitter.p_SetFloor(bb_framework.g_SCREEN_HEIGHT-20.0f);
				p_Delete();
			}
		}
	}
	/**
	 * Turret explosion only: no score, no money and no kill count.
	 */
	public final void p_DestroyTurret() {
		c_TParticleEmitter t_emitter = null;
		if(m_active!=0) {
			bb_globals.g_soundTriggers.m_triggers[12] = 1;
			t_emitter = bb_globals.g_particleEmitterBank.p_Find8("turret_explosion.emitter",1).p_Spawn2(bb_globals.g_emitterManager,bb_globals.g_particleManager,null);
			t_emitter.p_MoveTo(m_x,m_y);
			p_Delete();
		}
	}
	/**
	 * Jupiter boss: sprite 0, then all sub-objects, then sprites 1 and 2, so turrets sit between
	 * the layers. Titan boss: sub-objects whose first sprite has negative z are drawn behind
	 * sprites 0 and 1, the rest in front. Any boss draws its power display last, on top.
	 */
	public final void p_Draw() {
		if(m_behaviour==null || m_behaviour.m_boss==0) {
			super.p_Draw();
		} else {
			if(m_name.compareTo("gidrah.jupiter.boss")==0) {
				m_sprites[0].p_Draw();
				for(int t_i=0;t_i<=bb_std_lang.length(m_subObjects)-1;t_i=t_i+1) {
					m_subObjects[t_i].p_Draw();
				}
				m_sprites[1].p_Draw();
				m_sprites[2].p_Draw();
			} else {
				if(m_name.compareTo("gidrah.titan.boss")==0) {
					for(int t_i2=0;t_i2<=bb_std_lang.length(m_subObjects)-1;t_i2=t_i2+1) {
						if(m_subObjects[t_i2].m_sprites[0].m_z<0) {
							m_subObjects[t_i2].p_Draw();
						}
					}
					m_sprites[0].p_Draw();
					m_sprites[1].p_Draw();
					for(int t_i3=0;t_i3<=bb_std_lang.length(m_subObjects)-1;t_i3=t_i3+1) {
						if(m_subObjects[t_i3].m_sprites[0].m_z>=0) {
							m_subObjects[t_i3].p_Draw();
						}
					}
				} else {
					super.p_Draw();
				}
			}
			if(m_powerDisplayInstance!=null) {
				m_powerDisplayInstance.p_Draw();
			}
		}
	}
	public final void p_DrawLaser() {
		if(m_behaviour!=null && m_behaviour.m_laserBrain!=null) {
			m_behaviour.m_laserBrain.p_Draw();
		}
	}
	/**
	 * Hit points are the behaviour's value plus totalMultiplier/40, and a boss adds
	 * totalMultiplier/2: base 10 with totalMultiplier 80 gives 12, or 52 for a boss. A boss starts
	 * centred, one radius above the top edge.
	 */
	public final void p_Init4(int t_row) {
		m_initialRow = t_row;
		int t_mult = bb_globals.g_gameState.m_totalMultiplier;
		if(m_behaviour!=null) {
			m_behaviour.p_InitInstance(this);
			m_hitPoints = m_behaviour.m_hitPoints+t_mult/40;
			m_radius = m_behaviour.m_radius;
			m_width = m_radius*2.0f;
			m_height = m_radius*2.0f;
		}
		if(m_behaviour!=null && m_behaviour.m_boss==1) {
			m_hitPoints += t_mult/2;
			p_CreateTurrets();
			m_flashSubObjects = 0;
			m_offsetSubObjects = 0;
			p_MoveTo(bb_framework.g_SCREEN_WIDTH/2.0f,-m_behaviour.m_radius);
			p_CreatePowerDisplayInstance();
			m_bossChannel = bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7(m_behaviour.m_sound),1.0f,1.0f);
		}
		// Recorded after all bonuses, so the starting value includes the multiplier additions.
		m_initialHitPoints = m_hitPoints;
		if(m_slaveTemplate!=null) {
			for(int t_i=0;t_i<=m_behaviour.m_numSlaves-1;t_i=t_i+1) {
				c_TEnemyObject t_slave = m_slaveTemplate.p_CloneEnemy(.0f,.0f);
				t_slave.m_behaviour.m_master = this;
				t_slave.p_Init4(m_initialRow);
				// Slaves are spread evenly around the master: with 4 slaves the angles are 0, 90,
				// 180 and 270.
				t_slave.m_behaviour.m_angle = (float)t_i/(float)m_behaviour.m_numSlaves*360.0f;
				bb_globals.g_level.m_enemyList.p_AddLast6(t_slave);
				if(t_slave.m_turret==0) {
					bb_globals.g_level.m_numGidrahs += 1;
				}
				if(m_behaviour!=null) {
					if(bb_std_lang.as(c_TBehaviourGalaxian.class,m_behaviour)!=null) {
						// Slaves of a Galaxian master are not auto-removed when off screen; Update
						// forces a nosedive instead if they stay out too long.
						t_slave.m_autoRemove = 0;
					}
				}
			}
		}
	}
	public final void p_OnCollisionWithBullet(c_TBullet t_bullet) {
		if(t_bullet!=m_immune) {
			p_Damage2(t_bullet.m_damage,1,0);
			m_immune = t_bullet;
		}
	}
	/**
	 * No immunity here, so each laser contact call deals 1 damage.
	 */
	public final void p_OnCollisionWithLaser() {
		p_Damage2(1,1,1);
	}
	/**
	 * Counts as a player kill but gives no score; since money is only paid inside the score branch
	 * of Destroy, none is paid either.
	 */
	public final void p_OnCollisionWithPlayer() {
		p_Destroy(0,1);
	}
	/**
	 * Deals 30 once per bomb. Because it is not a player hit, a resulting kill still scores points
	 * but gives no money and no skill bonus.
	 */
	public final void p_OnCollisionWithSmartBomb(c_TSmartBomb t_smartBomb) {
		if(m_hitBySmartBomb!=t_smartBomb) {
			m_hitBySmartBomb = t_smartBomb;
			p_Damage2(30,0,0);
		}
	}
	/**
	 * For the Jupiter boss only sprite 1 flashes; every branch passes null for the colour.
	 */
	public final void p_SetFlash(int t_frames,c_TColor t_color) {
		if(m_behaviour==null || m_behaviour.m_boss==0) {
			super.p_SetFlash(t_frames,null);
		} else {
			if(m_name.compareTo("gidrah.jupiter.boss")==0) {
				m_sprites[1].p_SetFlash(t_frames,null);
			} else {
				super.p_SetFlash(t_frames,null);
			}
		}
	}
	public final void p_SetOffset(float t_x,float t_y) {
		if(m_behaviour==null || m_behaviour.m_boss==0) {
			super.p_SetOffset(t_x,t_y);
		} else {
			if(m_name.compareTo("gidrah.jupiter.boss")==0) {
				m_sprites[1].p_SetOffset(t_x,t_y);
			} else {
				super.p_SetOffset(t_x,t_y);
			}
		}
	}
	/**
	 * The base update always runs first; turrets stop after UpdateTurret, and nothing else runs
	 * while the game screen is missing or inactive.
	 */
	public final int p_Update() {
		super.p_Update();
		if(m_turret!=0) {
			p_UpdateTurret();
			return 1;
		}
		if(bb_globals.g_gameScreen==null || bb_globals.g_gameScreen.m_active==0) {
			return 1;
		}
		if(m_behaviour!=null && m_behaviour.m_boss!=0) {
			// Entrance: the boss drops 1 pixel per frame until y passes SCREEN_HEIGHT - 400 (400
			// on an 800-pixel screen); then phase 1 begins and a LeftRight behaviour is anchored
			// at that y.
			if(m_phase==0) {
				p_MoveTo(m_x,m_y+1.0f);
				p_UpdatePowerDisplay();
				if(m_y>bb_framework.g_SCREEN_HEIGHT-400.0f) {
					m_phase = 1;
					if(bb_std_lang.as(c_TBehaviourLeftRight.class,m_behaviour)!=null) {
						bb_std_lang.as(c_TBehaviourLeftRight.class,m_behaviour).m_initialY = m_y;
					}
				} else {
					return 1;
				}
			}
		} else {
			// Off-screen here means more than one radius past an edge, a tighter margin than the
			// three radii used for auto-removal.
			if(m_autoRemove==0 && m_critical==0 && (m_x<-m_radius || m_x>bb_framework.g_SCREEN_WIDTH+m_radius || m_y<-m_radius || m_y>bb_framework.g_SCREEN_HEIGHT+m_radius)) {
				m_offscreen += 1;
				if(m_offscreen>600) {
					p_CriticalHit();
				}
			} else {
				m_offscreen = 0;
			}
		}
		// VY falls by 0.04 each frame until it is no longer above -6, so from -0.2 the fall speed
		// reaches 6 pixels per frame after about 145 frames; VX loses 1% per frame. At the ground
		// line the enemy is destroyed with no score.
		if(m_critical!=0) {
			if(m_nosediveVY>-6.0f) {
				m_nosediveVY -= 0.04f;
			}
			m_nosediveVX *= 0.99f;
			p_MoveTo(m_x+m_nosediveVX,m_y-m_nosediveVY);
			m_criticalHitEmitter.p_MoveTo(m_x,m_y);
			if(m_y>=bb_framework.g_SCREEN_HEIGHT-(20.0f+m_radius)) {
				p_Destroy(0,1);
			}
		} else {
			if(m_behaviour!=null) {
				m_behaviour.p_UpdateCore();
				if(m_behaviour!=null && m_behaviour.m_boss!=0) {
					p_UpdatePowerDisplay();
				}
			}
		}
		// Only collidable non-boss, non-turret enemies test against the player and the smart bomb;
		// each branch returns 0 right after the hit is handled.
		if(m_active!=0 && p_CanCollide()!=0) {
			if(m_behaviour!=null && m_behaviour.m_boss==0) {
				if(m_turret==0) {
					if(bb_globals.g_player.m_alive!=0 && p_CollideSpriteRadii(bb_globals.g_player,0)!=0) {
						bb_globals.g_player.p_Damage(1);
						p_OnCollisionWithPlayer();
						return 0;
					}
					if(bb_globals.g_player.m_currentSmartBomb!=null) {
						if(p_CollideRadii(bb_globals.g_player.m_currentSmartBomb.m_radius,bb_globals.g_player.m_currentSmartBomb.m_x,bb_globals.g_player.m_currentSmartBomb.m_y,0)!=0) {
							p_OnCollisionWithSmartBomb(bb_globals.g_player.m_currentSmartBomb);
							return 0;
						}
					}
				}
			}
		}
		// Deleted without Destroy, so leaving the screen gives no score and no kill count; with
		// radius 20 the limit is 60 pixels beyond an edge.
		if(m_active!=0 && m_autoRemove!=0) {
			if(m_x<-m_radius*3.0f || m_x>bb_framework.g_SCREEN_WIDTH+m_radius*3.0f || m_y<-m_radius*3.0f || m_y>bb_framework.g_SCREEN_HEIGHT+m_radius*3.0f) {
				p_Delete();
			}
		}
		return 1;
	}
	/**
	 * The display follows the boss at the offset the behaviour gives, so m_behaviour must be set
	 * whenever a display exists.
	 */
	public final void p_UpdatePowerDisplay() {
		if(m_powerDisplayInstance!=null) {
			m_powerDisplayInstance.p_MoveTo(m_x+m_behaviour.m_powerDisplayX,m_y+m_behaviour.m_powerDisplayY);
			m_powerDisplayInstance.m_counter.p_Update();
		}
	}
	/**
	 * The turret fires only when its first sprite's event flag is 1, and clearing the flag limits
	 * it to one shot per event. It holds fire while its boss cannot collide, such as during the
	 * boss's entrance.
	 */
	public final int p_UpdateTurret() {
		if(m_smokeAndSparks!=null) {
			m_smokeAndSparks.p_MoveTo(m_x,m_y);
		}
		if(m_sprites[0].m_event==1) {
			m_sprites[0].m_event = 0;
			if(bb_std_lang.as(c_TEnemyObject.class,m_parent).p_CanCollide()==0) {
				return 0;
			}
			c_TEnemyBullet t_bullet = m_turretBulletTemplate.p_CloneEnemyBullet(m_x,m_y);
			if(t_bullet.p_Init()!=0) {
				if(m_turretBulletTemplate.m_curveBall!=0) {
					float t_vx = bb_std_lang.as(c_TEnemyObject.class,m_parent).m_behaviour.p_GetVX();
					// Curve-ball bullets get cos(rotation, truncated to whole degrees) × velocity
					// plus the boss's horizontal speed: rotation 0, velocity 3 and boss speed 1
					// give vx 4.
					t_bullet.m_vx = (float)Math.cos((double)((int)m_sprites[0].m_rotation)*bb_std_lang.D2R)*m_turretBulletTemplate.m_velocity+t_vx;
				}
				bb_globals.g_level.m_enemyBulletList.p_AddFirst2(t_bullet);
			}
		}
		return 1;
	}
}
