/*
 * Starts each test at the title and works its buttons and keys. It checks the game's globals, the
 * browser intents the activity starts and the state string saved through BBGame. Several tests
 * restart the activity to show that settings and the high score come back from that saved state.
 */
package com.telvaza.titanattacks.humble;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The title screen's jobs (options, credits, web page, exit, pause, mute) and the saved settings. */
@RunWith(RobolectricTestRunner.class)
public class TitleTest {
	GameDriver m_d=new GameDriver();
	/**
	 * Field initialisers run for every test instance, so each test begins on a new title screen.
	 */
	c_TTitleScreen m_title=m_d.until(c_TTitleScreen.class,200);

	/** Presses a slider at a fraction of its width. */
	void slide(c_TSliderControl t_s,float t_f){
		// The tap lands on the slider's top edge, m_y, at the given fraction across; 0.25 on the
		// sound slider gives a volume of 0.25.
		m_d.tap(t_s.m_x+t_s.m_width*t_f,t_s.m_y);
	}
	/** The url of the browser intent the last tap started. */
	String browsed(){
		// The test fails unless the next started activity is a view intent.
		Intent t_i=Shadows.shadowOf(m_d.m_activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW,t_i.getAction());
		return t_i.getDataString();
	}
	@Test
	public void optionsSetSaveAndRestoreSettings(){
		c_TPlayer t_p=bb_globals.g_player;
		m_d.tap(m_title.m_optionsButton);
		c_TOptionsScreen t_o=m_d.until(c_TOptionsScreen.class,60);
		c_TMenu t_m=t_o.m_menu;
		m_d.frames(20);
		slide(t_o.m_soundSlider,0.25f);
		slide(t_o.m_musicSlider,0.75f);
		assertEquals(0.25f,bb_Game.g_myGame.m_soundVolume,0.01f);
		assertEquals(0.75f,bb_Game.g_myGame.m_musicVolume,0.01f);
		// Flip changes only in 2-thumbs mode: with 1 thumb picked it stays 0, and after 2 thumbs
		// is picked again it becomes 1.
		m_d.tap(t_m.p_FindButton("2thumbs"));
		assertEquals(3,t_p.m_controlMethod);
		m_d.tap(t_m.p_FindButton("1thumb"));
		assertEquals(1,t_p.m_controlMethod);
		m_d.tap(t_m.p_FindButton("flip"));
		assertEquals(0,t_p.m_flipControls);
		m_d.tap(t_m.p_FindButton("2thumbs"));
		m_d.tap(t_m.p_FindButton("flip"));
		assertEquals(1,t_p.m_flipControls);
		m_d.tap(t_m.p_FindButton("back"));
		m_d.until(c_TTitleScreen.class,60);
		// Volumes are saved times 1000, so 0.25 becomes 250 and 0.75 becomes 750. Each key=value
		// pair ends in a comma, in this fixed order.
		assertEquals("SOUND VOLUME=250,MUSIC VOLUME=750,CONTROLS=3,FLIP CONTROLS=1,HIGH SCORE=0,",BBGame.Game().LoadState());
		m_d=m_d.restart();
		m_d.until(c_TTitleScreen.class,200);
		assertEquals(0.25f,bb_Game.g_myGame.m_soundVolume,0.01f);
		assertEquals(0.75f,bb_Game.g_myGame.m_musicVolume,0.01f);
		assertEquals(3,bb_globals.g_player.m_controlMethod);
		assertEquals(1,bb_globals.g_player.m_flipControls);
	}
	@Test
	public void creditsOpenLinksAndClose(){
		m_d.tap(m_title.m_creditsButton);
		c_TCreditsScreen t_c=m_d.until(c_TCreditsScreen.class,60);
		m_d.frames(30);
		m_d.music("hiscores.ogg",1);
		// These are fixed virtual positions on the credits screen, and each tap starts a view
		// intent for a different link.
		m_d.tap(320,142);
		assertEquals("http://www.studio.example",browsed());
		m_d.tap(320,402);
		assertEquals(bb_Game.g_DEVELOPER_URL,browsed());
		m_d.tap(t_c.m_clickButton);
		m_d.until(c_TTitleScreen.class,60);
		// C opens credits from the title, and Escape closes them again.
		m_d.press(KeyEvent.KEYCODE_C);
		m_d.until(c_TCreditsScreen.class,60);
		m_d.press(KeyEvent.KEYCODE_ESCAPE);
		m_d.until(c_TTitleScreen.class,60);
	}
	@Test
	public void webButtonOpensStudioPage(){
		m_d.tap(m_title.m_URLButton);
		assertEquals("http://www.studio.example",browsed());
	}
	@Test
	public void escapeAndBackEndTheGame(){
		m_d.press(KeyEvent.KEYCODE_ESCAPE);
		// Escape sets the exiting flag at once, but the activity is finishing only after 30 more
		// frames.
		assertEquals(1,bb_Game.g_myGame.m_exiting);
		m_d.frames(30);
		assertTrue(m_d.m_activity.isFinishing());
		m_d=m_d.restart();
		m_d.until(c_TTitleScreen.class,200);
		m_d.press(KeyEvent.KEYCODE_BACK);
		assertEquals(1,bb_Game.g_myGame.m_exiting);
		m_d.frames(30);
		assertTrue(m_d.m_activity.isFinishing());
	}
	@Test
	public void pauseAndMuteToggle(){
		c_TGame t_g=bb_Game.g_myGame;
		m_d.frames(30);
		m_d.music("titlemusic.ogg",1);
		m_d.press(KeyEvent.KEYCODE_P);
		assertEquals(1,t_g.m_paused);
		// While paused, the title music is paused on the device (state 2); it plays again on
		// unpause.
		m_d.music("titlemusic.ogg",2);
		m_d.press(KeyEvent.KEYCODE_P);
		assertEquals(0,t_g.m_paused);
		m_d.music("titlemusic.ogg",1);
		m_d.press(KeyEvent.KEYCODE_M);
		// M sets m_muted and clears m_sound, and a second press reverses both.
		assertEquals(1,t_g.m_muted);
		assertEquals(0,t_g.m_sound);
		m_d.press(KeyEvent.KEYCODE_M);
		assertEquals(0,t_g.m_muted);
		assertEquals(1,t_g.m_sound);
	}
	/** A stored state is read back at start (c_TGame.p_LoadData); only an empty one is a first play. */
	@Test
	public void savedStateLoadsAndEndsFirstPlay(){
		assertEquals(1,bb_Game.g_myGame.m_firstPlay);
		BBGame.Game().SaveState("SOUND VOLUME=500,MUSIC VOLUME=100,CONTROLS=3,FLIP CONTROLS=1,HIGH SCORE=12345,");
		m_d=m_d.restart();
		m_d.until(c_TTitleScreen.class,200);
		c_TGame t_g=bb_Game.g_myGame;
		assertEquals(0,t_g.m_firstPlay);
		// The saved volumes 500 and 100 are read back divided by 1000.
		assertEquals(0.5f,t_g.m_soundVolume,0.0f);
		assertEquals(0.1f,t_g.m_musicVolume,0.0f);
		assertEquals(3,bb_globals.g_player.m_controlMethod);
		assertEquals(1,bb_globals.g_player.m_flipControls);
		assertEquals(12345,bb_globals.g_player.m_highScore);
	}
}
