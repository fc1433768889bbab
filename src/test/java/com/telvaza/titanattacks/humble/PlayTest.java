/*
 * Plays whole games through GameDriver, starting from the title with the random seed fixed, then
 * checks what the globals show: player, game state, level and HUD. play and ready wait on screens
 * and their transitions, while hold and shoot send touches frame by frame. The tests mix these
 * with test keys such as J, F9 and Escape. The last two tests build sprites, effects and banks
 * directly.
 */
package com.telvaza.titanattacks.humble;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Plays the game through GameActivity: controls, shooting, the pause menu, the shop, bombs and death. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	/**
	 * This is built with each test instance, so every test gets a fresh activity.
	 */
	GameDriver d=new GameDriver();

	/** Runs until the screen is front and has finished sliding or fading in. */
	<T extends c_TScreen> T ready(Class<T> t_screen){
		T t_s=d.until(t_screen,400);
		// The loop waits for m_transition to reach 0 and has no frame limit of its own.
		while(t_s.m_transition!=0){
			d.frames(1);
		}
		return t_s;
	}
	/** Plays from the title (seed fixed, so each run plays alike), picks the controls on the first-play screen and waits for the wave. */
	c_TGameScreen play(String t_controls){
		c_TButton t_play=ready(c_TTitleScreen.class).m_playButton;
		bb_random.g_Seed=1234;
		d.tap(t_play);
		c_TMenu t_menu=ready(c_TChooseControlsScreen.class).m_menu;
		d.tap(t_menu.p_FindButton(t_controls));
		d.tap(t_menu.p_FindButton("back"));
		c_TGameScreen t_game=ready(c_TGameScreen.class);
		d.frames(40);
		return t_game;
	}
	/** Holds one finger at a virtual-screen position for n frames, then lifts it. */
	void hold(float t_x,float t_y,int t_n){
		d.touch(MotionEvent.ACTION_DOWN,t_x,t_y);
		for(int t_i=0;t_i<t_n;t_i++){
			d.frames(1);
			d.touch(MotionEvent.ACTION_MOVE,t_x,t_y);
		}
		d.touch(MotionEvent.ACTION_UP,t_x,t_y);
		d.frames(2);
	}
	/** Holds a finger at the middle (in 1-thumb mode it fires) until something is shot. */
	void shoot(){
		d.touch(MotionEvent.ACTION_DOWN,320,700);
		// It stops as soon as the score leaves 0, or after 300 frames whether or not anything was
		// hit.
		for(int t_i=0;t_i<300 && bb_globals.g_gameState.m_score==0;t_i++){
			d.frames(1);
			d.touch(MotionEvent.ACTION_MOVE,320,700);
		}
		d.touch(MotionEvent.ACTION_UP,320,700);
		d.frames(2);
	}

	@Test
	public void firstPlayChoosesControlsAndSaves() {
		play("2thumbs");
		String t_saved=d.m_activity.getPreferences(0).getString(".monkeystate","");
		assertEquals(bb_globals.g_CONTROL_METHOD_SLIDER,bb_globals.g_player.m_controlMethod);
		// The 2-thumbs choice is saved as CONTROLS=3 in the activity's preferences.
		assertTrue(t_saved,t_saved.contains("CONTROLS=3,"));
		assertNotNull(bb_globals.g_gameScreen.m_HUD.m_sliderControl);
	}

	@Test
	public void movesAndDestroysEnemies() {
		play("1thumb");
		c_TPlayer t_p=bb_globals.g_player;
		float t_x=t_p.m_x;
		// Holding at x 600 for 30 frames must carry the tank more than 100 to the right.
		hold(600,700,30);
		assertTrue(t_p.m_x>t_x+100);
		shoot();
		assertTrue(bb_globals.g_gameState.m_score>0);
		assertTrue(bb_globals.g_gameState.m_money>0);
		// 2 thumbs through the pause menu's options, then drag the slider from its right end to its left end
		d.press(KeyEvent.KEYCODE_ESCAPE);
		d.tap(ready(c_TInGameMenu.class).m_menu.p_FindButton("options"));
		c_TMenu t_menu=ready(c_TOptionsScreen.class).m_menu;
		d.tap(t_menu.p_FindButton("2thumbs"));
		d.tap(t_menu.p_FindButton("back"));
		d.tap(ready(c_TInGameMenu.class).m_menu.p_FindButton("resume"));
		ready(c_TGameScreen.class);
		d.frames(2);
		c_TSliderControl t_s=bb_globals.g_gameScreen.m_HUD.m_sliderControl;
		float t_y=t_s.m_y+t_s.m_height/2;
		// The finger goes down 12 in from the slider's right end and waits 20 frames. It is then
		// dragged to 12 in from the left end, which must move the tank more than 100 to the left.
		d.touch(MotionEvent.ACTION_DOWN,t_s.m_x+t_s.m_width-12,t_y);
		d.frames(20);
		t_x=t_p.m_x;
		for(int t_i=0;t_i<30;t_i++){
			d.touch(MotionEvent.ACTION_MOVE,t_s.m_x+12,t_y);
			d.frames(1);
		}
		d.touch(MotionEvent.ACTION_UP,t_s.m_x+12,t_y);
		assertTrue(t_p.m_x<t_x-100);
	}

	@Test
	public void pauseMenuResumesOptionsAndQuitKeepsHighScore() {
		play("1thumb");
		shoot();
		int t_score=bb_globals.g_gameState.m_score;
		d.tap(bb_globals.g_gameScreen.m_HUD.m_menuButton);
		c_TInGameMenu t_menu=ready(c_TInGameMenu.class);
		// While the pause menu is in front, 20 frames add no ticks; after resume, 5 frames do.
		int t_ticks=bb_globals.g_gameState.m_totalTicks;
		d.frames(20);
		assertEquals(t_ticks,bb_globals.g_gameState.m_totalTicks);
		d.tap(t_menu.m_menu.p_FindButton("resume"));
		ready(c_TGameScreen.class);
		d.frames(5);
		assertTrue(bb_globals.g_gameState.m_totalTicks>t_ticks);
		d.press(KeyEvent.KEYCODE_ESCAPE);
		d.tap(ready(c_TInGameMenu.class).m_menu.p_FindButton("options"));
		d.tap(ready(c_TOptionsScreen.class).m_menu.p_FindButton("back"));
		// Quit kills the player instead of leaving at once. The game screen returns, then the
		// title with cameFromGameScreen set, and the score so far becomes the high score.
		d.tap(ready(c_TInGameMenu.class).m_menu.p_FindButton("quit"));
		ready(c_TGameScreen.class);
		d.frames(2);
		assertEquals(0,bb_globals.g_player.m_alive);
		assertEquals(1,d.until(c_TTitleScreen.class,400).m_cameFromGameScreen);
		assertEquals(t_score,bb_globals.g_player.m_highScore);
		// After the restart the high score comes from the saved state, and a non-empty state means
		// this is no longer a first play.
		d=d.restart();
		ready(c_TTitleScreen.class);
		assertEquals(t_score,bb_globals.g_player.m_highScore);
		assertEquals(0,bb_Game.g_myGame.m_firstPlay);
	}

	@Test
	public void shopSellsFiveItemsAndContinuesToNextWave() {
		c_TGameScreen t_old=play("1thumb");
		c_TGameState t_gs=bb_globals.g_gameState;
		c_TPlayer t_p=bb_globals.g_player;
		// Prices at level 2 with 3 shields are: shield 400, gun power 100, bullets 1000, smart
		// bomb 500, add-on 2000. So 5000 falls to 4600, 4500, 3500, 3000 and then 1000.
		t_gs.m_money=5000;
		// J jumps straight to the shop, which puts the player on level 2.
		d.press(KeyEvent.KEYCODE_J);
		c_TShopScreen t_shop=ready(c_TShopScreen.class);
		assertEquals(2,t_p.m_currentLevel);
		d.music("shop.ogg",1);
		d.tap(t_shop.m_shieldButton);
		assertEquals(4600,t_gs.m_money);
		assertEquals(4,t_p.m_hitPoints);
		d.tap(t_shop.m_gunPowerButton);
		assertEquals(4500,t_gs.m_money);
		assertEquals(1,t_gs.m_gunPower);
		d.tap(t_shop.m_bulletsButton);
		assertEquals(3500,t_gs.m_money);
		assertEquals(2,t_p.m_bulletCountMax);
		d.tap(t_shop.m_smartBombButton);
		assertEquals(3000,t_gs.m_money);
		assertEquals(1,t_gs.m_smartBombs);
		d.tap(t_shop.m_addOnsButton);
		assertEquals(1000,t_gs.m_money);
		assertEquals(1,t_p.m_addOns[0].m_visible);
		d.frames(60);
		d.tap(t_shop.m_clickButton);
		// The shop's continue button builds a new game screen rather than reusing the old one.
		assertNotSame(t_old,ready(c_TGameScreen.class));
		assertEquals(2,t_p.m_currentLevel);
	}

	@Test
	public void smartBombClearsEnemies() {
		// in 2-thumbs mode a touch off the fire button does not shoot
		play("2thumbs");
		d.press(KeyEvent.KEYCODE_F9);
		d.tap(bb_globals.g_gameScreen.m_HUD.m_bombButtonR);
		assertEquals(0,bb_globals.g_gameState.m_smartBombs);
		d.frames(60);
		// Sixty frames later no gidrahs are left, and the score has risen while money stays 0.
		assertEquals(0,bb_globals.g_level.m_numGidrahs);
		assertTrue(bb_globals.g_gameState.m_score>0);
		assertEquals(0,bb_globals.g_gameState.m_money);
	}

	@Test
	public void damageThenDeathEndsTheGame() {
		play("1thumb");
		c_TPlayer t_p=bb_globals.g_player;
		// Waits up to 3000 frames for the first hit, which must cost exactly one of the 3 hit
		// points. It then waits up to 9000 frames for death.
		for(int t_i=0;t_i<3000 && t_p.m_hitPoints==3;t_i++){
			d.frames(1);
		}
		assertEquals(2,t_p.m_hitPoints);
		for(int t_i=0;t_i<9000 && t_p.m_alive!=0;t_i++){
			d.frames(1);
		}
		assertEquals(0,t_p.m_alive);
		assertTrue(bb_globals.g_gameScreen.m_deathAnimCounter>0);
		assertEquals(1,ready(c_TTitleScreen.class).m_cameFromGameScreen);
	}

	@Test
	public void savedTwoFingerControlsPlay() {
		// Saving before the restart makes the new activity read CONTROLS=2, the two-finger method.
		// The play button then leads straight to the game, with no choose-controls screen.
		BBGame.Game().SaveState("CONTROLS=2,HIGH SCORE=100,");
		d=d.restart();
		d.tap(ready(c_TTitleScreen.class).m_playButton);
		ready(c_TGameScreen.class);
		d.frames(40);
		assertEquals(bb_globals.g_CONTROL_METHOD_TWO_FINGERS,bb_globals.g_player.m_controlMethod);
		assertNotNull(bb_globals.g_gameScreen.m_HUD.m_slideFingerBar);
	}

	@Test
	public void spritesEffectsLabelsAndBanksKeepTheirParts() {
		// A repeat with no label goes back to its command index: the body between runs 3 times.
		c_TAnimSequence t_seq=new c_TAnimSequence().m_TAnimSequence_new();
		// Trace: loop count 3, a turn of 10, then a repeat back to index 1 gives 3 x 10 = 30
		// rotation once the sequence is set.
		c_TAnimCommand t_loop=new c_TAnimCommand().m_TAnimCommand_new(8,0);
		t_loop.m_loopCount=3;
		c_TAnimCommand t_turn=new c_TAnimCommand().m_TAnimCommand_new(13,0);
		t_turn.m_angleDelta=10;
		c_TAnimCommand t_repeat=new c_TAnimCommand().m_TAnimCommand_new(9,0);
		t_repeat.m_gotoIndex=1;
		t_seq.p_AddCommand(t_loop);
		t_seq.p_AddCommand(t_turn);
		t_seq.p_AddCommand(t_repeat);
		c_TSprite t_s=new c_TSprite().m_TSprite_new(0,0);
		t_s.p_SetAnimSequence(t_seq);
		assertEquals(30.0f,t_s.m_rotation,0.0f);
		// An explosion set up through Init passes its image on to its clones.
		c_TGameImage t_img=bb_globals.g_imageBank.p_Find8("rocketexplosion",1);
		c_TExplosionEffect t_boom=new c_TExplosionEffect().m_TExplosionEffect_new();
		t_boom.p_Init6(64,15,7,t_img);
		assertSame(t_img,t_boom.p_CloneExplosionEffect().m_mainImage);
		// Text without a game font is drawn with the graphics font.
		play("1thumb");
		bb_particles.g_ExpandText(bb_globals.g_particleManager,"no font",320,400,null,null);
		d.frames(5);
		// A landed power-up left too long pops, and reports that it is gone.
		c_TPowerup t_up=new c_TPowerup().m_TPowerup_new();
		t_up.p_MoveTo(20,100);
		t_up.m_onFloor=1;
		// With m_tick at 145 and the power-up on the floor, one Update pops it: it returns 0 and
		// the level's list becomes empty.
		t_up.m_tick=145;
		bb_globals.g_level.m_powerupList.p_AddLast14(t_up);
		assertEquals(0,t_up.p_Update());
		assertEquals(0,bb_globals.g_level.m_powerupList.p_Count());
		// A bank deleted with a new list keeps taking objects.
		c_TGameObjectBank t_bank=new c_TGameObjectBank().m_TGameObjectBank_new();
		c_TGameObject t_o=new c_TGameObject().m_TGameObject_new();
		t_o.m_name="Saucer";
		t_bank.p_Add9(t_o);
		t_bank.p_Delete2(1);
		// The name Saucer is found as saucer. After Delete2(1) the bank holds nothing, yet it
		// takes the object again.
		assertNull(t_bank.p_Find7("saucer"));
		t_bank.p_Add9(t_o);
		assertSame(t_o,t_bank.p_Find7("saucer"));
	}

	@Test
	public void shotsHitOnlyWhatTheyTouch() {
		// Callers pass the shot's radius first, then its position.
		c_TSprite t_enemy=new c_TSprite().m_TSprite_new(300.0f,200.0f);
		t_enemy.m_radius=24.0f;
		// The enemy at (300,200) has radius 24. The point (310,205) is about 11 away and hits;
		// (30,890) is hundreds away and misses.
		assertEquals(0,t_enemy.p_CollideRadii(4.0f,30.0f,890.0f,0));
		assertEquals(1,t_enemy.p_CollideRadii(4.0f,310.0f,205.0f,0));
	}
}
