/*
 * Draws a horizontal gauge whose filled part is the current value's share of the maximum, using
 * either two coloured boxes or a pair of sprites. In box mode SetValue resizes the inner box,
 * while in sprite mode Draw crops the inner sprite's image to the ratio each frame. Move, offset
 * and alpha calls are passed to whichever pair is in use, so in sprite mode SetSprites must be
 * called before those calls or Draw. When m_showValue is set and a font is given, the value,
 * optionally followed by "/max", is drawn as text centred on the gauge.
 */
package com.telvaza.titanattacks.humble;

class c_TGauge extends c_TVisualComponent{
	c_TSprite m_spriteInner = null;
	c_TSprite m_spriteOuter = null;
	/**
	 * Both values start at 100, so a new gauge reads full, which matches the full-width inner box
	 * made by the constructor.
	 */
	float m_maxValue = 100.0f;
	float m_currentValue = 100.0f;
	int m_useBoxes = 0;
	c_TBox m_boxInner = null;
	c_TBox m_boxOuter = null;
	/**
	 * Pixel inset in sprite mode: the first m_border pixels of the inner sprite are always shown,
	 * and the fill spans the sprite width minus twice this value.
	 */
	int m_border = 0;
	/**
	 * Nonzero draws the whole outer sprite with the cropped inner sprite on top; zero draws the
	 * outer sprite only to the right of the fill, so the two never overlap.
	 */
	int m_overlayInner = 1;
	int m_showValue = 0;
	c_TGameFont m_valueFont = null;
	int m_showMaxValue = 0;
	c_TGauge(){
	}
	/**
	 * Any nonzero t_useBoxes selects box mode; both boxes start at the full gauge size, grey outer
	 * and blue inner, and the inner width only changes through SetValue.
	 */
	public final c_TGauge m_TGauge_new(float t_xx,float t_yy,int t_width,int t_height,int t_showValue,c_TGameFont t_gameFont,int t_showMax,int t_useBoxes){
		super.m_TVisualComponent_new(.0f,.0f);
		this.m_x=t_xx;
		this.m_y=t_yy;
		this.m_width=(float)(t_width);
		this.m_height=(float)(t_height);
		p_CalcHalfSize();
		this.m_showValue=t_showValue;
		this.m_valueFont=t_gameFont;
		this.m_showMaxValue=t_showMax;
		if(t_useBoxes!=0){
			this.m_useBoxes=1;
			this.m_boxOuter=(new c_TBox()).m_TBox_new(t_xx,t_yy,t_width,t_height,0);
			this.m_boxInner=(new c_TBox()).m_TBox_new(t_xx,t_yy,t_width,t_height,0);
			this.m_boxOuter.m_color=new c_TColor().m_TColor_new(100,100,100,1.0f);
			this.m_boxInner.m_color=new c_TColor().m_TColor_new(100,100,255,1.0f);
		}
		return this;
	}
	public final c_TGauge m_TGauge_new2(){
		super.m_TVisualComponent_new(.0f,.0f);
		return this;
	}
	public final void p_Delete(){
		super.p_Delete();
		if(this.m_spriteInner!=null){
			this.m_spriteInner.p_Delete();
		}
		this.m_spriteInner=null;
		if(this.m_spriteOuter!=null){
			this.m_spriteOuter.p_Delete();
		}
		this.m_spriteOuter=null;
	}
	public final void p_Draw(){
		float t_insideRatio=.0f;
		if(this.m_useBoxes!=0){
			this.m_boxOuter.p_Draw();
			this.m_boxInner.p_Draw();
		}else{
			t_insideRatio=p_GetRatio();
			// Example: ratio 0.5, inner sprite 100 wide, border 4 gives 0.5 * 92 = 46, so the crop
			// below is 4 + 46 = 50 pixels wide.
			t_insideRatio=t_insideRatio*(this.m_spriteInner.m_width-this.m_border*2);
			if(this.m_overlayInner!=0){
				this.m_spriteOuter.p_Draw();
				bb_graphics.g_SetAlpha(this.m_alpha);
				bb_graphics.g_DrawImageRect(this.m_spriteInner.m_mainImage.m_image,this.m_x,this.m_y,0,0,(int)((float)(this.m_border)+t_insideRatio),(int)(this.m_spriteInner.m_height),0);
				bb_graphics.g_SetAlpha(1.0f);
			}else{
				// Both widths are rounded so the inner crop and the outer remainder meet on a
				// whole pixel: outer width 100, border 4, fill 46 gives a remainder of 50, drawn
				// from source x 50 at x + 50.
				float t_width=bb_CommonFunctions.g_ccRound(t_insideRatio);
				float t_width2=bb_CommonFunctions.g_ccRound(this.m_spriteOuter.m_width-((float)(this.m_border)+t_width));
				bb_graphics.g_SetAlpha(this.m_alpha);
				bb_graphics.g_DrawImageRect(this.m_spriteOuter.m_mainImage.m_image,(float)(bb_CommonFunctions.g_ccRound(this.m_x))+(float)(this.m_border)+t_width,this.m_y,(int)((float)(this.m_border)+t_width),0,(int)(t_width2),(int)(this.m_spriteOuter.m_height),0);
				bb_graphics.g_DrawImageRect(this.m_spriteInner.m_mainImage.m_image,(float)(bb_CommonFunctions.g_ccRound(this.m_x)),this.m_y,0,0,(int)((float)(this.m_border)+t_width),(int)(this.m_spriteInner.m_height),0);
				bb_graphics.g_SetAlpha(1.0f);
			}
		}
		if(this.m_showValue!=0){
			if(this.m_valueFont!=null){
				bb_Game.g_myGame.p_SetGameFont(this.m_valueFont);
				// The value is rounded, so 37.6 shows as 38, or "38/100" when the maximum is
				// shown.
				String t_tempText=String.valueOf(bb_CommonFunctions.g_ccRound(this.m_currentValue));
				if(this.m_showMaxValue!=0){
					t_tempText=t_tempText+("/"+String.valueOf(bb_CommonFunctions.g_ccRound(this.m_maxValue)));
				}
				bb_graphics.g_SetAlpha(this.m_alpha);
				// The text is centred on the gauge's middle, including any offset, and shifted by
				// the font's vertical centre offset.
				bb_Game.g_myGame.p_DrawGameText(t_tempText,this.m_offsetX+this.m_x+this.m_halfWidth,this.m_offsetY+this.m_y+this.m_halfHeight+this.m_valueFont.m_centreOffsetY,0.5f,0.5f,1,0,0);
				bb_graphics.g_SetAlpha(1.0f);
			}
		}
	}
	public final float p_GetRatio(){
		return this.m_currentValue/this.m_maxValue;
	}
	public final void p_MoveTo(float t_xx,float t_yy){
		super.p_MoveTo(t_xx,t_yy);
		if(this.m_useBoxes!=0){
			this.m_boxInner.p_MoveTo(this.m_x,this.m_y);
			this.m_boxOuter.p_MoveTo(this.m_x,this.m_y);
		}else{
			if(this.m_spriteInner!=null){
				this.m_spriteInner.p_MoveTo(this.m_x,this.m_y);
			}
			if(this.m_spriteOuter!=null){
				this.m_spriteOuter.p_MoveTo(this.m_x,this.m_y);
			}
		}
	}
	public final void p_SetInstanceAlpha(float t_alpha){
		super.p_SetInstanceAlpha(t_alpha);
		if(this.m_useBoxes!=0){
			this.m_boxInner.m_alpha=t_alpha;
			this.m_boxOuter.m_alpha=t_alpha;
		}else{
			this.m_spriteInner.p_SetInstanceAlpha(t_alpha);
			this.m_spriteOuter.p_SetInstanceAlpha(t_alpha);
		}
	}
	public final void p_SetOffset(float t_xx,float t_yy){
		super.p_SetOffset(t_xx,t_yy);
		if(this.m_useBoxes!=0){
			this.m_boxInner.p_SetOffset(t_xx,t_yy);
			this.m_boxOuter.p_SetOffset(t_xx,t_yy);
		}else{
			this.m_spriteInner.p_SetOffset(t_xx,t_yy);
			this.m_spriteOuter.p_SetOffset(t_xx,t_yy);
		}
	}
	/**
	 * Both sprites are dereferenced at once, so neither may be null; each is moved to the gauge's
	 * current position.
	 */
	public final void p_SetSprites(c_TSprite t_innerSprite,c_TSprite t_outerSprite){
		this.m_spriteInner=t_innerSprite;
		this.m_spriteInner.p_MoveTo(this.m_x,this.m_y);
		this.m_spriteInner.m_discardImages=0;
		this.m_spriteOuter=t_outerSprite;
		this.m_spriteOuter.p_MoveTo(this.m_x,this.m_y);
		this.m_spriteOuter.m_discardImages=0;
	}
	/**
	 * Clamps the value to the range 0 to m_maxValue, so 150 with a maximum of 100 is stored as 100
	 * and -5 as 0.
	 */
	public final void p_SetValue(float t_value){
		if(t_value<0.0){
			t_value=.0f;
		}
		if(t_value>this.m_maxValue){
			t_value=this.m_maxValue;
		}
		this.m_currentValue=t_value;
		// Sprite mode needs no update here because Draw recomputes the crop from the ratio; in box
		// mode, value 25 of 100 on a gauge 200 wide gives an inner box 50 wide.
		if(this.m_useBoxes!=0){
			this.m_boxInner.m_width=(float)(bb_CommonFunctions.g_ccRound(p_GetRatio()*this.m_width));
		}
	}
}
