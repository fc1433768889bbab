/*
 * The player's tank. Each tick it reads input for the active control method, eases the tank toward
 * the target x using m_dx and friction, clamps it to the screen, and fires the main gun and the
 * four add-ons. It also handles damage, the invulnerability shield, the super gun and smart bombs.
 * p_Update advances add-ons and dispatches on m_phase, and every move goes through p_MovePlayerTo
 * so the add-ons shift by the same delta. p_InitForGame must run before p_InitForLevel, p_Draw or
 * p_Update, because those index m_addOns[0..3] and use the shield sprite that it creates.
 */
package com.telvaza.titanattacks.humble;

class c_TPlayer extends c_TGameObject{
	static c_TParticleEmitterTemplate m_laserRicochetEmitter;
	static c_TParticleEmitterTemplate m_ricochetEmitter;
	/**
	 * The constructor switches this to the slider on tablets. A device reporting both phone and
	 * tablet ends on the slider, because the tablet check runs second.
	 */
	int m_controlMethod=bb_globals.g_CONTROL_METHOD_MOUSE;
	/**
	 * Starts empty. p_CreateAddOns fills exactly four slots, and many loops index 0..3
	 * unconditionally, so calling them before that step would go out of bounds.
	 */
	c_TAddOn[] m_addOns=new c_TAddOn[0];
	c_TSprite m_invulnerabilitySprite=null;
	/**
	 * 0 while spawning, 1 while alive and 2 for the dead tick, as dispatched in p_Update.
	 */
	int m_phase=0;
	/**
	 * Alien laser effects that have already damaged the player this level. A new list is built in
	 * p_InitForLevel.
	 */
	c_List12 m_lastLaserEffect=null;
	int m_currentLevel=1;
	int m_highScore=0;
	int m_hitPoints=5;
	int m_tick=0;
	int m_moveAllowed=0;
	/**
	 * The horizontal span the hitbox-relative position can cover, set in p_InitForLevel. Touch and
	 * slider ratios are scaled by it.
	 */
	int m_playerArea=0;
	/**
	 * Subtracted from |m_dx| each coasting tick. p_InitForLevel sets 3 for the slider and 1
	 * otherwise.
	 */
	float m_friction=1.0f;
	int m_bulletTick=0;
	int m_fireKey=90;
	int m_altFireKey=90;
	int m_controllingFinger=-1;
	/**
	 * Stays 0 until fire is first seen released, so nothing fires before that. Movement through
	 * m_moveAllowed is gated the same way.
	 */
	int m_fireAllowed=0;
	int m_fireWasUp=0;
	int m_superGunTick=0;
	int m_bulletCount=0;
	/**
	 * p_CreateBullet stops adding shots once m_bulletCount reaches this cap, unless the super gun
	 * is active.
	 */
	int m_bulletCountMax=1;
	int m_invulnTick=0;
	int m_invulnerabilityChannel=0;
	int m_smartTick=0;
	c_TSmartBomb m_currentSmartBomb=null;
	int m_smartBombStrobeEffect=0;
	/**
	 * Ticks of post-hit immunity, during which the flash layer flickers. It is set to 4 per hit
	 * and 120 at level start.
	 */
	int m_immune=0;
	int m_flashLayer=0;
	int m_alive=1;
	int m_ultraImmune=0;
	int m_strobeEffect=0;
	int m_oldHighScore=0;
	int m_story=1;
	int m_newGame=0;
	int m_returnToEditor=0;
	int m_flipControls=0;

	public final c_TPlayer m_TPlayer_new(){
		super.m_TGameObject_new();
		if(bb_CommonFunctions.g_ccDeviceIsPhone()!=0){
			m_controlMethod=bb_globals.g_CONTROL_METHOD_MOUSE;
		}
		if(bb_CommonFunctions.g_ccDeviceIsTablet()!=0){
			m_controlMethod=bb_globals.g_CONTROL_METHOD_SLIDER;
		}
		return this;
	}

	/**
	 * Deletes the current layers before copying the idle layers so they are not stacked twice. It
	 * then builds the shield sprite at double scale, which starts hidden only once p_InitForLevel
	 * sets it so.
	 */
	public final void p_InitGraphics(){
		p_Delete();
		bb_globals.g_gameObjectBank.p_Find7("player.idle.layers").p_Copy2(this,0);
		m_flashLayer=3;
		m_invulnerabilitySprite=new c_TSprite().m_TSprite_new(0.0f,0.0f);
		m_invulnerabilitySprite.p_SetAnimSequence(bb_globals.g_animSequenceBank.p_Find8("shield.animation",1));
		m_invulnerabilitySprite.p_SetScale(2.0f);
	}

	/**
	 * Returns x plus m_dx from before friction, then moves m_dx toward zero without crossing it.
	 * For example, with dx 2.5 and friction 1 the moves are 2.5, 1.5 and 0.5, then dx would become
	 * -0.5 and is clamped to 0.
	 */
	public final float p_ApplyDXAndFriction(float t_x){
		float t_newX=t_x+m_dx;
		//Adjust DX
		if(m_dx<0.0f){
			m_dx+=m_friction;
			if(m_dx>0.0f){
				m_dx=0.0f;
			}
		}else{
			m_dx-=m_friction;
			if(m_dx<0.0f){
				m_dx=0.0f;
			}
		}
		return t_newX;
	}

	@Override
	public final void p_BoundsCheckHitBox(){
		//If midhandled, we must work from hitbox to bounds check
		float t_newX=m_x;
		float t_newY=m_y;
		// Mid-handled hitbox offsets are relative to x, so the limits use them. With m_hitBoxX at
		// -30, x can go no lower than 30. When both limits of an axis apply, the later (right or
		// bottom) one wins.
		if(m_midHandled!=0){
			if(m_x<0-m_hitBoxX){
				t_newX=0-m_hitBoxX;
			}
			if(m_x>bb_framework.g_SCREEN_WIDTH-m_hitBoxX2){
				t_newX=bb_framework.g_SCREEN_WIDTH-m_hitBoxX2;
			}
			if(m_y<0-m_hitBoxY){
				t_newY=0-m_hitBoxY;
			}
			if(m_y>bb_framework.g_SCREEN_HEIGHT-m_hitBoxY2){
				t_newY=bb_framework.g_SCREEN_HEIGHT-m_hitBoxY2;
			}
		}else{
			if(m_x<0.0f){
				t_newX=0.0f;
			}
			if(m_x>bb_framework.g_SCREEN_WIDTH-m_width){
				t_newX=bb_framework.g_SCREEN_WIDTH-m_width;
			}
			if(m_y<0.0f){
				t_newY=0.0f;
			}
			if(m_y>bb_framework.g_SCREEN_HEIGHT-m_height){
				t_newY=bb_framework.g_SCREEN_HEIGHT-m_height;
			}
		}
		//Reposition
		p_MovePlayerTo(t_newX,t_newY);
	}

	public final void p_CalcStartingCoords(){
		// Centred horizontally, 20 pixels above the bottom edge.
		p_MovePlayerTo(bb_Game.g_DEVICE_HORIZ_CENTER,bb_framework.g_SCREEN_HEIGHT-20.0f);
	}

	public final void p_CheckKeys(){
		// In mouse mode the limit drops to 0, so any touch with a positive y counts as a steering
		// touch.
		int t_fingerLimit=(int)bb_framework.g_SCREEN_HEIGHT;
		int t_fingerDown=-1;
		int t_ENABLE_JUMP=0;
		float t_newX=m_x;
		float t_newY=m_y;
		boolean t_adjusted=false;

		if(m_controlMethod==bb_globals.g_CONTROL_METHOD_MOUSE){
			t_fingerLimit=0;
		}
		// m_moveAllowed is only set once fire has been released, so steering waits for that as
		// well.
		if(m_controlMethod==bb_globals.g_CONTROL_METHOD_MOUSE && m_moveAllowed!=0){
			//Find the first finger below the move limit
			for(int t_i=0;t_i<=bb_Game.g_MAX_FINGERS-1;t_i=t_i+1){
				if(bb_Game.g_myGame.m_touchDown[t_i]!=0){
					if(bb_autofit.g_VTouchY(t_i,true)>t_fingerLimit){
						t_fingerDown=t_i;
						break;
					}
				}
			}
			if(t_fingerDown>-1){
				t_adjusted=true;
				// Orientation 0 maps the mouse x across the full screen width. Otherwise the touch
				// ratio is scaled over m_playerArea and offset by minus the global player's
				// hitBoxX, so a ratio of 0 puts the hitbox edge at the screen edge.
				if(bb_Game.g_ORIENTATION==0){
					t_newX=p_GetXRatio(bb_autofit.g_VMouseX(true))*bb_framework.g_SCREEN_WIDTH;
				}else{
					t_newX=p_GetXRatio(bb_autofit.g_VTouchX(t_fingerDown,true))*(float)m_playerArea+(float)(0-bb_globals.g_player.m_hitBoxX);
				}
			}
			if(t_ENABLE_JUMP!=0){
				if(t_adjusted==true){
					p_MovePlayerTo(t_newX,t_newY);
				}
			}else{
				// The tank covers 20% of the remaining gap each tick, so it eases in. A target 100
				// away gives a move of 20, then 16 from the new position, and so on.
				if(t_adjusted==true){
					//Use DX to move
					m_dx=0.2f*(t_newX-m_x);
					t_newX=m_x+m_dx;
				}else{
					// With no steering touch, leftover m_dx coasts to a stop under friction.
					if(m_dx!=0.0f){
						t_newX=p_ApplyDXAndFriction(m_x);
					}
				}
				p_MovePlayerTo(t_newX,t_newY);
			}
			p_BoundsCheckHitBox();
		}
		if(m_controlMethod==bb_globals.g_CONTROL_METHOD_SLIDER){
			if(bb_globals.g_gameScreen.m_HUD.m_sliderControl.m_mouseDown!=0){
				// Same 20% easing, but the target comes from the HUD slider value scaled across
				// m_playerArea.
				m_dx=0.2f*(bb_globals.g_gameScreen.m_HUD.m_sliderControl.p_GetValue()*(float)m_playerArea+(float)(0-m_hitBoxX)-m_x);
				t_newX=t_newX+m_dx;
			}else{
				if(m_dx!=0.0f){
					t_newX=p_ApplyDXAndFriction(t_newX);
				}
			}
			p_MovePlayerTo(t_newX,t_newY);
			p_BoundsCheckHitBox();
		}
		if(m_bulletTick>0){
			m_bulletTick-=1;
		}
		//Check shot
		if(p_IsFireUp()!=0){
			m_fireAllowed=1;
			m_bulletTick=0;
			m_moveAllowed=1;
			m_fireWasUp=1;
		}
		if(m_fireAllowed!=0){
			if(m_controlMethod==bb_globals.g_CONTROL_METHOD_MOUSE){
				// In mouse mode the same touch that steers also fires, and only while it stays
				// below the limit.
				if(t_fingerDown>-1){
					//Check for mouse being under move limit for shot too
					if(bb_autofit.g_VTouchY(t_fingerDown,true)>t_fingerLimit){
						p_Fire();
					}
				}
			}else{
				// && binds tighter than ||, so this reads as keys with a fire key held, or slider
				// with the HUD fire button held.
				if(m_controlMethod==bb_globals.g_CONTROL_METHOD_KEYS && (bb_input.g_KeyDown(m_fireKey)!=0 || bb_input.g_KeyDown(m_altFireKey)!=0) || m_controlMethod==bb_globals.g_CONTROL_METHOD_SLIDER && bb_globals.g_gameScreen.m_HUD.m_fireButton.m_mouseDown!=0){
					p_Fire();
				}
			}
		}
	}

	/**
	 * Deletes any previous four add-ons, then builds them. Slots 0 and 1 are guns with four-entry
	 * rate tables, a sound pitch and an autofire cap. Slot 2 fires "rocket" bullets with a reload
	 * table. Slot 3 has no bullet; it is a red laser 16 wide lasting 30, with its own reload
	 * table.
	 */
	public final void p_CreateAddOns(){
		if(bb_std_lang.length(m_addOns)>0){
			for(int t_i=0;t_i<=3;t_i=t_i+1){
				m_addOns[t_i].p_Delete();
			}
		}
		m_addOns=new c_TAddOn[4];
		m_addOns[0]=new c_TAddOn().m_TAddOn_new();
		m_addOns[0].p_SetAnimSequence(bb_globals.g_animSequenceBank.p_Find8("addon.1.animation",1));
		m_addOns[0].p_SetScale(0.9f);
		m_addOns[0].m_bullet=bb_std_lang.as(c_TBullet.class,bb_globals.g_playerBulletBank.p_Find7("addon1-bullet"));
		m_addOns[0].m_bulletOffsetX=-34;
		m_addOns[0].m_bulletOffsetY=-40;
		m_addOns[0].m_rate=new int[]{2,1,1,1};
		m_addOns[0].m_pitch=0.7f;
		m_addOns[0].m_autofireMax=40;
		m_addOns[0].m_flashImage=bb_globals.g_imageBank.p_Find8("tank.addon.1.01_flash",1);
		m_addOns[1]=new c_TAddOn().m_TAddOn_new();
		m_addOns[1].p_SetAnimSequence(bb_globals.g_animSequenceBank.p_Find8("addon.2.animation",1));
		m_addOns[1].p_SetScale(0.9f);
		m_addOns[1].m_bullet=bb_std_lang.as(c_TBullet.class,bb_globals.g_playerBulletBank.p_Find7("addon2-bullet"));
		m_addOns[1].m_bulletOffsetX=36;
		m_addOns[1].m_bulletOffsetY=-38;
		m_addOns[1].m_rate=new int[]{5,4,3,2};
		m_addOns[1].m_pitch=0.5f;
		m_addOns[1].m_autofireMax=80;
		m_addOns[1].m_flashImage=bb_globals.g_imageBank.p_Find8("tank.addon.2.01_flash",1);
		m_addOns[2]=new c_TAddOn().m_TAddOn_new();
		m_addOns[2].p_SetAnimSequence(bb_globals.g_animSequenceBank.p_Find8("addon.3.animation",1));
		m_addOns[2].p_SetScale(0.9f);
		m_addOns[2].m_bullet=bb_std_lang.as(c_TBullet.class,bb_globals.g_playerBulletBank.p_Find7("rocket"));
		m_addOns[2].m_bulletOffsetX=-20;
		m_addOns[2].m_bulletOffsetY=-64;
		m_addOns[2].m_reload=new int[]{150,130,110,90};
		m_addOns[2].m_flashImage=bb_globals.g_imageBank.p_Find8("tank.addon.3.01_flash",1);
		m_addOns[3]=new c_TAddOn().m_TAddOn_new();
		m_addOns[3].p_SetAnimSequence(bb_globals.g_animSequenceBank.p_Find8("addon.4.animation",1));
		m_addOns[3].p_SetScale(0.9f);
		m_addOns[3].m_bulletOffsetX=20;
		m_addOns[3].m_bulletOffsetY=-88;
		m_addOns[3].m_reload=new int[]{210,180,150,120};
		m_addOns[3].m_flashImage=bb_globals.g_imageBank.p_Find8("tank.addon.4.01_flash",1);
		m_addOns[3].m_laser=1;
		m_addOns[3].m_laserWidth=16.0f;
		m_addOns[3].m_laserColor=new c_TColor().m_TColor_new(255,24,24,1.0f);
		m_addOns[3].m_duration=30;
	}

	/**
	 * Clones the template named by gun power (gunPower 3 gives "bullet3"), or "bullet9" while the
	 * super gun runs. The shot spawns 50 pixels above the tank and joins the level's bullet list.
	 */
	public final void p_CreateBullet(){
		if(m_bulletCount<m_bulletCountMax || m_superGunTick>0){
			m_bulletCount+=1;
			c_TBullet t_newBullet;
			if(m_superGunTick>0){
				t_newBullet=bb_std_lang.as(c_TBullet.class,bb_globals.g_playerBulletBank.p_Find7("bullet9")).p_CloneBullet(m_x,m_y-50.0f);
			}else{
				t_newBullet=bb_std_lang.as(c_TBullet.class,bb_globals.g_playerBulletBank.p_Find7("bullet"+String.valueOf(bb_globals.g_gameState.m_gunPower))).p_CloneBullet(m_x,m_y-50.0f);
			}
			t_newBullet.m_deleteIfOffScreen=1;
			t_newBullet.p_Init();
			bb_globals.g_level.m_bulletList.p_AddLast9(t_newBullet);
		}
	}

	/**
	 * The guards skip all damage while ultra-immune, post-hit immune or shielded. Death needs hit
	 * points below zero: with 3 HP, the third hit leaves 0 and the tank alive, and the fourth
	 * makes -1, which is clamped to 0 before p_Die unless g_INVINCIBLE is set.
	 */
	public final void p_Damage(int t_amount){
		boolean t_bubbleRemoved=false;
		if(m_ultraImmune!=0){return;}
		if(m_immune>0){return;}
		if(m_invulnTick>0){return;}
		// Must be read before p_DamageShields resets the multiplier, or the bonus-lost sound and
		// text would never trigger.
		if(bb_globals.g_gameState.m_multiplier>1){
			t_bubbleRemoved=true;
		}		
		p_DamageShields(t_amount);
		m_immune=4;
		bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("playerdamaged"),1.0f,1.0f);
		if(m_hitPoints<0){
			//dead
			m_hitPoints=0;
			if(bb_globals.g_INVINCIBLE==0){
				p_Die();
			}
		}else{
			if(t_bubbleRemoved!=false){
				bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("bonusDeactivated"),1.0f,1.0f);
				bb_globals.g_gameScreen.p_DeactivateBonusText();
			}
		}
	}

	/**
	 * Every hit resets the score multiplier, flags the game state as damaged and starts a 60-tick
	 * strobe.
	 */
	public final void p_DamageShields(int t_amount){
		bb_globals.g_gameState.p_ResetMultiplier();
		bb_globals.g_gameState.m_damaged=1;
		m_hitPoints-=t_amount;
		m_strobeEffect=60;
	}

	public final void p_Die(){
		m_alive=0;
		p_SetAllVisible(0);
		m_invulnerabilitySprite.m_visible=0;
		// The shield sound only plays while invulnerable, so it is stopped only then.
		if(m_invulnTick>0){bb_Game.g_myGame.p_StopGameChannel(m_invulnerabilityChannel);}
		//Spawn an explosion emitter at the player's position
		c_TParticleEmitter t_emitter=bb_globals.g_particleEmitterBank.p_Find8("player.explosion.emitter",1).p_Spawn2(bb_globals.g_emitterManager,bb_globals.g_particleManager,null);
		// The explosion sits 18 below the origin, and its floor is 20 above the screen bottom,
		// matching the start y.
		t_emitter.p_MoveTo(m_x,m_y+18.0f);
		t_emitter.p_SetFloor(bb_framework.g_SCREEN_HEIGHT-20.0f);
		bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("playerdeath"),1.0f,1.0f);
		bb_globals.g_gameScreen.p_DeathAnimStart();
	}

	public final void p_DoAliveTick(){
		//Check keys
		p_CheckKeys();
		if(m_superGunTick>0){
			m_superGunTick-=1;
		}
		// When the shield expires, the collision radius returns from 60 to 24.
		if(m_invulnTick>0){
			m_invulnTick-=1;
			if(m_invulnTick==0){
				//end invuln
				m_radius=24.0f;
				bb_Game.g_myGame.p_StopGameChannel(m_invulnerabilityChannel);
				m_invulnerabilitySprite.m_visible=0;
			}else{
				//Only update the shield sprite while invulnerable
				m_invulnerabilitySprite.p_Update();
				if(m_invulnTick<60){
					//fade out and flicker
					if((m_invulnTick & 4)==0){
						m_invulnerabilitySprite.m_visible=1;
					}else{
						m_invulnerabilitySprite.m_visible=0;
					}
					//flash effect
					float t_vol=0.0f;
					if((m_invulnTick & 4)==0){
						t_vol=1.0f;
					}else{
						t_vol=0.0f;
					}
					bb_Game.g_myGame.p_SetChannelVolume(m_invulnerabilityChannel,t_vol);
				}
			}
		}
		// While the cooldown runs, bomb presses are ignored. Afterwards the HUD button, key 32 or
		// mouse button 1 triggers one.
		if(m_smartTick>0){
			m_smartTick-=1;
		}else{
			//Look for smart bomb
			if(bb_globals.g_gameScreen.m_HUD.p_BombButtonPressed()!=0 || bb_input.g_KeyHit(32)!=0 || bb_input.g_MouseHit(1)!=0){
				p_SmartBomb();
			}
		}
		if(m_immune>0){
			m_immune-=1;
			if(m_immune<=0){
				p_SetFlashImageState(0);
			}else{
				// The flash is on when bit 1 of m_immune is set. From 4 the flash goes on, on,
				// off, then off at 0, where it is forced off.
				if((m_immune & 2)!=2){
					p_SetFlashImageState(0);
				}else{
					p_SetFlashImageState(1);
				}
			}
		}
	}

	public final void p_DoDeadTick(){
	}

	public final void p_DoSpawnTick(){
		// Starting from 0, the 61st call pushes the count past 60, which resets it and enters
		// phase 1.
		m_tick+=1;
		if(m_tick>60){
			m_tick=0;
			m_phase=1;
		}
	}

	@Override
	public final void p_Draw(){
		// Draw order back to front: rockets still in phase 0, add-ons 2 and 3, then other bullets,
		// a flush of the glow batch, add-ons 0 and 1, the tank, and last the shield after the
		// batch is reinitialised. Rockets in later phases are not drawn here.
		c_Enumerator4 t_rocketEnumerator=bb_globals.g_level.m_bulletList.p_ObjectEnumerator();
		while(t_rocketEnumerator.p_HasNext()){
			c_TBullet t_bullet=t_rocketEnumerator.p_NextObject();
			if(t_bullet.m_rocket!=0){
				if(t_bullet.m_phase==0){
					t_bullet.p_Draw();
				}
			}
		}
		for(int t_j=2;t_j<=3;t_j=t_j+1){
			m_addOns[t_j].p_Draw();
		}
		c_Enumerator4 t_bulletEnumerator=bb_globals.g_level.m_bulletList.p_ObjectEnumerator();
		while(t_bulletEnumerator.p_HasNext()){
			c_TBullet t_bullet=t_bulletEnumerator.p_NextObject();
			if(t_bullet.m_rocket==0){
				t_bullet.p_Draw();
			}
		}
		bb_gamefunctions.g_GlowingDrawBatchDraw(1);
		for(int t_k=0;t_k<=1;t_k=t_k+1){
			m_addOns[t_k].p_Draw();
		}
		//Draw self
		super.p_Draw();
		bb_gamefunctions.g_GlowingDrawBatchInit();
		m_invulnerabilitySprite.p_Draw();
	}

	public final void p_DrawShopVersion(){
		// The add-on layering matches p_Draw, but without bullets, the glow batch or the shield.
		for(int t_j=2;t_j<=3;t_j=t_j+1){
			m_addOns[t_j].p_Draw();
		}
		for(int t_j=0;t_j<=1;t_j=t_j+1){
			m_addOns[t_j].p_Draw();
		}
		//Draw self
		super.p_Draw();
	}

	public final void p_EnableAddOn(int t_type){
		// Only visible add-ons fire, update and flash, so this is what turns one on.
		m_addOns[t_type].m_visible=1;
	}

	public final void p_EnableInvulnerability(int t_duration){
		// Durations stack, and the radius grows to 60 so the shield hits a wider area.
		m_invulnTick+=t_duration;
		m_radius=60.0f;
		m_invulnerabilitySprite.m_visible=1;
		m_invulnerabilityChannel=bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("shield"),1.0f,1.0f);
	}

	public final void p_EnableSuperGun(int t_duration){
		// Repeated pickups add to the remaining duration.
		m_superGunTick+=t_duration;
	}

	public final String p_GetWorldString(){
		// World indices from p_GetWorld run 0 to 4 for positive levels. Any other value gives
		// "error".
		int t_world=p_GetWorld();
		if(t_world==0){
			return "earth";
		}else if(t_world==1){
			return "moon";
		}else if(t_world==2){
			return "mars";
		}else if(t_world==3){
			return "jupiter";
		}else if(t_world==4){
			return "titan";
		}
		return "error";
	}

	public final int p_GetWorld(){
		// Levels repeat every 100, with 20 per world, read from the global player. Level 47 gives
		// 46 / 20 = 2, and level 101 gives 0.
		return ((bb_globals.g_player.m_currentLevel-1) % 100)/20;
	}

	public final int p_GetWrappedLevelMod20(){
		// Level 47 gives 46 % 20 = 6.
		return ((bb_globals.g_player.m_currentLevel-1) % 100) % 20;
	}

	public final int p_GetWrappedLevel(){
		// Maps levels 1..100, 101..200 and so on onto 1..100. Level 101 gives 1 and level 100
		// gives 100.
		return ((bb_globals.g_player.m_currentLevel-1) % 100)+1;
	}

	public final float p_GetXRatio(float t_x){
		//Position of t_x across the finger slide area, centred on the screen
		float t_slideFingerWidth=bb_globals.g_gameScreen.m_HUD.m_slideFingerWidth;
		// With a screen 480 wide and a slide width of 320, x = 80 gives 0, x = 240 gives 0.5 and x
		// = 400 gives 1. Touches outside that band give ratios below 0 or above 1, which the
		// bounds check later clamps.
		return (t_x-(bb_framework.g_SCREEN_WIDTH-t_slideFingerWidth)/2.0f)/t_slideFingerWidth;
	}

	public final void p_RemoveAlienLaserEffect(c_TAlienLaserEffect t_effect){
		// Once removed, the same effect can damage the player again.
		m_lastLaserEffect.p_RemoveFirst9(t_effect);
	}

	public final void p_OnCollisionWithAlienLaser(c_TAlienLaserEffect t_effect){
		//Each laser effect damages the player only once
		if(m_lastLaserEffect.p_Find18(t_effect)==null){
			m_lastLaserEffect.p_AddLast12(t_effect);
			p_Damage(1);
		}		
	}

	public final void p_Fire(){
		// The main gun fires only when its cooldown is 0, then waits 4 ticks with the super gun or
		// 20 otherwise. Visible add-ons are called on every fire tick and keep their own timing.
		if(m_bulletTick==0){
			if(m_superGunTick>0){
				m_bulletTick=4;
			}else{
				m_bulletTick=20;
			}
			p_CreateBullet();
		}
		for(int t_j=0;t_j<=3;t_j=t_j+1){
			if(m_addOns[t_j].m_visible!=0){
				m_addOns[t_j].p_Fire();
			}
		}
		m_fireWasUp=0;
	}

	public final void p_InitForGame(){
		m_name="player";
		p_InitGraphics();
		// Needs p_InitGraphics first, since that sets m_flashLayer and creates the sprites.
		m_sprites[m_flashLayer].m_flashImage=bb_globals.g_imageBank.p_Find8("player_flash",1);
		p_MoveTo(0.0f,0.0f);
		p_CreateAddOns();
		bb_globals.g_gameState.p_InitForGame();
		m_currentLevel=1;
		m_story=1;
		if(bb_Game.g_DEBUG!=0){
		}
		m_speed=2.0f;
		m_alive=1;
		m_bulletCountMax=1;
		// This overrides the field's initial 5.
		m_hitPoints=3;
		m_newGame=1;
		// A snapshot of the best score before this run, kept apart from m_highScore.
		m_oldHighScore=m_highScore;
		m_returnToEditor=0;
	}

	public final void p_InitForLevel(){
		bb_globals.g_gameState.p_InitForLevel();
		p_SetVisible(1);
		m_radius=24.0f;
		m_hitBoxX=0;
		m_hitBoxX2=75;
		m_midHandled=1;
		p_MidHandleHitBox();
		p_ExpandHitBox(-8,0);
		p_ScaleHitBox(0.9f,0.9f);
		m_hitBoxX-=1;
		m_hitBoxX2-=1;
		// The screen width minus the hitbox extent on both sides. If the adjusted offsets were -31
		// and 29 on a 480-wide screen, the area is 480 - 31 - 29 = 420.
		m_playerArea=(int)(bb_framework.g_SCREEN_WIDTH-(0-m_hitBoxX)-(float)m_hitBoxX2);
		// Gives 120 flickering ticks of immunity and blocks smart bombs for 30 ticks at level
		// start.
		m_immune=120;
		m_phase=0;
		m_smartTick=30;
		m_bulletCount=0;
		m_bulletTick=0;
		m_controllingFinger=-1;
		m_fireWasUp=0;
		p_SetFlashImageState(0);
		m_invulnTick=0;
		// A fresh list means laser effects from the last level cannot block damage.
		if(m_lastLaserEffect!=null){
			m_lastLaserEffect.p_Clear();
			m_lastLaserEffect=null;
		}		
		m_lastLaserEffect=new c_List12().m_List_new();
		m_smartBombStrobeEffect=0;
		m_strobeEffect=0;
		m_superGunTick=0;
		m_tick=0;
		m_ultraImmune=0;
		m_addOns[3].p_Clear();
		m_invulnerabilitySprite.m_visible=0;
		if(m_currentSmartBomb!=null){
			m_currentSmartBomb.p_Delete();
		}		
		m_currentSmartBomb=null;
		m_dx=0.0f;
		m_dy=0.0f;
		if(m_controlMethod==bb_globals.g_CONTROL_METHOD_SLIDER){
			m_friction=3.0f;
		}else{
			m_friction=1.0f;
		}
		// Must run after the hitbox setup, because p_MovePlayerTo moves the add-ons by the delta
		// from the old position.
		p_CalcStartingCoords();
		bb_globals.g_gameScreen.m_HUD.p_RefreshControls();
	}

	public final int p_IsFireUp(){
		int t_fireUp=0;
		if(m_controlMethod==bb_globals.g_CONTROL_METHOD_KEYS){
			//Look for keystop
			if(bb_input.g_KeyDown(m_fireKey)==0 && bb_input.g_KeyDown(m_altFireKey)==0){
				t_fireUp=1;
			}
		}else{
			if(m_controlMethod==bb_globals.g_CONTROL_METHOD_MOUSE){
				// Mouse or touch counts as up only when neither the mouse is down nor any touch is
				// reported (-1).
				if(bb_CommonFunctions.g_ccMouseDown()==0 && bb_CommonFunctions.g_ccTouchDown()==-1){
					t_fireUp=1;
				}
			}else{
				if(m_controlMethod==bb_globals.g_CONTROL_METHOD_TWO_FINGERS){
					//Now look for move controlling finger and another one down
					if(bb_CommonFunctions.g_ccMouseDown()!=0 || bb_CommonFunctions.g_ccTouchDown()!=-1){
						int t_anotherFinger=-1;
						for(int t_i=0;t_i<=bb_Game.g_MAX_FINGERS-1;t_i=t_i+1){
							if(bb_Game.g_myGame.m_touchDown[t_i]!=0){
								if(t_i!=m_controllingFinger){
									t_anotherFinger=t_i;
									break;
								}
							}
						}
						if(t_anotherFinger==-1){
							t_fireUp=1;
						}else{
							t_fireUp=0;
						}
					}else{
						t_fireUp=1;
					}
				}else{
					if(m_controlMethod==bb_globals.g_CONTROL_METHOD_SLIDER){
						if(bb_globals.g_gameScreen.m_HUD.m_fireButton.m_mouseDown==0){
							t_fireUp=1;
						}else{
							t_fireUp=0;
						}
					}
				}
			}
		}
		return t_fireUp;
	}

	public final int p_IsSpawning(){
		if(m_phase==0){
			return 1;
		}
		return 0;
	}

	public final void p_MovePlayerTo(float t_x,float t_y){
		//Offsets for components
		float t_xDiff=t_x-m_x;
		float t_yDiff=t_y-m_y;
		super.p_MoveTo(t_x,t_y);
		for(int t_i=0;t_i<=3;t_i=t_i+1){
			m_addOns[t_i].p_MoveBy(t_xDiff,t_yDiff);
		}
	}

	public final void p_SetAllVisible(int t_visible){
		p_SetVisible(t_visible);
		for(int t_i=0;t_i<=3;t_i=t_i+1){
			m_addOns[t_i].m_visible=t_visible;
		}
	}

	public final void p_SetFlashImageState(int t_flashImageOn){
		m_sprites[m_flashLayer].m_flashImageOn=t_flashImageOn;
		for(int t_i=0;t_i<=3;t_i=t_i+1){
			// Hidden add-ons keep whatever flash state they last had.
			if(m_addOns[t_i].m_visible!=0){
				m_addOns[t_i].m_flashImageOn=t_flashImageOn;
			}
		}
	}

	public final void p_SmartBomb(){
		// Needs a bomb in stock. It then costs one bomb, starts a 62-tick cooldown and a 60-tick
		// strobe.
		if(bb_globals.g_gameState.m_smartBombs!=0){
			bb_globals.g_gameState.m_smartBombs-=1;
			m_smartTick=62;
			c_TSmartBomb t_bomb=new c_TSmartBomb().m_TSmartBomb_new();
			t_bomb.p_MoveTo(m_x,m_y);
			m_currentSmartBomb=t_bomb;
			bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("smartbomb"),1.0f,1.0f);
			m_smartBombStrobeEffect=60;
		}
	}

	public final void p_UpdateShopAnim(){
		super.p_Update();
		for(int t_i=0;t_i<=3;t_i=t_i+1){
			if(m_addOns[t_i].m_visible!=0){
				m_addOns[t_i].p_UpdateShopAnim();
			}
		}
	}

	public final void p_UpdateSmartBomb(){
		if(m_currentSmartBomb!=null){
			// The bomb is deleted and dropped once its own update returns 0.
			if(m_currentSmartBomb.p_Update()==0){
				m_currentSmartBomb.p_Delete();
				m_currentSmartBomb=null;
			}
		}
	}

	public final void p_UpdateStrobes(){
		if(m_smartBombStrobeEffect>0){
			m_smartBombStrobeEffect-=1;
		}
		if(m_strobeEffect>0){
			m_strobeEffect-=1;
		}
	}

	@Override
	public final int p_Update(){
		// Hidden add-ons are not updated, and the shield follows 32 pixels above the tank.
		super.p_Update();
		for(int t_i=0;t_i<=3;t_i=t_i+1){
			if(m_addOns[t_i].m_visible!=0){
				m_addOns[t_i].p_Update();
			}
		}
		m_invulnerabilitySprite.p_MoveTo(m_x,m_y-32.0f);
		int t_phase=m_phase;
		// Phase 0 runs the alive tick too, so the tank can move and fire while spawning. The
		// method always returns 1.
		if(t_phase==0){
			p_DoSpawnTick();
			p_DoAliveTick();
		}else if(t_phase==1){
			p_DoAliveTick();
		}else if(t_phase==2){
			p_DoDeadTick();
		}
		return 1;
	}
}
