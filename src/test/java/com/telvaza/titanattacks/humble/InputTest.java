/*
 * Logs, once per game update, what the input functions report for key A, finger 0, the mouse and
 * finger 1. It does this by swapping bb_app.g__app for an app that records first and then hands on
 * to the game's own app. Tests call update directly, so no looper frame falls between events and
 * updates. Each entry is four pairs of hit and down flags.
 */
package com.telvaza.titanattacks.humble;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Keys and touches reach the game through GameActivity; what the game's update reads of them is
 * recorded by an app that wraps the game's own.
 */
@RunWith(RobolectricTestRunner.class)
public class InputTest {
	GameDriver m_d;
	List<String> m_seen=new ArrayList<>();

	@Before
	public void start() {
		m_d=new GameDriver();
		m_d.until(c_TTitleScreen.class,200);
		c_App t_game=bb_app.g__app;
		// The record is taken before the game's own update, so it shows input exactly as that
		// update sees it.
		bb_app.g__app=new c_App(){
			public int p_OnUpdate(){
				// key A hit/down, finger 0 hit/down, mouse button hit/down, finger 1 hit/down
				m_seen.add(""+bb_input.g_KeyHit(65)+bb_input.g_KeyDown(65)+" "+bb_input.g_TouchHit(0)+bb_input.g_TouchDown(0)
					+" "+bb_input.g_MouseHit(0)+bb_input.g_MouseDown(0)+" "+bb_input.g_TouchHit(1)+bb_input.g_TouchDown(1));
				return t_game.p_OnUpdate();
			}
			public int p_OnRender(){
				return t_game.p_OnRender();
			}
		};
	}
	/** One update of the game, as the activity's frame runs it. */
	void update() {
		m_d.m_activity.m_game.UpdateGame();
	}

	@Test
	public void keyHitCountedOnceKeyDownWhileHeld() {
		// Two downs before one update still give a single hit: the first entry is hit 1, down 1,
		// and the next is hit 0 while the key is held.
		m_d.key(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_A);
		m_d.key(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_A);
		update();
		update();
		m_d.key(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_A);
		update();
		// Pressed and released between two updates: still one hit.
		m_d.key(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_A);
		m_d.key(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_A);
		update();
		update();
		assertEquals(Arrays.asList("11 00 00 00","01 00 00 00","00 00 00 00","10 00 00 00","00 00 00 00"),m_seen);
	}

	@Test
	public void touchHitCountedOnceFingerZeroIsMouse() {
		m_d.touch(MotionEvent.ACTION_DOWN,100,200);
		update();
		update();
		float[] t_p=m_d.device(100,200);
		assertEquals(t_p[0],bb_input.g_TouchX(0),0.01f);
		assertEquals(t_p[1],bb_input.g_TouchY(0),0.01f);
		assertEquals(t_p[0],bb_input.g_MouseX(),0.01f);
		assertEquals(t_p[1],bb_input.g_MouseY(),0.01f);
		m_d.touch(MotionEvent.ACTION_UP,100,200);
		update();
		// A second finger is not the mouse.
		bb_app.g__game.TouchEvent(BBGame.TouchDown,1,5,6);
		update();
		assertEquals(t_p[0],bb_input.g_MouseX(),0.01f);
		assertEquals(5,bb_input.g_TouchX(1),0.01f);
		assertEquals(Arrays.asList("00 11 11 00","00 01 01 00","00 00 00 00","00 00 00 11"),m_seen);
	}
}
