/*
 * Lets tests play GameActivity under Robolectric by turning virtual-screen positions into device
 * touches and advancing the main looper frame by frame. Each instance builds and sets up its own
 * activity. front reads the game's screen list, and until polls it once per frame. The tap and
 * press helpers run frames between down and up.
 */
package com.telvaza.titanattacks.humble;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives GameActivity as a player would: frames pass on the main looper, fingers touch the
 * screen at virtual-screen positions, keys are pressed and released.
 */
class GameDriver {
	ActivityController<GameActivity> m_controller=Robolectric.buildActivity(GameActivity.class).setup();
	GameActivity m_activity=m_controller.get();

	/**
	 * Each frame moves the looper clock 17 ms, so 60 frames are about one second of game time.
	 */
	void frames(int t_n){
		ShadowLooper.idleMainLooper(t_n*17L,TimeUnit.MILLISECONDS);
	}
	/** Runs frames until the front screen is of the given class; fails after t_max frames. */
	<T extends c_TScreen> T until(Class<T> t_screen,int t_max){
		// The check comes before any frame runs, so a screen already shown costs no frames. The
		// screen counts only when it is both active and visible.
		for(int t_i=0;t_i<t_max;t_i++){
			c_TScreen t_front=front();
			if(t_screen.isInstance(t_front) && t_front.m_active!=0 && t_front.m_visible!=0){
				return t_screen.cast(t_front);
			}
			frames(1);
		}
		throw new AssertionError("no "+t_screen.getSimpleName()+" after "+t_max+" frames, front is "+front());
	}
	/** Asserts the track the game last started, and that the device plays it (1) or has it paused (2). */
	void music(String t_track,int t_state){
		org.junit.Assert.assertEquals(t_track,bb_Game.g_myGame.m_currentGameMusic);
		org.junit.Assert.assertEquals(t_state,bb_audio.g_MusicState());
	}
	c_TScreen front(){
		c_Enumerator t_e=bb_Game.g_myGame.m_currentTScreens.p_ObjectEnumerator();
		// The first listed screen is the front; the result is null when no screen is listed.
		return t_e.p_HasNext()?t_e.p_NextObject():null;
	}
	/** Device pixels of a virtual-screen position, the inverse of c_VirtualDisplay.p_VTouchX/Y. */
	float[] device(float t_vx,float t_vy){
		c_VirtualDisplay t_d=c_VirtualDisplay.m_Display;
		// For example, half the virtual width with a zero offset maps to half the device width at
		// any scale.
		float t_m=t_d.m_multi*t_d.m_vzoom;
		return new float[]{(t_vx-t_d.m_vwidth*0.5f+c_VirtualDisplay.m_offsetX)*t_m+bb_app.g_DeviceWidth()*0.5f,(t_vy-t_d.m_vheight*0.5f+c_VirtualDisplay.m_offsetY)*t_m+bb_app.g_DeviceHeight()*0.5f};
	}
	void touch(int t_action,float t_vx,float t_vy){
		float[] t_p=device(t_vx,t_vy);
		long t_now=SystemClock.uptimeMillis();
		MotionEvent t_ev=MotionEvent.obtain(t_now,t_now,t_action,t_p[0],t_p[1],0);
		m_activity.dispatchTouchEvent(t_ev);
		t_ev.recycle();
	}
	void tap(float t_vx,float t_vy){
		touch(MotionEvent.ACTION_DOWN,t_vx,t_vy);
		// The frames between the down and the up let an update run with the finger held before it
		// is lifted.
		frames(2);
		touch(MotionEvent.ACTION_UP,t_vx,t_vy);
		frames(2);
	}
	/** Taps the centre of a sprite's hit box (buttons, sliders). */
	void tap(c_TSprite t_s){
		// A sprite at x 100 with offset 0 and hit box -20 to 20 is tapped at x 100.
		tap(t_s.m_x+t_s.m_offsetX+(t_s.m_hitBoxX+t_s.m_hitBoxX2)/2.0f,t_s.m_y+t_s.m_offsetY+(t_s.m_hitBoxY+t_s.m_hitBoxY2)/2.0f);
	}
	void key(int t_action,int t_keyCode){
		m_activity.dispatchKeyEvent(new KeyEvent(t_action,t_keyCode));
	}
	void press(int t_keyCode){
		key(KeyEvent.ACTION_DOWN,t_keyCode);
		frames(1);
		key(KeyEvent.ACTION_UP,t_keyCode);
		frames(1);
	}
	/** Stops this activity and starts a new one, as the player closing and reopening the game. */
	GameDriver restart(){
		// The old activity is destroyed before the new one is built. State saved through BBGame by
		// the first is read back by the second, and the title and play tests rely on this.
		m_controller.pause().stop().destroy();
		return new GameDriver();
	}
}
