/*
 * Cuts a surface into frames of equal size and keeps the draw handle. p_Init cuts a horizontal
 * strip, and p_Init2 cuts a grid inside an area of a source image. Both finish in p_ApplyFlags,
 * which trims padding, centres the handle and marks a full-surface image. p_GrabImage builds a
 * grid image on this image's own surface, and p_Discard releases the surface only when the image
 * was not grabbed.
 */
package com.telvaza.titanattacks.humble;

/**
 * mojo Image: frames on a surface, with a handle (tx,ty). Flags: 2 MidHandle, 4 XPadding,
 * 8 YPadding, 65536 FullFrame (one frame covering the whole surface).
 */
class c_Image{
	static int m_DefaultFlags;
	gxtkSurface m_surface=null;
	c_Image m_source=null;
	int m_width=0;
	int m_height=0;
	int m_flags=0;
	c_Frame[] m_frames=new c_Frame[0];
	float m_tx=0.0f;
	float m_ty=0.0f;
	public final c_Image m_Image_new(){
		return this;
	}
	/**
	 * nframes frames of equal width side by side.
	 */
	public final c_Image p_Init(gxtkSurface t_surf,int t_nframes,int t_iflags){
		m_surface=t_surf;
		// Integer division: a 100-pixel-wide surface with 3 frames gives a width of 33 and drops
		// the last pixel column, and a frame count of 0 throws ArithmeticException.
		m_width=m_surface.Width()/t_nframes;
		m_height=m_surface.Height();
		m_frames=new c_Frame[t_nframes];
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			m_frames[t_i]=new c_Frame().m_Frame_new(t_i*m_width,0);
		}
		p_ApplyFlags(t_iflags);
		return this;
	}
	/**
	 * Frames of iwidth x iheight from (x,y) of the srcw x srch area at (srcx,srcy), left to right,
	 * wrapping to the next row.
	 */
	public final c_Image p_Init2(gxtkSurface t_surf,int t_x,int t_y,int t_iwidth,int t_iheight,int t_nframes,int t_iflags,c_Image t_src,int t_srcx,int t_srcy,int t_srcw,int t_srch){
		m_surface=t_surf;
		m_source=t_src;
		m_width=t_iwidth;
		m_height=t_iheight;
		m_frames=new c_Frame[t_nframes];
		int t_ix=t_x;
		int t_iy=t_y;
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			// Wraps to column 0 of the next row when a frame would cross the area's right edge.
			// For example, with srcw 64, width 32 and x 0, the frames land at 0 and 32, and the
			// third lands at 0 one row down.
			if(t_ix+m_width>t_srcw){
				t_ix=0;
				t_iy+=m_height;
			}
			// If the frame is still out of range after wrapping, it is wider than the area or lies
			// past its bottom.
			if(t_ix+m_width>t_srcw || t_iy+m_height>t_srch){
				bb_std_lang.error("Image frame outside surface");
			}
			// Adding the area's origin turns area coordinates into surface coordinates.
			m_frames[t_i]=new c_Frame().m_Frame_new(t_ix+t_srcx,t_iy+t_srcy);
			t_ix+=m_width;
		}
		p_ApplyFlags(t_iflags);
		return this;
	}
	public final void p_ApplyFlags(int t_iflags){
		m_flags=t_iflags;
		// XPadding moves each frame one pixel right and narrows it by two, dropping a one-pixel
		// border on each side.
		if((m_flags&4)!=0){
			for(c_Frame t_f : m_frames){
				t_f.m_x+=1;
			}
			m_width-=2;
		}
		if((m_flags&8)!=0){
			for(c_Frame t_f : m_frames){
				t_f.m_y+=1;
			}
			m_height-=2;
		}
		if((m_flags&2)!=0){
			// This runs after the padding, so the centre uses the trimmed size; p_SetHandle then
			// clears bit 2, so the MidHandle flag is not kept.
			p_SetHandle((float)(m_width)/2.0f,(float)(m_height)/2.0f);
		}
		// FullFrame is set only for one frame at (0,0) that covers the whole surface, so a padded
		// image or an image smaller than the surface never gets it.
		if(m_frames.length==1 && m_frames[0].m_x==0 && m_frames[0].m_y==0 && m_width==m_surface.Width() && m_height==m_surface.Height()){
			m_flags|=65536;
		}
	}
	public final int p_Width(){
		return m_width;
	}
	public final int p_Height(){
		return m_height;
	}
	/**
	 * Also clears the MidHandle flag.
	 */
	public final int p_SetHandle(float t_tx,float t_ty){
		m_tx=t_tx;
		m_ty=t_ty;
		// -3 is the complement of 2, so only bit 2 is cleared and the other flags stay.
		m_flags=m_flags&-3;
		return 0;
	}
	/**
	 * Only an image that owns its surface (not grabbed from another) discards it.
	 */
	public final int p_Discard(){
		if(m_surface!=null && m_source==null){
			m_surface.Discard();
			m_surface=null;
		}
		return 0;
	}
	/**
	 * A sub-image sharing this image's surface; null unless this image has exactly one frame.
	 */
	public final c_Image p_GrabImage(int t_x,int t_y,int t_width,int t_height,int t_nframes,int t_flags){
		if(m_frames.length!=1){
			return null;
		}
		// The grid is measured inside this image's single frame: the frame's origin and its
		// possibly padded size become the source area.
		return new c_Image().m_Image_new().p_Init2(m_surface,t_x,t_y,t_width,t_height,t_nframes,t_flags,this,m_frames[0].m_x,m_frames[0].m_y,m_width,m_height);
	}
}
