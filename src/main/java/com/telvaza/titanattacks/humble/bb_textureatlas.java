/*
 * Builds a texture atlas from an image and a text table of named rectangles, storing one sub-image
 * record per line in the atlas map keyed by name.
 */
package com.telvaza.titanattacks.humble;

class bb_textureatlas {
	/**
	 * Loads the atlas image t_path and its descriptor, the file beside it with the extension .txt.
	 * Each descriptor line is "name x y w h", or "name x y w h origw origh offsetx offsety" for a
	 * trimmed sub-image; empty lines and lines starting with # are skipped.
	 */
	public static c_CTextureAtlas g_LoadAtlas(String t_path) {
		c_CTextureAtlas t_atlas=new c_CTextureAtlas().m_CTextureAtlas_new();
		t_atlas.m_image=bb_CommonFunctions.g_ccLoadImage(t_path,1,c_Image.m_DefaultFlags);
		String t_text=bb_app.g_LoadString(bb_filepath.g_StripExt(t_path)+".txt");
		for(String t_line : t_text.split("\n")){
			// trim also drops a trailing carriage return, so descriptor files with CRLF line
			// endings parse.
			t_line=t_line.trim();
			if(t_line.length()==0 || t_line.startsWith("#")){
				continue;
			}
			// Fields are split on single spaces. Any field count other than nine leaves the
			// original size equal to w and h and both offsets at 0.
			String[] t_f=t_line.split(" ");
			c_CSubTextureAtlas t_sub=new c_CSubTextureAtlas();
			t_sub.m_file=t_f[0];
			t_sub.m_x=Integer.parseInt(t_f[1]);
			t_sub.m_y=Integer.parseInt(t_f[2]);
			t_sub.m_w=Integer.parseInt(t_f[3]);
			t_sub.m_h=Integer.parseInt(t_f[4]);
			t_sub.m_origw=t_sub.m_w;
			t_sub.m_origh=t_sub.m_h;
			if(t_f.length==9){
				t_sub.m_trimmed=1;
				t_sub.m_origw=Integer.parseInt(t_f[5]);
				t_sub.m_origh=Integer.parseInt(t_f[6]);
				t_sub.m_offsetx=Integer.parseInt(t_f[7]);
				t_sub.m_offsety=Integer.parseInt(t_f[8]);
			}
			t_atlas.m_tmap.p_Add4(t_sub.m_file,t_sub);
		}
		return t_atlas;
	}
}
