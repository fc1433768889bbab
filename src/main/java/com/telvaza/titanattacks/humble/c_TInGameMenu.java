/*
 * Runs the in-game menu screen with Resume, options and quit buttons drawn over a dimmed
 * background. Load builds the overlay and the menu. UpdateInput then polls the buttons each frame:
 * Resume, Escape or the accept key reset the game screen's controls and transition this screen
 * off; options opens a modal options screen; quit transitions off and sets the game screen's quit
 * flag. UpdateLogic advances the menu's transition, which follows this screen's through the parent
 * link set in Load.
 */
package com.telvaza.titanattacks.humble;

class c_TInGameMenu extends c_TScreen{
	c_TMenu m_menu=null;
	public final c_TInGameMenu m_TInGameMenu_new(){
		super.m_TScreen_new();
		return this;
	}
	public final void p_Close(){
		p_TransitionOff(0,15,13,0,1);
	}
	public final void p_CustomDraw(){
		m_menu.p_Draw();
	}
	public final void p_Delete(){
		super.p_Delete();
		m_menu.p_Delete();
		m_menu=null;
	}
	public final void p_Load(){
		m_name="In Game Menu";
		p_LoadBackgroundOverlay(bb_globals.g_backgroundPath+"screen.menu.png",bb_Game.g_DEVICE_HORIZ_CENTER,bb_Game.g_DEVICE_VERT_CENTER);
		m_backgroundOverlay.p_SetScale(2.0f);
		// Half-strength dimming, so the game stays visible behind the menu.
		m_dimScreenAlpha=0.5f;
		m_menu=(new c_TMenu()).m_TMenu_new(.0f,.0f,null);
		m_menu.p_SetDirection(1,118);
		c_TButton t_tempB=m_menu.p_AddButtonAuto(bb_gamefunctions.g_MakeButton("","Resume",0,0));
		t_tempB.p_LoadImages(bb_Game.g_myGame.m_menusPath+"button.wide.resume",1);
		t_tempB.p_SetScale(2.0f);
		t_tempB.p_ExpandHitBox(20,35);
		// After the even expansion, the Resume hit box is extended by another 50 pixels downward.
		t_tempB.m_hitBoxY2+=50;
		// Places Resume centred horizontally, with its bottom edge 18 pixels above the bottom of
		// the screen.
		t_tempB.p_MoveTo(bb_Game.g_DEVICE_HORIZ_CENTER,bb_framework.g_SCREEN_HEIGHT-t_tempB.m_halfHeight-18.0f);
		t_tempB=m_menu.p_AddButtonAuto(bb_gamefunctions.g_MakeButton("","options",0,0));
		t_tempB.p_LoadImages(bb_Game.g_myGame.m_menusPath+"button.options",1);
		t_tempB.p_SetScale(2.0f);
		t_tempB.p_ExpandHitBox(30,30);
		t_tempB.p_MoveTo(196.0f,436.0f);
		t_tempB=m_menu.p_AddButtonAuto(bb_gamefunctions.g_MakeButton("","quit",0,0));
		t_tempB.p_LoadImages(bb_Game.g_myGame.m_menusPath+"button.quit",1);
		t_tempB.p_SetScale(2.0f);
		t_tempB.p_ExpandHitBox(30,30);
		t_tempB.p_MoveTo(468.0f,436.0f);
		// The parent link and the parent-transition flag make the menu fade in and out together
		// with this screen.
		m_menu.m_parent=this;
		m_menu.p_SetUseParentTransition(1);
		this.m_fadeMusicOut=0;
	}
	public final void p_PositionGUI(){
	}
	public final void p_ResumeClicked(){
		bb_globals.g_gameScreen.p_ResetControls();
		p_Close();
	}
	public final int p_UpdateInput(){
		// While the first frame runs or m_transition is 1, the menu is updated through
		// UpdateNoSound instead of Update.
		if(m_firstFrame==0&&m_transition!=1){
			m_menu.p_Update();
		}else{
			m_menu.p_UpdateNoSound();
		}
		if(m_menu.p_FindButton("resume").m_clicked!=0){
			p_ResumeClicked();
		}
		// Key code 27 is Escape; the fake click gives the Resume button its clicked state before
		// the same resume path runs.
		if(bb_input.g_KeyHit(27)!=0||bb_CommonFunctions.g_ccKeyAccept()!=0){
			m_menu.p_FindButton("resume").p_FakeClick();
			p_ResumeClicked();
		}
		if(m_menu.p_FindButton("options").m_clicked!=0){
			bb_globals.g_optionsScreen=(new c_TOptionsScreen()).m_TOptionsScreen_new();
			bb_globals.g_optionsScreen.m_modal=1;
			bb_globals.g_optionsScreen.p_TransitionOn(1,15,11,0,1);
		}
		if(m_menu.p_FindButton("quit").m_clicked!=0){
			p_Close();
			// The quit flag is set only after the close transition has been started.
			bb_globals.g_gameScreen.m_quitFlag=1;
		}
		return 1;
	}
	public final int p_UpdateLogic(){
		m_menu.p_UpdateTransition(0,0);
		return 1;
	}
}
