/*
 * Draws one string with a game font at the label's position and measures its scaled size. The
 * colour comes from the override if set, otherwise from the parent when m_useParentColor is set
 * and the parent has a colour, otherwise from the label's own colour. An optional shadow is faded
 * to match a translucent label. Empty text draws nothing and measures as zero.
 */
package com.telvaza.titanattacks.humble;

class c_TLabel extends c_TVisualComponent{
	String m_text="";
	c_TGameFont m_gameFont=null;
	c_TColor m_textColorOverride=null;
	float m_alignX=0.5f;
	float m_alignY=0.5f;
	c_TLabel(){
	}
	public final c_TLabel m_TLabel_new(String t_text,c_TGameFont t_gameFont,float t_xx,float t_yy,c_TColor t_color,c_TShadow t_shadow){
		super.m_TVisualComponent_new(.0f,.0f);
		this.m_text=t_text;
		this.m_gameFont=t_gameFont;
		this.m_x=t_xx;
		this.m_y=t_yy;
		// Default to white when no colour is given
		if(t_color==null){
			t_color=new c_TColor().m_TColor_new(255,255,255,1.0f);
		}
		this.m_color=t_color;
		this.m_shadow=t_shadow;
		return this;
	}
	public final void p_Delete(){
		super.p_Delete();
	}
	public final void p_Draw(){
		float t_tempX=0.0f;
		float t_tempY=0.0f;
		float t_oldAlpha=0.0f;
		if(!((m_text).compareTo("")==0)){
			if(this.m_textColorOverride!=null){
				this.m_textColorOverride.p_Apply2(1);
			}else{
				if(this.m_useParentColor!=0&&this.m_parent!=null&&this.m_parent.m_color!=null){
					this.m_parent.m_color.p_Apply2(1);
				}else{
					if(this.m_color!=null){
						this.m_color.p_Apply2(1);
					}
				}
			}
			// The font's centre offsets are scaled with the text and added to the offset and
			// position; without a font they count as zero.
			t_tempX=this.m_offsetX+this.m_x+(this.m_gameFont!=null?this.m_gameFont.m_centreOffsetX:0.0f)*this.m_scaleX;
			t_tempY=this.m_offsetY+this.m_y+(this.m_gameFont!=null?this.m_gameFont.m_centreOffsetY:0.0f)*this.m_scaleY;
			if(this.m_roundX!=0){
				t_tempX=bb_CommonFunctions.g_ccRound(t_tempX);
			}
			if(this.m_roundY!=0){
				t_tempY=bb_CommonFunctions.g_ccRound(t_tempY);
			}
			if(this.m_shadow!=null){
				// For a translucent label the shadow's alpha is temporarily multiplied by the
				// label's alpha, so 0.8 times 0.5 draws at 0.4, then restored so the stored shadow
				// colour keeps its value.
				if(this.m_color.m_alpha!=1.0){
					t_oldAlpha=this.m_shadow.m_color.m_alpha;
					this.m_shadow.m_color.m_alpha=this.m_shadow.m_color.m_alpha*this.m_color.m_alpha;
					bb_Game.g_myGame.p_DrawGameTextFull(this.m_text,t_tempX,t_tempY,this.m_alignX,this.m_alignY,this.m_shadow,this.m_gameFont,this.m_scaleX,this.m_scaleY,0);
					this.m_shadow.m_color.m_alpha=t_oldAlpha;
				}else{
					bb_Game.g_myGame.p_DrawGameTextFull(this.m_text,t_tempX,t_tempY,this.m_alignX,this.m_alignY,this.m_shadow,this.m_gameFont,this.m_scaleX,this.m_scaleY,0);
				}
			}else{
				bb_Game.g_myGame.p_DrawGameTextFull(this.m_text,t_tempX,t_tempY,this.m_alignX,this.m_alignY,null,this.m_gameFont,this.m_scaleX,this.m_scaleY,0);
			}
			// Resets the drawing colour after any colour was applied above, so later draws are not
			// tinted.
			bb_Game.g_myGame.p_RestoreWhite(1);
		}
	}
	/**
	 * A nonzero t_best selects the font's "Best" height calculation; without a game font the
	 * current graphics font height is used, and either result is scaled by m_scaleY.
	 */
	public final float p_GetHeight(int t_best){
		float t_height=.0f;
		if(!(this.m_text.length()==0)){
			if(this.m_gameFont!=null){
				if(t_best!=0){
					t_height=this.m_gameFont.p_CalcTextHeightBest()*this.m_scaleY;
				}else{
					t_height=this.m_gameFont.p_CalcTextHeight()*this.m_scaleY;
				}
			}else{
				t_height=(float)(bb_graphics.g_FontHeight())*this.m_scaleY;
			}
		}
		return t_height;
	}
	/**
	 * Same choice as GetHeight, using the text width scaled by m_scaleX.
	 */
	public final float p_GetWidth(int t_best){
		float t_width=.0f;
		if(!(this.m_text.length()==0)){
			if(this.m_gameFont!=null){
				if(t_best!=0){
					t_width=this.m_gameFont.p_CalcTextWidthBest(this.m_text)*this.m_scaleX;
				}else{
					t_width=this.m_gameFont.p_CalcTextWidth(this.m_text)*this.m_scaleX;
				}
			}else{
				t_width=bb_graphics.g_TextWidth(this.m_text)*this.m_scaleX;
			}
		}
		return t_width;
	}
	/**
	 * The scale is always replaced too, so pass 1.0 for both to keep text at normal size.
	 */
	public final void p_SetText(String t_text,float t_scaleX,float t_scaleY){
		this.m_text=t_text;
		this.m_scaleX=t_scaleX;
		this.m_scaleY=t_scaleY;
	}
}
