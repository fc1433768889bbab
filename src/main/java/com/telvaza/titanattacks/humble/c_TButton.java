/*
 * A clickable sprite that either draws a padded coloured box with a label, or swaps between
 * normal, clicked and mouse-over images, depending on the mouse state flags that the base update
 * methods set. p_Update refreshes those flags only while the button is active. p_Draw applies
 * colour overrides and a press offset just for the current draw and then undoes them, so the label
 * and box keep their real colour and position between frames. The box follows the sprite through
 * p_MoveBy and p_SetOffset.
 */
package com.telvaza.titanattacks.humble;

class c_TButton extends c_TSprite{
	c_TColor m_labelMouseOverColor=null;
	c_TColor m_labelMouseDownColor=null;
	c_TBox m_box=null;
	c_TColor m_boxMouseOverColor=null;
	c_TColor m_boxMouseDownColor=null;
	/**
	 * Shift applied to box and label while pressed; only p_AddBoxAuto with t_withMouseDown sets
	 * it.
	 */
	c_TVector2D m_mouseDownOffset=null;
	c_TGameImage m_clickedImage=null;
	c_TGameImage m_mouseOverImage=null;
	public final c_TButton m_TButton_new(String t_name,float t_atX,float t_atY,c_TGameImage t_withImage){
		super.m_TSprite_new(.0f,.0f);
		this.m_name=t_name.toLowerCase();
		this.m_x=t_atX;
		this.m_y=t_atY;
		if(t_withImage!=null){
			this.p_SetMainImage(t_withImage,1,0);
		}
		return this;
	}
	/**
	 * The box spans the sprite bounds plus padding on each side: x 100, half-width 40, padX 10
	 * gives left 50 and width 100; the hit box grows by the same padding.
	 */
	public final c_TBox p_AddBoxAuto(int t_padX,int t_padY,c_TColor t_color,int t_withMouseDown){
		int t_x=(int)(m_x-m_halfWidth);
		int t_x2=(int)(m_x+m_halfWidth);
		int t_y=(int)(m_y-m_halfHeight);
		int t_y2=(int)(m_y+m_halfHeight);
		m_box=new c_TBox().m_TBox_new(t_x-t_padX,t_y-t_padY,(t_x2-t_x+t_padX*2),(t_y2-t_y+t_padY*2),0);
		m_box.m_shadow=new c_TShadow().m_TShadow_new(new c_TColor().m_TColor_new(0,0,0,0.5f),2.0f,2.0f);
		if(t_color!=null){
			m_box.m_color=t_color;
		}else{
			m_box.m_color=new c_TColor().m_TColor_new(150,150,150,1.0f);
		}
		// Hover (1.3x) and press (0.7x) colours are computed once here, so later changes to
		// m_box.m_color are not reflected in them.
		m_boxMouseOverColor=m_box.m_color.p_GetMultipliedColor(1.3f);
		if(t_withMouseDown!=0){
			m_boxMouseDownColor=m_box.m_color.p_GetMultipliedColor(0.7f);
			m_mouseDownOffset=new c_TVector2D().m_TVector2D_new(2.0f,2.0f);
		}
		p_ExpandHitBox(t_padX,t_padY);
		return m_box;
	}
	/**
	 * t_downOffset only enables the darker pressed colour; the positional shift comes from
	 * m_mouseDownOffset, which p_AddBoxAuto creates.
	 */
	public final void p_AddButtonLabel(String t_text,c_TGameFont t_font,c_TColor t_color,c_TShadow t_shadow,c_TColor t_overColor,int t_downOffset,int t_roundX,int t_roundY){
		m_label=new c_TLabel().m_TLabel_new(t_text,t_font,m_x,m_y,t_color,t_shadow);
		m_midHandled=1;
		if(t_color!=null){
			m_label.m_color=t_color;
		}else{
			m_label.m_color=new c_TColor().m_TColor_new(220,220,220,1.0f);
		}
		if(t_overColor!=null){
			m_labelMouseOverColor=t_overColor;
		}else{
			m_labelMouseOverColor=m_label.m_color.p_GetMultipliedColor(1.3f);
		}
		if(t_downOffset!=0){
			m_labelMouseDownColor=m_label.m_color.p_GetMultipliedColor(0.7f);
		}
		m_label.p_SetRounding(t_roundX,t_roundY);
		p_CalcSize();
	}
	/**
	 * Size is taken from the hit box rather than the image, and only when a label exists.
	 */
	public final void p_CalcSizeFromLabelHitbox(){
		if(m_label!=null){
			m_width=m_hitBoxX2-m_hitBoxX;
			m_height=m_hitBoxY2-m_hitBoxY;
			m_halfWidth=m_width/2.0f;
			m_halfHeight=m_height/2.0f;
		}
	}
	@Override
	public final void p_Delete(){
		super.p_Delete();
		// Images are freed only when m_discardImages is set; the references are dropped either
		// way.
		if(m_discardImages!=0){
			if(m_clickedImage!=null){
				m_clickedImage.p_Delete();
			}
			if(m_mouseOverImage!=null){
				m_mouseOverImage.p_Delete();
			}
		}
		m_clickedImage=null;
		m_mouseOverImage=null;
	}
	@Override
	public final void p_Draw(){
		if(m_visible==0){
			return;
		}
		if(m_label!=null){
			// Pressed colour and shift are applied to the label before drawing and undone in the
			// matching block at the end; both blocks test the same flags so each shift is reversed
			// exactly once.
			if(m_mouseDown!=0 && m_labelMouseDownColor!=null){
				m_label.m_textColorOverride=m_labelMouseDownColor;
				if(m_mouseDownOffset!=null){
					m_label.p_MoveBy(m_mouseDownOffset.m_x,m_mouseDownOffset.m_y);
				}
			}else{
				if(m_mouseOver!=0 && m_labelMouseOverColor!=null){
					m_label.m_textColorOverride=m_labelMouseOverColor;
				}
			}
		}
		if(m_box!=null){
			if(m_mouseDown!=0 && m_boxMouseDownColor!=null){
				m_box.m_colorOverride=m_boxMouseDownColor;
				// The box is shifted, drawn and shifted back within this branch, so its stored
				// position never changes.
				if(m_mouseDownOffset!=null){
					m_box.p_MoveBy(m_mouseDownOffset.m_x,m_mouseDownOffset.m_y);
				}
				m_box.p_Draw();
				m_box.m_colorOverride=null;
				if(m_mouseDownOffset!=null){
					m_box.p_MoveBy(-m_mouseDownOffset.m_x,-m_mouseDownOffset.m_y);
				}
			}else{
				if(m_mouseOver!=0 && m_boxMouseOverColor!=null){
					m_box.m_colorOverride=m_boxMouseOverColor;
					m_box.p_Draw();
					m_box.m_colorOverride=null;
				}else{
					m_box.p_Draw();
				}
			}
			// The base draw comes after the box so the sprite is painted on top of it.
			super.p_Draw();
		}else{
			// temporarily swap the main image for the clicked / mouse-over image
			if(m_mouseDown!=0 && m_clickedImage!=null && m_clickedImage.m_image!=null){
				c_TGameImage t_mi=this.m_mainImage;
				this.m_mainImage=m_clickedImage;
				super.p_Draw();
				this.m_mainImage=t_mi;
			}else{
				if(m_mouseOver!=0 && m_mouseOverImage!=null && m_mouseOverImage.m_image!=null){
					c_TGameImage t_mi2=this.m_mainImage;
					bb_std_lang.debugStop();
					this.m_mainImage=m_mouseOverImage;
					super.p_Draw();
					this.m_mainImage=t_mi2;
				}else{
					super.p_Draw();
				}
			}
		}
		if(m_label!=null){
			if(m_mouseDown!=0 && m_labelMouseDownColor!=null){
				m_label.m_textColorOverride=null;
				if(m_mouseDownOffset!=null){
					m_label.p_MoveBy(-m_mouseDownOffset.m_x,-m_mouseDownOffset.m_y);
				}
			}else{
				if(m_mouseOver!=0 && m_labelMouseOverColor!=null){
					m_label.m_textColorOverride=null;
				}
			}
		}
	}
	/**
	 * Simulates a click, with its sound; m_mouseDown is set only for buttons that do not fire on
	 * mouse up.
	 */
	public final void p_FakeClick(){
		m_clicked=1;
		p_PlayClickedSound();
		if(m_clickedOnMouseUp==0){
			m_mouseDown=1;
		}
	}
	/**
	 * Expects three files: the base name plus ".png", "_clicked.png" and "_mo.png".
	 */
	public final void p_LoadImages(String t_filename,int t_mid){
		p_SetMainImage(new c_TGameImage().m_TGameImage_new(bb_CommonFunctions.g_ccLoadImage(t_filename+".png",1,c_Image.m_DefaultFlags),t_mid),1,0);
		m_clickedImage=new c_TGameImage().m_TGameImage_new(bb_graphics.g_LoadImage(t_filename+"_clicked.png",1,c_Image.m_DefaultFlags),t_mid);
		m_mouseOverImage=new c_TGameImage().m_TGameImage_new(bb_graphics.g_LoadImage(t_filename+"_mo.png",1,c_Image.m_DefaultFlags),t_mid);
		if(t_mid!=0){
			m_clickedImage.p_MidHandleOn();
			m_mouseOverImage.p_MidHandleOn();
		}
	}
	@Override
	public final void p_MoveBy(float t_offsetX,float t_offsetY){
		if(m_box!=null){
			m_box.p_MoveBy(t_offsetX,t_offsetY);
		}
		super.p_MoveBy(t_offsetX,t_offsetY);
	}
	@Override
	public final void p_MoveTo(float t_atX,float t_atY){
		// Routed through p_MoveBy so the box moves with the sprite.
		p_MoveBy(t_atX-m_x,t_atY-m_y);
	}
	@Override
	public final void p_SetOffset(float t_x,float t_y){
		super.p_SetOffset(t_x,t_y);
		if(m_box!=null){
			m_box.p_SetOffset(t_x,t_y);
		}
		if(m_label!=null){
			m_label.p_SetOffset(t_x,t_y);
		}
	}
	@Override
	public final int p_Update(){
		if(m_active!=0){
			super.p_Update();
			p_UpdateClicked(this.m_useSound);
			p_UpdateMouseDown(this.m_useSound);
		}
		return 1;
	}
	/**
	 * Silences sound for one update, then sets m_useSound to 1 regardless of its earlier value.
	 */
	public final int p_UpdateNoSound(){
		m_useSound=0;
		p_Update();
		m_useSound=1;
		return 1;
	}
}
