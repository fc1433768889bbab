/*
 * Runs GameActivity in one-second steps of the main looper and stops early if the activity is
 * finishing. After each step it prints the class names of the game's current screens, front first.
 * The last line says whether the game ended.
 */
package com.telvaza.titanattacks.humble;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: launches GameActivity and runs its frame loop for -Dseconds=N
 * seconds (10 by default), printing what the game prints and, each second, the screens shown.
 * Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void run() {
		ActivityController<GameActivity> t_controller=Robolectric.buildActivity(GameActivity.class).setup();
		// The value is read as a system property, so -Dseconds=N on the command line sets it.
		int t_seconds=Integer.getInteger("seconds",10);
		for(int t_s=1;t_s<=t_seconds && !t_controller.get().isFinishing();t_s++){
			ShadowLooper.idleMainLooper(1,java.util.concurrent.TimeUnit.SECONDS);
			StringBuilder t_screens=new StringBuilder();
			for(c_Enumerator t_e=bb_Game.g_myGame.m_currentTScreens.p_ObjectEnumerator();t_e.p_HasNext();){
				t_screens.append(' ').append(t_e.p_NextObject().getClass().getSimpleName());
			}
			System.out.println("[start] "+t_s+"s, screens:"+t_screens);
		}
		System.out.println("[start] "+(t_controller.get().isFinishing()?"the game ended":"still running"));
	}
}
