package com.telvaza.titanattacks.humble;

class c_TFixedWidthFont extends c_TGameFont {
	/**
	 * One slot per character code 32..127; a glyph's index is its code minus 32.
	 */
	c_Image[] m_charImages = new c_Image[96];

	public c_TFixedWidthFont() {
	}
	
	public final c_TFixedWidthFont m_TFixedWidthFont_new(String baseName,int charWidth,int charHeight,int borderRight,int borderBottom,c_TImageBank imageBank) {
		super.m_TGameFont_new2();
		p_LoadAllCharImages(baseName,imageBank);
		//Set the most basic stats
		m_charWidth=charWidth;
		m_charHeight=charHeight;
		m_borderRight=borderRight;
		m_borderBottom=borderBottom;
		m_centreOffsetX=(float)(m_borderRight)/2.0f;
		m_centreOffsetY=(float)(m_borderBottom)/2.0f;
		return this;
	}
	public final c_TFixedWidthFont m_TFixedWidthFont_new2() {
		super.m_TGameFont_new2();
		return this;
	}
	public final void p_LoadAllCharImages(String baseName,c_TImageBank imageBank) {
	}
	//Load a single character image into the spritefont
	public final void p_LoadCharImage(int charIndex,String charPathToLoad,c_TImageBank imageBank) {
		//If loading from an imagebank
		if(imageBank!=null) {
			//Copy refecence from imagebank to our font array
			c_TGameImage tempImage=imageBank.p_Find8(charPathToLoad,0);
			if(tempImage!=null){
				// Clears any mid handle so each glyph draws from its original top-left handle.
				tempImage.p_SetOriginalHandle();
				// A charIndex outside 32..127 throws; a name missing from the bank leaves the slot
				// null, and it is skipped when drawing.
				m_charImages[charIndex-32]=tempImage.m_image;
			}
		}else{
			//Load new image to our font array
			m_charImages[charIndex-32]=bb_graphics.g_LoadImage(charPathToLoad+".png",1,c_Image.m_DefaultFlags);
		}
	}
	public final void p_LoadNumberImages(String baseName,c_TImageBank imageBank) {
		for(int numCount=0;numCount<=9;numCount=numCount+1){
			if(imageBank!=null) {
				//Copy refecence from imagebank to our font array
				c_TGameImage tempImage=imageBank.p_Find8(baseName+String.valueOf(numCount),0);
				if(tempImage!=null) {
					tempImage.p_SetOriginalHandle();
					// '0' is code 48, so the digits fill slots 16..25.
					m_charImages[numCount+(48-32)]=tempImage.m_image;
				}
			}else{
				//Load new image to our font array
				m_charImages[numCount+(48-32)]=bb_graphics.g_LoadImage(baseName+String.valueOf(numCount)+".png",1,c_Image.m_DefaultFlags);
			}
		}
	}
	public final void p_DrawTextLine(String thisLine,float x,float y,float alignX,float alignY,float xScale,float yScale) {
		float adjXPos,adjYPos;
		//Adjust the X position based on the X align
		if(alignX!=0.0f){
			// Uses the width without the trailing right border, so centring ignores the last
			// glyph's border. Align values other than 0, 0.5 and 1 leave x unchanged.
			adjXPos=p_CalcTextWidthBest(thisLine)*xScale;
			if(alignX==0.5f){
				x-=adjXPos/2.0f;
			}else if(alignX==1.0f){
				x-=adjXPos;
			}
		}
		//Adjust the Y position based on the Y align
		if(alignY!=0.0f){
			adjYPos=p_CalcTextHeightBest()*yScale;
			if(alignY==0.5f){
				y-=adjYPos/2.0f;
			}else if(alignY==1.0f){
				y-=adjYPos;
			}
		}
		// Unscaled text takes the plain draw call, which needs no transform.
		if(xScale==1.0f && yScale==1.0f) {
			for(int charCount=0;charCount<=thisLine.length()-1;charCount=charCount+1) {
				//32 is a space, so shift 32 chars down to the start of the image array. i.e. A space is element 0 in the array
				c_Image bmpImage = m_charImages[thisLine.charAt(charCount)-32] ;
				
				if(bmpImage!=null)
					bb_graphics.g_DrawImage(bmpImage,x+(float)(charCount*m_charWidth),y,0);
			}
		}else{
			for(int charCount2=0;charCount2<=thisLine.length()-1;charCount2=charCount2+1){
				c_Image bmpImage2=m_charImages[thisLine.charAt(charCount2)-32];
				if(bmpImage2!=null)//See above
					bb_graphics.g_DrawImage2(bmpImage2,x+(float)(charCount2*m_charWidth)*xScale,y,0.0f,xScale,yScale,0);
			}
		}
	}
}
