/*
 * Starting GameActivity reaches the title screen within 200 frames; that screen is the global
 * title screen, and a player already exists.
 */
package com.telvaza.titanattacks.humble;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startReachesTitle() {
		GameDriver t_d=new GameDriver();
		c_TTitleScreen t_title=t_d.until(c_TTitleScreen.class,200);
		assertSame(bb_globals.g_titleScreen,t_title);
		assertNotNull(bb_globals.g_player);
	}
}
