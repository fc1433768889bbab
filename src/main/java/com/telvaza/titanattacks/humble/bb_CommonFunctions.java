/*
 * Static helpers shared by the screens: string cutting and parsing for data text, clamped
 * interpolation, device-type tests on bb_Game.g_DEVICE_TYPE, input queries on bb_Game.g_myGame,
 * asset loading that reports a failed load through bb_std_lang.error, and trimming, line splitting
 * and word wrapping. The cutting helpers build on each other: the range readers, the line splitter
 * and the word wrapper all take the first piece and cut it off the front until nothing is left.
 */
package com.telvaza.titanattacks.humble;

//****************************************************************
//Static Class


class bb_CommonFunctions{

	//common funcs
	static public int g_ccBooleanStringToInt(String t_text){
		// Case-insensitive: "TRUE" gives 1, while any other text, including "1" or "yes", gives 0.
		// A null argument throws NullPointerException.
		return t_text.toLowerCase().compareTo("true")==0 ? ((1)) : ((0));
	}
	/**
	 * Returns the text after the first separator, e.g. ("1,2,3", ",") gives "2,3". If it is
	 * absent it returns "", which is what lets the read loops below end.
	 */
	static public String g_ccChopStringToSub(String t_text,String t_separator){
		int t_pi=t_text.indexOf(t_separator,0);
		if(t_pi==-1){
			return "";
		}
		return bb_std_lang.slice(t_text,t_pi+t_separator.length());
	}
	static public void g_ccDebugLog(String t_message){
		if(bb_Game.g_DEBUG!=0 && bb_Game.g_DEBUG_LOG!=0){
			bb_std_lang.debugLog(t_message);
		}
	}
	static public int g_ccDeviceIsAndroid(){
		if(bb_Game.g_DEVICE_TYPE!=31){
		}
		return 1;
	}
	static public int g_ccDeviceIsPhone(){
		// Phones are device type 31 or the iPhone codes 11 to 13.
		return bb_Game.g_DEVICE_TYPE==31 || g_ccDeviceIsiPhone()!=0 ? ((1)) : ((0));
	}
	static public int g_ccDeviceIsTablet(){
		// Tablets are device type 32 or the iPad codes 21 to 22.
		return bb_Game.g_DEVICE_TYPE==32 || g_ccDeviceIsiPad()!=0 ? ((1)) : ((0));
	}
	static public int g_ccDeviceIsiPad(){
		return bb_Game.g_DEVICE_TYPE>=21 && bb_Game.g_DEVICE_TYPE<=22 ? ((1)) : ((0));
	}
	static public int g_ccDeviceIsiPhone(){
		return bb_Game.g_DEVICE_TYPE>=11 && bb_Game.g_DEVICE_TYPE<=13 ? ((1)) : ((0));
	}
	/**
	 * A null colour dims with black. Colour and alpha go back to white and 1.0 afterwards, so
	 * later drawing is not tinted.
	 */
	static public void g_ccDimDevice(float t_alpha,c_TColor t_color){
		if(t_color!=null){
			t_color.p_Apply2(1);
		}else{
			bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		}
		bb_graphics.g_SetAlpha(t_alpha);
		// Drawing goes through bb_graphics, so this must run during rendering: outside it
		// g_renderDevice is null and g_DrawRect throws, while the colour and alpha calls only
		// update g_context.
		bb_graphics.g_DrawRect(bb_Game.g_DEVICE_LEFT,bb_Game.g_DEVICE_TOP,bb_framework.g_DEVICE_WIDTH,bb_framework.g_DEVICE_HEIGHT);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
	}
	static public void g_ccDrawRectOutlineFixed(float t_x,float t_y,float t_width,float t_height){
	}
	/**
	 * Eases out: most of the change happens early in t_fraction, the mirror of
	 * g_ccSlowRampInterpolate.
	 */
	static public float g_ccFastRampInterpolate(float t_from,float t_to,float t_fraction){
		if(t_from!=t_to){
			if(t_fraction<0.0f){
				t_fraction=0.0f;
			}else if(t_fraction>1.0f){
				t_fraction=1.0f;
			}
			float t_inv=1.0f-t_fraction;
			// ramp = sqrt(1 - (1-fraction)^2) moves fast early. For 0.5 the ramp is 0.866, so
			// going from 0 to 10 gives 8.66. Equal endpoints return t_from without clamping.
			float t_ramp=(float)Math.sqrt(1.0f-t_inv*t_inv);
			return (t_from)*(1.0f-t_ramp)+(t_to)*t_ramp;
		}
		return t_from;
	}
	/**
	 * Returns the text before the first separator, or all of the text if it is absent, e.g.
	 * ("4, 5", ",") gives "4".
	 */
	static public String g_ccFirstStringToSub(String t_text,String t_separator){
		int t_pi=t_text.indexOf(t_separator,0);
		if(t_pi!=-1){
			return bb_std_lang.slice(t_text,0,t_pi);
		}
		return t_text;
	}
	static public float g_ccGetAspectRatio(){
		// Long side over short side, so the result is at least 1: 1920x1080 gives 1.778. While
		// both sizes are still 0.0, this is 0/0, which is NaN.
		return bb_framework.g_DEVICE_HEIGHT>=bb_framework.g_DEVICE_WIDTH ? ((bb_framework.g_DEVICE_HEIGHT/bb_framework.g_DEVICE_WIDTH)) : ((bb_framework.g_DEVICE_WIDTH/bb_framework.g_DEVICE_HEIGHT));
	}
	static public int g_ccKeyAccept(){
		// Key codes 32 (space) and 13 (Enter).
		return bb_input.g_KeyHit(32)!=0 || bb_input.g_KeyHit(13)!=0 ? ((1)) : ((0));
	}
	/**
	 * Gives the same result as g_ccChopStringToSub: the text after the first separator, or "" when
	 * it is absent, so ("a b c", " ") gives "b c".
	 */
	static public String g_ccLastStringFromSub(String t_text,String t_separator){
		int t_pi=t_text.indexOf(t_separator,0);
		if(t_pi==-1){
			return "";
		}
		return bb_std_lang.slice(t_text,t_pi+t_separator.length(),t_text.length());
	}
	static public float g_ccLinearInterpolate(float t_from,float t_to,float t_fraction){
		// t_fraction is clamped to 0..1, so 1.5 returns t_to; from 2 to 6 at 0.25 gives 2*0.75 +
		// 6*0.25 = 3.
		if(t_from!=t_to){
			if(t_fraction<0.0f){
				t_fraction=0.0f;
			}else if(t_fraction>1.0f){
				t_fraction=1.0f;
			}
			return (t_from)*(1.0f-t_fraction)+(t_to)*t_fraction;
		}
		return t_from;
	}
	static public c_Image g_ccLoadImage(String t_path,int t_frameCount,int t_flags){
		c_Image t_image=bb_graphics.g_LoadImage(t_path,t_frameCount,t_flags);
		// A failed load is reported through bb_std_lang.error with the path in the message, e.g.
		// "Failed to Load Image: ship.png".
		if(t_image==null){
			bb_std_lang.error("Failed to Load Image: "+t_path);
		}
		return t_image;
	}
	static public c_Image g_ccLoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		c_Image t_image=bb_graphics.g_LoadImage2(t_path,t_frameWidth,t_frameHeight,t_frameCount,t_flags);
		// Same failure report as g_ccLoadImage, for the loader that takes a frame size.
		if(t_image==null){
			bb_std_lang.error("Failed to Load Image: "+t_path);
		}
		return t_image;
	}
	static public c_Sound g_ccLoadSound(String t_path){
		c_Sound t_sound=bb_audio.g_LoadSound(t_path);
		// Same failure report for sounds.
		if(t_sound==null){
			bb_std_lang.error("Failed to Load Sound: "+t_path);
		}
		return t_sound;
	}
	static public void g_ccMidHandleImage(c_Image t_image,float t_width,float t_height){
		if(t_image!=null){
			// The handle is half of the width and height passed in, not the image's own size: 64x32 gives
			// (32,16). A null image is ignored.
			t_image.p_SetHandle(t_width/2.0f,t_height/2.0f);
		}
	}
	static public int g_ccMouseDown(){
		return bb_Game.g_myGame.m_mouseDownLeft!=0 || bb_Game.g_myGame.m_mouseDownRight!=0 ? ((1)) : ((0));
	}
	static public float g_ccRadiansToDegrees(float t_radians){
		// R2D is 180/pi, so 1 radian gives 57.3 degrees.
		return bb_std_lang.R2D*t_radians;
	}
	/**
	 * Circle 1 against circle 2. The test is strict, so radii 3 and 4 with
	 * centres 7 apart do not collide.
	 */
	static public int g_ccRadiiCollide(float t_radius1,float t_x1,float t_y1,float t_radius2,float t_x2,float t_y2){
		float t_dx=t_x2-t_x1;
		float t_dy=t_y2-t_y1;
		float t_dist=(float)Math.sqrt(t_dx*t_dx+t_dy*t_dy);
		return t_dist<t_radius1+t_radius2 ? ((1)) : ((0));
	}
	static public int g_ccRand(int t_low,int t_high){
		// t_high+1 is passed as the bound so that truncating to int can produce t_high.
		return (int)(bb_random.g_Rnd2(t_low,(float)(t_high+1)));
	}
	/**
	 * Parses a comma list into t_range, trimming spaces. A single value v is copied into
	 * t_range[1], giving the range v..v, so t_range needs at least two slots. An empty string
	 * writes nothing, and "1," acts like "1". Bad or empty tokens such as "1,,2" throw
	 * NumberFormatException.
	 */
	static public void g_ccReadFloatRange(String t_text,float[] t_range){
		String t_s="";
		// t_i counts the values stored, so a list of three writes t_range[2]; the array must have
		// a slot for every value in the longest list.
		int t_i=0;
		t_s=t_text;
		while(t_s.compareTo("")!=0){
			// String.trim removes spaces, tabs and line breaks around each value, so " 1.5, 3"
			// reads as 1.5 and 3.
			t_range[t_i]=Float.parseFloat(g_ccFirstStringToSub(t_s,",").trim());
			t_s=g_ccChopStringToSub(t_s,",");
			t_i=t_i+1;
		}
		if(t_i==1){
			t_range[1]=t_range[0];
		}
	}
	/**
	 * Int version of g_ccReadFloatRange with the same rules on slots and empty input: "5" gives
	 * {5,5} and "2,8" gives {2,8}.
	 */
	static public void g_ccReadIntRange(String t_text,int[] t_range){
		String t_s="";
		int t_i=0;
		t_s=t_text;
		while(t_s.compareTo("")!=0){
			// Everything from the first '.' is dropped before parsing, so "2.7" reads as 2 and
			// "-1.5" as -1.
			t_range[t_i]=Integer.parseInt(g_ccFirstStringToSub(g_ccFirstStringToSub(t_s,","),".").trim());
			t_s=g_ccChopStringToSub(t_s,",");
			t_i=t_i+1;
		}
		if(t_i==1){
			t_range[1]=t_range[0];
		}
	}
	static public String g_ccRemoveLineBreaks(String t_text){
		// CRLF has to go first. Removing LF first would leave each CR behind. A lone CR is kept.
		t_text=bb_std_lang.replace(t_text,bb_CommonClasses.g_CRLF,"");
		t_text=bb_std_lang.replace(t_text,bb_CommonClasses.g_CHAR_LF,"");
		return t_text;
	}
	static public int g_ccRound(float t_value){
		// Rounds half away from zero: 2.5 gives 3, -2.5 gives -3, and 2.4 gives 2.
		return (int)(t_value+bb_math.g_Sgn2(t_value)*0.5f);
	}
	/**
	 * Scales in place, so the caller's array is changed.
	 */
	static public void g_ccScaleFloatArray(float[] t_array,float t_factor){
		// Example: {2,3} with factor 1.5 becomes {3,4.5}; an empty array is left as it is.
		for(int t_i=0;t_i<=bb_std_lang.length(t_array)-1;t_i=t_i+1){
			t_array[t_i]*=t_factor;
		}
	}
	static public float g_ccSlowRampInterpolate(float t_from,float t_to,float t_fraction){
		if(t_from!=t_to){
			if(t_fraction<0.0f){
				t_fraction=0.0f;
			}else if(t_fraction>1.0f){
				t_fraction=1.0f;
			}
			// ramp = sqrt(1 - fraction^2) falls slowly at first, so the result leaves t_from
			// slowly: from 0 to 10 at 0.5 the ramp is 0.866 and the result is 1.34.
			float t_ramp=(float)Math.sqrt(1.0f-t_fraction*t_fraction);
			return (t_from)*t_ramp+(t_to)*(1.0f-t_ramp);
		}
		return t_from;
	}
	/**
	 * Splits on LF or CRLF, keeping a lone CR. "a\n\nb" gives ["a","","b"], a trailing line break
	 * adds no empty line, and "" gives an empty array.
	 */
	static public String[] g_ccSplitStringIntoLines(String t_text){
		String[] t_list=bb_std_lang.emptyStringArray;
		int t_pi=0;
		int t_lineIndex=0;
		int t_breakSize=0;
		t_list=bb_std_lang.emptyStringArray;
		t_lineIndex=0;
		// Each pass cuts one line off the front of t_text until it is empty; the array is resized
		// by one before each store, so t_lineIndex always names the new last slot.
		while(t_text.compareTo("")!=0){
			// Only LF is searched for, so a CR that is not right before an LF stays inside the
			// line.
			t_pi=t_text.indexOf(String.valueOf((char)(10)),0);
			t_list=bb_std_lang.resize(t_list,bb_std_lang.length(t_list)+1);
			if(t_pi==-1){
				t_list[t_lineIndex]=t_text;
				t_text="";
			}else{
				t_breakSize=1;
				// a CR directly before the LF belongs to the line break
				if(t_pi>0){
					if(t_text.charAt(t_pi-1)==13){
						t_pi-=1;
						t_breakSize=2;
					}
				}
				t_list[t_lineIndex]=bb_std_lang.slice(t_text,0,t_pi);
				// Example: "ab\r\ncd" finds LF at 3, steps back to the CR at 2, stores "ab" and
				// goes on with "cd" from index 4.
				t_text=bb_std_lang.slice(t_text,t_pi+t_breakSize,t_text.length());
			}
			t_lineIndex+=1;
		}
		return t_list;
	}
	/**
	 * Returns the lowest finger index that is down, or -1 if none is. m_touchDown needs at least
	 * g_MAX_FINGERS entries.
	 */
	static public int g_ccTouchDown(){
		int t_d=0;
		// Fingers are checked in index order, so with fingers 2 and 0 both down the result is 0.
		for(t_d=0;t_d<=bb_Game.g_MAX_FINGERS-1;t_d=t_d+1){
			if(bb_Game.g_myGame.m_touchDown[t_d]!=0){
				return t_d;
			}
		}
		return -1;
	}
	/**
	 * Strips only spaces and tabs. Because t_j must stay above t_i, "" and all-blank input both
	 * give "", and "  x" gives "x".
	 */
	static public String g_ccTrim(String t_text){
		int t_i=0;
		int t_j=0;
		t_i=0;
		while(t_i<t_text.length() && (t_text.charAt(t_i)==32 || t_text.charAt(t_i)==9)){
			t_i+=1;
		}
		t_j=t_text.length()-1;
		while(t_j>t_i && (t_text.charAt(t_j)==32 || t_text.charAt(t_j)==9)){
			t_j-=1;
		}
		// The end index is one past t_j: for "  x " t_i and t_j are both 2, giving "x".
		t_text=bb_std_lang.slice(t_text,t_i,t_j+1);
		return t_text;
	}
	/**
	 * Same as g_ccTrim, but CR and LF are stripped as well.
	 */
	static public String g_ccTrimFull(String t_text){
		int t_i=0;
		int t_j=0;
		t_i=0;
		while(t_i<t_text.length() && (t_text.charAt(t_i)==32 || t_text.charAt(t_i)==9 || t_text.charAt(t_i)==13 || t_text.charAt(t_i)==10)){
			t_i+=1;
		}
		t_j=t_text.length()-1;
		while(t_j>t_i && (t_text.charAt(t_j)==32 || t_text.charAt(t_j)==9 || t_text.charAt(t_j)==13 || t_text.charAt(t_j)==10)){
			t_j-=1;
		}
		// Example: "\r\n ok\t\n" gives "ok".
		t_text=bb_std_lang.slice(t_text,t_i,t_j+1);
		return t_text;
	}
	/**
	 * Wraps each line so that width times t_scale stays within t_maxWidth. A wider word still gets a
	 * line of its own and is not split. Empty lines are kept as empty entries. A null font returns
	 * the lines unchanged.
	 */
	static public String[] g_ccWordWrapArray(String[] t_lines,int t_maxWidth,c_TGameFont t_font,float t_scale){
		int t_wordCount=0;
		String[] t_output=bb_std_lang.emptyStringArray;
		String t_s="";
		String t_s2="";
		String t_s3="";
		if(t_font!=null){
			t_s2="";
			t_s3="";
			// Every input line, empty or not, adds at least one output line, so the result is
			// never shorter than t_lines.
			int t_j=bb_std_lang.length(t_lines)-1;
			for(int t_i=0;t_i<=t_j;t_i=t_i+1){
				if(t_lines[t_i].compareTo("")!=0){
					// Replaces double spaces in one pass, so four spaces become two.
					String t_line=bb_std_lang.replace(t_lines[t_i],"  "," ");
					// t_s is the output line being built, starting with the first word; t_s2 is
					// what is left, and each pass moves its first word into t_s3.
					t_s=g_ccFirstStringToSub(t_line," ");
					t_s2=g_ccLastStringFromSub(t_line," ");
					while(t_s2.length()>0){
						t_s3=g_ccFirstStringToSub(t_s2," ");
						t_s2=g_ccLastStringFromSub(t_s2," ");
						if(t_s3.compareTo("")==0){
							break;
						}
						// start a new line once the next word would exceed the width
						if(t_font.p_CalcTextWidthBest(t_s+" "+t_s3)*t_scale>(float)(t_maxWidth)){
							// Example: if "the quick" measures 90 and "the quick fox" 130 with
							// t_maxWidth 100 and scale 1, "the quick" is stored and "fox" starts
							// the next line.
							t_output=bb_std_lang.resize(t_output,bb_std_lang.length(t_output)+1);
							t_output[t_wordCount]=t_s;
							t_wordCount+=1;
							t_s=t_s3;
						}else{
							t_s=t_s+" "+t_s3;
						}
					}
					// The line still being built after the last word is stored as its own entry.
					t_output=bb_std_lang.resize(t_output,bb_std_lang.length(t_output)+1);
					t_output[t_wordCount]=t_s;
					t_wordCount+=1;
				}else{
					t_output=bb_std_lang.resize(t_output,bb_std_lang.length(t_output)+1);
					t_output[t_wordCount]=t_lines[t_i];
					t_wordCount+=1;
				}
			}
			t_lines=t_output;
			return t_lines;
		}
		return t_lines;
	}
}
