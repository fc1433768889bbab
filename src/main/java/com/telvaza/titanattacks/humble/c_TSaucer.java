/*
 * Controls a flying saucer that crosses the screen horizontally, either as a normal saucer or,
 * when m_challenge is non-zero, as a challenge saucer. p_Init picks the side, speed and height,
 * and starts a looping sound. p_Update moves the saucer each frame, deletes it once it is far
 * enough off screen, and routes a hit by the player's current smart bomb through p_OnCollision to
 * p_Kill. p_Kill awards score, spawns an explosion and possibly a powerup, then calls p_Delete,
 * which unlinks the saucer from the level and stops its sound. The static counters are shared by
 * all saucers, count only challenge saucers, and are zeroed by m_ResetChallenge.
 */
package com.telvaza.titanattacks.humble;

class c_TSaucer extends c_TGameObject{
	int m_challenge;
	int m_soundChannel;
	int m_tick;
	int m_bounced;
	static int m_spawned;
	static int m_shot;
	static int m_removed;
	public c_TSaucer() {
		m_challenge=0;
		m_soundChannel=0;
		m_tick=0;
		m_bounced=0;
	}
	public final c_TSaucer m_TSaucer_new(){
		super.m_TGameObject_new();
		return this;
	}
	public static void m_ResetChallenge(){
		m_spawned=0;
		m_shot=0;
		m_removed=0;
	}
	public final void p_Delete(){
		{
			if(m_challenge!=0){
				// Every removal path reaches here, whether the saucer was shot (p_Kill calls
				// p_Delete) or left the screen, so m_removed is never below m_shot.
				m_removed+=1;
			}
		}
		bb_globals.g_level.m_saucerList.p_RemoveFirst7(this);
		bb_Game.g_myGame.p_StopGameChannel(m_soundChannel);
		super.p_Delete();
	}
	public final void p_Init(){
		m_discardImages=0;
		m_radius=20.0f;
		{
			if(m_challenge!=0){
				m_radius+=2.0f;
				// Challenge speed grows by 2/256 per multiplier point from a base of 4, so a
				// totalMultiplier of 128 gives 5.
				m_dx=(float)(bb_globals.g_gameState.m_totalMultiplier)*0.00390625f*2.0f+4.0f;
			}else{
				// Normal speed is 0.005 per multiplier point, clamped to 1..4, so a
				// totalMultiplier of 400 gives 2.
				m_dx=bb_math.g_Min2(4.0f,bb_math.g_Max2(1.0f,0.005f*bb_globals.g_gameState.m_totalMultiplier));
			}
		}
		float t_xPos=0.0f;
		// Half the saucers start two radii past the right edge and fly left, and the rest start
		// two radii left of the screen.
		if(bb_random.g_Rnd()<0.5f){
			m_dx=-m_dx;
			t_xPos=bb_framework.g_SCREEN_WIDTH+m_radius*2.0f;
		}else{
			t_xPos=-m_radius*2.0f;
		}
		float t_yPos=0.0f;
		if(m_challenge!=0){
			m_spawned+=1;
			int t_bottomY=(int)(bb_framework.g_SCREEN_HEIGHT-20.0f-128.0f);
			t_yPos=(float)bb_CommonFunctions.g_ccRand(160,t_bottomY);
			// The fraction is 0 at t_bottomY and 1 at y=160, so the speed factor depends on the
			// spawn height, plus a random extra of up to one third.
			m_dx*=bb_CommonFunctions.g_ccLinearInterpolate(1.0f,0.2f,(t_yPos-(float)t_bottomY)/((float)(160-t_bottomY)))+bb_random.g_Rnd()/3.0f;
		}else{
			t_yPos=bb_framework.g_SCREEN_HEIGHT-560.0f;
		}
		p_MoveTo(t_xPos,t_yPos);
		// The channel is kept so that p_Delete can stop this saucer's sound.
		m_soundChannel=bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("saucer"),1.0f,1.0f);
	}
	public final void p_Kill(int t_flash){
		if(t_flash!=0){
			// The multiplier and value are read before p_NextSaucerValue advances them, so a value
			// of 50 at multiplier 3 adds 150 and floats the text "50x3".
			int t_m=bb_globals.g_gameState.m_multiplier;
			int t_v=bb_globals.g_gameState.m_saucerValue;
			bb_globals.g_gameState.p_NextSaucerValue();
			bb_globals.g_gameState.p_AddScore(t_v*t_m);
			c_TSprite t_number=null;
			if(t_m>1){
				t_number=bb_particles.g_FloatNumber(bb_globals.g_particleManager,String.valueOf(t_v)+"x"+String.valueOf(t_m),m_x,m_y,new c_TColor().m_TColor_new(255,255,255,1.0f),bb_globals.g_floatingFont);
			}else{
				t_number=bb_particles.g_FloatNumber(bb_globals.g_particleManager,String.valueOf(t_v),m_x,m_y,new c_TColor().m_TColor_new(255,255,255,1.0f),bb_globals.g_floatingFont);
			}
			t_number.m_dy=0.0f;
		}
		c_TParticleEmitterTemplate t_template=null;
		if(m_challenge!=0){
			t_template=bb_globals.g_particleEmitterBank.p_Find8("challenge_saucer_explosion.emitter",1);
		}else{
			t_template=bb_globals.g_particleEmitterBank.p_Find8("saucer.explosion.emitter",1);
		}
		t_template.p_Spawn2(bb_globals.g_emitterManager,bb_globals.g_particleManager,null).p_MoveTo(m_x,m_y);
		if(m_challenge==0){
			bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("saucerdeath"),1.0f,1.0f);
			c_TPowerup t_b=new c_TPowerup().m_TPowerup_new();
			String t_powerupName="";
			// With no hit points, more than 8 enemies drops a smart bomb and fewer than 6 drops a
			// shield. For 6 to 8 enemies, a roll of 0 gives a shield and 1 to 3 give
			// invulnerability.
			if(bb_globals.g_player.m_hitPoints==0){
				if(bb_globals.g_level.m_enemyList.p_Count()>8){
					t_powerupName="smartbombpowerup";
				}else{
					if(bb_globals.g_level.m_enemyList.p_Count()<6){
						t_powerupName="shieldpowerup";
					}else{
						int t_n=bb_CommonFunctions.g_ccRand(0,3);
						if(t_n==0){
							t_powerupName="shieldpowerup";
						}else{
							if(t_n==1){
								t_powerupName="invulnerabilitypowerup";
							}else{
								if(t_n==2){
									t_powerupName="invulnerabilitypowerup";
								}else{
									if(t_n==3){
										t_powerupName="invulnerabilitypowerup";
									}
								}
							}
						}
					}
				}
			}else{
				// With more than 4 enemies, a roll of 0 gives a supergun, 1 gives invulnerability,
				// 2 to 3 give money and 4 to 7 give score. Otherwise, 0 gives money and 1 to 3
				// give score.
				if(bb_globals.g_level.m_enemyList.p_Count()>4){
					int t_n2=bb_CommonFunctions.g_ccRand(0,7);
					if(t_n2==0){
						t_powerupName="supergunpowerup";
					}else{
						if(t_n2==1){
							t_powerupName="invulnerabilitypowerup";
						}else{
							if(t_n2==2){
								t_powerupName="moneypowerup";
							}else{
								if(t_n2==3){
									t_powerupName="moneypowerup";
								}else{
									if(t_n2==4){
										t_powerupName="scorepowerup";
									}else{
										if(t_n2==5){
											t_powerupName="scorepowerup";
										}else{
											if(t_n2==6){
												t_powerupName="scorepowerup";
											}else{
												if(t_n2==7){
													t_powerupName="scorepowerup";
												}
											}
										}
									}
								}
							}
						}
					}
				}else{
					int t_n3=bb_CommonFunctions.g_ccRand(0,3);
					if(t_n3==0){
						t_powerupName="moneypowerup";
					}else{
						if(t_n3==1){
							t_powerupName="scorepowerup";
						}else{
							if(t_n3==2){
								t_powerupName="scorepowerup";
							}else{
								if(t_n3==3){
									t_powerupName="scorepowerup";
								}
							}
						}
					}
				}
			}
			c_TGameObject t_power=bb_globals.g_powerupBank.p_Find7(t_powerupName);
			{
				// Only drop a powerup when the saucer was destroyed on screen
				if(m_x>0.0f && m_x<bb_framework.g_SCREEN_WIDTH){
					t_power.p_Copy2(t_b,0);
					t_b.p_Init();
					t_b.p_MoveTo(m_x,m_y);
					bb_globals.g_level.m_powerupList.p_AddLast14(t_b);
				}
			}
		}else{
			// Challenge saucers play a bonus sound and drop no powerup.
			bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("skillbonus"),1.0f,1.0f);
		}
		p_Delete();
	}
	public final void p_OnCollision(){
		{
			if(m_challenge!=0){
				m_shot+=1;
			}
		}
		// Only normal saucers pass a non-zero flash, so only they award score.
		p_Kill((m_challenge==0)?1:0);
	}
	public final int p_Update(){
		super.p_Update();
		p_MoveTo(m_x+m_dx,m_y);
		// The saucer stays alive within a margin of three radii around the screen and is deleted
		// once it moves beyond it.
		if(!(m_x<-m_radius*3.0f) && !(m_x>bb_framework.g_SCREEN_WIDTH+m_radius*3.0f) && !(m_y<-m_radius*3.0f) && !(m_y>bb_framework.g_SCREEN_HEIGHT+m_radius*3.0f)){
			{
				if(m_challenge!=0){
					m_tick+=1;
					{
						// After 90 frames on screen, a challenge saucer that has not yet turned
						// has a 0.5% chance each frame to turn.
						if(m_bounced==0 && m_tick>90){
							if(bb_random.g_Rnd()<0.005f){
								{
									// A saucer still in the 20% of the screen it entered from does
									// not turn, and the frame ends early without the smart bomb
									// check.
									if((m_dx<0.0f && m_x>bb_framework.g_SCREEN_WIDTH*0.8f) || (m_dx>0.0f && m_x<bb_framework.g_SCREEN_WIDTH*0.2f)){
										return 0;
									}
								}
								// Reverse direction once, slowing down
								m_bounced=1;
								// For example, a speed of 4 becomes -3.
								m_dx=-0.75f*m_dx;
								m_tick=0;
							}
						}
					}
				}
			}
			// It returns 1 while the saucer survives the frame, and 0 after a smart bomb hit or a
			// deletion.
			if(bb_globals.g_player.m_currentSmartBomb!=null){
				if(p_CollideRadii(bb_globals.g_player.m_currentSmartBomb.m_radius,bb_globals.g_player.m_currentSmartBomb.m_x,bb_globals.g_player.m_currentSmartBomb.m_y,0)!=0){
					p_OnCollision();
				}else{
					return 1;
				}
			}else{
				return 1;
			}
		}else{
			p_Delete();
		}
		return 0;
	}
}
