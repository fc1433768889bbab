/*
 * Pairs a loaded atlas image with a name-to-rectangle map, both filled by g_LoadAtlas, and cuts
 * named rectangles out of the image.
 */
package com.telvaza.titanattacks.humble;

class c_CTextureAtlas {
	c_Image m_image=null;
	c_StringMap2 m_tmap=new c_StringMap2().m_StringMap_new();
	public final c_CTextureAtlas m_CTextureAtlas_new() {
		return this;
	}
	/**
	 * The named sub-image as an image of its own, mid-handled when t_midHandle is set.
	 */
	public final c_Image p_Grab(String t_name,int t_flags,int t_midHandle) {
		c_CSubTextureAtlas t_sub=m_tmap.p_Get(t_name);
		return m_image.p_GrabImage(t_sub.m_x,t_sub.m_y,t_sub.m_w,t_sub.m_h,1,t_midHandle!=0 ? t_flags|2 : t_flags);
	}
}
