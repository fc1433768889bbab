/*
 * Keeps all drawing state in g_context: colour, alpha, blend, scissor, the transform matrix and
 * its stack, and the font. Colour, alpha, blend and scissor are also sent to g_renderDevice at
 * once when it is set, while g_SetMatrix only stores the matrix and sets m_matDirty, and every
 * draw calls g_context.p_Validate first. g_BeginRender resets the state each frame to identity,
 * white, alpha 1, blend 0 and a full-device scissor, so only the font carries over from settings
 * made outside rendering.
 */
package com.telvaza.titanattacks.humble;

/**
 * mojo.graphics. State lives in g_context; draw calls go to g_renderDevice, which is set only
 * between g_BeginRender and g_EndRender (inside OnRender). Rotation is in degrees.
 */
class bb_graphics{
	static gxtkGraphics g_device;
	static gxtkGraphics g_renderDevice;
	static c_GraphicsContext g_context;
	static int g_blendCount;
	public static int g_BeginRender(){
		g_renderDevice=g_device;
		// Resetting the pointer drops any pushes left unpopped by the previous frame.
		g_context.m_matrixSp=0;
		g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		g_SetBlend(0);
		// On a 1080x1920 device the scissor becomes 0,0,1080,1920, the whole screen.
		g_SetScissor(0.0f,0.0f,(float)(bb_app.g_DeviceWidth()),(float)(bb_app.g_DeviceHeight()));
		return 0;
	}
	public static int g_EndRender(){
		g_renderDevice=null;
		return 0;
	}
	/**
	 * Null when the surface cannot be loaded.
	 */
	public static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags){
		// g_device must already be set; the path goes through bb_data.g_FixDataPath first.
		gxtkSurface t_surf=g_device.LoadSurface(bb_data.g_FixDataPath(t_path));
		if(t_surf!=null){
			return new c_Image().m_Image_new().p_Init(t_surf,t_frameCount,t_flags);
		}
		return null;
	}
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		gxtkSurface t_surf=g_device.LoadSurface(bb_data.g_FixDataPath(t_path));
		if(t_surf!=null){
			return new c_Image().m_Image_new().p_Init2(t_surf,0,0,t_frameWidth,t_frameHeight,t_frameCount,t_flags,null,0,0,t_surf.Width(),t_surf.Height());
		}
		return null;
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_context.m_color_r=t_r;
		g_context.m_color_g=t_g;
		g_context.m_color_b=t_b;
		if(g_renderDevice!=null){
			g_renderDevice.SetColor(t_r,t_g,t_b);
		}
		return 0;
	}
	public static float[] g_GetColor(){
		// A new array on each call, so changing it does not change the context.
		return new float[]{g_context.m_color_r,g_context.m_color_g,g_context.m_color_b};
	}
	public static int g_SetAlpha(float t_alpha){
		g_context.m_alpha=t_alpha;
		if(g_renderDevice!=null){
			g_renderDevice.SetAlpha(t_alpha);
		}
		return 0;
	}
	public static float g_GetAlpha(){
		return g_context.m_alpha;
	}
	public static int g_SetBlend(int t_blend){
		g_context.m_blend=t_blend;
		if(g_renderDevice!=null){
			g_renderDevice.SetBlend(t_blend);
		}
		return 0;
	}
	public static int g_SetScissor(float t_x,float t_y,float t_width,float t_height){
		g_context.m_scissor_x=t_x;
		g_context.m_scissor_y=t_y;
		g_context.m_scissor_width=t_width;
		g_context.m_scissor_height=t_height;
		if(g_renderDevice!=null){
			// The device scissor takes ints, so 10.9 becomes 10 there while g_context keeps 10.9.
			g_renderDevice.SetScissor((int)(t_x),(int)(t_y),(int)(t_width),(int)(t_height));
		}
		return 0;
	}
	/**
	 * A point (x,y) maps to (x*ix + y*jx + tx, x*iy + y*jy + ty).
	 */
	public static int g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		g_context.m_ix=t_ix;
		g_context.m_iy=t_iy;
		g_context.m_jx=t_jx;
		g_context.m_jy=t_jy;
		g_context.m_tx=t_tx;
		g_context.m_ty=t_ty;
		g_context.m_matDirty=1;
		return 0;
	}
	/**
	 * Multiplies the given matrix onto the current one (applied first).
	 */
	public static int g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		c_GraphicsContext t_c=g_context;
		// Example: with the current matrix a translation by (100,50) and a scale of 2 passed in,
		// ix and jy become 2 and tx,ty stay 100,50, so (1,1) lands at (102,52).
		float t_ix2=t_ix*t_c.m_ix+t_iy*t_c.m_jx;
		float t_iy2=t_ix*t_c.m_iy+t_iy*t_c.m_jy;
		float t_jx2=t_jx*t_c.m_ix+t_jy*t_c.m_jx;
		float t_jy2=t_jx*t_c.m_iy+t_jy*t_c.m_jy;
		float t_tx2=t_tx*t_c.m_ix+t_ty*t_c.m_jx+t_c.m_tx;
		float t_ty2=t_tx*t_c.m_iy+t_ty*t_c.m_jy+t_c.m_ty;
		g_SetMatrix(t_ix2,t_iy2,t_jx2,t_jy2,t_tx2,t_ty2);
		return 0;
	}
	public static int g_Translate(float t_x,float t_y){
		g_Transform(1.0f,0.0f,0.0f,1.0f,t_x,t_y);
		return 0;
	}
	public static int g_Scale(float t_x,float t_y){
		g_Transform(t_x,0.0f,0.0f,t_y,0.0f,0.0f);
		return 0;
	}
	public static int g_Rotate(float t_angle){
		float t_cos=(float)Math.cos((t_angle)*bb_std_lang.D2R);
		float t_sin=(float)Math.sin((t_angle)*bb_std_lang.D2R);
		// With this matrix a 90 degree turn takes (1,0) to (0,-1), which is above the origin when
		// y grows downward, so positive angles turn anticlockwise on screen.
		g_Transform(t_cos,-t_sin,t_sin,t_cos,0.0f,0.0f);
		return 0;
	}
	public static int g_PushMatrix(){
		c_GraphicsContext t_c=g_context;
		int t_sp=t_c.m_matrixSp;
		// Each entry is six floats, so m_matrixSp moves in steps of 6, and the array doubles in
		// size when full.
		if(t_sp==t_c.m_matrixStack.length){
			t_c.m_matrixStack=java.util.Arrays.copyOf(t_c.m_matrixStack,t_sp*2);
		}
		t_c.m_matrixStack[t_sp+0]=t_c.m_ix;
		t_c.m_matrixStack[t_sp+1]=t_c.m_iy;
		t_c.m_matrixStack[t_sp+2]=t_c.m_jx;
		t_c.m_matrixStack[t_sp+3]=t_c.m_jy;
		t_c.m_matrixStack[t_sp+4]=t_c.m_tx;
		t_c.m_matrixStack[t_sp+5]=t_c.m_ty;
		t_c.m_matrixSp=t_sp+6;
		return 0;
	}
	public static int g_PopMatrix(){
		float[] t_m=g_context.m_matrixStack;
		// Reads the six floats below the pointer, so every pop must follow a matching push.
		int t_sp=g_context.m_matrixSp-6;
		g_SetMatrix(t_m[t_sp+0],t_m[t_sp+1],t_m[t_sp+2],t_m[t_sp+3],t_m[t_sp+4],t_m[t_sp+5]);
		g_context.m_matrixSp=t_sp;
		return 0;
	}
	public static int g_Cls(float t_r,float t_g,float t_b){
		// Uses g_renderDevice directly, so it must run during rendering.
		g_renderDevice.Cls(t_r,t_g,t_b);
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_context.p_Validate();
		g_renderDevice.DrawRect(t_x,t_y,t_w,t_h);
		return 0;
	}
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame){
		// t_frame must index m_frames; subtracting the handle (m_tx, m_ty) makes the handle point
		// land on (x,y).
		c_Frame t_f=t_image.m_frames[t_frame];
		g_context.p_Validate();
		// With bit 65536 of m_flags set, the whole surface is drawn and the frame is not used;
		// otherwise only the frame's m_width by m_height rectangle at (m_x, m_y) is drawn.
		if((t_image.m_flags&65536)!=0){
			g_renderDevice.DrawSurface(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty);
		}else{
			g_renderDevice.DrawSurface2(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty,t_f.m_x,t_f.m_y,t_image.m_width,t_image.m_height);
		}
		return 0;
	}
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		c_Frame t_f=t_image.m_frames[t_frame];
		// Translate, rotate, scale, then step back by the handle, so rotation and scaling happen
		// around the handle; the push and pop restore the caller's matrix.
		g_PushMatrix();
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		g_Scale(t_scaleX,t_scaleY);
		g_Translate(-t_image.m_tx,-t_image.m_ty);
		g_context.p_Validate();
		if((t_image.m_flags&65536)!=0){
			g_renderDevice.DrawSurface(t_image.m_surface,0.0f,0.0f);
		}else{
			g_renderDevice.DrawSurface2(t_image.m_surface,0.0f,0.0f,t_f.m_x,t_f.m_y,t_image.m_width,t_image.m_height);
		}
		g_PopMatrix();
		return 0;
	}
	public static int g_DrawImageRect(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,int t_frame){
		c_Frame t_f=t_image.m_frames[t_frame];
		g_context.p_Validate();
		// Source coordinates are relative to the frame: t_srcX 4 in a frame at x 32 reads from
		// surface x 36.
		g_renderDevice.DrawSurface2(t_image.m_surface,-t_image.m_tx+t_x,-t_image.m_ty+t_y,t_srcX+t_f.m_x,t_srcY+t_f.m_y,t_srcWidth,t_srcHeight);
		return 0;
	}
	public static int g_DrawImageRect2(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		c_Frame t_f=t_image.m_frames[t_frame];
		g_PushMatrix();
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		g_Scale(t_scaleX,t_scaleY);
		g_Translate(-t_image.m_tx,-t_image.m_ty);
		g_context.p_Validate();
		g_renderDevice.DrawSurface2(t_image.m_surface,0.0f,0.0f,t_srcX+t_f.m_x,t_srcY+t_f.m_y,t_srcWidth,t_srcHeight);
		g_PopMatrix();
		return 0;
	}
	/**
	 * A null font selects the default font (mojo_font.png, 96 frames from char 32), which stays
	 * null when that file is missing.
	 */
	public static int g_SetFont(c_Image t_font,int t_firstChar){
		if(t_font==null){
			if(g_context.m_defaultFont==null){
				// A failed load leaves m_defaultFont null, so the next null call tries to load it
				// again.
				g_context.m_defaultFont=g_LoadImage("mojo_font.png",96,4);
			}
			t_font=g_context.m_defaultFont;
			t_firstChar=32;
		}
		g_context.m_font=t_font;
		g_context.m_firstChar=t_firstChar;
		return 0;
	}
	public static int g_FontHeight(){
		return g_context.m_font.p_Height();
	}
	public static float g_TextWidth(String t_text){
		// Each character counts one frame width: 5 characters at width 8 give 40.
		return (float)(t_text.length()*g_context.m_font.p_Width());
	}
	/**
	 * Draws frame (char - first char) of the font per character at a fixed advance of the frame
	 * width; align 0..1 shifts by that fraction of the text's size.
	 */
	public static int g_DrawText(String t_text,float t_x,float t_y,float t_xalign,float t_yalign){
		c_Image t_font=g_context.m_font;
		if(t_font==null){
			return 0;
		}
		int t_w=t_font.p_Width();
		int t_h=t_font.p_Height();
		// Example: "HELLO" with 8-pixel frames and t_xalign 0.5 moves x left by floor(40*0.5) =
		// 20, centring the text on x.
		t_x-=(float)Math.floor((float)(t_w*t_text.length())*t_xalign);
		t_y-=(float)Math.floor((float)(t_h)*t_yalign);
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			// A character outside the font's frames is not drawn but keeps its slot, since x is
			// based on t_i.
			int t_ch=t_text.charAt(t_i)-g_context.m_firstChar;
			if(t_ch>=0 && t_ch<t_font.m_frames.length){
				g_DrawImage(t_font,t_x+(float)(t_i*t_w),t_y,t_ch);
			}
		}
		return 0;
	}
}
