package com.telvaza.titanattacks.humble;

//****************************************************************
//Static Class


class bb_CommonFunctions{

	//common funcs
	static public int g_ccBooleanStringToInt(String a){
		// Case-insensitive: "TRUE" gives 1, while any other text, including "1" or "yes", gives 0.
		// A null argument throws NullPointerException.
		return a.toLowerCase().compareTo("true")==0 ? ((1)) : ((0));
	}
	/**
	 * Returns the text after the first b, e.g. ("1,2,3", ",") gives "2,3". If b is absent it
	 * returns "", which is what lets the read loops below end.
	 */
	static public String g_ccChopStringToSub(String a,String b){
		int t_pi=a.indexOf(b,0);
		if(t_pi==-1){
			return "";
		}
		return bb_std_lang.slice(a,t_pi+b.length());
	}
	static public void g_ccDebugLog(String a){
		if(bb_Game.g_DEBUG!=0 && bb_Game.g_DEBUG_LOG!=0){
			bb_std_lang.debugLog(a);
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
	static public void g_ccDimDevice(float a,c_TColor b){
		if(b!=null){
			b.p_Apply2(1);
		}else{
			bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		}
		bb_graphics.g_SetAlpha(a);
		bb_graphics.g_DrawRect(bb_Game.g_DEVICE_LEFT,bb_Game.g_DEVICE_TOP,bb_framework.g_DEVICE_WIDTH,bb_framework.g_DEVICE_HEIGHT);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
	}
	static public void g_ccDrawRectOutlineFixed(float a,float b,float c,float d){
	}
	static public float g_ccFastRampInterpolate(float a,float b,float c){
		if(a!=b){
			if(c<0.0f){
				c=0.0f;
			}else if(c>1.0f){
				c=1.0f;
			}
			float t_inv=1.0f-c;
			// ramp = sqrt(1 - (1-c)^2) moves fast early. For c = 0.5 the ramp is 0.866, so going
			// from 0 to 10 gives 8.66. Equal endpoints return a without clamping c.
			float t_ramp=(float)Math.sqrt(1.0f-t_inv*t_inv);
			return (a)*(1.0f-t_ramp)+(b)*t_ramp;
		}
		return a;
	}
	/**
	 * Returns the text before the first b, or all of a if b is absent, e.g. ("4, 5", ",") gives
	 * "4".
	 */
	static public String g_ccFirstStringToSub(String a,String b){
		int t_pi=a.indexOf(b,0);
		if(t_pi!=-1){
			return bb_std_lang.slice(a,0,t_pi);
		}
		return a;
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
	static public String g_ccLastStringFromSub(String a,String b){
		int t_pi=a.indexOf(b,0);
		if(t_pi==-1){
			return "";
		}
		return bb_std_lang.slice(a,t_pi+b.length(),a.length());
	}
	static public float g_ccLinearInterpolate(float a,float b,float c){
		if(a!=b){
			if(c<0.0f){
				c=0.0f;
			}else if(c>1.0f){
				c=1.0f;
			}
			return (a)*(1.0f-c)+(b)*c;
		}
		return a;
	}
	static public c_Image g_ccLoadImage(String a,int b,int c){
		c_Image t_i=bb_graphics.g_LoadImage(a,b,c);
		if(t_i==null){
			bb_std_lang.error("Failed to Load Image: "+a);
		}
		return t_i;
	}
	static public c_Image g_ccLoadImage2(String a,int b,int c,int d,int e){
		c_Image t_i=bb_graphics.g_LoadImage2(a,b,c,d,e);
		if(t_i==null){
			bb_std_lang.error("Failed to Load Image: "+a);
		}
		return t_i;
	}
	static public c_Sound g_ccLoadSound(String a){
		c_Sound t_i=bb_audio.g_LoadSound(a);
		if(t_i==null){
			bb_std_lang.error("Failed to Load Sound: "+a);
		}
		return t_i;
	}
	static public void g_ccMidHandleImage(c_Image a,float b,float c){
		if(a!=null){
			// The handle is half of the b and c passed in, not the image's own size: 64x32 gives
			// (32,16). A null image is ignored.
			a.p_SetHandle(b/2.0f,c/2.0f);
		}
	}
	static public int g_ccMouseDown(){
		return bb_Game.g_myGame.m_mouseDownLeft!=0 || bb_Game.g_myGame.m_mouseDownRight!=0 ? ((1)) : ((0));
	}
	static public float g_ccRadiansToDegrees(float a){
		// 57.29578 is 180/pi, so 1 radian gives 57.3 degrees.
		return 57.29578f*a;
	}
	/**
	 * Circle a at (b,c) against circle d at (e,f). The test is strict, so radii 3 and 4 with
	 * centres 7 apart do not collide.
	 */
	static public int g_ccRadiiCollide(float a,float b,float c,float d,float e,float f){
		float t_dx=e-b;
		float t_dy=f-c;
		float t_dist=(float)Math.sqrt(t_dx*t_dx+t_dy*t_dy);
		return t_dist<a+d ? ((1)) : ((0));
	}
	static public int g_ccRand(int a,int b){
		// b+1 is passed as the bound so that truncating to int can produce b.
		return (int)(bb_random.g_Rnd2(a,(float)(b+1)));
	}
	/**
	 * Parses a comma list into b, trimming spaces. A single value v is copied into b[1], giving
	 * the range v..v, so b needs at least two slots. An empty string writes nothing, and "1," acts
	 * like "1". Bad or empty tokens such as "1,,2" throw NumberFormatException.
	 */
	static public void g_ccReadFloatRange(String a,float[] b){
		String t_s="";
		int t_i=0;
		t_s=a;
		while(t_s.compareTo("")!=0){
			String t_x=g_ccFirstStringToSub(t_s,",").trim();
			b[t_i]=Float.parseFloat(t_x);
			t_s=g_ccChopStringToSub(t_s,",");
			t_i=t_i+1;
		}
		if(t_i==1){
			b[1]=b[0];
		}
	}
	static public void g_ccReadIntRange(String a,int[] b){
		String t_s="";
		int t_i=0;
		t_s=a;
		while(t_s.compareTo("")!=0){
			// Everything from the first '.' is dropped before parsing, so "2.7" reads as 2 and
			// "-1.5" as -1.
			String t_x=g_ccFirstStringToSub(g_ccFirstStringToSub(t_s,","),".").trim();
			b[t_i]=Integer.parseInt(t_x);
			t_s=g_ccChopStringToSub(t_s,",");
			t_i=t_i+1;
		}
		if(t_i==1){
			b[1]=b[0];
		}
	}
	static public String g_ccRemoveLineBreaks(String a){
		// CRLF has to go first. Removing LF first would leave each CR behind. A lone CR is kept.
		a=bb_std_lang.replace(a,bb_CommonClasses.g_CRLF,"");
		a=bb_std_lang.replace(a,bb_CommonClasses.g_CHAR_LF,"");
		return a;
	}
	static public int g_ccRound(float a){
		// Rounds half away from zero: 2.5 gives 3, -2.5 gives -3, and 2.4 gives 2.
		return (int)(a+bb_math.g_Sgn2(a)*0.5f);
	}
	/**
	 * Scales in place, so the caller's array is changed.
	 */
	static public void g_ccScaleFloatArray(float[] a,float b){
		for(int t_i=0;t_i<=bb_std_lang.length(a)-1;t_i=t_i+1){
			a[t_i]*=b;
		}
	}
	static public float g_ccSlowRampInterpolate(float a,float b,float c){
		if(a!=b){
			if(c<0.0f){
				c=0.0f;
			}else if(c>1.0f){
				c=1.0f;
			}
			float t_ramp=(float)Math.sqrt(1.0f-c*c);
			return (a)*t_ramp+(b)*(1.0f-t_ramp);
		}
		return a;
	}
	/**
	 * Splits on LF or CRLF, keeping a lone CR. "a\n\nb" gives ["a","","b"], a trailing line break
	 * adds no empty line, and "" gives an empty array.
	 */
	static public String[] g_ccSplitStringIntoLines(String a){
		String[] t_list=bb_std_lang.emptyStringArray;
		int t_pi=0;
		int t_lineIndex=0;
		int t_breakSize=0;
		t_list=bb_std_lang.emptyStringArray;
		t_lineIndex=0;
		while(a.compareTo("")!=0){
			t_pi=a.indexOf(String.valueOf((char)(10)),0);
			t_list=bb_std_lang.resize(t_list,bb_std_lang.length(t_list)+1);
			if(t_pi==-1){
				t_list[t_lineIndex]=a;
				a="";
			}else{
				t_breakSize=1;
				// a CR directly before the LF belongs to the line break
				if(t_pi>0){
					if(a.charAt(t_pi-1)==13){
						t_pi-=1;
						t_breakSize=2;
					}
				}
				t_list[t_lineIndex]=bb_std_lang.slice(a,0,t_pi);
				a=bb_std_lang.slice(a,t_pi+t_breakSize,a.length());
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
	static public String g_ccTrim(String a){
		int t_i=0;
		int t_j=0;
		t_i=0;
		while(t_i<a.length() && (a.charAt(t_i)==32 || a.charAt(t_i)==9)){
			t_i+=1;
		}
		t_j=a.length()-1;
		while(t_j>t_i && (a.charAt(t_j)==32 || a.charAt(t_j)==9)){
			t_j-=1;
		}
		a=bb_std_lang.slice(a,t_i,t_j+1);
		return a;
	}
	/**
	 * Same as g_ccTrim, but CR and LF are stripped as well.
	 */
	static public String g_ccTrimFull(String a){
		int t_i=0;
		int t_j=0;
		t_i=0;
		while(t_i<a.length() && (a.charAt(t_i)==32 || a.charAt(t_i)==9 || a.charAt(t_i)==13 || a.charAt(t_i)==10)){
			t_i+=1;
		}
		t_j=a.length()-1;
		while(t_j>t_i && (a.charAt(t_j)==32 || a.charAt(t_j)==9 || a.charAt(t_j)==13 || a.charAt(t_j)==10)){
			t_j-=1;
		}
		a=bb_std_lang.slice(a,t_i,t_j+1);
		return a;
	}
	/**
	 * Wraps each line of a so that width times d stays within b. A word wider than b still gets a
	 * line of its own and is not split. Empty lines are kept as empty entries. A null font returns
	 * a unchanged.
	 */
	static public String[] g_ccWordWrapArray(String[] a,int b,c_TGameFont c,float d){
		int t_wordCount=0;
		String[] t_output=bb_std_lang.emptyStringArray;
		String t_s="";
		String t_s2="";
		String t_s3="";
		if(c!=null){
			t_s2="";
			t_s3="";
			int t_j=bb_std_lang.length(a)-1;
			for(int t_i=0;t_i<=t_j;t_i=t_i+1){
				if(a[t_i].compareTo("")!=0){
					// Replaces double spaces in one pass, so four spaces become two.
					String t_line=bb_std_lang.replace(a[t_i],"  "," ");
					t_s=g_ccFirstStringToSub(t_line," ");
					t_s2=g_ccLastStringFromSub(t_line," ");
					while(t_s2.length()>0){
						t_s3=g_ccFirstStringToSub(t_s2," ");
						t_s2=g_ccLastStringFromSub(t_s2," ");
						if(t_s3.compareTo("")==0){
							break;
						}
						// start a new line once the next word would exceed the width
						if(c.p_CalcTextWidthBest(t_s+" "+t_s3)*d>(float)(b)){
							t_output=bb_std_lang.resize(t_output,bb_std_lang.length(t_output)+1);
							t_output[t_wordCount]=t_s;
							t_wordCount+=1;
							t_s=t_s3;
						}else{
							t_s=t_s+" "+t_s3;
						}
					}
					t_output=bb_std_lang.resize(t_output,bb_std_lang.length(t_output)+1);
					t_output[t_wordCount]=t_s;
					t_wordCount+=1;
				}else{
					t_output=bb_std_lang.resize(t_output,bb_std_lang.length(t_output)+1);
					t_output[t_wordCount]=a[t_i];
					t_wordCount+=1;
				}
			}
			a=t_output;
			return a;
		}
		return a;
	}
}
