/*
 * Filled by g_LoadAtlas; untrimmed entries keep m_trimmed and both offsets at 0, with the original
 * size equal to w and h.
 */
package com.telvaza.titanattacks.humble;

/**
 * One sub-image of a texture atlas: its rectangle, and for a trimmed image the original size and
 * the trimmed rectangle's offset inside it.
 */
class c_CSubTextureAtlas {
	String m_file="";
	int m_x=0;
	int m_y=0;
	int m_w=0;
	int m_h=0;
	int m_trimmed=0;
	int m_origw=0;
	int m_origh=0;
	int m_offsetx=0;
	int m_offsety=0;
}
