package com.telvaza.titanattacks.humble;

/**
 * A font either draws whole lines through one grid image (m_fontImage), or, when that is null,
 * calls p_DrawTextLine, which subclasses override to draw per-glyph images.
 */
class c_TGameFont {
	int m_charWidth=0;
	int m_borderRight=0;
	int m_charHeight=0;
	int m_borderBottom=0;
	float m_centreOffsetX=0.0f;
	float m_centreOffsetY=0.0f;
	c_Image m_fontImage=null;
	int m_startingChar=0;

	public c_TGameFont() {
	}
	public final c_TGameFont m_TGameFont_new(String imageName,int charWidth,int charHeight,int charCount,int startingChar,int borderRight,int borderBottom) {
		//Set the most basic stats
		m_fontImage=bb_CommonFunctions.g_ccLoadImage2(bb_Game.g_myGame.m_fontPath+imageName,charWidth,charHeight,charCount,c_Image.m_DefaultFlags);
		m_charWidth=charWidth;
		m_charHeight=charHeight;
		m_startingChar=startingChar;
		//Set the most basic stats
		m_borderRight=borderRight;
		m_borderBottom=borderBottom;
		m_centreOffsetX=(float)(m_borderRight)/2.0f;
		m_centreOffsetY=(float)(m_borderBottom)/2.0f;
		return this;
	}
	public final c_TGameFont m_TGameFont_new2() {
		return this;
	}
	public final void p_Apply() {
		if(m_fontImage!=null) {
			//Set the image as the current font image
			bb_graphics.g_SetFont(m_fontImage,m_startingChar);
		}
	}
	public void p_DrawTextLine(String thisLine,float x,float y,float alignX,float alignY,float xScale,float yScale) {		
	}
	public final void p_DrawTextArray(String[] stringArray,float x,float y,float alignX,float alignY,float lineSpacing,float xScale,float yScale) {
		int lineCount;
		float adjYPos2;
		float lineHeight;
		lineCount=bb_std_lang.length(stringArray);
		//Adjust the spacing to line up the two different font systems
		lineHeight=p_CalcTextHeight()+lineSpacing;
		//Adjust the Y position based on the Y align
		adjYPos2=(float)lineCount*lineHeight-lineSpacing;
		// Any alignY other than 0.5 or 1 is treated as top-aligned.
		if(alignY==0.5f){
			y-=adjYPos2/2.0f;
		}else if(alignY==1.0f){
			y-=adjYPos2;
		}
		for(int lineIndex=0;lineIndex<=lineCount-1;lineIndex=lineIndex+1)	{
			//Use the inbuilt text writing routine
			if(m_fontImage!=null)
				bb_graphics.g_DrawText(stringArray[lineIndex],x,y,alignX,0.0f);
			//If not a TgameFont font
			else
				p_DrawTextLine(stringArray[lineIndex],x,y,alignX,0.0f,xScale,yScale);
			y+=lineHeight;
		}		
	}
	public final int p_CalcTextWidth(String thisString) {
		return (thisString.length()*m_charWidth);
	}
	public final int p_CalcTextHeight() {
		return (m_charHeight);
	}
	public final int p_CalcTextWidthBest(String thisString) {
		// Drops the last character's right border. For example, 5 chars of width 10 with border 2
		// give 48.
		return (p_CalcTextWidth(thisString)-m_borderRight);
	}
	public final int p_CalcTextHeightBest() {
		return(p_CalcTextHeight()-m_borderBottom);
	}
	//This procedure split a long string into an array whose strings are less than a certain length
	public final String[] p_WordWrapString(String theString,int characterLength,float xScale) {
		return (bb_CommonFunctions.g_ccWordWrapArray(bb_CommonFunctions.g_ccSplitStringIntoLines(theString),characterLength,this,xScale));				
	}
}
