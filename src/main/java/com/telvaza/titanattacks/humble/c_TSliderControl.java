package com.telvaza.titanattacks.humble;

// ***************************************************************************************
// CLASS:	TSliderControl
//
// PURPOSE: This class draws a progress bar
// ***************************************************************************************
class c_TSliderControl extends c_TSprite
{
   float m_value=.0f;
   
   c_TBox m_box=null;
   
   c_TBox m_sliderKnobBox=null;
 	
	
	// onlyShowKnobBoxOnMouseDown
	// =1 Slider knob box will only show during mouse/touch down events
	// =0 Slider knob box always displaying
	int m_onlyShowKnobBoxOnMouseDown=0;
	
	
	c_TGameImage m_barImage=null;
	
	// This border defines the space, on the left and right that material images need to consume to be seen as aligned to the same point of the slider control
	float m_horizontalBorderLeft=0f;
	float m_horizontalBorderRight=0f;
	
	int m_slideAllowed=0;

	/**
	 * Size stays zero until p_CalcSize runs or a box or main image supplies one.
	 */
	public final c_TSliderControl m_TSliderControl_new() {
		super.m_TSprite_new(0, 0);
		
		return this;
	}
	
	public final void p_CalcSize(){
    	
    	// The box's size takes priority over the main image; with neither, the size is left as it
    	// was.
    	if (m_box!=null){
    	
    		m_width=m_box.m_width;
    		m_height=m_box.m_height;
    		 
    		p_CalcHalfSize();
    		
    	}
    	else
    	if (m_mainImage!=null)
    				super.p_CalcSize();
    }		
	
	public final void p_Delete(){
    	super.p_Delete();
    	
    	// delete bar image
    	if (m_barImage!=null){
    	
	    	if (m_discardImages!=0)
	    		m_barImage.m_image.p_Discard();
	    		
	    	m_barImage=null;
    	}
    } 
	
	public final void p_Draw(){
		super.p_Draw();
		
		if (m_box!=null)
		    m_box.p_Draw();
				    
		if (m_sliderKnobBox!=null){
			
			// Any flag value other than 0 or 1 means the knob is never drawn.
			if (m_onlyShowKnobBoxOnMouseDown==0 || (m_onlyShowKnobBoxOnMouseDown==1 &&  m_mouseDown!=0))
			    m_sliderKnobBox.p_Draw();
			
		}
		
		// Draw the bar image up to the current value
		if (m_barImage!=null){
		
			if (m_scaleX!=1.0f || m_scaleY!=1.0f)
				bb_graphics.g_DrawImageRect2(m_barImage.m_image,m_x+m_offsetX,m_y+m_offsetY,0,0,(int)((float)m_barImage.m_width * p_GetValue()),m_barImage.m_height,0,m_scaleX,m_scaleY,0);
			else
				bb_graphics.g_DrawImageRect(m_barImage.m_image,m_x+m_offsetX,m_y+m_offsetY,0,0,(int)((float)m_barImage.m_width * p_GetValue()),m_barImage.m_height,0);
			
		}
	
	}
	
	public final float p_GetValue(){
		return m_value;
	}
	
	// Load bar image
	public final void p_LoadBarImage(String fileName,int imageFlags){   								   								   								   								      
							
		m_barImage=new c_TGameImage().m_TGameImage_new(bb_CommonFunctions.g_ccLoadImage(bb_Game.g_myGame.m_graphicsPath + fileName,1,imageFlags),imageFlags & 1);
	
	} 
	public final void p_MoveTo(float x,float y){
    	//Offset to location
    	
    	if (m_box!=null)
    		m_box.p_MoveTo(x, y);    	
    	
    	super.p_MoveTo(x, y);
	}
	
	public final void p_PositionKnobBox(){
		
		// Uses the full width and ignores the borders. For example, value 0.5 with width 200 puts
		// the knob centre 100 px right of m_x.
		float newX=m_value * m_width;
		
		if (m_sliderKnobBox!=null)
			// Take into account knob box half-width
			m_sliderKnobBox.p_MoveTo(m_x+newX - m_sliderKnobBox.m_halfWidth,m_y);
		
	}	
	
	public final void p_Refresh(){

		p_PositionKnobBox();
	
	} 
	
	public final void p_SetHoriztonalBorder(float left,float right){
	
		m_horizontalBorderLeft=left;
		m_horizontalBorderRight=right;
		
		
	}
	
	public final void p_SetOffset(float x,float y){
    	//Offset to location, for scrolling
    	super.p_SetOffset(x,y);
    	
    	if (m_box!=null)
    		m_box.p_SetOffset(x, y);
    	
    	if (m_sliderKnobBox!=null)
    		m_sliderKnobBox.p_SetOffset(x, y);
    }
	
	public final void p_SetValue(float val){
	
		m_value=val;
		
		p_PositionKnobBox();
	
	}
	
	public final int p_Update(){
	
		// Sliding stays locked until g_ccTouchDown reports -1 once, and nothing here locks it
		// again.
		if (bb_CommonFunctions.g_ccTouchDown()==-1)
			m_slideAllowed=1;
			
		if (m_slideAllowed==0) return 1;
	
		if (p_UpdateMouseDown(1)!=0){
		
			float xDelta=m_mouseDownX - (m_x + m_horizontalBorderLeft);
			// The borders must leave a positive width, because the value is divided by it below.
			float width=m_width - m_horizontalBorderLeft - m_horizontalBorderRight;
			
			// Clamping keeps the value in 0..1. For example, borders 10 and 10 with width 220 give
			// 200 usable px, and a press at m_x+110 gives 100/200 = 0.5.
			if (xDelta<0.0f)
				xDelta=0;
			
			if (xDelta>width)
				xDelta=width;
		
			p_SetValue(xDelta / width);
			
		}	
		
		return 1;
	}	

}
