/*
 * Later code reads this setup through static globals in bb_Game, bb_framework and bb_globals, so
 * p_OnCreate fills them in order. Screen size and display callback come first, then device values,
 * then game init, then managers and the loading screen, whose transition starts last.
 */
package com.telvaza.titanattacks.humble;

/**
 * The application: sets up what the game's screens need and shows the loading screen, then runs
 * the game's update and draw each frame.
 */
class c_MyApp extends c_App {
	public final c_MyApp m_MyApp_new() {
		super.m_App_new();
		return this;
	}
	/**
	 * The virtual screen is 640x960, portrait. The device globals need the display's multiplier,
	 * which p_CalcValues works out without drawing, so they are right before any screen loads.
	 */
	public final int p_OnCreate() {
		bb_framework.g_SCREEN_WIDTH=640.0f;
		bb_framework.g_SCREEN_HEIGHT=960.0f;
		bb_autofit.g_SetVirtualDisplay(640,960,1.0f);
		bb_Game.g_SetVirtualDisplayOffsetsCallBack=new c_TSetVirtualDisplayOffsets().m_TSetVirtualDisplayOffsets_new();
		c_VirtualDisplay.m_Display.p_CalcValues(true,true);
		bb_Game.g_CalcDeviceGlobals();
		bb_app.g_SetUpdateRate(60);
		bb_Game.g_DEVELOPER_URL="http://www.studio.example";
		// p_Init runs before m_soundFormat is read, so the sound bank gets the format as it stands
		// after init.
		bb_Game.g_myGame.p_Init();
		bb_globals.g_soundBank.p_SetSoundFormat(bb_Game.g_myGame.m_soundFormat);
		bb_Game.g_myGame.m_customLoadData=new c_TMyCustomLoadData().m_TMyCustomLoadData_new();
		bb_Game.g_myGame.m_customSaveData=new c_TMyCustomSaveData().m_TMyCustomSaveData_new();
		bb_globals.g_particleManager=new c_TParticleManager().m_TParticleManager_new(500);
		bb_globals.g_emitterManager=new c_TParticleEmitterManager().m_TParticleEmitterManager_new(100,1);
		bb_globals.g_glowingDrawBatch=new c_TDrawBatch().m_TDrawBatch_new(1000);
		bb_globals.g_defaultShadow=new c_TShadow().m_TShadow_new(new c_TColor().m_TColor_new(0,0,0,0.5f),2.0f,2.0f);
		bb_globals.g_FollowPlayerCallBack=new c_TFollowPlayer().m_TFollowPlayer_new();
		bb_globals.g_loadingScreen=new c_TLoadingScreen().m_TLoadingScreen_new();
		bb_globals.g_loadingScreen.p_TransitionOn(1,0,1,0,0);
		return 0;
	}
	public final int p_OnUpdate() {
		// Each frame passes all update work here, and all drawing in p_OnRender, to the single
		// shared g_myGame.
		bb_Game.g_myGame.p_Update();
		return 0;
	}
	public final int p_OnRender() {
		bb_Game.g_myGame.p_Draw();
		return 0;
	}
}
