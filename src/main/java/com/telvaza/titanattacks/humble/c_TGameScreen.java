/*
 * Runs the in-game screen: it builds each wave, steps the player, level, game state, effects and
 * particles once per update, and draws the scaled play area with the HUD on top. ResetLevel sets
 * up a wave and starts the "Wave N" intro. Three frame counters then drive the flow: a completed
 * wave starts the success countdown, which leads to the shop (or back out when returnToEditor is
 * set); a death starts the longer death countdown, which leads to the title screen. Most state is
 * shared through bb_globals, so setup must run in the order ResetLevel uses.
 */
package com.telvaza.titanattacks.humble;

class c_TGameScreen extends c_TScreen{
	c_THUD m_HUD=null;//field
	/**
	 * Frames the Game Over message runs before Quit; at the default 300 this is five seconds at 60
	 * updates per second.
	 */
	int m_deathAnimCounterMax=300;//field
	/**
	 * Each anim counter uses 0 for idle. A positive value counts down by one per update in its
	 * Manage method.
	 */
	int m_deathAnimCounter=0;//field
	int m_successAnimCounter=0;//field
	c_TBackgroundObject m_backgroundObject=null;//field
	int m_particlesMax=0;//field
	int m_emittersMax=0;//field
	/**
	 * Width of the play area in device pixels once m_scaleX is applied.
	 */
	float m_scaledScreenWidth=0.0f;//field
	/**
	 * Set from the player's world in ResetLevel. The world-select keys overwrite it only to choose
	 * the block the level keys jump into.
	 */
	int m_currentWorld=0;//field
	int m_startAnimCounterMax=60;//field
	int m_startAnimCounter=0;//field
	int m_quitFlag=0;//field
	int m_successAnimCounterMax=120;//field
	public final c_TGameScreen m_TGameScreen_new(){
		super.m_TScreen_new();
		return this;
	}
	/**
	 * Caps m_addOn at 4 and enables the add-on at the new count minus one. Four calls from zero
	 * therefore enable indices 0 to 3, and any further call does nothing.
	 */
	public final void p_BoostAddOn(){
		if(bb_globals.g_gameState.m_addOn<4){
			bb_globals.g_gameState.m_addOn=bb_globals.g_gameState.m_addOn+1;
			bb_globals.g_player.p_EnableAddOn(bb_globals.g_gameState.m_addOn-1);
		}
	}
	/**
	 * Centres the scaled play area. The offset is divided by the scale because CustomDraw
	 * translates after scaling, so it is in scaled units. For example, with a width of 640 and
	 * scale 0.88: 563.2 px are used, 76.8 px are spare, and the offset is 38.4 / 0.88 ≈ 43.6.
	 */
	public final void p_CalcScaledScreenWidth(float t_scale){
		m_scaleX=t_scale;
		m_scaleY=m_scaleX;
		m_scaledScreenWidth=bb_framework.g_SCREEN_WIDTH*m_scaleX;
		m_offsetX=(bb_framework.g_SCREEN_WIDTH-m_scaledScreenWidth)/2.0f/m_scaleX;
	}
	public final void p_CheckForLevelComplete(){
		// Can only start the success anim; the frame that finishes it calls LevelComplete.
		if(bb_globals.g_gameState.m_levelComplete!=0){
			p_SuccessAnimStart();
		}
	}
	@Override
	public final void p_CustomDraw(){
		// Everything until PopMatrix is drawn in game coordinates. The HUD and the strobe dims
		// come after it, so they are drawn unscaled.
		bb_graphics.g_PushMatrix();
		if(m_scaleX!=1.0f){
			bb_graphics.g_Scale(m_scaleX,m_scaleY);
		}
		bb_graphics.g_Translate(m_offsetX,m_offsetY);
		p_DrawBackground();
		// Particle layer 1 goes under the level and layer 0 over it, each in its own glow batch.
		bb_gamefunctions.g_GlowingDrawBatchInit();
		bb_globals.g_particleManager.p_Draw3(1);
		bb_globals.g_level.p_Draw();
		bb_gamefunctions.g_GlowingDrawBatchInit();
		bb_globals.g_particleManager.p_Draw3(0);
		bb_gamefunctions.g_GlowingDrawBatchDraw(1);
		if(bb_Game.g_ORIENTATION==0){
			p_DrawBackgroundSides();
		}
		bb_graphics.g_PopMatrix();
		m_HUD.p_Draw();
		// Testing bit 4 of a countdown makes the overlay flash, on for four ticks and off for
		// four. The dim strength fades with the count: a value of 20 gives 20/60*0.5 ≈ 0.17, while
		// 24 has the bit clear and draws nothing.
		if(bb_globals.g_player.m_strobeEffect>0 && (bb_globals.g_player.m_strobeEffect&4)!=0){
			bb_CommonFunctions.g_ccDimDevice(((float)(bb_globals.g_player.m_strobeEffect))/60.0f*0.5f,bb_globals.g_PURE_RED);
		}
		if(bb_globals.g_player.m_smartBombStrobeEffect>0 && (bb_globals.g_player.m_smartBombStrobeEffect&4)!=0){
			bb_CommonFunctions.g_ccDimDevice(((float)(bb_globals.g_player.m_smartBombStrobeEffect))/60.0f*0.5f,bb_globals.g_PURE_WHITE);
		}
	}
	public final void p_DeactivateBonusText(){
		c_TSprite t_obj=bb_particles.g_ExpandText(bb_globals.g_particleManager,"Multiplier Deactivated",bb_globals.g_player.m_x,bb_globals.g_player.m_y,bb_globals.g_TEXT_GREEN,bb_globals.g_medFont);
		t_obj.m_label.p_SetScale(0.75f);
	}
	public final void p_DeathAnimEnd(){
		p_Quit();
	}
	/**
	 * Returns 1 only on the update where the counter reaches zero and the game quits to the title
	 * screen. Otherwise it returns 0, including when no death anim is running.
	 */
	public final int p_DeathAnimManage(){
		if(m_deathAnimCounter>0){
			m_deathAnimCounter-=1;
			if(m_deathAnimCounter<=0){
				p_DeathAnimEnd();
				return 1;
			}
		}
		return 0;
	}
	/**
	 * Clears the success counter and the levelComplete flag. Dying during the wave-complete
	 * countdown therefore cancels the trip to the shop and leads to the title screen instead.
	 */
	public final void p_DeathAnimStart(){
		c_TSprite t_obj=bb_particles.g_ExpandText(bb_globals.g_particleManager,"Game Over",bb_Game.g_DEVICE_HORIZ_CENTER,bb_framework.g_SCREEN_HEIGHT/2.0f,bb_globals.g_TEXT_RED,bb_globals.g_bigFont);
		t_obj.m_label.p_SetScale(0.5f);
		if(bb_globals.g_player.m_highScore>bb_globals.g_player.m_oldHighScore){
			c_TSprite t_obj2=bb_particles.g_ExpandText(bb_globals.g_particleManager,"New High Score!",bb_Game.g_DEVICE_HORIZ_CENTER,bb_framework.g_SCREEN_HEIGHT/2.0f+40.0f,bb_globals.g_TEXT_RED,bb_globals.g_bigFont);
			t_obj2.m_label.p_SetScale(0.4f);
			// The high-score line appears 90 frames after Game Over.
			t_obj2.p_SetDelay2(90,0);
		}
		m_deathAnimCounter=m_deathAnimCounterMax;
		m_successAnimCounter=0;
		bb_globals.g_gameState.m_levelComplete=0;
	}
	@Override
	public final void p_Delete(){
		super.p_Delete();
		m_HUD.p_Delete();
		m_backgroundObject.p_Delete();
	}
	@Override
	public final void p_Draw(){
		if(m_visible!=0){
			if(m_useCls!=0){
				bb_Game.g_myGame.p_ClsWrapper();
			}
			p_CustomDraw();
			p_DrawFade();
		}
	}
	public final void p_DrawBackground(){
		bb_graphics.g_DrawImage2(m_background,m_backgroundOffsetX,m_backgroundOffsetY,0.0f,2.0f,2.0f,0);
		m_backgroundObject.p_Draw();
	}
	public final void p_DrawBackgroundSides(){
		// Runs inside CustomDraw's pushed matrix, so all sizes here are in game units.
		int t_sidesWidth=m_backgroundObject.p_DrawSides();
		int t_viewWidth=(int)((float)(t_sidesWidth*2)+bb_framework.g_SCREEN_WIDTH);
		// Device width in game units, minus the play area and both decorated sides, split between
		// the left and right edges.
		int t_blackBarWidth=(int)((bb_framework.g_DEVICE_WIDTH/m_scaleX-(float)(t_viewWidth))/2.0f);
		if(t_blackBarWidth>0){
			bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
			// Each bar is 2 units wider than the gap so it overlaps the edge it meets. The left
			// bar sits at negative x, to the left of the play area's origin.
			bb_graphics.g_DrawRect((float)(0-t_sidesWidth-t_blackBarWidth-2),(float)(bb_Game.g_DEVICE_TOP),(float)(t_blackBarWidth+2),bb_framework.g_DEVICE_HEIGHT);
			bb_graphics.g_DrawRect(bb_framework.g_SCREEN_WIDTH+(float)(t_sidesWidth),(float)(bb_Game.g_DEVICE_TOP),(float)(t_blackBarWidth+2),bb_framework.g_DEVICE_HEIGHT);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}
	}
	public final void p_LevelComplete(){
		// In the editor case no next screen is created; otherwise a new shop screen is built and
		// transitioned on.
		if(bb_globals.g_player.m_returnToEditor!=0){
			m_stopMusicOnExit=1;
			p_TransitionOff(0,0,0,0,0);
		}else{
			m_stopMusicOnExit=1;
			p_TransitionOff(0,14,1,0,0);
			bb_globals.g_shopScreen=new c_TShopScreen().m_TShopScreen_new();
			bb_globals.g_shopScreen.p_TransitionOn(1,14,1,16,0);
		}
	}
	@Override
	public final void p_Load(){
		m_name="Game Screen";
		m_HUD=new c_THUD().m_THUD_new();
		m_HUD.p_Load();
		m_useCls=1;
		m_particlesMax=0;
		m_emittersMax=0;
	}
	public final void p_LoadBackgroundGraphics(){
		// The background file is numbered from 1, so world 0 loads "level1.png".
		p_LoadBackground(bb_globals.g_backgroundPath+"level"+String.valueOf(m_currentWorld+1)+".png",0.0f,0.0f);
		if(m_backgroundObject!=null){
			m_backgroundObject.p_Delete();
		}
		m_backgroundObject=new c_TBackgroundObject().m_TBackgroundObject_new();
		c_TBackgroundData t_bgImage=null;
		// Finds the background whose name matches the current level template's; if several match,
		// the last one wins. If none matches, t_bgImage stays null and is passed as null to Init9.
		c_Enumerator16 t_=bb_globals.g_worldBackgrounds.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TBackgroundData t_obj=t_.p_NextObject();
			if(t_obj.m_name.compareTo(bb_globals.g_levelTemplates[bb_globals.g_player.p_GetWrappedLevelMod20()].m_background)==0){
				t_bgImage=t_obj;
			}
		}
		m_backgroundObject.p_Init9(t_bgImage,bb_globals.g_animSequenceBank,null);
	}
	/**
	 * Fills each stat to the ceiling the upgrade keys in UpdateKeys also use: 5 bullets, gun power
	 * 8, 4 add-ons and 3 smart bombs. Hit points are set to 8.
	 */
	public final void p_MaxOutPlayer(){
		bb_globals.g_player.m_bulletCountMax=5;
		bb_globals.g_gameState.m_gunPower=8;
		int t_i=1;
		while(t_i<=4){
			p_BoostAddOn();
			t_i=t_i+1;
		}
		bb_globals.g_gameState.m_smartBombs=3;
		bb_globals.g_player.m_hitPoints=8;
	}
	@Override
	public final void p_PositionGUI(){
		m_HUD.p_Position();
		p_PositionGameScreen();
	}
	public final void p_PositionGameScreen(){
		float t_screenOffset=0.0f;
		float t_extraOffsetY=0.0f;
		// Orientation 1 draws at full scale below the HUD. At aspect ratios under 1.34 the view is
		// raised a further 42 units. The other orientation shrinks the view, more on phones, and
		// uses no vertical offset.
		if(bb_Game.g_ORIENTATION==1){
			p_CalcScaledScreenWidth(1.0f);
			if(bb_CommonFunctions.g_ccGetAspectRatio()<1.34f){
				t_extraOffsetY=-42.0f;
			}
			t_screenOffset=-bb_Game.g_DEVICE_TOP_BORDER_HEIGHT+m_HUD.m_height;
		}else{
			p_CalcScaledScreenWidth(bb_CommonFunctions.g_ccDeviceIsPhone()!=0 ? 0.79f : 0.88f);
		}
		// The HUD offset is converted to scaled units; the extra offset is added after the
		// division, so it is already in those units.
		m_offsetY=(t_screenOffset)/m_scaleY;
		m_offsetY+=t_extraOffsetY;
	}
	@Override
	public final void p_PostTransitionDelay(){
		// Picks one of nine tracks by (level-1) mod 9. For example, level 12 gives 11 - 1*9 = 2,
		// which loads "music02" plus the sound format. The integer division happens before floor,
		// so the floor has no effect for non-negative levels.
		String t_currentGameMusic="music0"+String.valueOf((int)((float)(bb_globals.g_player.p_GetWrappedLevel()-1)-(float)Math.floor((float)((bb_globals.g_player.p_GetWrappedLevel()-1)/9))*9.0f))+bb_Game.g_myGame.m_soundFormat;
		// The track is only restarted when it changes, so consecutive waves that share a track
		// play on without a restart.
		if(bb_Game.g_myGame.m_currentGameMusic.compareTo(t_currentGameMusic)!=0){
			bb_Game.g_myGame.p_PlayGameMusic(t_currentGameMusic,1);
		}
		p_ResetLevel();
		p_PositionGameScreen();
	}
	@Override
	public final void p_PostTransitionOff(){
		super.p_PostTransitionOff();
		if(bb_globals.g_level!=null){
			bb_globals.g_level.p_Delete();
		}
		bb_globals.g_level=null;
		// Stops any invulnerability sound still playing, then saves progress.
		bb_Game.g_myGame.p_StopGameChannel(bb_globals.g_player.m_invulnerabilityChannel);
		bb_Game.g_myGame.p_SaveData();
	}
	@Override
	public final void p_PostTransitionOn(){
		super.p_PostTransitionOn();
		// On first play, a modal controls chooser opens over the game. UpdateInput returns early
		// while m_firstPlay is set.
		if(bb_Game.g_myGame.m_firstPlay!=0){
			bb_globals.g_chooseControlsScreen=new c_TChooseControlsScreen().m_TChooseControlsScreen_new();
			bb_globals.g_chooseControlsScreen.m_modal=1;
			bb_globals.g_chooseControlsScreen.p_TransitionOn(1,15,13,0,1);
		}
	}
	public final void p_Quit(){
		m_stopMusicOnExit=1;
		p_TransitionOff(0,28,1,0,0);
		bb_globals.g_titleScreen=new c_TTitleScreen().m_TTitleScreen_new();
		bb_globals.g_titleScreen.m_cameFromGameScreen=1;
		bb_globals.g_titleScreen.p_TransitionOn(1,14,1,32,0);
	}
	public final void p_ResetControls(){
		bb_globals.g_player.m_fireAllowed=0;
		bb_globals.g_player.m_moveAllowed=0;
		p_ResetSlider();
	}
	public final void p_ResetLevel(){
		if(bb_globals.g_level!=null){
			bb_globals.g_level.p_Delete();
		}
		bb_globals.g_level=null;
		// Particles and emitters are cleared before StartAnimStart adds the wave text, so the
		// intro text survives the reset.
		bb_globals.g_level=new c_TLevel().m_TLevel_new();
		bb_globals.g_particleManager.p_ClearAll();
		bb_globals.g_emitterManager.p_ClearAll();
		bb_globals.g_level.m_playing=1;
		bb_globals.g_gameState.p_SetTotalMultiplier();
		m_currentWorld=bb_globals.g_player.p_GetWorld();
		// World assets are loaded only when the world differs from the last one loaded; the
		// background is rebuilt on every reset.
		if(m_currentWorld!=bb_globals.g_lastWorldLoaded){
			bb_loading.g_LoadWorld(m_currentWorld);
		}
		p_LoadBackgroundGraphics();
		// Levels repeat over a cycle of 20 templates, chosen by the wrapped level mod 20.
		bb_globals.g_level.p_Load4(bb_globals.g_player.p_GetWrappedLevelMod20());
		bb_globals.g_player.p_InitForLevel();
		p_ResetControls();
		p_StartAnimStart();
	}
	public final void p_ResetSlider(){
		if(bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_SLIDER){
			m_HUD.m_sliderControl.m_slideAllowed=0;
		}
	}
	public final void p_StartAnimEnd(){
	}
	/**
	 * Same countdown pattern as DeathAnimManage, over m_startAnimCounterMax frames; the finishing
	 * hook does nothing.
	 */
	public final int p_StartAnimManage(){
		if(m_startAnimCounter>0){
			m_startAnimCounter-=1;
			if(m_startAnimCounter<=0){
				p_StartAnimEnd();
				return 1;
			}
		}
		return 0;
	}
	public final void p_StartAnimStart(){
		int t_ty=(int)(bb_framework.g_SCREEN_HEIGHT/2.0f-195.0f);
		c_TSprite t_obj=bb_particles.g_ExpandText(bb_globals.g_particleManager,"Wave "+String.valueOf(bb_globals.g_player.p_GetWrappedLevel()),bb_Game.g_DEVICE_HORIZ_CENTER,(float)(t_ty),bb_globals.g_TEXT_BLUE,bb_globals.g_bigFont);
		t_obj.m_label.p_SetScale(0.5f);
		t_ty+=45;
		if(bb_globals.g_gameState.m_multiplier>1){
			c_TSprite t_obj2=bb_particles.g_ExpandText(bb_globals.g_particleManager,"Times "+String.valueOf(bb_globals.g_gameState.m_multiplier)+" Multiplier Active",bb_Game.g_DEVICE_HORIZ_CENTER,(float)(t_ty),bb_globals.g_TEXT_BLUE,bb_globals.g_medFont);
			t_obj2.m_label.p_SetScale(0.75f);
			// The sound name is built from the multiplier. A multiplier of 3, for example, looks
			// up "times3MultiplierActive".
			bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("times"+String.valueOf(bb_globals.g_gameState.m_multiplier)+"MultiplierActive"),1.0f,1.0f);
		}
		t_ty+=30;
		// The new-game flag is consumed here, so the line shows only on the first wave of a game.
		if(bb_globals.g_player.m_newGame==1){
			bb_globals.g_player.m_newGame=0;
			bb_particles.g_ExpandText(bb_globals.g_particleManager,"SAVE THE HUMAN RACE!",bb_Game.g_DEVICE_HORIZ_CENTER,(float)(t_ty),bb_globals.g_TEXT_RED,bb_globals.g_medFont);
		}
		m_startAnimCounter=m_startAnimCounterMax;
	}
	public final void p_SuccessAnimEnd(){
		p_LevelComplete();
	}
	public final int p_SuccessAnimManage(){
		if(m_successAnimCounter>0){
			m_successAnimCounter-=1;
			if(m_successAnimCounter<=0){
				p_SuccessAnimEnd();
				return 1;
			}
		}
		return 0;
	}
	public final void p_SuccessAnimStart(){
		c_TSprite t_obj=bb_particles.g_ExpandText(bb_globals.g_particleManager,"Wave Completed",bb_Game.g_DEVICE_HORIZ_CENTER,bb_framework.g_SCREEN_HEIGHT/2.0f,bb_globals.g_TEXT_BLUE,bb_globals.g_bigFont);
		t_obj.m_label.p_SetScale(0.4f);
		// Restarts the countdown even if one is already running. The J path in UpdateKeys calls
		// this without the levelComplete guard.
		m_successAnimCounter=m_successAnimCounterMax;
		bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("waveCompleted"),1.0f,1.0f);
	}
	@Override
	public final int p_UpdateInput(){
		// While the first-play controls chooser is open, nothing updates.
		if(bb_Game.g_myGame.m_firstPlay!=0){
			return 0;
		}
		// A pending quit request kills the player at the start of the next update.
		if(m_quitFlag!=0){
			m_quitFlag=0;
			bb_globals.g_player.p_Die();
		}
		// A HUD button press consumes the whole update, and the level does not advance on that
		// frame.
		if(m_HUD.p_UpdateButtons()!=0){
			return 1;
		}
		// Triggers are cleared before the player and level updates queue new ones, and are played
		// once after them, so each sound plays at most once per frame.
		bb_globals.g_soundTriggers.p_Clear();
		// Once the death countdown has started, player input and HUD updates stop, but the level,
		// effects and counters keep running so the Game Over animation plays out.
		if(m_deathAnimCounter==0){
			p_UpdateKeys();
			if(m_quitFlag!=0){
				return 1;
			}
			bb_globals.g_player.p_Update();
			m_HUD.p_Update();
		}
		bb_globals.g_player.p_UpdateSmartBomb();
		bb_globals.g_player.p_UpdateStrobes();
		bb_globals.g_gameState.p_Tick();
		bb_globals.g_level.p_Update();
		// Skipped while the success countdown runs. Otherwise the still-set levelComplete flag
		// would restart the countdown on every frame.
		if(m_successAnimCounter==0){
			p_CheckForLevelComplete();
		}
		bb_globals.g_soundTriggers.p_Play();
		p_StartAnimManage();
		p_SuccessAnimManage();
		p_DeathAnimManage();
		m_backgroundObject.p_Update();
		bb_globals.g_emitterManager.p_Update();
		bb_globals.g_particleManager.p_Update();
		return 1;
	}
	public final void p_UpdateKeys(){
		if(bb_input.g_KeyHit(81)!=0){
			bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("button_click"),1.0f,1.0f);
			bb_globals.g_player.p_Die();
		}
		if(bb_input.g_KeyHit(82)!=0){
			p_ResetLevel();
		}
		if(bb_input.g_KeyHit(74)!=0){
			p_SuccessAnimStart();
		}
		if(bb_input.g_KeyHit(66)!=0){
			bb_globals.g_level.m_enemyList.p_Clear();
			bb_globals.g_level.m_numGidrahs=0;
		}
		if(bb_input.g_KeyHit(117)!=0){
			if(bb_globals.g_player.m_bulletCountMax<5){
				bb_globals.g_player.m_bulletCountMax+=1;
			}
		}
		if(bb_input.g_KeyHit(118)!=0){
			if(bb_globals.g_gameState.m_gunPower<8){
				bb_globals.g_gameState.m_gunPower+=1;
			}
		}
		if(bb_input.g_KeyHit(119)!=0){
			p_BoostAddOn();
		}
		if(bb_input.g_KeyHit(120)!=0){
			if(bb_globals.g_gameState.m_smartBombs<3){
				bb_globals.g_gameState.m_smartBombs+=1;
			}
		}
		if(bb_input.g_KeyHit(121)!=0){
			bb_globals.g_player.p_EnableSuperGun(300);
		}
		if(bb_input.g_KeyHit(73)!=0){
			bb_globals.g_player.p_EnableInvulnerability(600);
		}
		if(bb_input.g_KeyHit(123)!=0){
			p_MaxOutPlayer();
		}
		if(bb_input.g_KeyHit(112)!=0){
			m_currentWorld=0;
		}
		if(bb_input.g_KeyHit(113)!=0){
			m_currentWorld=1;
		}
		if(bb_input.g_KeyHit(114)!=0){
			m_currentWorld=2;
		}
		if(bb_input.g_KeyHit(115)!=0){
			m_currentWorld=3;
		}
		if(bb_input.g_KeyHit(116)!=0){
			m_currentWorld=4;
		}
		// Each level key picks a slot inside the 20-level block of m_currentWorld; holding the
		// modifier adds 10. For example, world 2 with the third key and the modifier gives 2*20+13
		// = 53. The slots run from 1 to 20, and the last key maps to 10 or 20.
		if(bb_input.g_KeyHit(49)!=0){
			if(bb_input.g_KeyDown(16)!=0){
				bb_globals.g_player.m_currentLevel=m_currentWorld*20+11;
			}else{
				bb_globals.g_player.m_currentLevel=m_currentWorld*20+1;
			}
			p_ResetLevel();
		}
		if(bb_input.g_KeyHit(50)!=0){
			if(bb_input.g_KeyDown(16)!=0){
				bb_globals.g_player.m_currentLevel=m_currentWorld*20+12;
			}else{
				bb_globals.g_player.m_currentLevel=m_currentWorld*20+2;
			}
			p_ResetLevel();
		}
		if(bb_input.g_KeyHit(51)!=0){
			if(bb_input.g_KeyDown(16)!=0){
				bb_globals.g_player.m_currentLevel=m_currentWorld*20+13;
			}else{
				bb_globals.g_player.m_currentLevel=m_currentWorld*20+3;
			}
			p_ResetLevel();
		}
		if(bb_input.g_KeyHit(52)!=0){
			if(bb_input.g_KeyDown(16)!=0){
				bb_globals.g_player.m_currentLevel=m_currentWorld*20+14;
			}else{
				bb_globals.g_player.m_currentLevel=m_currentWorld*20+4;
			}
			p_ResetLevel();
		}
		if(bb_input.g_KeyHit(53)!=0){
			if(bb_input.g_KeyDown(16)!=0){
				bb_globals.g_player.m_currentLevel=m_currentWorld*20+15;
			}else{
				bb_globals.g_player.m_currentLevel=m_currentWorld*20+5;
			}
			p_ResetLevel();
		}
		if(bb_input.g_KeyHit(54)!=0){
			if(bb_input.g_KeyDown(16)!=0){
				bb_globals.g_player.m_currentLevel=m_currentWorld*20+16;
			}else{
				bb_globals.g_player.m_currentLevel=m_currentWorld*20+6;
			}
			p_ResetLevel();
		}
		if(bb_input.g_KeyHit(55)!=0){
			if(bb_input.g_KeyDown(16)!=0){
				bb_globals.g_player.m_currentLevel=m_currentWorld*20+17;
			}else{
				bb_globals.g_player.m_currentLevel=m_currentWorld*20+7;
			}
			p_ResetLevel();
		}
		if(bb_input.g_KeyHit(56)!=0){
			if(bb_input.g_KeyDown(16)!=0){
				bb_globals.g_player.m_currentLevel=m_currentWorld*20+18;
			}else{
				bb_globals.g_player.m_currentLevel=m_currentWorld*20+8;
			}
			p_ResetLevel();
		}
		if(bb_input.g_KeyHit(57)!=0){
			if(bb_input.g_KeyDown(16)!=0){
				bb_globals.g_player.m_currentLevel=m_currentWorld*20+19;
			}else{
				bb_globals.g_player.m_currentLevel=m_currentWorld*20+9;
			}
			p_ResetLevel();
		}
		if(bb_input.g_KeyHit(48)!=0){
			if(bb_input.g_KeyDown(16)!=0){
				bb_globals.g_player.m_currentLevel=m_currentWorld*20+20;
			}else{
				bb_globals.g_player.m_currentLevel=m_currentWorld*20+10;
			}
			p_ResetLevel();
		}
	}
}
