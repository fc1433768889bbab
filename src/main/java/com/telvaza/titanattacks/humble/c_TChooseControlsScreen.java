/*
 * A screen for choosing between one-thumb (mouse) and two-thumb (slider) controls, with a Back
 * button. p_Load builds the menu; p_UpdateInput reads clicks, sets the player's control method,
 * rebuilds the HUD controls of a visible game screen and reloads the mode buttons so their on/off
 * images match. Back, Escape or the accept key closes the screen via p_Close, which resets game
 * controls, saves data and clears the first-play flag.
 */
package com.telvaza.titanattacks.humble;

class c_TChooseControlsScreen extends c_TScreen{
	c_TMenu m_menu=null;
	public final c_TChooseControlsScreen m_TChooseControlsScreen_new(){
		super.m_TScreen_new();
		return this;
	}
	public final void p_Close(){
		this.p_TransitionOff(0,15,13,0,1);
		// Controls are reset only when a game is visible behind this screen.
		if(bb_globals.g_gameScreen!=null && bb_globals.g_gameScreen.m_visible!=0){
			bb_globals.g_gameScreen.p_ResetControls();
		}
		bb_Game.g_myGame.p_SaveData();
		bb_Game.g_myGame.m_firstPlay=0;
	}
	@Override
	public final void p_CustomDraw(){
		m_menu.p_Draw();
	}
	@Override
	public final void p_Delete(){
		super.p_Delete();
		m_menu.p_Delete();
		m_menu=null;
	}
	@Override
	public final void p_Load(){
		m_name="Choose Controls";
		p_LoadBackgroundOverlay(bb_globals.g_backgroundPath+"screen.controls.png",bb_Game.g_DEVICE_HORIZ_CENTER,bb_Game.g_DEVICE_VERT_CENTER);
		m_backgroundOverlay.p_SetScale(2.0f);
		m_dimScreenAlpha=0.5f;
		m_menu=new c_TMenu().m_TMenu_new(.0f,.0f,null);
		m_menu.p_SetDirection(1,118);
		p_LoadModeButtons();
		c_TButton t_button=m_menu.p_AddButtonAuto(bb_gamefunctions.g_MakeMenuButton("","Back",0,0));
		t_button.p_LoadImages(bb_Game.g_myGame.m_menusPath+"button.wide.ok",1);
		t_button.p_SetScale(2.0f);
		t_button.p_ExpandHitBox(20,20);
		// The Back hit box reaches 50 pixels further down.
		t_button.m_hitBoxY2+=50;
		t_button.p_MoveTo(bb_Game.g_DEVICE_HORIZ_CENTER,bb_framework.g_SCREEN_HEIGHT-t_button.m_halfHeight-18.0f);
		m_menu.m_parent=this;
		m_menu.p_SetUseParentTransition(1);
		this.m_fadeMusicOut=0;
	}
	// (re)creates the two control mode buttons, highlighting the current mode
	public final void p_LoadModeButtons(){
		// Removing before adding lets this be called again after a mode change without duplicating
		// buttons.
		m_menu.p_RemoveButtonByName("1thumb");
		c_TButton t_button=m_menu.p_AddButtonAuto(bb_gamefunctions.g_MakeButton("","1thumb",0,0));
		if(bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_MOUSE){
			t_button.p_LoadImages(bb_Game.g_myGame.m_menusPath+"button.1thumb.on",1);
		}else{
			t_button.p_LoadImages(bb_Game.g_myGame.m_menusPath+"button.1thumb.off",1);
		}
		t_button.p_SetScale(2.0f);
		t_button.p_ExpandHitBox(0,20);
		// Each mode button's hit box is widened outward: one-thumb to the left, two-thumbs to the
		// right.
		t_button.m_hitBoxX-=50;
		t_button.p_MoveTo(188.0f,242.0f);
		m_menu.p_RemoveButtonByName("2thumbs");
		c_TButton t_button2=m_menu.p_AddButtonAuto(bb_gamefunctions.g_MakeMenuButton("","2thumbs",0,0));
		if(bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_MOUSE){
			t_button2.p_LoadImages(bb_Game.g_myGame.m_menusPath+"button.2thumbs.off",1);
		}else{
			t_button2.p_LoadImages(bb_Game.g_myGame.m_menusPath+"button.2thumbs.on",1);
		}
		t_button2.p_SetScale(2.0f);
		t_button2.p_ExpandHitBox(0,20);
		t_button2.m_hitBoxX2+=50;
		t_button2.p_MoveTo(454.0f,242.0f);
	}
	@Override
	public final void p_PositionGUI(){
	}
	@Override
	public final int p_UpdateInput(){
		// Button sounds are muted on the first frame and while transition 1 is running.
		if(m_firstFrame==0&&m_transition!=1){
			m_menu.p_Update();
		}else{
			m_menu.p_UpdateNoSound();
		}
		if(m_menu.p_FindButton("1thumb").m_clicked!=0){
			bb_globals.g_player.m_controlMethod=bb_globals.g_CONTROL_METHOD_MOUSE;
			if(bb_globals.g_gameScreen!=null && bb_globals.g_gameScreen.m_visible!=0){
				// Slider and fire button are deleted only when a slider exists, but both fields
				// are cleared regardless.
				if(bb_globals.g_gameScreen.m_HUD.m_sliderControl!=null){
					bb_globals.g_gameScreen.m_HUD.m_sliderControl.p_Delete();
					bb_globals.g_gameScreen.m_HUD.m_fireButton.p_Delete();
				}
				bb_globals.g_gameScreen.m_HUD.m_sliderControl=null;
				bb_globals.g_gameScreen.m_HUD.m_fireButton=null;
				bb_globals.g_gameScreen.m_HUD.p_LoadSlideFingerBar();
				bb_globals.g_gameScreen.m_HUD.p_LoadBombButtons();
			}
			p_LoadModeButtons();
		}
		if(m_menu.p_FindButton("2thumbs").m_clicked!=0){
			bb_globals.g_player.m_controlMethod=bb_globals.g_CONTROL_METHOD_SLIDER;
			if(bb_globals.g_gameScreen!=null && bb_globals.g_gameScreen.m_visible!=0){
				bb_globals.g_gameScreen.m_HUD.m_slideFingerBar=null;
				bb_globals.g_gameScreen.m_HUD.p_LoadSliderControl();
				bb_globals.g_gameScreen.m_HUD.p_LoadBombButtons();
			}
			p_LoadModeButtons();
		}
		if(m_menu.p_FindButton("back").m_clicked!=0){
			p_Close();
		}else{
			// Key 27 is Escape; the fake click gives Back its feedback before closing.
			if(bb_input.g_KeyHit(27)!=0 || bb_CommonFunctions.g_ccKeyAccept()!=0){
				m_menu.p_FindButton("back").p_FakeClick();
				p_Close();
			}
		}
		return 1;
	}
	@Override
	public final int p_UpdateLogic(){
		m_menu.p_UpdateTransition(0,0);
		return 1;
	}
}
