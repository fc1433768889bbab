/*
 * Keeps a list of game images, loaded one at a time from files or in bulk from a texture atlas,
 * and finds them by name. Find lowercases the requested name and then compares exactly, so a
 * stored name only matches if it is already lowercase; atlas entries are lowercased when they are
 * added.
 */
package com.telvaza.titanattacks.humble;

class c_TImageBank{
	c_List5 m_imageList=null;
	c_TImageBank(){
	}
	public final c_TImageBank m_TImageBank_new(){
		this.m_imageList=(new c_List5()).m_List_new();
		return this;
	}
	/**
	 * Deletes every image and empties the list; a nonzero t_masterDelete also drops the list
	 * itself, so the bank must not be used for loads or lookups afterwards.
	 */
	public final void p_Delete2(int t_masterDelete){
		for(c_Enumerator3 t_=this.m_imageList.p_ObjectEnumerator();t_.p_HasNext();){
			c_TGameImage t_image=t_.p_NextObject();
			t_image.p_Delete();
		}
		this.m_imageList.p_Clear();
		if(t_masterDelete!=0){
			this.m_imageList=null;
		}
	}
	/**
	 * Returns the first image with a matching name, in insertion order, or null; the error is
	 * raised only when both DEBUG and t_reportError are nonzero.
	 */
	public final c_TGameImage p_Find8(String t_name,int t_reportError){
		String t_tempName="";
		t_tempName=t_name.toLowerCase();
		for(c_Enumerator3 t_=this.m_imageList.p_ObjectEnumerator();t_.p_HasNext();){
			c_TGameImage t_image=t_.p_NextObject();
			if(t_image.m_name.compareTo(t_tempName)==0){
				return t_image;
			}
		}
		if(bb_Game.g_DEBUG!=0){
			if(t_reportError!=0){
				bb_std_lang.error("Image '"+t_tempName+"' not found in Image Bank");
			}
		}
		return null;
	}
	public final c_TGameImage p_LoadImage2(String t_filename,String t_iName,int t_frameCount,int t_midHandled,int t_frameWidth,int t_frameHeight){
		String t_tempName="";
		c_TGameImage t_newImage=(new c_TGameImage()).m_TGameImage_new2();
		// An empty t_iName means the name is derived from the file name through StripAll.
		if(t_iName.compareTo("")==0){
			t_tempName=bb_filepath.g_StripAll(t_filename);
		}else{
			t_tempName=t_iName;
		}
		t_newImage.p_Load2(t_filename,t_tempName,t_frameCount,t_midHandled,t_frameWidth,t_frameHeight);
		this.m_imageList.p_AddLast5(t_newImage);
		return t_newImage;
	}
	/**
	 * Turns each sub-texture of the atlas into an image; a nonzero t_createNames removes the
	 * directory part from the lowercased file name.
	 */
	public final void p_LoadTextureAtlas(String t_atlas,int t_createNames){
		c_CTextureAtlas t_textureAtlas=bb_textureatlas.g_LoadAtlas(t_atlas);
		for(c_ValueEnumerator t_e=t_textureAtlas.m_tmap.p_Values().p_ObjectEnumerator();t_e.p_HasNext();){
			c_CSubTextureAtlas t_stai=t_e.p_NextObject();
			c_TGameImage t_gimg=(new c_TGameImage()).m_TGameImage_new(t_textureAtlas.p_Grab(t_stai.m_file,0,1),1);
			if(t_createNames!=0){
				t_gimg.m_name=bb_filepath.g_StripDir(t_stai.m_file.toLowerCase());
			}else{
				t_gimg.m_name=t_stai.m_file.toLowerCase();
			}
			t_gimg.m_trimmed=t_stai.m_trimmed;
			t_gimg.m_originalWidth=t_stai.m_origw;
			t_gimg.m_originalHeight=t_stai.m_origh;
			t_gimg.m_textureOffsetX=-t_stai.m_offsetx;
			t_gimg.m_textureOffsetY=-t_stai.m_offsety;
			// Called only after the trim, original-size and offset fields above have been filled
			// in.
			t_gimg.p_SetOriginalMidHandle();
			t_gimg.p_CalcSize();
			this.m_imageList.p_AddLast5(t_gimg);
		}
	}
}
