/*
 * Draws and runs the in-game heads-up display: a top bar with the multiplier, score, cash and
 * shield pips, plus on-screen touch controls. Which controls exist depends on the player's control
 * method and flip setting: a slider with a fire button, a finger bar, and a left and/or right bomb
 * button with a glow overlay. p_Load builds the buttons and looks up images, p_Position sizes the
 * bar and places everything, and p_Draw, p_Update and p_UpdateButtons run each frame. Bomb buttons
 * take their y from the slider or finger bar, so those must be placed first; p_Load and p_Position
 * both keep that order. p_Delete releases the child objects.
 */
package com.telvaza.titanattacks.humble;

class c_THUD extends c_TSprite
{
	/**
	 * Horizontal span of the finger bar, set only by p_PositionSlideFingerBar; for example a phone
	 * in orientation 0 gives 270 * 1.88 = 507.6.
	 */
	float m_slideFingerWidth=.0f;
	c_TSliderControl m_sliderControl=null;
	c_TButton m_fireButton=null;
	c_TButton m_bombButtonR=null;
	c_TButton m_bombButtonL=null;
	c_TGameImage m_HUDGradient=null;
	c_TGameImage m_HUDLine=null;
	int m_textY=0;
	c_TButton m_levelButton=null;
	c_TGameImage m_labelX=null;
	c_TGameImage m_labelScore=null;
	c_TGameImage m_labelCash=null;
	c_TGameImage m_dollar=null;
	c_TGameImage m_shieldBack=null;
	c_TButton m_menuButton=null;
	c_TSprite m_shieldsEmpty=null;
	/**
	 * One pip image per hit point. p_DrawShields indexes 0 to hitPoints-1, so hit points are
	 * expected to stay within 0..8.
	 */
	c_TGameImage[] m_shieldDit=new c_TGameImage[8];
	c_TButton m_soundButton=null;
	c_TButton m_cheatButton=null;
	c_TSprite m_slideFingerBar=null;
	/**
	 * Each overlay is created and cleared together with its base bomb button, so an overlay is
	 * non-null exactly when its base button is. The draw and delete code relies on this.
	 */
	c_TButton m_bombButtonLOverlay=null;
	c_TGameImage m_bombDit=null;
	c_TButton m_bombButtonROverlay=null;
	/**
	 * Mute state last seen by this HUD, so p_UpdateButtons can notice mute changes made outside
	 * it.
	 */
	int m_lastMuted=0;
	/**
	 * Places the HUD at the origin; no images or buttons exist until p_Load.
	 */
	public final c_THUD m_THUD_new(){
		super.m_TSprite_new(0.0f,0.0f);
		return this;
	}
	/**
	 * Returns 1 if either existing bomb button reported a click during its last p_Update,
	 * otherwise 0. A missing button counts as not clicked.
	 */
	public final int p_BombButtonPressed(){
		if((m_bombButtonR!=null && m_bombButtonR.m_clicked!=0) || (m_bombButtonL!=null && m_bombButtonL.m_clicked!=0)){
			return 1;
		}
		return 0;
	}
	/**
	 * Deletes owned child objects and clears every reference.
	 */
	@Override
	public final void p_Delete(){
		super.p_Delete();
		p_DeleteBombButtons();
		if(m_fireButton!=null){
			m_fireButton.p_Delete();
		}
		m_fireButton=null;
		if(m_menuButton!=null){
			m_menuButton.p_Delete();
		}
		m_menuButton=null;
		if(m_sliderControl!=null){
			m_sliderControl.p_Delete();
		}
		m_sliderControl=null;
		if(m_soundButton!=null){
			m_soundButton.p_Delete();
		}
		m_soundButton=null;
		if(m_levelButton!=null){
			m_levelButton.p_Delete();
		}
		m_levelButton=null;
		if(m_cheatButton!=null){
			m_cheatButton.p_Delete();
		}
		m_cheatButton=null;
		if(m_slideFingerBar!=null){
			m_slideFingerBar.p_Delete();
		}
		m_slideFingerBar=null;
		// This call has no null check, so p_Delete expects p_Load to have run.
		m_shieldsEmpty.p_Delete();
		m_shieldsEmpty=null;
		// These images came from the shared image bank lookups in p_Load, so they are only cleared
		// here, not deleted.
		m_bombDit=null;
		m_shieldBack=null;
		for(int t_i=0;t_i<=7;t_i=t_i+1){
			m_shieldDit[t_i]=null;
		}
		m_HUDLine=null;
		m_HUDGradient=null;
		m_labelCash=null;
		m_labelScore=null;
		m_labelX=null;
		m_dollar=null;
	}
	/**
	 * Each overlay is deleted inside its base button's null check, relying on the pairing kept by
	 * p_LoadBombButtons.
	 */
	public final void p_DeleteBombButtons(){
		if(m_bombButtonL!=null){
			m_bombButtonL.p_Delete();
			m_bombButtonLOverlay.p_Delete();
		}
		m_bombButtonL=null;
		m_bombButtonLOverlay=null;
		if(m_bombButtonR!=null){
			m_bombButtonR.p_Delete();
			m_bombButtonROverlay.p_Delete();
		}
		m_bombButtonR=null;
		m_bombButtonROverlay=null;
	}
	/**
	 * Draws black bars, then labels and values, then shields, buttons and controls, so controls
	 * end up on top.
	 */
	@Override
	public final void p_Draw(){
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		if(bb_Game.g_ORIENTATION==1){
			// The top bar spans the full HUD height. The second rectangle fills from the bottom of
			// the offset game screen down through the bottom border.
			bb_graphics.g_DrawRect(bb_Game.g_DEVICE_LEFT,bb_Game.g_DEVICE_TOP,bb_framework.g_DEVICE_WIDTH,m_height);
			bb_graphics.g_DrawRect(bb_Game.g_DEVICE_LEFT,bb_framework.g_SCREEN_HEIGHT+bb_globals.g_gameScreen.m_offsetY,bb_framework.g_DEVICE_WIDTH,bb_Game.g_DEVICE_BOTTOM_BORDER_HEIGHT-bb_globals.g_gameScreen.m_offsetY);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}else{
			// In the other orientation the top bar is a fixed 32 pixels. The bottom bar runs from
			// the scaled screen height to the device bottom. The gradient is stretched to device
			// width: a 16-wide gradient on a 480-wide device uses x scale 30.
			bb_graphics.g_DrawRect(bb_Game.g_DEVICE_LEFT,bb_Game.g_DEVICE_TOP,bb_framework.g_DEVICE_WIDTH,32.0f);
			bb_graphics.g_DrawRect(bb_Game.g_DEVICE_LEFT,bb_framework.g_SCREEN_HEIGHT*bb_globals.g_gameScreen.m_scaleY,bb_framework.g_DEVICE_WIDTH,bb_Game.g_DEVICE_BOTTOM-bb_framework.g_SCREEN_HEIGHT*bb_globals.g_gameScreen.m_scaleY);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.g_DrawImage2(m_HUDGradient.m_image,(float)(bb_Game.g_DEVICE_LEFT),(float)(bb_Game.g_DEVICE_TOP+32),0.0f,bb_framework.g_DEVICE_WIDTH/m_HUDGradient.m_width,1.0f,0);
		}
		if(bb_Game.g_ORIENTATION==1){
			// Thin line at the HUD's bottom edge, 2 pixels up, scaled 40x wide and 2x high.
			bb_graphics.g_DrawImage2(m_HUDLine.m_image,(float)(bb_Game.g_DEVICE_LEFT),(float)(bb_Game.g_DEVICE_TOP)+m_height-2.0f,0.0f,40.0f,2.0f,0);
		}
		bb_Game.g_myGame.p_SetGameFont(bb_globals.g_mainFont);
		int t_textY=m_textY;
		// The level button exists only in cheat mode. Its number is drawn at y + 32, next to the
		// button that p_Position places at y + 30.
		if(m_levelButton!=null){
			bb_graphics.g_SetColor(240.0f,240.0f,240.0f);
			bb_Game.g_myGame.p_DrawGameText("      "+String.valueOf(bb_globals.g_player.m_currentLevel),bb_Game.g_DEVICE_LEFT+10,(float)(bb_Game.g_DEVICE_TOP)+m_height+30.0f+2.0f,0.0f,0.5f,1,0,0);
		}
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		float t_yoffset=0.0f;
		// Orientation 0 moves the row 4 pixels left and drops the labels 3 pixels.
		int t_x=bb_Game.g_DEVICE_LEFT+8;
		if(bb_Game.g_ORIENTATION==0){
			t_x-=4;
			t_yoffset=3.0f;
		}
		bb_graphics.g_DrawImage2(m_labelX.m_image,(float)(t_x),(float)(t_textY),0.0f,3.0f,1.5f,0);
		// The multiplier digits appear only above 1; the x label is always drawn.
		if(bb_globals.g_gameState.m_multiplier>1){
			bb_globals.g_multiplierFont.p_DrawTextLine(String.valueOf(bb_globals.g_gameState.m_multiplier),t_x+24,t_textY+-5,0.0f,0.0f,1.0f,1.0f);
		}
		bb_Game.g_myGame.p_SetTextScale(1.38f,1.0f);
		// Orientation 1 spaces labels wider (score value at +181) at 2 x 1.5 scale; otherwise the
		// value sits at +137 with 1.3 x 1 labels.
		if(bb_Game.g_ORIENTATION==1){
			bb_graphics.g_DrawImage2(m_labelScore.m_image,(float)(bb_Game.g_DEVICE_LEFT+103),(float)(t_textY),0.0f,2.0f,1.5f,0);
			bb_globals.g_HUDFont.p_DrawTextLine(String.valueOf(bb_globals.g_gameState.m_score),bb_Game.g_DEVICE_LEFT+181,t_textY+-2.5f,0.0f,0.0f,1.0f,1.0f);
		}else{
			bb_graphics.g_DrawImage2(m_labelScore.m_image,(float)(bb_Game.g_DEVICE_LEFT+86),(float)(t_textY)+t_yoffset,0.0f,1.3f,1.0f,0);
			bb_globals.g_HUDFont.p_DrawTextLine(String.valueOf(bb_globals.g_gameState.m_score),bb_Game.g_DEVICE_LEFT+137,t_textY+-2.5f,0.0f,0.0f,1.0f,1.0f);
		}
		if(bb_Game.g_ORIENTATION==1){
			bb_graphics.g_DrawImage2(m_labelCash.m_image,(float)(bb_Game.g_DEVICE_LEFT+361),(float)(t_textY),0.0f,2.0f,1.5f,0);
			// The cash value starts right after the dollar image: left + 425 + dollar width.
			bb_graphics.g_DrawImage(m_dollar.m_image,(float)(bb_Game.g_DEVICE_LEFT+425),t_textY+-2.5f,0);
			bb_globals.g_HUDFont.p_DrawTextLine(String.valueOf(bb_globals.g_gameState.m_money),bb_Game.g_DEVICE_LEFT+425+m_dollar.m_width,t_textY+-2.5f,0.0f,0.0f,1.0f,1.0f);
		}else{
			bb_graphics.g_DrawImage2(m_labelCash.m_image,(float)(bb_Game.g_DEVICE_LEFT+308),(float)(t_textY)+t_yoffset,0.0f,1.3f,1.0f,0);
			bb_graphics.g_DrawImage(m_dollar.m_image,(float)(bb_Game.g_DEVICE_LEFT+350),t_textY+-2.5f,0);
			bb_globals.g_HUDFont.p_DrawTextLine(String.valueOf(bb_globals.g_gameState.m_money),bb_Game.g_DEVICE_LEFT+350+m_dollar.m_width,t_textY+-2.5f,0.0f,0.0f,1.0f,1.0f);
		}
		// Restores the text scale widened above, so later text is drawn unscaled.
		bb_Game.g_myGame.p_SetTextScale(1.0f,1.0f);
		bb_Game.g_myGame.p_RestoreWhite(1);
		p_DrawShields();
		m_menuButton.p_Draw();
		if(m_soundButton!=null){
			m_soundButton.p_Draw();
		}
		if(m_levelButton!=null){
			m_levelButton.p_Draw();
		}
		if(m_cheatButton!=null){
			m_cheatButton.p_Draw();
		}
		p_DrawControls();
	}
	/**
	 * Draws one pip per remaining smart bomb, 46 pixels apart. They start 6 pixels in from the
	 * button's left edge and 48 below its top. With 3 bombs and a left edge at 100, pips sit at
	 * 106, 152 and 198. Zero bombs draws nothing.
	 */
	public final void p_DrawBombDits(c_TButton t_button){
		int t_bx=(int)(6.0f+t_button.m_x-t_button.m_halfWidth);
		int t_by=(int)(48.0f+t_button.m_y-t_button.m_halfHeight);
		for(int t_i=0;t_i<=bb_globals.g_gameState.m_smartBombs-1;t_i=t_i+1){
			m_bombDit.p_Draw2((float)(t_bx),(float)(t_by),0.0f,2.0f,2.0f,0);
			t_bx=(int)((float)(t_bx)+46.0f);
		}
	}
	public final void p_DrawControls(){
		// Only the widgets loaded for the current control method are drawn; the others may be
		// null.
		if(bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_SLIDER){
			m_sliderControl.p_Draw();
			m_fireButton.p_Draw();
		}
		if(bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_MOUSE){
			m_slideFingerBar.p_Draw();
		}
		if(bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_TWO_FINGERS){
			m_slideFingerBar.p_Draw();
		}
		if(m_bombButtonL!=null){
			m_bombButtonL.p_Draw();
		}
		if(m_bombButtonR!=null){
			m_bombButtonR.p_Draw();
		}
		// Blend mode 1 applies to the overlays and bomb pips only. Mode 0 is restored afterwards
		// so later drawing is unaffected.
		bb_graphics.g_SetBlend(1);
		if(m_bombButtonL!=null){
			m_bombButtonLOverlay.p_Draw();
			p_DrawBombDits(m_bombButtonL);
		}
		if(m_bombButtonR!=null){
			m_bombButtonROverlay.p_Draw();
			p_DrawBombDits(m_bombButtonR);
		}
		bb_graphics.g_SetBlend(0);
	}
	/**
	 * Draws the shield background and one pip per hit point, or the animated empty sprite at zero
	 * hit points. Everything is drawn at 2x scale.
	 */
	public final void p_DrawShields(){
		int t_x=0;
		int t_y=0;
		if(bb_Game.g_ORIENTATION==1){
			t_x=bb_Game.g_DEVICE_HORIZ_CENTER;
			// Rests the 2x background on the HUD bottom edge. When the HUD grew past 78, it rises
			// by 30% of the extra: height 118 gives 40 extra, moving it up 12.
			t_y=(int)((float)(bb_Game.g_DEVICE_TOP)+m_height-m_shieldBack.m_halfHeight*2.0f-2.0f);
			int t_temp=(int)(m_height-78.0f);
			if(t_temp>0){
				t_y-=(int)((float)(t_temp)*0.3f);
			}
		}else{
			// In the other orientation the shield sits just left of the menu button, on the text
			// row.
			t_x=(int)(m_menuButton.m_x-m_menuButton.m_halfWidth-m_shieldBack.m_width);
			t_y=(int)((float)(m_textY)+m_shieldBack.m_halfHeight-1.0f);
		}
		bb_graphics.g_DrawImage2(m_shieldBack.m_image,(float)(t_x),(float)(t_y),0.0f,2.0f,2.0f,0);
		// The empty sprite is animated by p_Update only while hit points are zero, the same
		// condition used here.
		if(bb_globals.g_player.m_hitPoints==0){
			m_shieldsEmpty.p_MoveTo((float)(t_x),(float)(t_y));
			m_shieldsEmpty.p_Draw();
		}else{
			// Moves from the background centre to the first pip centre. Offsets are in unscaled
			// image units, so they are doubled. Each pip then steps 32 pixels, which is 16
			// unscaled.
			t_x+=(int)((-m_shieldBack.m_halfWidth+24.0f+m_shieldDit[0].m_halfWidth)*2.0f);
			t_y+=(int)((-m_shieldBack.m_halfHeight+4.0f+m_shieldDit[0].m_halfHeight)*2.0f);
			for(int t_i=0;t_i<=bb_globals.g_player.m_hitPoints-1;t_i=t_i+1){
				bb_graphics.g_DrawImage2(m_shieldDit[t_i].m_image,(float)(t_x),(float)(t_y),0.0f,2.0f,2.0f,0);
				t_x=(int)((float)(t_x)+32.0f);
			}
		}
	}
	/**
	 * Returns a negative pixel shift that raises the bottom controls on some Android screens.
	 * Orientation 1 with ratio above 1.35 gives -20 on phones and -40 otherwise. The other
	 * orientation gives -30 only for the slider on tablets with ratio above 1.35. Every other case
	 * returns 0.
	 */
	public final int p_GetControlsOffsetY(){
		if(bb_CommonFunctions.g_ccDeviceIsAndroid()!=0){
			if(bb_Game.g_ORIENTATION==1){
				if(bb_Game.g_DEVICE_SCREEN_RATIO>1.35f){
					if(bb_CommonFunctions.g_ccDeviceIsPhone()!=0){
						return -20;
					}else{
						return -40;
					}
				}
			}else{
				if(bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_SLIDER){
					if(bb_Game.g_DEVICE_SCREEN_RATIO>1.35f){
						if(bb_CommonFunctions.g_ccDeviceIsTablet()!=0){
							return -30;
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Adds 0.5 to the base 2.0 scale, giving 2.5, for Android screens with a diagonal from 7 to 9
	 * inclusive. Positive values also nudge the slider-mode bomb buttons 4 pixels inward.
	 */
	public final float p_GetExtraScale(){
		if(bb_CommonFunctions.g_ccDeviceIsAndroid()!=0 && bb_Game.g_SCREEN_SIZE_DIAGONAL>=7.0f && bb_Game.g_SCREEN_SIZE_DIAGONAL<=9.0f){
			return 0.5f;
		}
		return 0.0f;
	}
	public final void p_Load(){
		m_y=0.0f;
		m_menuButton=new c_TButton().m_TButton_new("menu",0.0f,0.0f,null);
		m_menuButton.p_LoadImages(bb_Game.g_myGame.m_menusPath+"button.menu",1);
		// Phones get a second expansion call below; its effect is up to c_TButton.
		m_menuButton.p_ExpandHitBox(50,50);
		bb_gamefunctions.g_SetButtonSounds(m_menuButton);
		if(bb_CommonFunctions.g_ccDeviceIsPhone()!=0){
			m_menuButton.p_ExpandHitBox(50,50);
		}
		// Level and cheat buttons exist only when the cheat flag is set, which is why drawing and
		// updating null-check them.
		if(bb_Game.g_CHEAT!=0){
			m_levelButton=new c_TButton().m_TButton_new("level",0.0f,0.0f,null);
			m_levelButton.p_AddButtonLabel("level",bb_globals.g_mainFont,new c_TColor().m_TColor_new(240,240,240,1.0f),bb_globals.g_defaultShadow,new c_TColor().m_TColor_new(255,255,255,1.0f),1,0,0);
			m_levelButton.p_ExpandHitBox(5,5);
			if(bb_CommonFunctions.g_ccDeviceIsPhone()!=0){
				m_levelButton.p_ExpandHitBox(50,50);
			}else{
				if(bb_CommonFunctions.g_ccDeviceIsTablet()!=0){
					m_levelButton.p_ExpandHitBox(20,20);
				}
			}
			m_cheatButton=new c_TButton().m_TButton_new("cheat",0.0f,0.0f,null);
			m_cheatButton.p_AddButtonLabel("cheat",bb_globals.g_mainFont,new c_TColor().m_TColor_new(240,240,240,1.0f),bb_globals.g_defaultShadow,new c_TColor().m_TColor_new(255,255,255,1.0f),1,0,0);
			m_cheatButton.p_ExpandHitBox(5,5);
			if(bb_CommonFunctions.g_ccDeviceIsPhone()!=0){
				m_cheatButton.p_ExpandHitBox(50,50);
			}else{
				if(bb_CommonFunctions.g_ccDeviceIsTablet()!=0){
					m_cheatButton.p_ExpandHitBox(20,20);
				}
			}
		}
		// Order matters: p_LoadBombButtons positions the bomb buttons from the slider's or finger
		// bar's y, so those are loaded first.
		p_LoadSliderControl();
		p_LoadSlideFingerBar();
		p_LoadBombButtons();
		m_shieldsEmpty=new c_TSprite().m_TSprite_new(0.0f,0.0f);
		m_shieldsEmpty.m_animSequence=bb_globals.g_animSequenceBank.p_Find8("shields.empty.animation",1);
		// Scale 2 matches the 2x drawing of the shield background so the empty sprite covers it.
		m_shieldsEmpty.p_SetScale(2.0f);
		m_bombDit=bb_globals.g_imageBank.p_Find8("bombdit",1);
		m_shieldBack=bb_globals.g_imageBank.p_Find8("shields.back",1);
		for(int t_i=0;t_i<=7;t_i=t_i+1){
			// Names are built as "shields.dit.0" plus i+1, giving suffixes 01 to 08.
			m_shieldDit[t_i]=bb_globals.g_imageBank.p_Find8("shields.dit.0"+String.valueOf(t_i+1),1);
		}
		m_HUDLine=bb_globals.g_imageBank.p_Find8("hud.line",1);
		m_HUDGradient=bb_globals.g_imageBank.p_Find8("hud.gradient",1);
		m_labelCash=bb_globals.g_imageBank.p_Find8("label.cash",1);
		m_labelScore=bb_globals.g_imageBank.p_Find8("label.score",1);
		m_labelX=bb_globals.g_imageBank.p_Find8("label.x",1);
		m_dollar=bb_globals.g_imageBank.p_Find8("dollar",1);
	}
	/**
	 * Rebuilds the bomb buttons, deleting any old pair first so a repeat call replaces them.
	 * Flipped controls get only the left button, unflipped only the right, and the mouse method
	 * gets both.
	 */
	public final void p_LoadBombButtons(){
		p_DeleteBombButtons();
		if(bb_globals.g_player.m_flipControls!=0 || bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_MOUSE){
			m_bombButtonL=new c_TButton().m_TButton_new("bombL",0.0f,0.0f,null);
			m_bombButtonL.p_LoadImages(bb_Game.g_myGame.m_graphicsPath+"hud/phone.gamescreen.bombs.left",1);
			m_bombButtonL.p_SetScale(2.0f);
			m_bombButtonLOverlay=new c_TButton().m_TButton_new("bombL2",0.0f,0.0f,null);
			m_bombButtonLOverlay.p_LoadImages(bb_Game.g_myGame.m_graphicsPath+"hud/phone.gamescreen.bombs.left.glow",1);
			m_bombButtonLOverlay.p_SetScale(2.0f);
		}
		if(bb_globals.g_player.m_flipControls==0 || bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_MOUSE){
			m_bombButtonR=new c_TButton().m_TButton_new("bombR",0.0f,0.0f,null);
			m_bombButtonR.p_LoadImages(bb_Game.g_myGame.m_graphicsPath+"hud/phone.gamescreen.bombs",1);
			m_bombButtonR.p_SetScale(2.0f);
			m_bombButtonROverlay=new c_TButton().m_TButton_new("bombR2",0.0f,0.0f,null);
			m_bombButtonROverlay.p_LoadImages(bb_Game.g_myGame.m_graphicsPath+"hud/phone.gamescreen.bombs.glow",1);
			m_bombButtonROverlay.p_SetScale(2.0f);
		}
		p_PositionBombButtons();
	}
	/**
	 * Creates the finger bar once and reuses it on later calls. Other control methods leave the
	 * field untouched.
	 */
	public final void p_LoadSlideFingerBar(){
		if(bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_MOUSE || bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_TWO_FINGERS){
			if(m_slideFingerBar==null){
				m_slideFingerBar=new c_TSprite().m_TSprite_new(0.0f,0.0f);
				if(bb_CommonFunctions.g_ccDeviceIsPhone()!=0){
					m_slideFingerBar.p_LoadImage("hud/phone.gamescreen.1thumb.move.png",1,1);
				}else{
					m_slideFingerBar.p_LoadImage("hud/tablet.gamescreen.1thumb.move.png",1,1);
				}
			}
			m_slideFingerBar.p_SetScale(2.0f);
			p_PositionSlideFingerBar();
		}
	}
	/**
	 * For the slider method, replaces the slider and fire button on every call. Scale is set
	 * before p_CalcSize so positioning uses scaled sizes.
	 */
	public final void p_LoadSliderControl(){
		if(bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_SLIDER){
			if(m_sliderControl!=null){
				m_sliderControl.p_Delete();
			}
			if(m_fireButton!=null){
				m_fireButton.p_Delete();
			}
			m_sliderControl=new c_TSliderControl().m_TSliderControl_new();
			if(bb_CommonFunctions.g_ccDeviceIsPhone()!=0){
				m_sliderControl.p_LoadImage("hud/phone.gamescreen.move.png",1,0);
			}else{
				m_sliderControl.p_LoadImage("hud/tablet.gamescreen.move.png",1,0);
			}
			m_sliderControl.p_SetScale(p_GetExtraScale()+2.0f);
			m_sliderControl.p_CalcSize();
			if(bb_CommonFunctions.g_ccDeviceIsPhone()!=0){
				m_sliderControl.p_SetHoriztonalBorder(10.0f,10.0f);
			}else{
				m_sliderControl.p_SetHoriztonalBorder(10.0f,10.0f);
			}
			m_fireButton=new c_TButton().m_TButton_new("",0.0f,0.0f,null);
			if(bb_CommonFunctions.g_ccDeviceIsPhone()!=0){
				m_fireButton.p_LoadImages(bb_Game.g_myGame.m_graphicsPath+"hud/phone.gamescreen.fire",1);
			}else{
				m_fireButton.p_LoadImages(bb_Game.g_myGame.m_graphicsPath+"hud/tablet.gamescreen.fire",1);
			}
			m_fireButton.p_SetScale(p_GetExtraScale()+2.0f);
			m_fireButton.p_CalcSize();
			p_PositionSliderControl();
		}
	}
	/**
	 * The in-game menu opens modally only while the player is alive; otherwise the click is
	 * ignored.
	 */
	public final void p_MenuClicked(){
		if(bb_globals.g_player.m_alive!=0){
			bb_globals.g_inGameMenu=new c_TInGameMenu().m_TInGameMenu_new();
			bb_globals.g_inGameMenu.m_modal=1;
			bb_globals.g_inGameMenu.p_TransitionOn(1,15,13,0,1);
		}
	}
	public final void p_Position(){
		if(bb_Game.g_ORIENTATION==1){
			// Base HUD height is 78 in orientation 1 and 32 otherwise.
			m_height=78.0f;
		}else{
			m_height=32.0f;
		}
		if(bb_Game.g_ORIENTATION==1){
			// Grow the HUD to fill spare space above a 4:3 play area on tall screens
			float t_a=bb_framework.g_DEVICE_WIDTH*1.333f;
			// For example, width 320 gives a 4:3 play height of 426.56. On a 568-high device, (568
			// - 426.56) / 2 - 46 = 24.72, so the HUD grows to 102.72.
			float t_c=(bb_framework.g_DEVICE_HEIGHT-t_a)/2.0f-46.0f;
			if(t_c>0.0f){
				m_height+=t_c;
			}
		}
		m_textY=bb_Game.g_DEVICE_TOP+11;
		// Pins the menu button to the top-right corner, overhanging the right and top edges by 1
		// pixel.
		m_menuButton.p_MoveTo((float)(bb_Game.g_DEVICE_RIGHT)-m_menuButton.m_halfWidth+1.0f,(float)(bb_Game.g_DEVICE_TOP)+m_menuButton.m_halfHeight-1.0f);
		if(m_soundButton!=null){
			m_soundButton.p_MoveTo(bb_framework.g_SCREEN_WIDTH-85.0f,(float)(m_textY));
		}
		if(m_levelButton!=null){
			m_levelButton.p_MoveTo((float)(bb_Game.g_DEVICE_LEFT+10+44),(float)(bb_Game.g_DEVICE_TOP)+m_height+30.0f);
		}
		if(m_cheatButton!=null){
			m_cheatButton.p_MoveTo((float)(bb_Game.g_DEVICE_HORIZ_CENTER),(float)(bb_Game.g_DEVICE_TOP)+m_height+30.0f);
		}
		// The slider and finger bar are placed before the bomb buttons, whose y is derived from
		// them.
		p_PositionSliderControl();
		p_PositionSlideFingerBar();
		p_PositionBombButtons();
	}
	/**
	 * The default y is the screen height, used for the two-finger method. Mouse puts the buttons
	 * just above the finger bar, 20 pixels higher on tablets. Slider aligns them with the slider's
	 * y + 10. t_bmod pulls buttons inward: 9 on tablets (10 when flipped), or -1 on unflipped
	 * phones, pushing the right button 1 pixel outward.
	 */
	public final void p_PositionBombButtons(){
		int t_bmod=0;
		int t_y=(int)(bb_framework.g_SCREEN_HEIGHT);
		if(bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_MOUSE){
			// The mouse method always creates both buttons, so reading the right button's half
			// height here is valid.
			t_y=(int)(m_slideFingerBar.m_y-m_slideFingerBar.m_halfHeight-m_bombButtonR.m_halfHeight+12.0f);
			if(bb_CommonFunctions.g_ccDeviceIsTablet()!=0){
				t_y-=20;
			}
		}else{
			if(bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_SLIDER){
				int t_sby=(int)(m_sliderControl.m_y+12.0f-2.0f);
				if(bb_globals.g_player.m_flipControls!=0){
					// Uses the half height of whichever single button exists for the flip setting.
					t_y=(int)((float)(t_sby)-m_bombButtonL.m_halfHeight);
				}else{
					t_y=(int)((float)(t_sby)-m_bombButtonR.m_halfHeight);
				}
				if(bb_CommonFunctions.g_ccDeviceIsTablet()!=0){
					t_y-=6;
					t_bmod=9;
					if(bb_globals.g_player.m_flipControls!=0){
						t_bmod=10;
					}
				}else{
					if(bb_globals.g_player.m_flipControls==0){
						t_bmod=-1;
					}
				}
			}
		}
		if(bb_globals.g_player.m_flipControls!=0 || bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_MOUSE){
			// Hit boxes are recomputed after moving. The top grows 2 pixels and the bottom shrinks
			// 12. The left button loses 5 on its inner (right) side, the right button 5 on its
			// inner (left) side. Slider mode widens each box 50 pixels on both sides and 50
			// upward.
			m_bombButtonL.p_MoveTo((float)(bb_Game.g_DEVICE_LEFT)+m_bombButtonL.m_halfWidth+(float)(t_bmod),(float)(t_y));
			m_bombButtonLOverlay.p_MoveTo(m_bombButtonL.m_x,m_bombButtonL.m_y);
			m_bombButtonL.p_CalcHitBox();
			m_bombButtonL.m_hitBoxY-=2;
			m_bombButtonL.m_hitBoxY2-=12;
			m_bombButtonL.m_hitBoxX2-=5;
			if(bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_SLIDER){
				m_bombButtonL.m_hitBoxY-=50;
				m_bombButtonL.m_hitBoxX-=50;
				m_bombButtonL.m_hitBoxX2+=50;
				if(p_GetExtraScale()>0.0f){
					m_bombButtonL.m_x+=4.0f;
					m_bombButtonLOverlay.m_x+=4.0f;
				}
			}
		}
		if(bb_globals.g_player.m_flipControls==0 || bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_MOUSE){
			m_bombButtonR.p_MoveTo((float)(bb_Game.g_DEVICE_RIGHT)-m_bombButtonR.m_halfWidth-(float)(t_bmod),(float)(t_y));
			m_bombButtonROverlay.p_MoveTo(m_bombButtonR.m_x,m_bombButtonR.m_y);
			m_bombButtonR.p_CalcHitBox();
			m_bombButtonR.m_hitBoxY-=2;
			m_bombButtonR.m_hitBoxY2-=12;
			m_bombButtonR.m_hitBoxX+=5;
			if(bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_SLIDER){
				m_bombButtonR.m_hitBoxY-=50;
				m_bombButtonR.m_hitBoxX-=50;
				m_bombButtonR.m_hitBoxX2+=50;
				if(p_GetExtraScale()>0.0f){
					m_bombButtonR.m_x-=4.0f;
					m_bombButtonROverlay.m_x-=4.0f;
				}
			}
		}
	}
	/**
	 * Centres the finger bar at the device bottom, shifted by p_GetControlsOffsetY. Phones use
	 * scale 1.88 in orientation 0 (width 507.6) and 2.0 otherwise (540). Tablets use 1.82 in
	 * orientation 0 (310 * 1.82 = 564.2) and 2.0 otherwise, with a fixed width of 640.
	 */
	public final void p_PositionSlideFingerBar(){
		if(bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_MOUSE || bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_TWO_FINGERS){
			if(bb_CommonFunctions.g_ccDeviceIsPhone()!=0){
				m_slideFingerBar.p_MoveTo((float)(bb_Game.g_DEVICE_HORIZ_CENTER),(float)(bb_Game.g_DEVICE_BOTTOM)-m_slideFingerBar.m_halfHeight+(float)(p_GetControlsOffsetY()));
				if(bb_Game.g_ORIENTATION==0){
					m_slideFingerBar.p_SetScale(1.88f);
				}else{
					m_slideFingerBar.p_SetScale(2.0f);
				}
				m_slideFingerWidth=270.0f*m_slideFingerBar.m_scaleX;
			}else{
				m_slideFingerBar.p_MoveTo((float)(bb_Game.g_DEVICE_HORIZ_CENTER),(float)(bb_Game.g_DEVICE_BOTTOM)-m_slideFingerBar.m_halfHeight+(float)(p_GetControlsOffsetY()));
				if(bb_Game.g_ORIENTATION==0){
					m_slideFingerBar.p_SetScale(1.82f);
					m_slideFingerWidth=310.0f*m_slideFingerBar.m_scaleX;
				}else{
					m_slideFingerBar.p_SetScale(2.0f);
					m_slideFingerWidth=640.0f;
				}
			}
		}
	}
	/**
	 * Enlarges the slider and fire hit boxes, then anchors both to the device bottom. t_sx and
	 * t_fx are edge insets and t_yneg lifts them from the bottom. Phones use 40, 0, 4, or 10, 0,
	 * -4 in orientation 0. Tablets use 10, 10, 10 and raise both hit boxes 6 pixels.
	 */
	public final void p_PositionSliderControl(){
		if(bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_SLIDER){
			int t_by=2;
			if(bb_CommonFunctions.g_ccDeviceIsTablet()!=0){
				if(bb_Game.g_ORIENTATION==0){
					t_by=20;
				}
			}
			m_sliderControl.p_CalcHitBox();
			// Tablets in orientation 0 get t_by 20, so the slider box grows 220 vertically and the
			// fire box 60 horizontally.
			m_sliderControl.p_ExpandHitBox(70,200+t_by);
			m_sliderControl.m_hitBoxY2+=10;
			m_sliderControl.m_onlyShowKnobBoxOnMouseDown=1;
			m_sliderControl.m_absorbClicks=0;
			m_sliderControl.m_clickedOnMouseUp=0;
			m_fireButton.p_CalcHitBox();
			m_fireButton.p_ExpandHitBox(40+t_by,2);
			m_fireButton.m_hitBoxY2+=50;
			m_fireButton.m_absorbClicks=0;
			m_fireButton.m_clickedOnMouseUp=0;
			// The fire box is widened a further 60 per side on tablets and on phones in
			// orientation 0.
			if(bb_CommonFunctions.g_ccDeviceIsTablet()!=0){
				m_fireButton.m_hitBoxX-=60;
				m_fireButton.m_hitBoxX2+=60;
			}else{
				if(bb_Game.g_ORIENTATION==0){
					m_fireButton.m_hitBoxX-=60;
					m_fireButton.m_hitBoxX2+=60;
				}
			}
			int t_sx=40;
			int t_fx=0;
			int t_yneg=4;
			if(bb_CommonFunctions.g_ccDeviceIsPhone()!=0){
				if(bb_Game.g_ORIENTATION==0){
					t_yneg=-4;
					t_sx=10;
				}
			}else{
				if(bb_Game.g_ORIENTATION==1){
					t_sx=10;
					t_fx=10;
					t_yneg=10;
				}else{
					t_sx=10;
					t_fx=10;
					t_yneg=10;
				}
				m_sliderControl.m_hitBoxY-=6;
				m_fireButton.m_hitBoxY-=6;
			}
			// Flipped controls mirror the layout: slider on the right, fire button on the left.
			if(bb_globals.g_player.m_flipControls!=0){
				m_sliderControl.p_MoveTo((float)(bb_Game.g_DEVICE_RIGHT)-m_sliderControl.m_width-(float)(t_sx)+1.0f,(float)(bb_Game.g_DEVICE_BOTTOM)-m_sliderControl.m_height-(float)(t_yneg)+(float)(p_GetControlsOffsetY()));
				m_fireButton.p_MoveTo((float)(bb_Game.g_DEVICE_LEFT)+m_fireButton.m_halfWidth+(float)(t_fx),(float)(bb_Game.g_DEVICE_BOTTOM)-m_fireButton.m_halfHeight-(float)(t_yneg)+(float)(p_GetControlsOffsetY()));
			}else{
				m_sliderControl.p_MoveTo((float)(bb_Game.g_DEVICE_LEFT)+(float)(t_sx),(float)(bb_Game.g_DEVICE_BOTTOM)-m_sliderControl.m_height-(float)(t_yneg)+(float)(p_GetControlsOffsetY()));
				m_fireButton.p_MoveTo((float)(bb_Game.g_DEVICE_RIGHT)-m_fireButton.m_halfWidth-(float)(t_fx)+1.0f,(float)(bb_Game.g_DEVICE_BOTTOM)-m_fireButton.m_halfHeight-(float)(t_yneg)+(float)(p_GetControlsOffsetY()));
			}
		}
	}
	/**
	 * Syncs the slider knob to the player's left edge as a fraction of the player area. For
	 * example, x 100, half width 20 and area 240 give 80 / 240 ≈ 0.333.
	 */
	public final void p_RefreshControls(){
		if(m_sliderControl!=null){
			m_sliderControl.m_value=(bb_globals.g_player.m_x-bb_globals.g_player.m_halfWidth)/bb_globals.g_player.m_playerArea;
			m_sliderControl.p_Refresh();
		}
	}
	/**
	 * Sets the label from the mute state, re-expands the hit box with the same device rules, and
	 * records the state so p_UpdateButtons sees no change.
	 */
	public final void p_SetSoundButtonText(){
		if(bb_Game.g_myGame.m_muted!=0){
			m_soundButton.p_SetText("Sound=off",1.0f,1.0f);
		}else{
			m_soundButton.p_SetText("Sound=on",1.0f,1.0f);
		}
		m_soundButton.p_ExpandHitBox(5,5);
		if(bb_CommonFunctions.g_ccDeviceIsPhone()!=0){
			m_soundButton.p_ExpandHitBox(30,30);
		}else{
			if(bb_CommonFunctions.g_ccDeviceIsTablet()!=0){
				m_soundButton.p_ExpandHitBox(10,10);
			}
		}
		m_lastMuted=bb_Game.g_myGame.m_muted;
	}
	/**
	 * Advances per-frame controls and returns 1. The slider and fire button update only in slider
	 * mode. The empty-shield animation runs only at zero hit points, matching p_DrawShields.
	 */
	@Override
	public final int p_Update(){
		if(bb_globals.g_player.m_controlMethod==bb_globals.g_CONTROL_METHOD_SLIDER){
			m_sliderControl.p_Update();
			m_fireButton.p_Update();
		}
		if(m_bombButtonL!=null){
			m_bombButtonL.p_Update();
		}
		if(m_bombButtonR!=null){
			m_bombButtonR.p_Update();
		}
		if(bb_globals.g_player.m_hitPoints==0){
			m_shieldsEmpty.p_Update();
		}
		return 1;
	}
	/**
	 * Handles the first matching case in this order: menu click, Escape key, an outside mute
	 * change, sound button click, then level and cheat clicks. Returns 1 if one of the first four
	 * was handled. Returns 0 otherwise, even when a level or cheat click acted.
	 */
	public final int p_UpdateButtons(){
		int t_hit=1;
		m_menuButton.p_Update();
		if(m_soundButton!=null){
			m_soundButton.p_Update();
		}
		if(m_levelButton!=null){
			m_levelButton.p_Update();
		}
		if(m_cheatButton!=null){
			m_cheatButton.p_Update();
		}
		if(m_menuButton.m_clicked!=0){
			p_MenuClicked();
		}else{
			// Key 27 is Escape
			if(bb_input.g_KeyHit(27)!=0){
				m_menuButton.p_FakeClick();
				p_MenuClicked();
			}else{
				// The stored state is updated even without a sound button, so each outside change
				// is handled only once.
				if(m_lastMuted!=bb_Game.g_myGame.m_muted){
					if(m_soundButton!=null){
						p_SetSoundButtonText();
					}
					m_lastMuted=bb_Game.g_myGame.m_muted;
				}else{
					if(m_soundButton!=null && m_soundButton.m_clicked!=0){
						bb_Game.g_myGame.p_ToggleMute();
						p_SetSoundButtonText();
					}else{
						if(m_levelButton!=null && m_levelButton.m_clicked!=0){
							// Skips to the next level and restarts it; a cheat click in the same
							// frame is still processed.
							bb_globals.g_player.m_currentLevel+=1;
							bb_globals.g_gameScreen.p_ResetLevel();
						}
						if(m_cheatButton!=null && m_cheatButton.m_clicked!=0){
							bb_globals.g_gameScreen.p_MaxOutPlayer();
						}
						t_hit=0;
					}
				}
			}
		}
		return t_hit;
	}
}
