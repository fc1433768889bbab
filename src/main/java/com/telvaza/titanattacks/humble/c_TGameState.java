/*
 * Holds the state of one game run (score, money, multiplier, upgrades, timers) and runs a phase
 * machine that p_Tick drives on each call. p_InitForGame resets the values kept for the whole run,
 * and p_InitForLevel resets the per-level counters and the meteor timer. p_Tick advances both tick
 * counters and then calls the handler for m_phase. Normal play spawns saucers and meteors, and
 * once the field is clear it starts a boss intro, starts a challenge intro or flags the level
 * complete. Player, level, banks and screens are all reached through bb_globals, so this state is
 * shared with those objects.
 */
package com.telvaza.titanattacks.humble;

class c_TGameState extends Object{
	public final c_TGameState m_TGameState_new(){
		return this;
	}
	/**
	 * Both arrays are indexed in p_TickBoss by world index waveNum%100/20, which is 0 to 4, so
	 * each needs at least five entries; neither is assigned here.
	 */
	static String[] m_PLANET_NAMES;
	static String[] m_NEXT_PLANET;
	int m_addOn=0;
	int m_multiplier=1;
	int m_saucerKills=0;
	int m_score=0;
	int m_money=0;
	int m_saucerValue=100;
	int m_gunPower=0;
	int m_smartBombs=0;
	int m_damaged=0;
	int m_levelComplete=0;
	int m_totalMultiplier=0;
	int m_gunReloadRate=0;
	int m_recharge=0;
	int m_smartBombPrice=500;
	int m_totalTicks=0;
	int m_prizeCheckpoint=0;
	/**
	 * Selects the handler in p_DoPhase: 0 normal, 1 end of level, 2 challenge intro, 3 challenge,
	 * 4 challenge end, 5 boss intro, 6 boss, 7 boss defeated, 8 end of game; any other value does
	 * nothing.
	 */
	int m_phase=0;
	int m_tick=0;
	int m_meteorCount=0;
	int m_meteorTick=0;
	public final void p_ResetMultiplier(){
		this.m_multiplier=1;
	}
	/**
	 * A negative amount lowers the score but never below zero, e.g. 50 plus -80 gives 0; the high
	 * score is raised only on the non-clamped path.
	 */
	public final void p_AddScore(int t_s){
		this.m_score+=t_s;
		if(this.m_score<0){
			this.m_score=0;
		}else{
			if(this.m_score>bb_globals.g_player.m_highScore){
				bb_globals.g_player.m_highScore=this.m_score;
			}
		}
	}
	/**
	 * Money is clamped at zero and has no upper bound.
	 */
	public final void p_AddMoney(int t_m){
		this.m_money+=t_m;
		if(this.m_money<0){
			this.m_money=0;
		}
	}
	/**
	 * The multiplier rises only after a level with no damage and stops at 9, so 8 becomes 9 and 9
	 * stays 9; clearing m_damaged makes the next level start clean.
	 */
	public final void p_NextLevel(){
		bb_globals.g_player.m_story+=1;
		bb_globals.g_player.m_currentLevel+=1;
		if(bb_globals.g_player.m_currentLevel==5){
			this.p_SetPrizeCheckpointReached();
		}
		this.m_totalMultiplier+=10;
		if(this.m_damaged==0 && this.m_multiplier<9){
			this.m_multiplier+=1;
		}
		this.m_damaged=0;
	}
	public final void p_SetPrizeCheckpointReached(){
		this.m_prizeCheckpoint+=1;
	}
	/**
	 * Raises the next price by 100 up to 9900 (500 becomes 600 after the first purchase); no money
	 * is deducted here.
	 */
	public final void p_BuySmartBomb(){
		this.m_smartBombPrice=bb_math.g_Min(9900,this.m_smartBombPrice+100);
		this.m_smartBombs+=1;
	}
	public final void p_NextSaucerValue(){
		this.m_saucerValue+=100;
	}
	/**
	 * The first meteor delay is random within the level's frequency rather than a fixed tick.
	 */
	public final void p_InitForLevel(){
		this.m_phase=0;
		this.m_tick=0;
		this.m_meteorCount=0;
		this.m_meteorTick=bb_CommonFunctions.g_ccRand(0,this.p_GetMeteorFrequency());
		this.m_damaged=0;
		this.m_levelComplete=0;
	}
	public final void p_InitForGame(){
		this.m_gunPower=0;
		this.m_gunReloadRate=0;
		this.m_recharge=0;
		this.m_smartBombs=0;
		this.m_smartBombPrice=500;
		this.m_addOn=0;
		this.m_score=0;
		this.m_money=0;
		this.m_multiplier=1;
		this.m_totalMultiplier=0;
		this.m_totalTicks=0;
		this.m_saucerKills=0;
		this.m_saucerValue=100;
		this.m_prizeCheckpoint=0;
	}
	/**
	 * The template is picked by the wrapped level index; a frequency of 0 turns meteors off in
	 * p_DoMeteors.
	 */
	public final int p_GetMeteorFrequency(){
		return bb_globals.g_levelTemplates[bb_globals.g_player.p_GetWrappedLevelMod20()].m_meteorFrequency;
	}
	/**
	 * Matches the +10 per level that p_NextLevel adds, e.g. level 7 gives 70.
	 */
	public final void p_SetTotalMultiplier(){
		this.m_totalMultiplier=bb_globals.g_player.m_currentLevel*10;
	}
	/**
	 * Counters rise before dispatch, so after a phase resets m_tick to 0 its handler first sees 1,
	 * and a wait for tick 360 takes 360 calls.
	 */
	public final void p_Tick(){
		this.m_tick+=1;
		this.m_totalTicks+=1;
		this.p_DoPhase();
	}
	public final void p_DoSaucers(){
		// Uses integer division: at level 9 the threshold is 9/3+10 = 13, so the 14th kill spawns
		// a saucer and the kill count restarts. The world index chooses the saucer's layer set.
		if(this.m_saucerKills>bb_globals.g_player.m_currentLevel/3+10){
			this.m_saucerKills=0;
			c_TSaucer t_s=new c_TSaucer().m_TSaucer_new();
			String t_id="";
			int t_=bb_globals.g_player.p_GetWorld();
			if(t_==0){
				t_id="earth";
			}else{
				if(t_==1){
					t_id="moon";
				}else{
					if(t_==2){
						t_id="mars";
					}else{
						if(t_==3){
							t_id="jupiter";
						}else{
							if(t_==4){
								t_id="titan";
							}
						}
					}
				}
			}
			bb_globals.g_enemyGameObjectBank.p_Find7("saucer."+t_id+".layers").p_Copy2(t_s,0);
			t_s.p_Init();
			bb_globals.g_level.m_saucerList.p_AddLast10(t_s);
		}
	}
	/**
	 * The timer only counts down while meteors are enabled. A meteor spawns only when the timer is
	 * at or below zero and m_meteorCount is below 4; otherwise the timer stays expired and is
	 * checked again on the next call.
	 */
	public final void p_DoMeteors(){
		if(this.p_GetMeteorFrequency()>0){
			this.m_meteorTick-=1;
			if(this.m_meteorTick<=0){
				if(this.m_meteorCount<4){
					this.m_meteorTick=bb_CommonFunctions.g_ccRand(0,this.p_GetMeteorFrequency());
					String t_img="";
					int t_c=bb_CommonFunctions.g_ccRand(0,2);
					if(t_c==0){
						t_img="meteor-large";
					}else{
						if(t_c==1){
							t_img="meteor-medium";
						}else{
							if(t_c==2){
								t_img="meteor-small";
							}
						}
					}
					// Starts at a random x, one radius above the top edge, and drifts toward the
					// middle: vx is +1 in the left half and -1 in the right.
					float t_ax=(float)bb_CommonFunctions.g_ccRand(0,(int)bb_framework.g_SCREEN_WIDTH);
					c_TEnemyBullet t_metBullet=bb_std_lang.as(c_TEnemyBullet.class,bb_globals.g_meteorBulletBank.p_Find7(t_img));
					c_TEnemyBullet t_met=t_metBullet.p_CloneEnemyBullet(t_ax,0.0f-t_metBullet.m_radius);
					if(t_ax<bb_framework.g_SCREEN_WIDTH/2.0f){
						t_met.m_vx=1.0f;
					}else{
						t_met.m_vx=-1.0f;
					}
					// Halving and then doubling leaves the speed equal to the random integer, e.g.
					// 3 gives 1.5 and then 3.0.
					t_met.m_velocity=(float)bb_CommonFunctions.g_ccRand(0,5)*0.5f;
					t_met.m_velocity*=2.0f;
					t_met.p_Init();
					bb_globals.g_level.m_enemyBulletList.p_AddFirst2(t_met);
				}
			}
		}
	}
	public final void p_DoPhase(){
		if(this.m_phase==0){
			this.p_TickNormal();
		}else{
			if(this.m_phase==1){
				this.p_TickEndOfLevel();
			}else{
				if(this.m_phase==2){
					this.p_TickChallengeBegin();
				}else{
					if(this.m_phase==3){
						this.p_TickChallenge();
					}else{
						if(this.m_phase==4){
							this.p_TickChallengeEnd();
						}else{
							if(this.m_phase==5){
								this.p_TickWaitForBoss();
							}else{
								if(this.m_phase==6){
									this.p_TickBoss();
								}else{
									if(this.m_phase==7){
										this.p_TickBossDefeated();
									}else{
										if(this.m_phase==8){
											this.p_TickEndOfGame();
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
	public final void p_TickNormal(){
		this.p_DoSaucers();
		this.p_DoMeteors();
		// The wave number is zero-based. Once no gidrahs, parachutes, saucers or powerups remain
		// and the player is alive, the boss check runs before the challenge check: wave 139 meets
		// both 139%20==19 and 139%7==6 and gets the boss. Any other wave only sets
		// m_levelComplete.
		int t_waveNum=bb_globals.g_player.m_currentLevel-1;
		if(bb_globals.g_level.m_numGidrahs==0 && bb_globals.g_level.m_parachuteList.p_Count()==0 && bb_globals.g_level.m_saucerList.p_Count()==0 && bb_globals.g_level.m_powerupList.p_Count()==0 && bb_globals.g_player.m_alive!=0){
			this.m_tick=0;
			if(t_waveNum%20==19){
				this.m_phase=5;
				c_TSprite t_spr=bb_particles.g_ExpandText(bb_globals.g_particleManager,"THE ALIEN MOTHERSHIP",bb_Game.g_DEVICE_HORIZ_CENTER,bb_framework.g_SCREEN_HEIGHT/2.0f-80.0f,bb_globals.g_TEXT_RED,bb_globals.g_bigFont);
				t_spr.m_label.p_SetScale(0.4f);
				t_spr=bb_particles.g_ExpandText(bb_globals.g_particleManager,"Fight To The Death!!!",bb_Game.g_DEVICE_HORIZ_CENTER,bb_framework.g_SCREEN_HEIGHT/2.0f,bb_globals.g_TEXT_RED,bb_globals.g_medFont);
				t_spr.m_label.p_SetScale(0.75f);
				t_spr.p_SetDelay2(120,0);
			}else{
				if(t_waveNum%7==6){
					this.m_phase=2;
					c_TSprite t_spr2=bb_particles.g_ExpandText(bb_globals.g_particleManager,"CHALLENGE STAGE",bb_Game.g_DEVICE_HORIZ_CENTER,bb_framework.g_SCREEN_HEIGHT/2.0f-80.0f,bb_globals.g_TEXT_RED,bb_globals.g_bigFont);
					t_spr2.m_label.p_SetScale(0.4f);
					t_spr2=bb_particles.g_ExpandText(bb_globals.g_particleManager,"Shoot all saucers",bb_Game.g_DEVICE_HORIZ_CENTER,bb_framework.g_SCREEN_HEIGHT/2.0f,bb_globals.g_TEXT_RED,bb_globals.g_medFont);
					t_spr2.m_label.p_SetScale(0.75f);
					t_spr2.p_SetDelay2(120,0);
					t_spr2=bb_particles.g_ExpandText(bb_globals.g_particleManager,"Perfection wins prizes",bb_Game.g_DEVICE_HORIZ_CENTER,bb_framework.g_SCREEN_HEIGHT/2.0f+40.0f,bb_globals.g_TEXT_RED,bb_globals.g_medFont);
					t_spr2.m_label.p_SetScale(0.75f);
					t_spr2.p_SetDelay2(240,0);
				}else{
					this.m_levelComplete=1;
				}
			}
		}
	}
	public final void p_TickEndOfLevel(){
	}
	public final void p_TickChallengeBegin(){
		// After the intro text has shown for 360 ticks, the challenge counters on c_TSaucer are
		// reset before any challenge saucer spawns.
		if(this.m_tick==360){
			this.m_phase=3;
			this.m_tick=0;
			c_TSaucer.m_ResetChallenge();
		}
	}
	public final void p_TickChallenge(){
		// Saucers spawn for min(1000, level*10+800) ticks, one every 70 - level*0.33 ticks
		// (truncated, never below 15). At level 14 that is 940 ticks with an interval of 65; at
		// level 167, 14.89 truncates to 14 and is raised to 15.
		if(this.m_tick<bb_math.g_Min(1000,bb_globals.g_player.m_currentLevel*10+800)){
			int t_interval=(int)(70.0f-bb_globals.g_player.m_currentLevel*0.33f);
			t_interval=bb_math.g_Max(15,t_interval);
			if(this.m_tick%t_interval==0){
				c_TSaucer t_challSaucer=new c_TSaucer().m_TSaucer_new();
				t_challSaucer.m_name="challenge";
				bb_globals.g_gameObjectBank.p_Find7("challenge.saucer.layers").p_Copy2(t_challSaucer,0);
				t_challSaucer.m_challenge=1;
				t_challSaucer.p_Init();
				bb_globals.g_level.m_saucerList.p_AddLast10(t_challSaucer);
			}
		}else{
			// After the spawn window the phase waits until every spawned saucer has been removed.
			// The percent uses integer math, and the bonus per percent is 50*(level/7): at level
			// 14 that is 100, so 80% earns 8000 points.
			if(c_TSaucer.m_removed>=c_TSaucer.m_spawned){
				this.m_phase=4;
				this.m_tick=0;
				int t_challengePercent=c_TSaucer.m_shot*100/c_TSaucer.m_spawned;
				int t_bonusPerPercent=50*(bb_globals.g_player.m_currentLevel/7);
				int t_bonus=t_challengePercent*t_bonusPerPercent;
				this.p_AddScore(t_bonus);
				bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("challengeComplete"),1.0f,1.0f);
				bb_particles.g_ExpandText(bb_globals.g_particleManager,"CHALLENGE COMPLETE",bb_Game.g_DEVICE_HORIZ_CENTER,bb_framework.g_SCREEN_HEIGHT/2.0f-80.0f,bb_globals.g_TEXT_RED,bb_globals.g_bigFont).m_label.p_SetScale(0.4f);
				String t_c="";
				String t_ch1="";
				if(t_challengePercent==100){
					t_c="PERFECT!";
					t_ch1="challengePerfect";
				}else{
					t_c="Shot "+String.valueOf(c_TSaucer.m_shot)+" / "+String.valueOf(c_TSaucer.m_spawned)+" : "+String.valueOf(t_challengePercent)+"%";
					t_ch1="challengeBonus1";
				}
				c_TSprite t_spr=bb_particles.g_ExpandText(bb_globals.g_particleManager,t_c,bb_Game.g_DEVICE_HORIZ_CENTER,bb_framework.g_SCREEN_HEIGHT/2.0f,bb_globals.g_TEXT_RED,bb_globals.g_medFont);
				t_spr.m_label.p_SetScale(0.75f);
				t_spr.p_SetDelay2(120,0);
				t_spr.m_postDelaySound=bb_globals.g_soundBank.p_Find7(t_ch1);
				t_c="Bonus "+String.valueOf(t_challengePercent)+"% x "+String.valueOf(t_bonusPerPercent)+" = "+String.valueOf(t_bonus)+" points";
				t_spr=bb_particles.g_ExpandText(bb_globals.g_particleManager,t_c,bb_Game.g_DEVICE_HORIZ_CENTER,bb_framework.g_SCREEN_HEIGHT/2.0f+20.0f,bb_globals.g_TEXT_RED,bb_globals.g_medFont);
				t_spr.m_label.p_SetScale(0.75f);
				t_spr.p_SetDelay2(240,0);
				t_spr.m_postDelaySound=bb_globals.g_soundBank.p_Find7("challengeBonus2");
				t_c="";
				int t_r=0;
				// A perfect run picks one of five prizes at random. Each prize gives $1000 instead
				// when its stat is already at the shop limit: shields at SHIELDS length minus 2
				// (so +2 stays within range), bullets, gun power, or 3 smart bombs.
				if(t_challengePercent==100){
					t_r=bb_CommonFunctions.g_ccRand(0,4);
					if(t_r==0){
						this.p_AddMoney(1000);
						t_c="$1000";
					}else{
						if(t_r==1){
							if(bb_globals.g_player.m_hitPoints>=bb_std_lang.length(c_TShopScreen.m_SHIELDS)-2){
								this.p_AddMoney(1000);
								t_c="$1000";
							}else{
								bb_globals.g_player.m_hitPoints+=2;
								t_c="2 Extra Shields";
							}
						}else{
							if(t_r==2){
								if(bb_globals.g_player.m_bulletCountMax-1>=bb_std_lang.length(c_TShopScreen.m_EXTRA_BULLETS)-1){
									this.p_AddMoney(1000);
									t_c="$1000";
								}else{
									bb_globals.g_player.m_bulletCountMax+=1;
									t_c="Weapons Boost";
								}
							}else{
								if(t_r==3){
									if(this.m_gunPower>=bb_std_lang.length(c_TShopScreen.m_GUN_POWER)-1){
										this.p_AddMoney(1000);
										t_c="$1000";
									}else{
										this.m_gunPower+=1;
										t_c="Weapons Boost";
									}
								}else{
									if(t_r==4){
										if(this.m_smartBombs==3){
											this.p_AddMoney(1000);
											t_c="$1000";
										}else{
											this.m_smartBombs+=1;
											t_c="Extra Smartbomb";
										}
									}
								}
							}
						}
					}
				}else{
					// Scores of 75% or more pick one of three smaller prizes, with $500 given
					// instead when the stat is at its limit.
					if(t_challengePercent>=75){
						t_r=bb_CommonFunctions.g_ccRand(0,2);
						if(t_r==0){
							this.p_AddMoney(500);
							t_c="$500";
						}else{
							if(t_r==1){
								if(bb_globals.g_player.m_hitPoints>=bb_std_lang.length(c_TShopScreen.m_SHIELDS)-1){
									this.p_AddMoney(500);
									t_c="$500";
								}else{
									bb_globals.g_player.m_hitPoints+=1;
									t_c="Extra Shield";
								}
							}else{
								if(t_r==2){
									if(this.m_smartBombs==3){
										this.p_AddMoney(500);
										t_c="$500";
									}else{
										this.m_smartBombs+=1;
										t_c="Extra Smartbomb";
									}
								}
							}
						}
					}else{
						t_c="No Prizes";
					}
				}
				// This third line appears after 360 ticks, following the lines delayed by 120 and
				// 240.
				t_spr=bb_particles.g_ExpandText(bb_globals.g_particleManager,t_c,bb_Game.g_DEVICE_HORIZ_CENTER,bb_framework.g_SCREEN_HEIGHT/2.0f+40.0f,bb_globals.g_TEXT_RED,bb_globals.g_medFont);
				t_spr.m_label.p_SetScale(0.75f);
				t_spr.p_SetDelay2(360,0);
				t_spr.m_postDelaySound=bb_globals.g_soundBank.p_Find7("challengeBonus2");
			}
		}
	}
	public final void p_TickChallengeEnd(){
		// The level ends 480 ticks after the challenge result was shown.
		if(this.m_tick==480){
			bb_globals.g_gameScreen.p_LevelComplete();
		}
	}
	public final void p_TickBoss(){
		// The boss is beaten once no gidrahs remain and the player is alive. The world is
		// waveNum%100/20, so wave 59 gives index 2. On every hundredth wave (99, 199, ...) the
		// score is doubled by adding it to itself, and m_tick starts at -300, so reaching 360 in
		// the next phase takes 660 ticks.
		if(bb_globals.g_level.m_numGidrahs==0 && bb_globals.g_player.m_alive!=0){
			int t_waveNum=bb_globals.g_player.m_currentLevel-1;
			c_TSprite t_spr=bb_particles.g_ExpandText(bb_globals.g_particleManager,"WELL DONE COMMANDER",bb_Game.g_DEVICE_HORIZ_CENTER,bb_framework.g_SCREEN_HEIGHT/2.0f-80.0f,bb_globals.g_TEXT_RED,bb_globals.g_bigFont);
			t_spr.m_label.p_SetScale(0.4f);
			int t_world=t_waveNum%100/20;
			t_spr=bb_particles.g_ExpandText(bb_globals.g_particleManager,c_TGameState.m_PLANET_NAMES[t_world],bb_Game.g_DEVICE_HORIZ_CENTER,bb_framework.g_SCREEN_HEIGHT/2.0f,bb_globals.g_TEXT_RED,bb_globals.g_medFont);
			t_spr.m_label.p_SetScale(0.75f);
			t_spr.p_SetDelay2(120,0);
			t_spr=bb_particles.g_ExpandText(bb_globals.g_particleManager,c_TGameState.m_NEXT_PLANET[t_world],bb_Game.g_DEVICE_HORIZ_CENTER,bb_framework.g_SCREEN_HEIGHT/2.0f+40.0f,bb_globals.g_TEXT_RED,bb_globals.g_medFont);
			t_spr.m_label.p_SetScale(0.75f);
			t_spr.p_SetDelay2(240,0);
			if(t_waveNum%100==99){
				t_spr=bb_particles.g_ExpandText(bb_globals.g_particleManager,"DOUBLE POINTS!",bb_Game.g_DEVICE_HORIZ_CENTER,bb_framework.g_SCREEN_HEIGHT/2.0f+90.0f,bb_globals.g_TEXT_RED,bb_globals.g_bigFont);
				t_spr.m_label.p_SetScale(0.4f);
				t_spr.p_SetDelay2(360,0);
				this.m_tick=-300;
				this.p_AddScore(this.m_score);
			}else{
				this.m_tick=0;
			}
			this.m_phase=7;
			bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("wellDoneCommander"),1.0f,1.0f);
		}
	}
	public final void p_TickBossDefeated(){
		if(this.m_tick==360){
			// Only the exact tick 360 is checked, and the level completes only if the player is
			// alive at that tick.
			if(bb_globals.g_player.m_alive!=0){
				bb_globals.g_gameScreen.p_LevelComplete();
			}
		}
	}
	public final void p_TickWaitForBoss(){
		// After 240 ticks the boss is cloned from the level template and counted in m_numGidrahs,
		// so p_TickBoss waits until it is gone.
		if(this.m_tick==240){
			c_TEnemyObject t_go=bb_globals.g_levelTemplates[bb_globals.g_player.p_GetWrappedLevelMod20()].m_boss.p_CloneEnemy(0.0f,0.0f);
			t_go.p_Init4(0);
			bb_globals.g_level.m_enemyList.p_AddLast6(t_go);
			bb_globals.g_level.m_numGidrahs+=1;
			this.m_phase=6;
			this.m_tick=0;
		}
	}
	public final void p_TickEndOfGame(){
	}
	public c_TGameState(){
	}
}
