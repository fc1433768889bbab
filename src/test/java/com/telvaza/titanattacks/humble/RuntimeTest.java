/*
 * Checks the bb_std_lang helpers and two stack types directly, without an activity: slicing of
 * strings and arrays, array resizing, and stacks growing past their first array.
 */
package com.telvaza.titanattacks.humble;

import static org.junit.Assert.*;

import org.junit.Test;

/** Monkey's slicing and resizing, and the stacks that grow with them. */
public class RuntimeTest {
	@Test
	public void slicesClampMonkeyStyle() {
		// Negative bounds count from the end, then clamp to the length. On five letters, -3 starts
		// at 2 and gives llo, -10 clamps to 0, 99 clamps to 5, and a start past the end gives an
		// empty result.
		assertEquals("llo",bb_std_lang.slice("hello",-3));
		assertEquals("ell",bb_std_lang.slice("hello",1,-1));
		assertEquals("he",bb_std_lang.slice("hello",-10,2));
		assertEquals("lo",bb_std_lang.slice("hello",3,99));
		assertEquals("",bb_std_lang.slice("hello",4,2));
		assertEquals("",bb_std_lang.slice("hello",9));
		assertEquals("",bb_std_lang.slice("hello",0,-7));
		assertArrayEquals(new int[]{3,4},(int[])bb_std_lang.sliceArray(new int[]{1,2,3,4},-2));
		assertArrayEquals(new int[]{2,3,4},(int[])bb_std_lang.sliceArray(new int[]{1,2,3,4},1,10));
		assertArrayEquals(new int[0],(int[])bb_std_lang.sliceArray(new int[]{1,2,3,4},3,1));
		c_TSprite t_s=new c_TSprite();
		// A sliced object array keeps its element type, so the cast to c_TSprite[] holds.
		c_TSprite[] t_arr=(c_TSprite[])bb_std_lang.sliceArray(new c_TSprite[]{null,t_s},-1);
		assertSame(t_s,t_arr[0]);
		assertEquals(0,((c_TSprite[])bb_std_lang.sliceArray(t_arr,0,0)).length);
	}

	@Test
	public void resizeKeepsPrefixAndPads() {
		// New slots are filled with an empty string, 0 or null according to element type, and a
		// smaller size keeps the leading elements.
		assertArrayEquals(new String[]{"a","b","",""},bb_std_lang.resize(new String[]{"a","b"},4));
		assertArrayEquals(new String[]{"a"},bb_std_lang.resize(new String[]{"a","b"},1));
		assertArrayEquals(new int[]{7,8,0},(int[])bb_std_lang.resize(new int[]{7,8},3,int.class));
		c_TSprite t_s=new c_TSprite();
		c_TSprite[] t_arr=(c_TSprite[])bb_std_lang.resize(new c_TSprite[]{t_s},2,c_TSprite.class);
		assertSame(t_s,t_arr[0]);
		assertNull(t_arr[1]);
	}

	@Test
	public void stacksGrowPastCapacity() {
		c_DisplayMode[] t_start={new c_DisplayMode(),new c_DisplayMode(),new c_DisplayMode()};
		c_Stack6 t_modes=new c_Stack6().m_Stack_new2(t_start);
		c_DisplayMode[] t_all=new c_DisplayMode[75];
		System.arraycopy(t_start,0,t_all,0,3);
		for(int t_i=3;t_i<75;t_i++){
			t_all[t_i]=new c_DisplayMode();
			t_modes.p_Push16(t_all[t_i]);
		}
		// The stack was built from three modes and given 72 pushes. All 75 come back in order, and
		// the passed array still has length 3.
		assertArrayEquals(t_all,t_modes.p_ToArray());
		assertEquals(3,t_start.length);

		FieldInfoStack t_fields=new FieldInfoStack().init();
		c_FieldInfo[] t_f=new c_FieldInfo[31];
		for(int t_i=0;t_i<31;t_i++){
			t_f[t_i]=new c_FieldInfo();
		}
		t_fields.pushFrom(t_f,0);
		assertArrayEquals(t_f,t_fields.toArray());
	}
}
