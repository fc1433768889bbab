/*
 * Resets the program's shared static state to starting values and then starts the application.
 * bbInit writes fields held on many other classes in one fixed sequence: device handles and
 * screens are cleared to null, counters and offsets to zero, and the banks, colours, game state
 * and lookup tables are built fresh, after which it returns 0. bbMain constructs a c_MyApp and
 * returns 1. Some later assignments read fields set earlier, as g_CRLF does, so the order of the
 * steps in bbInit matters.
 */
package com.telvaza.titanattacks.humble;

class Bootstrap{
	/**
	 * Calling this again throws away the existing banks, sound triggers and game state, because
	 * each is assigned a newly constructed object rather than being cleared in place.
	 */
	static public int bbInit(){
		bb_reflection.g__classesMap=null;
		// g__classes and g__functions become empty arrays, not null, before g___init() is called
		// below, so that call starts with both tables non-null and of length zero.
		bb_reflection.g__classes=new c_ClassInfo[0];
		bb_reflection.g__getClass=null;
		bb_reflection.g__boolClass=null;
		bb_reflection.g__intClass=null;
		bb_reflection.g__floatClass=null;
		bb_reflection.g__stringClass=null;
		bb_reflection.g__functions=new c_FunctionInfo[0];
		bb_reflection.g__init=bb_reflection.g___init();
		bb_app.g__app=null;
		bb_app.g__delegate=null;
		bb_app.g__game=BBGame.Game();
		bb_reflection.g__unknownClass=new c_UnknownClass().m_UnknownClass_new();
		bb_graphics.g_device=null;
		// Unlike the graphics and render device handles cleared around it, the graphics context is
		// constructed straight away.
		bb_graphics.g_context=new c_GraphicsContext().m_GraphicsContext_new();
		c_Image.m_DefaultFlags=0;
		bb_audio.g_device=null;
		bb_input.g_device=null;
		bb_app.g__devWidth=0;
		bb_app.g__devHeight=0;
		bb_app.g__displayModes=new c_DisplayMode[0];
		bb_app.g__desktopMode=null;
		bb_graphics.g_renderDevice=null;
		bb_graphics.g_blendCount=0;
		bb_framework.g_SCREEN_WIDTH=0.0f;
		bb_framework.g_SCREEN_HEIGHT=0.0f;
		c_VirtualDisplay.m_Display=null;
		c_VirtualDisplay.m_useCls=1;
		c_VirtualDisplay.m_useScissor=1;
		c_VirtualDisplay.m_limitMouse=1;
		bb_Game.g_SetVirtualDisplayOffsetsCallBack=null;
		bb_Game.g_ORIENTATION=0;
		bb_Game.g_LANDSCAPE_ZOOM=1.0f;
		bb_Game.g_PORTRAIT_ZOOM=1.0f;
		bb_Game.g_SCREEN_SIZE_DIAGONAL=0.0f;
		bb_Game.g_TABLET_SIZE=7.0f;
		bb_Game.g_DEVICE_TYPE=0;
		bb_framework.g_DEVICE_WIDTH=0.0f;
		bb_framework.g_DEVICE_HEIGHT=0.0f;
		c_VirtualDisplay.m_offsetY=0.0f;
		bb_Game.g_DEVICE_TOP_BORDER_HEIGHT=0;
		bb_Game.g_DEVICE_BOTTOM_BORDER_HEIGHT=0;
		c_VirtualDisplay.m_offsetX=0.0f;
		bb_Game.g_DEVICE_LEFT_BORDER_WIDTH=0;
		bb_Game.g_DEVICE_RIGHT_BORDER_WIDTH=0;
		bb_Game.g_DEVICE_TOP=0;
		bb_Game.g_DEVICE_BOTTOM=0;
		bb_Game.g_DEVICE_LEFT=0;
		bb_Game.g_DEVICE_RIGHT=0;
		bb_Game.g_DEVICE_HORIZ_CENTER=0;
		bb_Game.g_DEVICE_VERT_CENTER=0;
		bb_Game.g_DEVICE_SCREEN_RATIO=0.0f;
		bb_app.g__updateRate=0;
		bb_Game.g_APP_NAME="";
		bb_Game.g_VERSION="1.0";
		bb_Game.g_DEVELOPER_URL="";
		bb_Game.g_myGame=new c_TGame().m_TGame_new();
		// The random seed starts at the fixed value 1234 rather than one taken from the clock.
		bb_random.g_Seed=1234;
		bb_Game.g_DEBUG=0;
		bb_Game.g_SHOW_FPS=0;
		bb_globals.g_INVINCIBLE=0;
		bb_globals.g_glowingDrawBatch=null;
		bb_globals.g_particleManager=null;
		bb_globals.g_emitterManager=null;
		bb_globals.g_soundBank=new c_TSoundBank().m_TSoundBank_new();
		bb_globals.g_defaultShadow=null;
		bb_globals.g_FollowPlayerCallBack=null;
		bb_globals.g_loadingScreen=null;
		bb_Game.g_MAX_FINGERS=5;
		bb_Game.g_DEBUG_LOG=1;
		c_TSprite.m_additiveBlendDrawBatch=null;
		c_TDrawBatch.m_maxCount=0;
		bb_globals.g_level=null;
		bb_globals.g_player=null;
		bb_globals.g_mainFont=null;
		bb_globals.g_medFont=null;
		bb_globals.g_bigFont=null;
		bb_globals.g_backgroundPath="backgrounds/";
		bb_globals.g_XML_DEBUG=0;
		bb_globals.g_imageBank=new c_TImageBank().m_TImageBank_new();
		// These must be set before g_CRLF is joined from them further down. If that join moved above
		// here, Java would concatenate two nulls and g_CRLF would become "nullnull".
		bb_CommonClasses.g_CHAR_LF=String.valueOf((char)(10));
		bb_CommonClasses.g_CHAR_CR=String.valueOf((char)(13));
		bb_globals.g_multiplierFont=null;
		bb_globals.g_HUDFont=null;
		bb_globals.g_floatingFont=null;
		bb_globals.g_enemyImageBank=new c_TImageBank().m_TImageBank_new();
		bb_globals.g_enemyAnimArrayBank=new c_TAnimArrayBank().m_TAnimArrayBank_new();
		bb_globals.g_animArrayBank=new c_TAnimArrayBank().m_TAnimArrayBank_new();
		bb_globals.g_enemyAnimSequenceBank=new c_TAnimSequenceBank().m_TAnimSequenceBank_new();
		bb_globals.g_animSequenceBank=new c_TAnimSequenceBank().m_TAnimSequenceBank_new();
		bb_globals.g_particleEmitterBank=new c_TParticleEmitterBank().m_TParticleEmitterBank_new();
		bb_globals.g_enemyParticleEmitterBank=new c_TParticleEmitterBank().m_TParticleEmitterBank_new();
		c_TPlayer.m_ricochetEmitter=null;
		c_TPlayer.m_laserRicochetEmitter=null;
		c_TAlienLaserEffect.m_groundEmitter=null;
		bb_globals.g_enemyBulletBank=new c_TGameObjectBank().m_TGameObjectBank_new();
		bb_globals.g_enemyGameObjectBank=new c_TGameObjectBank().m_TGameObjectBank_new();
		bb_globals.g_gameObjectBank=new c_TGameObjectBank().m_TGameObjectBank_new();
		bb_globals.g_behaviourBank=new c_TBehaviourBank().m_TBehaviourBank_new();
		bb_globals.g_playerBulletBank=new c_TGameObjectBank().m_TGameObjectBank_new();
		bb_globals.g_powerupBank=new c_TGameObjectBank().m_TGameObjectBank_new();
		c_TPattern.m_PATTERNS=null;
		bb_globals.g_meteorBulletBank=new c_TGameObjectBank().m_TGameObjectBank_new();
		// The control method codes are set at different points in this method: KEYS is 0, MOUSE 1,
		// TWO_FINGERS 2 and SLIDER 3, giving four distinct values from 0 to 3.
		bb_globals.g_CONTROL_METHOD_MOUSE=1;
		bb_globals.g_CONTROL_METHOD_SLIDER=3;
		bb_CommonClasses.g_CRLF=bb_CommonClasses.g_CHAR_CR+bb_CommonClasses.g_CHAR_LF;
		bb_Game.g_BYPASS=0;
		bb_globals.g_titleScreen=null;
		bb_globals.g_gameState=new c_TGameState().m_TGameState_new();
		bb_globals.g_soundTriggers=new c_TSoundTriggers().m_TSoundTriggers_new();
		c_TEnemyObject.m_parachuteCounter=0;
		c_TEnemyObject.m_criticalHitCounter=0;
		c_TSaucer.m_shot=0;
		c_TSaucer.m_removed=0;
		bb_globals.g_gameScreen=null;
		bb_globals.g_CONTROL_METHOD_KEYS=0;
		bb_globals.g_CONTROL_METHOD_TWO_FINGERS=2;
		// Both bullet tables hold ten entries, so indices 0 to 9 are valid in each. The heights do
		// not rise steadily (index 5 is 70 and index 6 drops back to 60), while the pitch falls
		// from 1.0 at index 0 to 0.1 at indices 8 and 9.
		c_TBullet.m_HEIGHTS=new int[]{36,42,54,54,60,70,60,70,80,108};
		c_TBullet.m_BULLET_PITCH=new float[]{1.0f,0.85f,0.7f,0.6f,0.5f,0.4f,0.3f,0.2f,0.1f,0.1f};
		bb_globals.g_TEXT_RED=new c_TColor().m_TColor_new(232,0,2,1.0f);
		bb_globals.g_TEXT_YELLOW=new c_TColor().m_TColor_new(232,232,2,1.0f);
		bb_globals.g_TEXT_GREEN=new c_TColor().m_TColor_new(46,251,0,1.0f);
		// dx and dy pair up into eight steps that turn 45 degrees at a time: index 0 is (1,0),
		// index 2 is (0,1), index 4 is (-1,0) and index 6 is (0,-1), with the diagonal steps at
		// the odd indices between them.
		c_TCompass.m_dx=new float[]{1.0f,1.0f,0.0f,-1.0f,-1.0f,-1.0f,0.0f,1.0f};
		c_TCompass.m_dy=new float[]{0.0f,1.0f,1.0f,1.0f,0.0f,-1.0f,-1.0f,-1.0f};
		c_TBehaviourGalaxian.m_formationOffsetX=0.0f;
		c_TBehaviourGalaxian.m_formationOffsetY=0.0f;
		// The grid starts as the shared empty int array, which has length zero and is not null.
		c_TBehaviourCentipede.m_GRID=bb_std_lang.emptyIntArray;
		bb_globals.g_PURE_WHITE=new c_TColor().m_TColor_new(255,255,255,1.0f);
		bb_globals.g_worldBackgrounds=new c_List16().m_List_new();
		bb_globals.g_levelTemplates=new c_TLevelData[0];
		bb_globals.g_worldLoaded=0;
		bb_globals.g_optionsScreen=null;
		bb_globals.g_creditsScreen=null;
		bb_Game.g_TIMEBOMB_MONTH=0;
		bb_Game.g_TIMEBOMB_YEAR=0;
		bb_globals.g_lastWorldLoaded=-1;
		c_TParachute.m_CAPTURE_BONUS_COLOR=new c_TColor().m_TColor_new(184,255,0,200.0f);
		bb_globals.g_PURE_RED=new c_TColor().m_TColor_new(255,0,0,1.0f);
		bb_Game.g_CHEAT=0;
		c_TBehaviourGalaxian.m_lastInitialRow=0;
		c_TBehaviourGalaxian.m_formationTick=0;
		c_TBehaviourGalaxian.m_formationDistance=0;
		c_TBehaviourGalaxian.m_galaxiansExist=0;
		c_TBehaviourCentipede.m_lastInitialRow=0;
		c_TBehaviourCentipede.m_initialPosition=0;
		bb_globals.g_TEXT_BLUE=new c_TColor().m_TColor_new(150,150,250,1.0f);
		bb_globals.g_chooseControlsScreen=null;
		bb_globals.g_inGameMenu=null;
		c_TSaucer.m_spawned=0;
		// Each shop table lists rising values and has -1 as its last entry. SHIELDS has eight
		// values before the -1, EXTRA_BULLETS four, GUN_POWER eight, and ADDON, set further down,
		// four.
		c_TShopScreen.m_SHIELDS=new int[]{100,200,300,400,500,600,700,800,-1};
		c_TShopScreen.m_EXTRA_BULLETS=new int[]{1000,2000,4000,8000,-1};
		c_TShopScreen.m_GUN_POWER=new int[]{100,200,400,800,1600,3200,6400,9600,-1};
		bb_globals.g_shopScreen=null;
		// PLANET_NAMES and NEXT_PLANET each hold five strings, so any index from 0 to 4 is valid
		// in both tables.
		c_TGameState.m_PLANET_NAMES=new String[]{"EARTH SECURED!","MOON SECURED!","MARS SECURED!","SATURN CONQUERED!","ALIEN INVASION THWARTED!"};
		c_TGameState.m_NEXT_PLANET=new String[]{"On To The Moon!","On To Mars!","Now Invade Saturn!","To the Alien Homeworld!","YOU ARE A HERO!"};
		c_TBehaviourGalaxian.m_originalOffsetX=0.0f;
		c_TBehaviourGalaxian.m_originalOffsetY=0.0f;
		c_TBehaviourGalaxian.m_targetOffsetX=0.0f;
		c_TBehaviourGalaxian.m_targetOffsetY=0.0f;
		c_TShopScreen.m_ADDON=new int[]{2000,4000,6000,8000,-1};
		c_TPattern.m_current=0;
		// Returns 0 in every case, because no step here checks for or reports a failure.
		return 0;
	}
	static public int bbMain(){
		// The new c_MyApp is not assigned to anything in this method, and the method returns 1
		// unconditionally.
		new c_MyApp().m_MyApp_new();
		return 1;
	}
}
