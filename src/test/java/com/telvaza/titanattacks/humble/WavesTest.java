/*
 * Drives the game with its test keys and a scripted finger to reach chosen waves, then checks how
 * they play out. The later tests call level, shop, behaviour and game-state methods directly.
 * chase is the loop every played test uses: each frame it moves one finger to a supplied x until a
 * condition holds. wave, boss and front supply the jumps, targets and end conditions.
 */
package com.telvaza.titanattacks.humble;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.function.BooleanSupplier;
import java.util.function.DoubleSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Waves as a player meets them (mute, saucer and power-up, challenge, boss, next world, every
 * world), then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class WavesTest {
	GameDriver d;

	/** A new game on wave 1, the first-play controls screen closed with Enter; the seed is fixed so each run plays alike. */
	void play(){
		d=new GameDriver();
		d.until(c_TTitleScreen.class,300);
		bb_random.g_Seed=1234;
		// Enter on the title starts a game; on a first play the controls screen comes next, and
		// Enter again closes it.
		d.press(KeyEvent.KEYCODE_ENTER);
		d.until(c_TChooseControlsScreen.class,200);
		d.press(KeyEvent.KEYCODE_ENTER);
		d.until(c_TGameScreen.class,200);
	}
	/** Test keys: F1-F5 pick world w, a digit (Shift adds 10) jumps to wave n of it. */
	void wave(int w,int n){
		d.press(KeyEvent.KEYCODE_F1+w);
		// For n = 19, Shift is held while 9 is pressed. Shift's release is sent every time,
		// whether or not it was held.
		if(n>10){
			d.key(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_SHIFT_LEFT);
		}
		d.press(KeyEvent.KEYCODE_0+n%10);
		d.key(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_SHIFT_LEFT);
	}
	/**
	 * One finger near the bottom following t_x each frame, so the tank steers under it and fires;
	 * put down, or lifted for a frame when fire is locked (as after a wave starts); none while t_x
	 * is negative. Runs until t_done holds (true) or t_max frames have passed (false).
	 */
	boolean chase(DoubleSupplier t_x,BooleanSupplier t_done,int t_max){
		for(int t_i=0;t_i<t_max;t_i++){
			if(t_done.getAsBoolean()){
				return true;
			}
			float t_vx=(float)t_x.getAsDouble();
			// There are three cases. A negative x lifts any finger that is down. Locked fire, or
			// no finger down, lifts and then puts the finger down at x, which costs an extra
			// frame. Otherwise the finger moves to x.
			if(t_vx<0){
				if(bb_Game.g_myGame.m_touchDown[0]!=0){
					d.touch(MotionEvent.ACTION_UP,0,900);
				}
			}else if(bb_globals.g_player.m_fireAllowed==0 || bb_Game.g_myGame.m_touchDown[0]==0){
				d.touch(MotionEvent.ACTION_UP,t_vx,900);
				d.frames(1);
				d.touch(MotionEvent.ACTION_DOWN,t_vx,900);
			}else{
				d.touch(MotionEvent.ACTION_MOVE,t_vx,900);
			}
			d.frames(1);
		}
		// The condition is checked once more after the last frame, so a result reached on that
		// frame still counts.
		return t_done.getAsBoolean();
	}
	/** A finger sweeping from side to side. */
	DoubleSupplier sweep(){
		int[] t_f={0};
		// Each call steps 6 further and wraps every 440: the 74th call gives 538 and the 75th
		// gives 104.
		return ()->100+(t_f[0]++*6)%440;
	}
	float boss(){
		c_Enumerator5 t_e=bb_globals.g_level.m_enemyList.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_TEnemyObject t_o=t_e.p_NextObject();
			// The target is the first enemy whose behaviour has the boss flag; with none, the
			// finger goes to 320.
			if(t_o.m_behaviour!=null && t_o.m_behaviour.m_boss!=0){
				return t_o.m_x;
			}
		}
		return 320;
	}
	BooleanSupplier front(Class<?> t_screen){
		return ()->t_screen.isInstance(d.front());
	}

	@Test
	public void muteKeepsPlayGoing(){
		play();
		d.frames(30);
		d.music("music00.ogg",1);
		d.press(KeyEvent.KEYCODE_M);
		assertEquals(1,bb_Game.g_myGame.m_muted);
		d.music("music00.ogg",2);
		// Muted, the tank still follows the finger and the wave goes on.
		float t_x=bb_globals.g_player.m_x;
		int t_tick=bb_globals.g_gameState.m_tick;
		// A finger at x 100 must move the tank more than 100 to the left within 60 frames, and the
		// game's tick keeps rising.
		assertTrue(chase(()->100,()->bb_globals.g_player.m_x<t_x-100,60));
		assertTrue(bb_globals.g_gameState.m_tick>t_tick);
		d.press(KeyEvent.KEYCODE_M);
		assertEquals(0,bb_Game.g_myGame.m_muted);
		d.music("music00.ogg",1);
	}

	@Test
	public void saucerDropsPowerupThatIsCollected(){
		play();
		wave(1,19);
		// Bullets, gun power and super shield up, but no add-on: add-on shots can reach a saucer
		// still off screen, which then drops nothing.
		for(int t_i=0;t_i<8;t_i++){
			d.press(KeyEvent.KEYCODE_F6);
			d.press(KeyEvent.KEYCODE_F7);
			d.press(KeyEvent.KEYCODE_I);
		}
		// A saucer comes after 39/3+11 = 24 kills; R restarts the wave before it empties.
		assertTrue(chase(sweep(),()->{
			// Pressing R inside the condition restarts the wave when fewer than 5 gidrahs remain,
			// so kills go on until a saucer appears.
			if(bb_globals.g_level.m_numGidrahs<5){
				d.press(KeyEvent.KEYCODE_R);
			}
			return bb_globals.g_level.m_saucerList.p_Count()>0;
		},5000));
		// Hold fire until no shot is left in the air and the saucer is well in, then clear the
		// enemies (no more kills or hits, and the drop is money or score) and shoot it.
		c_TLevel t_l=bb_globals.g_level;
		c_TSaucer t_s=t_l.m_saucerList.p_ObjectEnumerator().p_NextObject();
		// An x of -1 keeps the finger up. The wait ends if the saucer leaves, or once no bullet is
		// in flight and the saucer is between x 60 and 580.
		assertTrue(chase(()->-1,()->t_l.m_saucerList.p_Count()==0
				|| bb_globals.g_player.m_bulletCount==0 && t_s.m_x>60 && t_s.m_x<580,600));
		d.press(KeyEvent.KEYCODE_B);
		// A shot takes about 60 frames to reach it.
		assertTrue(chase(()->t_s.m_x+t_s.m_dx*60,()->t_l.m_powerupList.p_Count()>0,600));
		c_TGameState t_g=bb_globals.g_gameState;
		int t_gain=t_g.m_score+t_g.m_money;
		c_TPowerup t_p=t_l.m_powerupList.p_ObjectEnumerator().p_NextObject();
		// Following the power-up's x until the list is empty collects it, and score plus money
		// must then grow.
		assertTrue(chase(()->t_p.m_x,()->t_l.m_powerupList.p_Count()==0,300));
		assertTrue(t_g.m_score+t_g.m_money>t_gain);
	}

	@Test
	public void challengeStageRunsToShop(){
		play();
		wave(0,7);
		// B clears any enemies, so the stage starts at once.
		d.press(KeyEvent.KEYCODE_B);
		assertTrue(chase(sweep(),front(c_TShopScreen.class),3000));
		d.until(c_TShopScreen.class,100);
		// m_spawned counts saucers made, so at least one appeared; finishing the stage puts the
		// player on level 8.
		assertTrue(c_TSaucer.m_spawned>0);
		assertEquals(8,bb_globals.g_player.m_currentLevel);
	}

	@Test
	public void bossWaveRunsToShop(){
		play();
		wave(0,20);
		d.press(KeyEvent.KEYCODE_B);
		d.press(KeyEvent.KEYCODE_F12);
		d.press(KeyEvent.KEYCODE_I);
		// Chasing the boss's x until phase 7 ends the boss wave; the shop follows, and the level
		// becomes 21.
		assertTrue(chase(this::boss,()->bb_globals.g_gameState.m_phase==7,2000));
		d.until(c_TShopScreen.class,500);
		assertEquals(21,bb_globals.g_player.m_currentLevel);
	}

	@Test
	public void wave21PlaysOnTheMoon(){
		play();
		wave(0,20);
		d.press(KeyEvent.KEYCODE_J);
		d.until(c_TShopScreen.class,300);
		d.press(KeyEvent.KEYCODE_ENTER);
		d.until(c_TGameScreen.class,300);
		d.press(KeyEvent.KEYCODE_B);
		d.frames(100);
		assertEquals(21,bb_globals.g_player.p_GetWrappedLevel());
		// World 1's enemies replace earth's in the bank: the moon saucer is present and the earth
		// one is gone.
		assertEquals(1,bb_globals.g_lastWorldLoaded);
		assertNotNull(bb_globals.g_enemyGameObjectBank.p_Find7("saucer.moon.layers"));
		assertNull(bb_globals.g_enemyGameObjectBank.p_Find7("saucer.earth.layers"));
		// Wave 21 is a challenge stage.
		assertTrue(bb_globals.g_gameState.m_phase>=2);
	}

	@Test
	public void everyWorldsWavesPlay(){
		play();
		bb_globals.g_INVINCIBLE=1;
		c_TGameState t_g=bb_globals.g_gameState;
		for(int t_w=0;t_w<5;t_w++){
			// A wave with every kind of enemy of the world, then its boss fought for 200 frames.
			wave(t_w,19);
			// The condition is always false, so this runs all 300 frames and its result is not
			// checked.
			chase(sweep(),()->false,300);
			assertEquals(t_w,bb_globals.g_lastWorldLoaded);
			wave(t_w,20);
			d.press(KeyEvent.KEYCODE_B);
			d.press(KeyEvent.KEYCODE_F12);
			// Each boss is fought until phase 6 has passed tick 200, or until phase 7 comes first.
			assertTrue(chase(this::boss,()->t_g.m_phase==6 && t_g.m_tick>200 || t_g.m_phase==7,700));
		}
	}

	/** The loaded earth enemy of the given name, which waves clone. */
	c_TEnemyObject prototype(String t_name){
		return (c_TEnemyObject)bb_globals.g_enemyGameObjectBank.p_Find7(t_name);
	}
	/** An enemy made as a wave makes it: cloned, then set up on a row. */
	c_TEnemyObject enemy(String t_name,int t_row){
		c_TEnemyObject t_e=prototype(t_name).p_CloneEnemy(320,400);
		t_e.p_Init4(t_row);
		return t_e;
	}

	@Test
	public void enemiesMoveAsTheirDataSets(){
		play();
		// A pattern's moves are numbered in order.
		c_Enumerator8 t_m=c_TPattern.m_PATTERNS.p_ToArray()[0].m_moves.p_ObjectEnumerator();
		for(int t_i=0;t_i<3;t_i++){
			assertEquals(t_i,t_m.p_NextObject().m_index);
		}
		// A flipped bounce on an odd row turns by its rotation, wrapping round the compass.
		c_TBehaviourBounce t_bounce=(c_TBehaviourBounce)prototype("earth.d").m_behaviourTemplate;
		// Clones made after the template changes follow it. Initial direction 7 on odd row 1 gives
		// 1; direction 1 with rotation -2 gives -1, which wraps to 7.
		t_bounce.m_initialDirection=7;
		assertEquals(1,((c_TBehaviourBounce)enemy("earth.d",1).m_behaviour).m_direction);
		t_bounce.m_initialDirection=1;
		t_bounce.m_rotation=-2;
		assertEquals(7,((c_TBehaviourBounce)enemy("earth.d",1).m_behaviour).m_direction);
		// A left-right enemy with a bob rises and falls smoothly as it steps sideways.
		c_TBehaviourLeftRight t_lr=(c_TBehaviourLeftRight)prototype("earth.a").m_behaviourTemplate;
		t_lr.m_yAmp=10;
		t_lr.m_yFreq=0.1f;
		c_TEnemyObject t_e=enemy("earth.a",0);
		// The first update is left out of the check. With amplitude 10 and frequency 0.1, each of
		// the next 20 updates moves y by less than 0.5.
		t_e.m_behaviour.p_Update();
		for(int t_i=0;t_i<20;t_i++){
			float t_y=t_e.m_y;
			t_e.m_behaviour.p_Update();
			assertEquals(t_y,t_e.m_y,0.5f);
		}
		// A teleporting static enemy with the screen to itself jumps, inside the screen.
		bb_globals.g_level.m_enemyList=new c_List6().m_List_new();
		c_TBehaviourStatic t_static=(c_TBehaviourStatic)enemy("earth.c",0).m_behaviour;
		t_static.p_Teleport();
		assertEquals(1,t_static.m_phase);
		assertTrue(t_static.m_newx>=12 && t_static.m_newx<=628);
	}

	@Test
	public void levelsMapToWorldsAndTemplates(){
		play();
		c_TPlayer t_p=bb_globals.g_player;
		// level, world, template index, wave shown
		int[][] t_cases={{1,0,0,1},{20,0,19,20},{21,1,0,21},{100,4,19,100},{101,0,0,1}};
		for(int[] t_c:t_cases){
			t_p.m_currentLevel=t_c[0];
			assertEquals(t_c[1],t_p.p_GetWorld());
			assertEquals(t_c[2],t_p.p_GetWrappedLevelMod20());
			assertEquals(t_c[3],t_p.p_GetWrappedLevel());
		}
		t_p.m_currentLevel=61;
		assertEquals("jupiter",t_p.p_GetWorldString());
	}

	@Test
	public void shopPricesFollowStatsAndLevel(){
		play();
		c_TPlayer t_p=bb_globals.g_player;
		c_TShopScreen t_shop=new c_TShopScreen();
		// A shield costs 100 per shield owned plus one, times one more for every 100 levels.
		t_p.m_hitPoints=3;
		t_p.m_currentLevel=100;
		// With 3 shields at level 100 the price is 100 x 4 x 1 = 400. At level 101 the factor is
		// 2, giving 800. With 7 shields it is 100 x 8 x 2 = 1600, and at 8 it is -1, so none are
		// for sale.
		assertEquals(400,t_shop.p_GetShieldPrice());
		t_p.m_currentLevel=101;
		assertEquals(800,t_shop.p_GetShieldPrice());
		t_p.m_hitPoints=7;
		assertEquals(1600,t_shop.p_GetShieldPrice());
		t_p.m_hitPoints=8;
		assertEquals(-1,t_shop.p_GetShieldPrice());
		assertArrayEquals(new int[]{100,200,400,800,1600,3200,6400,9600,-1},c_TShopScreen.m_GUN_POWER);
		assertArrayEquals(new int[]{1000,2000,4000,8000,-1},c_TShopScreen.m_EXTRA_BULLETS);
		assertArrayEquals(new int[]{2000,4000,6000,8000,-1},c_TShopScreen.m_ADDON);
		// Smart bombs start at 500 and rise 100 a purchase up to 9900.
		c_TGameState t_g=bb_globals.g_gameState;
		assertEquals(500,t_g.m_smartBombPrice);
		t_g.p_BuySmartBomb();
		assertEquals(600,t_g.m_smartBombPrice);
		for(int t_i=0;t_i<100;t_i++){
			t_g.p_BuySmartBomb();
		}
		// After 101 purchases the price would reach 10600 without its cap, so it stops at 9900.
		assertEquals(9900,t_g.m_smartBombPrice);
	}

	@Test
	public void multiplierRisesPerCleanWaveToNineAndDamageResetsIt(){
		play();
		c_TGameState t_g=bb_globals.g_gameState;
		c_TPlayer t_p=bb_globals.g_player;
		for(int t_i=0;t_i<9;t_i++){
			// Nine NextLevel calls with no damage bring the multiplier to 9.
			t_g.p_NextLevel();
		}
		assertEquals(9,t_g.m_multiplier);
		// The wave-start immunity blocks damage.
		t_p.p_Damage(1);
		assertEquals(9,t_g.m_multiplier);
		assertEquals(3,t_p.m_hitPoints);
		// Clearing m_immune lets the next hit land: one hit point goes and the multiplier drops to
		// 1.
		t_p.m_immune=0;
		t_p.p_Damage(1);
		assertEquals(1,t_g.m_multiplier);
		assertEquals(2,t_p.m_hitPoints);
		// The damaged wave adds nothing, the next clean one adds 1.
		t_g.p_NextLevel();
		assertEquals(1,t_g.m_multiplier);
		t_g.p_NextLevel();
		assertEquals(2,t_g.m_multiplier);
	}
}
