/*
 * Checks three readers of game data: atlas descriptors that fill the global image bank with sprite
 * rectangles, tag and attribute walking over an XML string held in a c_TFileString, and the
 * key=value save string that c_TFileString both writes and reads back. The atlas test starts a
 * full GameActivity. The other two only need Bootstrap.bbInit before a c_TFileString is built.
 */
package com.telvaza.titanattacks.humble;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The atlas descriptor and the parser of the XML data files and the save string. */
@RunWith(RobolectricTestRunner.class)
public class DataReadTest {
	/**
	 * The position comes from frame 0, while width and height come from the image's own accessors.
	 */
	static void rect(c_TGameImage t_img,int t_x,int t_y,int t_w,int t_h){
		assertArrayEquals(new int[]{t_x,t_y,t_w,t_h},new int[]{t_img.m_image.m_frames[0].m_x,t_img.m_image.m_frames[0].m_y,t_img.m_image.p_Width(),t_img.m_image.p_Height()});
	}

	@Test
	public void atlasEntriesReachImageBank() {
		// The game's own atlases are already in the bank once the title screen is up.
		new GameDriver().until(c_TTitleScreen.class,200);
		c_TImageBank t_bank=bb_globals.g_imageBank;
		rect(t_bank.p_Find8("shields.back",0),0,228,160,16);
		rect(t_bank.p_Find8("number.large.07",0),40,168,40,40);
		rect(t_bank.p_Find8("hud.line",0),204,244,16,2);
		// data/test/atlas.txt: "Ship.Part 2 3 10 12 16 20 4 5" and "plain 16 0 16 16"
		t_bank.p_LoadTextureAtlas("test/atlas.png",1);
		// The entry written Ship.Part is found by its lower-case name. Its eight numbers give the
		// packed rectangle 2,3,10,12, the full size 16x20 and the trim 4,5, which appears as
		// offsets -4,-5 and as the image's tx and ty.
		c_TGameImage t_trim=t_bank.p_Find8("ship.part",0);
		rect(t_trim,2,3,10,12);
		assertEquals(1,t_trim.m_trimmed);
		assertArrayEquals(new int[]{16,20,-4,-5},new int[]{t_trim.m_width,t_trim.m_height,t_trim.m_textureOffsetX,t_trim.m_textureOffsetY});
		assertEquals(4.0f,t_trim.m_image.m_tx,0.0f);
		assertEquals(5.0f,t_trim.m_image.m_ty,0.0f);
		// An entry with only four numbers is untrimmed, and its width is the packed width.
		c_TGameImage t_plain=t_bank.p_Find8("plain",0);
		rect(t_plain,16,0,16,16);
		assertEquals(0,t_plain.m_trimmed);
		assertEquals(16,t_plain.m_width);
	}

	@Test
	public void tagWithAttributes() {
		Bootstrap.bbInit();
		c_TFileString t_fs=new c_TFileString().m_TFileString_new();
		t_fs.m_data="<?xml version=\"1.0\"?>\n<resources>\n<!-- ships -->\n\t<sprite name=\"ship\" x=\"12\"\n\t\ty=\"-4\" />\n"
			+"\t<array name=\"walk\">\n\t\t<frame>f1</frame>\n\t</array>\n</resources>\n";
		assertEquals(1,t_fs.p_MoveToTag("<resources>"));
		// The comment line reads as a tag with an empty name.
		t_fs.p_GetNextTag(1,1);
		assertEquals("",t_fs.m_lastTag);
		t_fs.p_GetNextTag(1,1);
		assertEquals("sprite",t_fs.m_lastTag);
		String t_read="";
		// Each chop takes the next attribute, even across the line break and tabs; the fourth call
		// finds none and returns an empty value and key.
		for(int t_i=0;t_i<4;t_i++){
			t_read+=t_fs.p_ChopFirstTagParam(0)+"|"+t_fs.m_lastKey+";";
		}
		assertEquals("ship|name;12|x;-4|y;|;",t_read);
		// For a tag with content, GetNextTag returns that content, here the whole frame element,
		// and the next call reads inside it.
		assertEquals("<frame>f1</frame>",t_fs.p_GetNextTag(1,1));
		assertEquals("array",t_fs.m_lastTag);
		assertEquals("walk",t_fs.p_ChopFirstTagParam(0));
		assertEquals("f1",t_fs.p_GetNextTag(1,1));
		assertEquals("frame",t_fs.m_lastTag);
		t_fs.p_GetNextTag(1,1);
		assertEquals("/array",t_fs.m_lastTag);
		t_fs.p_GetNextTag(1,1);
		assertEquals("/resources",t_fs.m_lastTag);
		// After the closing resources tag, nothing is left of the data.
		t_fs.p_GetNextTag(1,1);
		assertEquals("",t_fs.m_data);
	}

	@Test
	public void saveStringRoundTrip() {
		Bootstrap.bbInit();
		c_TFileString t_out=new c_TFileString().m_TFileString_new();
		t_out.p_AddParam("SOUND VOLUME","750");
		t_out.p_AddParam("HIGH SCORE","1200");
		c_TFileString t_in=new c_TFileString().m_TFileString_new();
		t_in.m_data=t_out.m_data;
		assertEquals("750",t_in.p_GetKeyAndValue(0,0));
		assertEquals("SOUND VOLUME",t_in.m_lastKey);
		assertEquals("1200",t_in.p_GetKeyAndValue(0,0));
		assertEquals("HIGH SCORE",t_in.m_lastKey);
		assertEquals("",t_in.m_data);
	}
}
