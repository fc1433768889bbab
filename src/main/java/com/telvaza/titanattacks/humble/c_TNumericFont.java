/*
 * Font that draws digit strings from ten images, taken from an image bank by prefix plus digit or
 * loaded from PNG files named the same way. Text is aligned with the base class width and height
 * helpers, then each digit is drawn one m_charWidth step to the right of the last.
 */
package com.telvaza.titanattacks.humble;

class c_TNumericFont extends c_TGameFont{
	c_Image[] m_numberImages=new c_Image[10];
	public final c_TNumericFont m_TNumericFont_new(String t_prefix,int t_numW,int t_numH,int t_gapX,int t_gapY,c_TImageBank t_bank){
		super.m_TGameFont_new2();
		p_LoadNumberImages(t_prefix,t_bank);
		m_charWidth=t_numW;
		m_charHeight=t_numH;
		m_borderRight=t_gapX;
		m_borderBottom=t_gapY;
		// The centre offsets are half the gaps; e.g. gaps of 4 and 6 give 2.0 and 3.0.
		m_centreOffsetX=(float)(t_gapX)/2.0f;
		m_centreOffsetY=(float)(t_gapY)/2.0f;
		return this;
	}
	public final c_TNumericFont m_TNumericFont_new2(){
		super.m_TGameFont_new2();
		return this;
	}
	public final void p_DrawTextLine(String t_msg,float t_x,float t_y,float t_horizAlign,float t_vertAlign,float t_scaleX,float t_scaleY){
		// Alignment 0 keeps x, 0.5 centres and 1.0 right-aligns; e.g. width 60 centred at x 100
		// starts at 70. Other values leave x unchanged.
		if(t_horizAlign!=0.0f){
			float t_w=p_CalcTextWidthBest(t_msg)*t_scaleX;
			if(t_horizAlign==0.5f){
				t_x=t_x-t_w/2.0f;
			}else{
				if(t_horizAlign==1.0f){
					t_x-=t_w;
				}
			}
		}
		if(t_vertAlign!=0.0f){
			float t_h=p_CalcTextHeightBest()*t_scaleY;
			if(t_vertAlign==0.5f){
				t_y=t_y-t_h/2.0f;
			}else{
				if(t_vertAlign==1.0f){
					t_y-=t_h;
				}
			}
		}
		// Each character is a digit; '0' (48) maps to image index 0
		if(t_scaleX==1.0f && t_scaleY==1.0f){
			for(int t_i=0;t_i<=t_msg.length()-1;t_i=t_i+1){
				// t_msg must contain only '0' to '9', since each character code minus 48 indexes
				// the ten images.
				bb_graphics.g_DrawImage(m_numberImages[t_msg.charAt(t_i)-48],(float)(m_charWidth*t_i)+t_x,t_y,0);
			}
		}else{
			for(int t_i2=0;t_i2<=t_msg.length()-1;t_i2=t_i2+1){
				// The scaled path scales the spacing between digits by t_scaleX as well as the
				// images.
				bb_graphics.g_DrawImage2(m_numberImages[t_msg.charAt(t_i2)-48],t_x+(float)(m_charWidth*t_i2)*t_scaleX,t_y,0.0f,t_scaleX,t_scaleY,0);
			}
		}
	}
	public final void p_LoadNumberImages(String t_prefix,c_TImageBank t_bank){
		for(int t_i=0;t_i<=9;t_i=t_i+1){
			if(t_bank!=null){
				c_TGameImage t_gi=t_bank.p_Find8(t_prefix+String.valueOf(t_i),0);
				// A digit missing from the bank leaves its slot null.
				if(t_gi!=null){
					t_gi.p_SetOriginalHandle();
					m_numberImages[t_i]=t_gi.m_image;
				}
			}else{
				m_numberImages[t_i]=bb_graphics.g_LoadImage(t_prefix+String.valueOf(t_i)+".png",1,c_Image.m_DefaultFlags);
			}
		}
	}
}
