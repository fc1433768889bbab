/*
 * Holds the drawing state that carries over between draw calls. Changes to the matrix are only
 * marked in m_matDirty, and they reach the render device when p_Validate runs before a draw.
 */
package com.telvaza.titanattacks.humble;

/**
 * mojo graphics state: colour, alpha, blend, the 2D matrix (ix,iy,jx,jy,tx,ty) and its stack,
 * scissor and the font image.
 */
class c_GraphicsContext{
	float m_color_r=0.0f;
	float m_color_g=0.0f;
	float m_color_b=0.0f;
	float m_alpha=0.0f;
	int m_blend=0;
	/**
	 * The matrix starts as the identity: ix and jy are 1, the cross terms are 0 and there is no
	 * translation.
	 */
	float m_ix=1.0f;
	float m_iy=0.0f;
	float m_jx=0.0f;
	float m_jy=1.0f;
	float m_tx=0.0f;
	float m_ty=0.0f;
	/**
	 * Non-zero while the matrix has changed since the last p_Validate.
	 */
	int m_matDirty=0;
	float m_scissor_x=0.0f;
	float m_scissor_y=0.0f;
	float m_scissor_width=0.0f;
	float m_scissor_height=0.0f;
	float[] m_matrixStack=new float[192];
	int m_matrixSp=0;
	c_Image m_font=null;
	int m_firstChar=0;
	c_Image m_defaultFont=null;
	public final c_GraphicsContext m_GraphicsContext_new(){
		return this;
	}
	/**
	 * Sends a changed matrix to the render device before a draw.
	 */
	public final void p_Validate(){
		if(m_matDirty!=0){
			bb_graphics.g_renderDevice.SetMatrix(m_ix,m_iy,m_jx,m_jy,m_tx,m_ty);
			// Cleared so the same matrix is not sent again on the next draw.
			m_matDirty=0;
		}
	}
}
