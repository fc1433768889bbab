/*
 * Builds and runs the options overlay: two volume sliders, a pair of control-mode buttons, a flip
 * checkbox and a Back button. p_Load creates the sliders and menu and ties all three to this
 * screen's transition, and p_PositionGUI places the sliders. Each frame p_UpdateInput reads the
 * controls and writes changes straight into the shared game and player state, and into the game
 * screen's HUD when that screen is visible. p_UpdateLogic then advances the transitions. Mode and
 * flip buttons are rebuilt after each click so their images match the new setting.
 */
package com.telvaza.titanattacks.humble;

class c_TOptionsScreen extends c_TScreen {
	c_TMenu m_menu = null;
	c_TSliderControl m_soundSlider = null;
	c_TSliderControl m_musicSlider = null;
	/**
	 * Channel of the last sound-slider preview; -1 until one has played, so the first press plays
	 * at once.
	 */
	int m_soundSliderChannel = -1;
	public final c_TOptionsScreen m_TOptionsScreen_new() {
		super.m_TScreen_new();
		return this;
	}
	/**
	 * Besides starting the exit transition, refreshes the game screen's controls if it is showing,
	 * then saves game data so new settings persist.
	 */
	public final void p_Close() {
		this.p_TransitionOff(0, 15, 11, 0, 1);
		if (bb_globals.g_gameScreen != null && bb_globals.g_gameScreen.m_visible != 0) {
			bb_globals.g_gameScreen.p_ResetControls();
		}
		bb_Game.g_myGame.p_SaveData();
	}
	public final void p_CustomDraw() {
		this.m_menu.p_Draw();
		this.m_soundSlider.p_Draw();
		this.m_musicSlider.p_Draw();
		// Mouse control makes the flip button inactive (see p_UpdateInput), so a translucent dark
		// box is drawn over the flip area to dim it.
		if (bb_globals.g_player.m_controlMethod == bb_globals.g_CONTROL_METHOD_MOUSE) {
			bb_graphics.g_SetColor(7.0f, 8.0f, 7.0f);
			bb_graphics.g_SetAlpha(0.7f);
			bb_graphics.g_DrawRect(this.m_offsetX + 146.0f, this.m_offsetY + 442.0f, 340.0f, 66.0f);
			bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
			bb_graphics.g_SetAlpha(1.0f);
		}
	}
	public final void p_Delete() {
		super.p_Delete();
		this.m_menu.p_Delete();
		this.m_menu = null;
		this.m_soundSlider.p_Delete();
		this.m_musicSlider.p_Delete();
	}
	public final void p_Load() {
		this.m_name = "Options";
		this.p_LoadBackgroundOverlay(bb_globals.g_backgroundPath + "screen.options.png", bb_Game.g_DEVICE_HORIZ_CENTER, bb_Game.g_DEVICE_VERT_CENTER);
		this.m_backgroundOverlay.p_SetScale(2.0f);
		this.m_dimScreenAlpha = 0.5f;
		// Sliders are created before the menu and before the parent wiring below; their positions
		// are set separately in p_PositionGUI.
		this.p_LoadSliders();
		this.m_menu = new c_TMenu().m_TMenu_new(0.0f, 0.0f, null);
		this.m_menu.p_SetDirection(1, 118);
		this.p_LoadModeButtons();
		this.p_LoadFlipButton();
		c_TButton t_ok = this.m_menu.p_AddButtonAuto(bb_gamefunctions.g_MakeMenuButton("", "Back", 0, 0));
		t_ok.p_LoadImages(bb_Game.g_myGame.m_menusPath + "button.wide.ok", 1);
		t_ok.p_SetScale(2.0f);
		t_ok.p_ExpandHitBox(20, 20);
		// Stretches the hit box a further 50 below the button, on top of the 20 from ExpandHitBox.
		t_ok.m_hitBoxY2 += 50;
		// Centred horizontally, with its bottom edge 18 above the bottom of the screen.
		t_ok.p_MoveTo(bb_Game.g_DEVICE_HORIZ_CENTER, bb_framework.g_SCREEN_HEIGHT - t_ok.m_halfHeight - 18.0f);
		// With the screen as parent and parent transition on, the menu and both sliders move with
		// the screen; p_UpdateLogic advances them.
		this.m_menu.m_parent = this;
		this.m_menu.p_SetUseParentTransition(1);
		this.m_soundSlider.m_parent = this;
		this.m_soundSlider.p_SetUseParentTransition(1);
		this.m_musicSlider.m_parent = this;
		this.m_musicSlider.p_SetUseParentTransition(1);
		this.m_fadeMusicOut = 0;
	}
	public final void p_LoadFlipButton() {
		// Removing any earlier flip button first lets this run again after a toggle without
		// leaving a duplicate.
		this.m_menu.p_RemoveButtonByName("flip");
		c_TButton t_flip = this.m_menu.p_AddButtonAuto(bb_gamefunctions.g_MakeMenuButton("", "Flip", 0, 0));
		if (bb_globals.g_player.m_flipControls != 0) {
			t_flip.p_LoadImages(bb_Game.g_myGame.m_menusPath + "checkbox.on", 1);
		} else {
			t_flip.p_LoadImages(bb_Game.g_myGame.m_menusPath + "checkbox.off", 1);
		}
		t_flip.p_SetScale(2.0f);
		t_flip.p_ExpandHitBox(40, 20);
		t_flip.p_MoveTo(180.0f, 476.0f);
	}
	/**
	 * The two mode buttons act as a radio pair: mouse control lights 1thumb and dims 2thumbs, any
	 * other method does the reverse. Each is removed before it is added again, so p_UpdateInput
	 * can call this after a click to refresh the images.
	 */
	public final void p_LoadModeButtons() {
		this.m_menu.p_RemoveButtonByName("1thumb");
		c_TButton t_1thumb = this.m_menu.p_AddButtonAuto(bb_gamefunctions.g_MakeButton("", "1thumb", 0, 0));
		if (bb_globals.g_player.m_controlMethod == bb_globals.g_CONTROL_METHOD_MOUSE) {
			t_1thumb.p_LoadImages(bb_Game.g_myGame.m_menusPath + "button.1thumb.on", 1);
		} else {
			t_1thumb.p_LoadImages(bb_Game.g_myGame.m_menusPath + "button.1thumb.off", 1);
		}
		t_1thumb.p_SetScale(2.0f);
		t_1thumb.p_ExpandHitBox(0, 20);
		// Widens the touch area 50 to the left, away from 2thumbs, which gets the same widening on
		// its right.
		t_1thumb.m_hitBoxX -= 50;
		t_1thumb.p_MoveTo(186.0f, 370.0f);
		this.m_menu.p_RemoveButtonByName("2thumbs");
		c_TButton t_2thumbs = this.m_menu.p_AddButtonAuto(bb_gamefunctions.g_MakeMenuButton("", "2thumbs", 0, 0));
		if (bb_globals.g_player.m_controlMethod == bb_globals.g_CONTROL_METHOD_MOUSE) {
			t_2thumbs.p_LoadImages(bb_Game.g_myGame.m_menusPath + "button.2thumbs.off", 1);
		} else {
			t_2thumbs.p_LoadImages(bb_Game.g_myGame.m_menusPath + "button.2thumbs.on", 1);
		}
		t_2thumbs.p_SetScale(2.0f);
		t_2thumbs.p_ExpandHitBox(0, 20);
		t_2thumbs.m_hitBoxX2 += 50;
		t_2thumbs.p_MoveTo(452.0f, 370.0f);
	}
	public final void p_LoadSliders() {
		this.m_soundSlider = new c_TSliderControl().m_TSliderControl_new();
		this.m_soundSlider.p_LoadImage("menus/slider.png", 1, 0);
		this.m_soundSlider.p_LoadBarImage("menus/slider.png", 0);
		this.m_soundSlider.p_SetScale(2.0f);
		// Size and hit box are computed while the main image is loaded; that image is then deleted
		// and cleared.
		this.m_soundSlider.p_CalcSize();
		this.m_soundSlider.p_ExpandHitBox(100, 20);
		// The sound slider's hit box grows upward and the music slider's downward, away from each
		// other.
		this.m_soundSlider.m_hitBoxY -= 20;
		this.m_soundSlider.m_mainImage.p_Delete();
		this.m_soundSlider.m_mainImage = null;
		this.m_soundSlider.m_value = bb_Game.g_myGame.m_soundVolume;
		this.m_soundSlider.m_clickedOnMouseUp = 0;
		this.m_musicSlider = new c_TSliderControl().m_TSliderControl_new();
		this.m_musicSlider.p_LoadImage("menus/slider.png", 1, 0);
		this.m_musicSlider.p_LoadBarImage("menus/slider.png", 0);
		this.m_musicSlider.p_SetScale(2.0f);
		this.m_musicSlider.p_CalcSize();
		this.m_musicSlider.p_ExpandHitBox(100, 20);
		this.m_musicSlider.m_hitBoxY2 += 20;
		this.m_musicSlider.m_mainImage.p_Delete();
		this.m_musicSlider.m_mainImage = null;
		this.m_musicSlider.m_value = bb_Game.g_myGame.m_musicVolume;
	}
	public final void p_PositionGUI() {
		this.m_soundSlider.p_MoveTo(178.0f, 134.0f);
		this.m_musicSlider.p_MoveTo(178.0f, 212.0f);
	}
	public final int p_UpdateInput() {
		c_TButton t_flip = this.m_menu.p_FindButton("flip");
		// Flip can be pressed only when the control method is not mouse.
		t_flip.m_active = (bb_globals.g_player.m_controlMethod != bb_globals.g_CONTROL_METHOD_MOUSE ? 1 : 0);
		float t_prevVolume = this.m_soundSlider.p_GetValue();
		this.m_soundSlider.p_Update();
		float t_currVolume = this.m_soundSlider.p_GetValue();
		// Volume is written back only when the slider actually moved this frame.
		if (t_currVolume != t_prevVolume) {
			bb_Game.g_myGame.m_soundVolume = this.m_soundSlider.p_GetValue();
		}
		// While the sound slider is held, a preview plays whenever the previous preview's channel
		// has stopped, so dragging repeats the sound instead of stacking it.
		if (this.m_soundSlider.m_mouseDown != 0 && (this.m_soundSliderChannel == -1 || bb_audio.g_ChannelState(this.m_soundSliderChannel) == 0)) {
			this.m_soundSliderChannel = bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("playerShoot"), 1.0f, 1.0f);
		}
		t_prevVolume = this.m_musicSlider.p_GetValue();
		this.m_musicSlider.p_Update();
		t_currVolume = this.m_musicSlider.p_GetValue();
		if (t_currVolume != t_prevVolume) {
			bb_Game.g_myGame.p_SetGameMusicVolume(this.m_musicSlider.p_GetValue());
		}
		// On the first frame, or while transition is 1, the menu updates without its sounds.
		if (this.m_firstFrame != 0 || this.m_transition == 1) {
			this.m_menu.p_UpdateNoSound();
		} else {
			this.m_menu.p_Update();
		}
		c_TButton t_1thumb = this.m_menu.p_FindButton("1thumb");
		// One-thumb on a visible game screen: the slider control and fire button are freed and
		// nulled, then the slide finger bar and bomb buttons load in their place.
		if (t_1thumb.m_clicked != 0) {
			bb_globals.g_player.m_controlMethod = bb_globals.g_CONTROL_METHOD_MOUSE;
			if (bb_globals.g_gameScreen != null && bb_globals.g_gameScreen.m_visible != 0) {
				if (bb_globals.g_gameScreen.m_HUD.m_sliderControl != null) {
					bb_globals.g_gameScreen.m_HUD.m_sliderControl.p_Delete();
					bb_globals.g_gameScreen.m_HUD.m_fireButton.p_Delete();
				}
				bb_globals.g_gameScreen.m_HUD.m_sliderControl = null;
				bb_globals.g_gameScreen.m_HUD.m_fireButton = null;
				bb_globals.g_gameScreen.m_HUD.p_LoadSlideFingerBar();
				bb_globals.g_gameScreen.m_HUD.p_LoadBombButtons();
			}
			this.p_LoadModeButtons();
		}
		c_TButton t_2thumbs = this.m_menu.p_FindButton("2thumbs");
		// Two-thumb does the reverse: the finger bar is dropped and the slider control and bomb
		// buttons are loaded.
		if (t_2thumbs.m_clicked != 0) {
			bb_globals.g_player.m_controlMethod = bb_globals.g_CONTROL_METHOD_SLIDER;
			if (bb_globals.g_gameScreen != null && bb_globals.g_gameScreen.m_visible != 0) {
				bb_globals.g_gameScreen.m_HUD.m_slideFingerBar = null;
				bb_globals.g_gameScreen.m_HUD.p_LoadSliderControl();
				bb_globals.g_gameScreen.m_HUD.p_LoadBombButtons();
			}
			this.p_LoadModeButtons();
		}
		if (this.m_menu.p_FindButton("flip").m_clicked != 0) {
			// Toggles between 0 and 1; the HUD's slider and bomb buttons are rebuilt only if a
			// slider control currently exists.
			bb_globals.g_player.m_flipControls = (bb_globals.g_player.m_flipControls == 0 ? 1 : 0);
			if (bb_globals.g_gameScreen != null && bb_globals.g_gameScreen.m_visible != 0) {
				if (bb_globals.g_gameScreen.m_HUD.m_sliderControl != null) {
					bb_globals.g_gameScreen.m_HUD.p_LoadSliderControl();
					bb_globals.g_gameScreen.m_HUD.p_LoadBombButtons();
				}
			}
			this.p_LoadFlipButton();
		}
		if (this.m_menu.p_FindButton("back").m_clicked != 0) {
			this.p_Close();
		} else {
			// Escape (key code 27) or the accept key acts like Back: the button is fake-clicked,
			// then the screen closes.
			if (bb_input.g_KeyHit(27) != 0 || bb_CommonFunctions.g_ccKeyAccept() != 0) {
				this.m_menu.p_FindButton("back").p_FakeClick();
				this.p_Close();
			}
		}
		return 1;
	}
	public final int p_UpdateLogic() {
		this.m_menu.p_UpdateTransition(0, 0);
		this.m_soundSlider.p_UpdateTransition(0, 0);
		this.m_musicSlider.p_UpdateTransition(0, 0);
		return 1;
	}
}
