/*
 * Only sizes carry data: the device size comes from BBGame, and a surface's size comes from its
 * PNG header. Every render call is a no-op.
 */
package com.telvaza.titanattacks.humble;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the renderer (mojo GraphicsDevice): accepts every draw call and draws nothing.
 * Loaded surfaces report the real size of their PNG file.
 */
class gxtkGraphics{
	int Width(){
		return BBGame.Game().GetDeviceWidth();
	}
	int Height(){
		return BBGame.Game().GetDeviceHeight();
	}
	int BeginRender(){
		return 1;
	}
	void EndRender(){
	}
	/**
	 * Reads width and height from the PNG's IHDR chunk (bytes 16-23); null when the file is missing.
	 */
	gxtkSurface LoadSurface(String t_path){
		try(InputStream t_in=BBGame.Game().OpenInputStream(t_path)){
			if(t_in==null){
				return null;
			}
			DataInputStream t_data=new DataInputStream(t_in);
			t_data.skipBytes(16);
			return new gxtkSurface(t_data.readInt(),t_data.readInt());
		}catch(IOException t_ex){
			return null;
		}
	}
	int Cls(float t_r,float t_g,float t_b){
		return 0;
	}
	int SetAlpha(float t_alpha){
		return 0;
	}
	int SetColor(float t_r,float t_g,float t_b){
		return 0;
	}
	int SetBlend(int t_blend){
		return 0;
	}
	int SetScissor(int t_x,int t_y,int t_w,int t_h){
		return 0;
	}
	int SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		return 0;
	}
	int DrawRect(float t_x,float t_y,float t_w,float t_h){
		return 0;
	}
	int DrawSurface(gxtkSurface t_surface,float t_x,float t_y){
		return 0;
	}
	int DrawSurface2(gxtkSurface t_surface,float t_x,float t_y,int t_srcx,int t_srcy,int t_srcw,int t_srch){
		return 0;
	}
}
