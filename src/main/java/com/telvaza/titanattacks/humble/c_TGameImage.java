package com.telvaza.titanattacks.humble;

class c_TGameImage {
	c_Image m_image=null;
	int m_midHandled=0;
	int m_trimmed=0;
	int m_originalWidth=0;
	int m_width=0;
	int m_originalHeight=0;
	int m_height=0;
	float m_halfWidth=0.0f;
	float m_halfHeight=0.0f;
	int m_textureOffsetX=0;
	int m_textureOffsetY=0;
	int m_additiveBlend=0;
	/**
	 * When nonzero, p_Delete frees the underlying image. Set it to 0 when the image is shared.
	 */
	int m_discardImage=1;
	float m_offsetX=0.0f;
	float m_offsetY=0.0f;
	String m_name="";
	public c_TGameImage() {
	}
	public final c_TGameImage m_TGameImage_new(c_Image newMonkeyImage,int newMidHandled) {
		//Set the most basic stats
		m_image=newMonkeyImage;
		m_midHandled=newMidHandled;
		//Work out the size
		p_CalcSize();
		return this;
	}
	public final c_TGameImage m_TGameImage_new2() {
		return this;
	}
	//Load an image
	public final void p_Load2(String fileName,String imageName,int frameCount,int midHandled,int frameWidth,int frameHeight) {
		// Both frame sizes must be nonzero to load as a frame grid; otherwise frameCount is
		// passed to the plain loader.
		if(frameWidth!=0 && frameHeight!=0)
			//Load as frames of the given size
			m_image=bb_CommonFunctions.g_ccLoadImage2(bb_Game.g_myGame.m_graphicsPath+fileName,frameWidth,frameHeight,frameCount,midHandled);
		else
			//if a normal image
			m_image=bb_CommonFunctions.g_ccLoadImage(bb_Game.g_myGame.m_graphicsPath+fileName,frameCount,midHandled);
		    //Set the name
		if(imageName.compareTo("")==0)
			m_name=bb_filepath.g_StripAll(fileName);
		else
			m_name=imageName;
		// Lowercased so that names compare without regard to case.
		m_name=m_name.toLowerCase();
		//Set the most basic stats
		m_midHandled=midHandled&1;
		//Calc the width and height from the loaded image
		p_CalcSize();
	}
	public final void p_CalcSize() {
		//Check if we have a mainimage loaded
		if(m_image!=null) {
			// Trimmed images report their untrimmed size, so layout matches the original art.
			if(m_trimmed!=0) {
				//set the widht & height from the trim info
				m_width=m_originalWidth;
				m_height=m_originalHeight;
			}else{
				//Use the image to work out the width and height
				m_width=m_image.p_Width();
				m_height=m_image.p_Height();
			}
			// Integer division happens before the conversion: width 15 gives 7.0, not 7.5.
			m_halfWidth=(float)(m_width/2);
			m_halfHeight=(float)(m_height/2);
		}
	}
	public final void p_SetOriginalHandle() {
		//Remove old handle
		m_midHandled=0;
		//Reset it back to the original handle
		m_image.p_SetHandle((float)(m_textureOffsetX),(float)(m_textureOffsetY));
	}
	public final void p_SetOriginalMidHandle() {
		int newHandleX,newHandleY;
		//Set the handle to the middle of the original image
		m_midHandled=1;
		if(m_trimmed!=0) {
			// The centre of the untrimmed image is shifted by where the trimmed texture sat in it.
			newHandleX=m_originalWidth/2+m_textureOffsetX;
			newHandleY=m_originalHeight/2+m_textureOffsetY;
		}else{
			newHandleX=m_width/2;
			newHandleY=m_height/2;
		}
		m_image.p_SetHandle((float)(newHandleX),(float)(newHandleY));
	}
	public final void p_MidHandleOn() {
		m_midHandled=1;
		bb_CommonFunctions.g_ccMidHandleImage(m_image,m_width,m_height);
	}
	//Draw the sprite
	public final void p_Draw2(float x,float y,float angle,float scaleW,float scaleH,int frameNum) {
		//If we are just drawing the image normally
		if(scaleW==1.0f && scaleH==1.0f && angle==0.0f)
			bb_graphics.g_DrawImage(m_image,x,y,frameNum);
		else
			//Otherwise, draw the image with the transformation
			bb_graphics.g_DrawImage2(m_image,x,y,angle,scaleW,scaleH,frameNum);
	}
	//Delete the gameimage
	public final void p_Delete() {
		//If we should be discarding the image from memory
		if(m_discardImage!=0 && m_image!=null)
			m_image.p_Discard();
		//Delete the image from memory
		m_image=null;
	}
}
