/*
 * Runs the game's screen stack and the state its screens share: input, text drawing, audio and
 * saved settings. Init must run first, because it creates the screen list and channel manager that
 * the other methods use. Each frame, Update reads input and handles framework keys, then updates
 * screens from front to back, stopping at a modal one. Draw renders screens from back to front and
 * then layers the debug panel, the pause overlay, the debug button and the FPS counter on top.
 * Text drawing reads the shared font and text scale fields, saved and put back through
 * Store/Restore pairs, while SaveData and LoadData keep volumes as key/value text.
 */
package com.telvaza.titanattacks.humble;

/**
 * One instance holds all the fields below; they are set up by Init, not by m_TGame_new.
 */
class c_TGame {
/**
 * AddScreen inserts with AddFirst, so the head of this list is the newest screen, which Update
 * treats as the front.
 */
c_List m_currentTScreens=null;
c_TChannelManager m_channelManager=null;
String m_soundFormat="";
c_TButton m_debugButton=null;
int m_debugButtonX=0,
	m_debugButtonY=0;
c_TFPSCounter m_FPSCounter=null;
c_TCustomLoadData m_customLoadData=null;
c_TCustomSaveData m_customSaveData=null;
float m_musicVolume=1.0f,
	m_pausedScaleX=1.0f,
	m_pausedScaleY=1.0f;
int m_dimWhenPaused=1;
c_TShadow m_textShadow=null;
int m_mouseHitLeft=0,
	m_mouseHitMiddle=0,
	m_mouseHitRight=0;
/**
 * Both touch arrays have 10 slots, and every loop over them runs to g_MAX_FINGERS-1, so
 * g_MAX_FINGERS must not exceed 10.
 */
int[] m_touchHit=new int[10];
int m_mouseDownLeft=0,
	m_mouseDownMiddle=0,
	m_mouseDownRight=0;
int[] m_touchDown=new int[10];
/**
 * m_allowMouseDown is cleared by FlushMouse and set again in StoreMouse only when ccTouchDown
 * returns -1. m_pauseNextFrame asks UpdateFrameworkKeys to pause again on the next frame.
 */
int m_allowMouseDown=1,
	m_paused=0,
	m_pauseNextFrame=0;
String m_currentGameMusic="";
int m_music=1,
	m_currentGameMusicLooping=0;
String m_musicPath="music/";
/**
 * m_slowMotionCounter counts from 0 to m_slowMotionDelay-1, and screens are updated only on frames
 * where it is 0.
 */
int m_sound=1,
	m_muted=0,
	m_showDebugPanel=0,
	m_slowMotion=0,
	m_slowMotionCounter=0,
	m_showHitBoxes=0;
float m_soundVolume=1.0f;
int m_slowMotionDelay=5;
c_TColor m_clsColor=null;
c_TGameFont m_gameFont=null;
c_TColor m_storedColor=null;
c_TGameFont m_debugFont=null;
float m_debugFontScaleY=1.0f,
	m_textScaleX=1.0f,
	m_textScaleY=1.0f,
	m_debugFontScaleX=1.0f,
	m_debugFloatValue1=0.0f,
	m_debugFloatValue2=0.0f,
	m_storedtextScaleX=2.0f,
	m_storedtextScaleY=2.0f;
int m_debugIntValue1=0,
	m_debugIntValue2=0;
int m_exiting=0;
String m_fontPath="fonts/",
	m_graphicsPath="graphics/",
	m_menusPath="menus/",
	m_soundPath="sound/";
/**
 * Set to 1 on the global g_myGame by LoadData when no saved state exists.
 */
int m_firstPlay=0;

/**
 * Returns the instance unchanged; fields keep their initializers until Init runs.
 */
public final c_TGame m_TGame_new(){
	return this;
}
/**
 * A screen flagged m_reinitialise is loaded and laid out before it goes to the front. m_firstFrame
 * stays 1 until Update clears it. Flushing the mouse means input already captured this frame does
 * not reach the new screen.
 */
public final void p_AddScreen(c_TScreen toAdd){
	if(toAdd==null){
		bb_std_lang.error("TGame.AddScreen: toAdd cannot be null");
	}else{
		if(toAdd.m_reinitialise!=0){
			toAdd.p_Load();
			toAdd.p_PositionGUI();
		}
		m_currentTScreens.p_AddFirst(toAdd);
		toAdd.p_PostLoad();
		toAdd.m_firstFrame=1;
		p_FlushMouse();
	}
}
public final void p_CalcDebug(){
}
/**
 * Fixed count handed to the channel manager in Init.
 */
public final int p_CalcSoundChannelMax(){
	return 16;
}
public final void p_CalcSoundFormat(){
	// The format ends up as ".ogg", with the dot included so it can be appended straight onto a
	// file name.
	m_soundFormat="ogg";
	m_soundFormat=("."+m_soundFormat);
}
public final void p_ChangeDebugButtonFont(c_TGameFont gf,float scaleX,float scaleY,int border){
	// Rebuilds the button from scratch; only when a font is given does AddBoxAuto size a box for
	// it.
	p_CreateDebugButton(gf,scaleX,scaleY,border);
	if(gf!=null){
		m_debugButton.p_AddBoxAuto(0,0,null,1);
	}
}
// Returns 1 once the configured expiry month/year has been reached
public final int p_CheckTimeBomb(){
	// A month of 0 or less turns the check off. With month 6 set, a later year returns 1 at any
	// month; in the set year, month 6 returns 1 and month 5 returns 0.
	if(bb_Game.g_TIMEBOMB_MONTH>0 && (diddy.getYear()>bb_Game.g_TIMEBOMB_YEAR || (diddy.getYear()==bb_Game.g_TIMEBOMB_YEAR && diddy.getMonth()>=bb_Game.g_TIMEBOMB_MONTH))){
		return 1;
	}else{
		return 0;
	}
}
public final void p_ClsWrapper(){
	if(m_clsColor!=null){
		// Component values are passed as floats; with no colour set, the clear falls back to
		// black.
		bb_graphics.g_Cls((float)(m_clsColor.m_r),(float)(m_clsColor.m_g),(float)(m_clsColor.m_b));
	}else{
		bb_graphics.g_Cls(.0f,.0f,.0f);
	}
}
public final void p_CreateDebugButton(c_TGameFont gf,float scaleX,float scaleY,int border){
	// The button exists only in DEBUG builds. It is moved to the stored m_debugButtonX/Y, so a
	// rebuilt button keeps its place.
	if(bb_Game.g_DEBUG!=0){
		m_debugButton=new c_TButton().m_TButton_new("debug",0.0f,0.0f,null);
		m_debugButton.p_AddButtonLabel("Debug",gf,new c_TColor().m_TColor_new(240,240,0,1.0f),new c_TShadow().m_TShadow_new(new c_TColor().m_TColor_new(0,0,0,0.5f),1.0f,1.0f),new c_TColor().m_TColor_new(255,255,255,1.0f),1,0,0);
		m_debugButton.p_SetLabelScale(scaleX,scaleY);
		m_debugButton.p_ExpandHitBox(border,border);
		m_debugButton.p_CalcSizeFromLabelHitbox();
		m_debugButton.p_MoveTo(m_debugButtonX,m_debugButtonY);
	}
}
public final void p_Draw(){
	int visible=0;
	if(m_FPSCounter!=null){
		m_FPSCounter.p_Update();
	}
	bb_autofit.g_UpdateVirtualDisplay(true,true);
	// After a device change, the globals are recalculated before each screen repositions its GUI,
	// and the debug button is rebuilt with its current font and scale and a border of 6.
	if(bb_autofit.g_GetDeviceChanged()!=0){
		bb_Game.g_CalcDeviceGlobals();
		for(c_Enumerator t_=m_currentTScreens.p_ObjectEnumerator();t_.p_HasNext();){
			c_TScreen t_s=t_.p_NextObject();
			t_s.p_PositionGUI();
		}
		if(bb_Game.g_DEBUG!=0){
			p_ChangeDebugButtonFont(m_debugButton.m_label.m_gameFont,m_debugButton.m_label.m_scaleX,m_debugButton.m_label.m_scaleY,6);
		}
	}
	if(m_currentTScreens.p_Count()==0){
		bb_graphics.g_Cls(.0f,.0f,.0f);
	}
	// Backwards iteration draws the oldest screen first, so the newest one ends up on top.
	for(c_BackwardsEnumerator t_2=m_currentTScreens.p_Backwards().p_ObjectEnumerator();t_2.p_HasNext();){
		c_TScreen t_s2=t_2.p_NextObject();
		if(t_s2.m_visible!=0){
			visible=1;
		}
		t_s2.p_Draw();
	}
	// If no screen is visible, the clear runs after all screens have drawn and wipes whatever they
	// drew.
	if(visible==0){
		bb_graphics.g_Cls(.0f,.0f,.0f);
	}
	if(m_showDebugPanel!=0){
		p_DrawDebugPanel();
	}
	if(m_paused!=0){
		p_DrawPaused();
	}
	if(m_debugButton!=null){
		m_debugButton.p_Draw();
	}
	if(bb_Game.g_SHOW_FPS!=0 && m_FPSCounter!=null){
		// With origin 1,1 the text's bottom-right corner sits on the device's bottom-right corner.
		p_DrawGameText(String.valueOf(m_FPSCounter.m_frameRate),(float)(bb_Game.g_DEVICE_RIGHT),(float)(bb_Game.g_DEVICE_BOTTOM),1.0f,1.0f,1,0,0);
	}
}
/**
 * Draws a half-transparent black strip 450 wide over the full device height, then one line per
 * value, each placed one scaled font height below the last. It reads m_FPSCounter directly, which
 * Init creates only when DEBUG or SHOW_FPS is set. The text scale is swapped to the debug scales
 * while drawing and put back afterwards.
 */
public final void p_DrawDebugPanel(){
	int t_boxTextHeight=0,
		t_boxTextX=0,
		t_boxTextY=0;
	float t_xOld=.0f,
		t_yOld=.0f;
	bb_graphics.g_SetColor(.0f,.0f,.0f);
	bb_graphics.g_SetAlpha(0.5f);
	bb_graphics.g_DrawRect((float)(bb_Game.g_DEVICE_LEFT),(float)(bb_Game.g_DEVICE_TOP),(float)(450),bb_framework.g_DEVICE_HEIGHT);
	p_RestoreWhite(1);
	// Text starts 54 pixels right of the device's left edge.
	t_boxTextX=(bb_Game.g_DEVICE_LEFT+4)+50;
	t_boxTextY=bb_Game.g_DEVICE_TOP+32;
	if(m_debugFont!=null){
		m_debugFont.p_Apply();
		t_boxTextHeight=m_debugFont.p_CalcTextHeight();
	}else{
		bb_graphics.g_SetFont(null,32);
		t_boxTextHeight=bb_graphics.g_FontHeight();
	}
	// For example, a font height of 20 at debug scale 1.5 gives 30 pixels per line, truncated to
	// an int.
	t_boxTextHeight=(int)((float)(t_boxTextHeight)*m_debugFontScaleY);
	t_xOld=m_textScaleX;
	t_yOld=m_textScaleY;
	m_textScaleX=m_debugFontScaleX;
	m_textScaleY=m_debugFontScaleY;
	p_DrawGameText("FPS = "+String.valueOf(m_FPSCounter.m_frameRate),(float)(t_boxTextX),(float)(t_boxTextY),.0f,.0f,0,0,0);
	t_boxTextY=t_boxTextY+t_boxTextHeight;
	p_DrawGameText("Mouse Coords = "+String.valueOf((int)(bb_autofit.g_VMouseX(true)))+","+String.valueOf((int)(bb_autofit.g_VMouseY(true))),(float)(t_boxTextX),(float)(t_boxTextY),.0f,.0f,0,0,0);
	t_boxTextY=t_boxTextY+t_boxTextHeight;
	p_DrawGameText("Device Type  = "+String.valueOf(bb_Game.g_DEVICE_TYPE),(float)(t_boxTextX),(float)(t_boxTextY),.0f,.0f,0,0,0);
	t_boxTextY=t_boxTextY+t_boxTextHeight;
	p_DrawGameText("Device Size  = "+String.valueOf(bb_app.g_DeviceWidth())+"x"+String.valueOf(bb_app.g_DeviceHeight()),(float)(t_boxTextX),(float)(t_boxTextY),.0f,.0f,0,0,0);
	t_boxTextY=t_boxTextY+t_boxTextHeight;
	p_DrawGameText("Orientation  = "+String.valueOf(bb_Game.g_ORIENTATION),(float)(t_boxTextX),(float)(t_boxTextY),.0f,.0f,0,0,0);
	t_boxTextY=t_boxTextY+t_boxTextHeight;
	p_DrawGameText("Screen Size  = "+String.valueOf((int)(bb_framework.g_SCREEN_WIDTH))+"x"+String.valueOf((int)(bb_framework.g_SCREEN_HEIGHT)),(float)(t_boxTextX),(float)(t_boxTextY),.0f,.0f,0,0,0);
	t_boxTextY=t_boxTextY+t_boxTextHeight;
	p_DrawGameText("Screen Diag  = "+String.valueOf(bb_Game.g_SCREEN_SIZE_DIAGONAL),(float)(t_boxTextX),(float)(t_boxTextY),.0f,.0f,0,0,0);
	t_boxTextY=t_boxTextY+t_boxTextHeight;
	p_DrawGameText("Slow Motion  = "+String.valueOf(m_slowMotion),(float)(t_boxTextX),(float)(t_boxTextY),.0f,.0f,0,0,0);
	t_boxTextY=t_boxTextY+t_boxTextHeight;
	p_DrawGameText("Int1   = "+String.valueOf(m_debugIntValue1),(float)(t_boxTextX),(float)(t_boxTextY),.0f,.0f,0,0,0);
	t_boxTextY=t_boxTextY+t_boxTextHeight;
	p_DrawGameText("Int2   = "+String.valueOf(m_debugIntValue2),(float)(t_boxTextX),(float)(t_boxTextY),.0f,.0f,0,0,0);
	t_boxTextY=t_boxTextY+t_boxTextHeight;
	p_DrawGameText("Float1 = "+String.valueOf(m_debugFloatValue1),(float)(t_boxTextX),(float)(t_boxTextY),.0f,.0f,0,0,0);
	t_boxTextY=t_boxTextY+t_boxTextHeight;
	p_DrawGameText("Float2 = "+String.valueOf(m_debugFloatValue2),(float)(t_boxTextX),(float)(t_boxTextY),.0f,.0f,0,0,0);
	t_boxTextY=t_boxTextY+t_boxTextHeight;
	m_textScaleX=t_xOld;
	m_textScaleY=t_yOld;
	p_RestoreGameFont();
}
/**
 * Drawing happens inside a scaled matrix, so x and y are divided by the scale to keep them in
 * screen units. For example, x=100 at scale 2 becomes 50 in scaled space and lands back at 100 on
 * screen. Wrapping and centring use m_gameFont. The shadow is drawn first at its offset, and the
 * colour is saved and restored around it so the main text keeps the caller's colour.
 */
public final void p_DrawGameText(String text,float x,float y,float originX,float originY,int shadow,int wrapWidth,int centre){
	String[] t_textArray=bb_std_lang.emptyStringArray;
	if(wrapWidth>0 && m_gameFont!=null){
		t_textArray=m_gameFont.p_WordWrapString(text,wrapWidth,m_textScaleX);
	}
	bb_graphics.g_PushMatrix();
	bb_graphics.g_Scale(m_textScaleX,m_textScaleY);
	float t_scaleAdjustX=x/m_textScaleX;
	float t_scaleAdjustY=y/m_textScaleY;
	if(centre!=0){
		// The centre offsets are added in scaled space, so they are effectively multiplied by the
		// text scale on screen.
		t_scaleAdjustX=t_scaleAdjustX+m_gameFont.m_centreOffsetX;
		t_scaleAdjustY=t_scaleAdjustY+m_gameFont.m_centreOffsetY;
	}
	if(shadow!=0){
		if(m_textShadow!=null){
			p_StoreColor();
			m_textShadow.p_Apply();
			if(wrapWidth>0){
				m_gameFont.p_DrawTextArray(t_textArray,m_textShadow.m_xOffset+t_scaleAdjustX,m_textShadow.m_yOffset+t_scaleAdjustY,originX,originY,0.0f,1.0f,1.0f);
			}else{
				bb_graphics.g_DrawText(text,m_textShadow.m_xOffset+t_scaleAdjustX,m_textShadow.m_yOffset+t_scaleAdjustY,originX,originY);
			}
			p_RestoreColor(1);
		}
	}
	if(wrapWidth>0){
		m_gameFont.p_DrawTextArray(t_textArray,t_scaleAdjustX,t_scaleAdjustY,originX,originY,0.0f,1.0f,1.0f);
	}else{
		bb_graphics.g_DrawText(text,t_scaleAdjustX,t_scaleAdjustY,originX,originY);
	}
	bb_graphics.g_PopMatrix();
}
/**
 * A font with no image goes through DrawTextLine, which takes the scale itself. That path pushes
 * no matrix, so the shadow offset is multiplied by the scale by hand. The matrix path leaves the
 * offset unscaled, because the matrix scales it. Centring reads m_gameFont's offsets, not
 * gameFont2's.
 */
public final void p_DrawGameTextFull(String text,float x,float y,float originX,float originY,c_TShadow shadowToUse,c_TGameFont gameFont2,float scaleX,float scaleY,int centre){
	int t_useDrawTextLine=0;
	if(gameFont2!=null){
		if(gameFont2.m_fontImage==null){
			t_useDrawTextLine=1;
		}else{
			gameFont2.p_Apply();
		}
	}else{
		bb_graphics.g_SetFont(null,32);
	}
	if(t_useDrawTextLine==0){
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Scale(scaleX,scaleY);
		x=x/scaleX;
		y=y/scaleY;
	}
	if(centre!=0){
		x=x+m_gameFont.m_centreOffsetX;
		y=y+m_gameFont.m_centreOffsetY;
	}
	if(shadowToUse!=null){
		p_StoreColor();
		shadowToUse.p_Apply();
		if(t_useDrawTextLine!=0){
			gameFont2.p_DrawTextLine(text,x+shadowToUse.m_xOffset*scaleX,y+shadowToUse.m_yOffset*scaleY,originX,originY,scaleX,scaleY);
		}else{
			bb_graphics.g_DrawText(text,x+shadowToUse.m_xOffset,y+shadowToUse.m_yOffset,originX,originY);
		}
		p_RestoreColor(1);
	}
	if(t_useDrawTextLine!=0){
		gameFont2.p_DrawTextLine(text,x,y,originX,originY,scaleX,scaleY);
	}else{
		bb_graphics.g_DrawText(text,x,y,originX,originY);
		bb_graphics.g_PopMatrix();
		// Only the matrix path reapplies m_gameFont afterwards. The DrawTextLine path leaves the
		// current font as it was.
		p_SetGameFont(m_gameFont);
	}
}
public final void p_DrawPaused(){
	if(m_dimWhenPaused!=0){
		bb_CommonFunctions.g_ccDimDevice(0.5f,null);
	}
	// The current scale is saved so the paused scale affects only the PAUSED text, which is
	// centred on the device with origin 0.5,0.5.
	p_StoreTextScale();
	p_SetTextScale(m_pausedScaleX,m_pausedScaleY);
	p_DrawGameText("PAUSED",(float)(bb_Game.g_DEVICE_HORIZ_CENTER),(float)(bb_Game.g_DEVICE_VERT_CENTER),0.5f,0.5f,1,0,0);
	p_RestoreTextScale();
}
public final void p_ExitGame(){
	bb_functions.g_ExitApp();
}
public final void p_FlushMouse(){
	p_FlushMouseHit();
	p_FlushMouseDown();
	// Mouse-down stays blocked until StoreMouse sees ccTouchDown return -1.
	m_allowMouseDown=0;
}
public final void p_FlushMouseDown(){
	int t_i=0;
	m_mouseDownLeft=0;
	m_mouseDownMiddle=0;
	m_mouseDownRight=0;
	for(t_i=0;t_i<=bb_Game.g_MAX_FINGERS-1;t_i=t_i+1){
		m_touchDown[t_i]=0;
	}
}
public final void p_FlushMouseHit(){
	int t_i=0;
	m_mouseHitLeft=0;
	m_mouseHitMiddle=0;
	m_mouseHitRight=0;
	for(t_i=0;t_i<=bb_Game.g_MAX_FINGERS-1;t_i=t_i+1){
		m_touchHit[t_i]=0;
	}
}
public final void p_Init(){
	// Random seeding happens first, from the system millisecond clock.
	bb_random.g_Seed=diddy.systemMillisecs();
	m_currentTScreens=new c_List().m_List_new();
	m_channelManager=new c_TChannelManager().m_TChannelManager_new(p_CalcSoundChannelMax());
	p_CalcSoundFormat();
	p_CalcDebug();
	p_CreateDebugButton(null,2.0f,2.0f,4);
	if(m_debugButton!=null){
		// Places the button half its size in from the device's left and top edges.
		p_SetDebugButtonPosition((int)((float)(bb_Game.g_DEVICE_LEFT)+m_debugButton.m_halfWidth),(int)((float)(bb_Game.g_DEVICE_TOP)+m_debugButton.m_halfHeight));
	}
	if(bb_Game.g_DEBUG!=0 || bb_Game.g_SHOW_FPS!=0){
		m_FPSCounter=new c_TFPSCounter().m_TFPSCounter_new();
	}
}
public final int p_LoadData(){
	c_TFileString t_fs=null;
	String t_output="",
		t_key="";
	t_fs=new c_TFileString().m_TFileString_new();
	t_fs.m_data=bb_app.g_LoadState();
	t_fs.p_RemoveLineBreaks();
	bb_CommonFunctions.g_ccDebugLog("////////////////////////");
	bb_CommonFunctions.g_ccDebugLog("LOADING GAME DATA:");
	// An empty saved state marks the first play and returns 0; otherwise the method returns 1
	// after reading every pair.
	if(t_fs.m_data.compareTo("")==0){
		bb_Game.g_myGame.m_firstPlay=1;
		bb_CommonFunctions.g_ccDebugLog("FIRST PLAY");
		return 0;
	}else{
		// Each GetKeyAndValue call consumes a pair from m_data, and the loop ends when the data is
		// empty. Keys are compared in upper case.
		while(t_fs.m_data.compareTo("")!=0){
			t_output=t_fs.p_GetKeyAndValue(bb_Game.g_DEBUG,0);
			t_key=t_fs.m_lastKey.toUpperCase();
			if(t_key.compareTo("SOUND VOLUME")==0){
				// Volumes are stored multiplied by 1000, so "750" loads as 0.75. A value that is
				// not numeric makes parseFloat throw NumberFormatException.
				m_soundVolume=Float.parseFloat(t_output.trim())/1000.0f;
			}else if(t_key.compareTo("MUSIC VOLUME")==0){
				m_musicVolume=Float.parseFloat(t_output.trim())/1000.0f;
				bb_audio.g_SetMusicVolume(m_musicVolume);
			}
			// Every pair, the volume ones included, is also handed to the custom load hook.
			if(m_customLoadData!=null){
				m_customLoadData.p_Call2(t_fs,t_output);
			}
		}
		return 1;
	}
}
public final void p_PlayGameMusic(String fileName,int loop){
	if(m_music!=0){
		bb_audio.g_PlayMusic(m_musicPath+fileName,loop);
	}
	// The name and loop flag are recorded even when music is off, so ResumeGameMusic can start the
	// track later.
	m_currentGameMusic=fileName;
	m_currentGameMusicLooping=loop;
	bb_CommonFunctions.g_ccDebugLog("Play Music="+fileName);
}
public final int p_PlayGameSound(c_TGameSound soundToPlay,float volume,float frequency){
	// Returns -1 when no sound plays. Otherwise the master volume scales the per-call volume, so
	// 0.5 times 0.8 plays at 0.4.
	if(m_channelManager==null || m_sound==0){
		return -1;
	}else{
		return m_channelManager.p_PlayGameSound(soundToPlay,m_soundVolume*volume,frequency);
	}
}
public final void p_RemoveScreen(c_TScreen toRemove){
	m_currentTScreens.p_RemoveFirst2(toRemove);
	// Flushing here keeps input captured this frame from reaching the screen now at the front.
	p_FlushMouse();
}
public final void p_RestoreColor(int doIt){
	if(m_storedColor!=null){
		m_storedColor.p_Apply2(doIt);
	}
}
public final void p_RestoreGameFont(){
	if(m_gameFont!=null){
		m_gameFont.p_Apply();
	}else{
		bb_graphics.g_SetFont(null,32);
	}
}
public final void p_RestoreTextScale(){
	m_textScaleX=m_storedtextScaleX;
	m_textScaleY=m_storedtextScaleY;
}
public final void p_RestoreWhite(int doIt){
	// Sets the drawing colour to 255,255,255 and alpha to 1.
	bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
	bb_graphics.g_SetAlpha(1.0f);
}
public final void p_ResumeGameMusic(){
	bb_CommonFunctions.g_ccDebugLog("Resume Music="+m_currentGameMusic);
	// Does nothing when music is off or no track is recorded. Music state 2 resumes in place,
	// state 0 replays the recorded track, and any other state is left alone.
	if(m_music!=0 && m_currentGameMusic.compareTo("")!=0){
		int musicState=bb_audio.g_MusicState();
		if(musicState==2){
			bb_audio.g_ResumeMusic();
		}else if(musicState==0){
			p_PlayGameMusic(m_currentGameMusic,m_currentGameMusicLooping);
		}
	}
}
public final void p_SaveData(){
	c_TFileString t_fs=null;
	t_fs=new c_TFileString().m_TFileString_new();
	// Volumes are truncated to integers after multiplying by 1000, so 0.7559 is saved as 755.
	t_fs.p_AddParam("SOUND VOLUME",String.valueOf((int)(m_soundVolume*1000.0f)));
	t_fs.p_AddParam("MUSIC VOLUME",String.valueOf((int)(m_musicVolume*1000.0f)));
	if(m_customSaveData!=null){
		m_customSaveData.p_Call3(t_fs);
	}
	// The custom save hook adds its pairs before the whole string is written in a single SaveState
	// call.
	bb_app.g_SaveState(t_fs.m_data);
}
public final void p_SetChannelVolume(int channelType,float volume){
	m_channelManager.p_SetGameChannelVolume(channelType,volume);
}
public final void p_SetDebugButtonPosition(int x,int y){
	m_debugButtonX=x;
	m_debugButtonY=y;
	if(m_debugButton!=null){
		m_debugButton.p_MoveTo(x,y);
	}
}
public final void p_SetDebugFont(c_TGameFont gf,float scaleX,float scaleY){
	m_debugFont=gf;
	m_debugFontScaleX=scaleX;
	m_debugFontScaleY=scaleY;
}
public final void p_SetGameFont(c_TGameFont gf){
	m_gameFont=gf;
	if(m_gameFont!=null){
		m_gameFont.p_Apply();
	}else{
		bb_graphics.g_SetFont(null,32);
	}
}
public final void p_SetGameMusicVolume(float musicVolume2){
	m_musicVolume=musicVolume2;
	bb_audio.g_SetMusicVolume(m_musicVolume);
}
public final void p_SetMusic(int music2){
	m_music=music2;
	// Turning music off pauses it rather than stopping it, so turning it back on can resume the
	// track.
	if(m_music==0){
		bb_audio.g_PauseMusic();
	}else{
		p_ResumeGameMusic();
		m_muted=0;
	}
}
public final void p_SetPausedScale(float x,float y){
	m_pausedScaleX=x;
	m_pausedScaleY=y;
}
public final void p_SetSound(int sound2){
	m_sound=sound2;
	if(m_sound!=0){
		m_muted=0;
	}
}
public final void p_SetTextScale(float scaleX,float scaleY){
	m_textScaleX=scaleX;
	m_textScaleY=scaleY;
}
public final void p_StopGameChannel(int soundToStop){
	m_channelManager.p_StopGameChannel(soundToStop);
}
public final void p_StopGameMusic(){
	bb_audio.g_StopMusic();
	bb_CommonFunctions.g_ccDebugLog("Stop Music="+m_currentGameMusic);
	// Clearing the name stops ResumeGameMusic from restarting this track.
	m_currentGameMusic="";
	m_currentGameMusicLooping=0;
}
public final void p_StoreColor(){
	float[] t_color=bb_graphics.g_GetColor();
	// The colour channels are truncated to ints; alpha is kept as a float.
	m_storedColor=new c_TColor().m_TColor_new((int)(t_color[0]),(int)(t_color[1]),(int)(t_color[2]),bb_graphics.g_GetAlpha());
}
public final void p_StoreMouse(){
	int t_i=0;
	// The middle button is read through index 2 and the right button through index 1.
	m_mouseHitLeft=bb_input.g_MouseHit(0);
	m_mouseHitMiddle=bb_input.g_MouseHit(2);
	m_mouseHitRight=bb_input.g_MouseHit(1);
	for(t_i=0;t_i<=bb_Game.g_MAX_FINGERS-1;t_i=t_i+1){
		m_touchHit[t_i]=bb_input.g_TouchHit(t_i);
	}
	m_mouseDownLeft=bb_input.g_MouseDown(0);
	m_mouseDownMiddle=bb_input.g_MouseDown(2);
	m_mouseDownRight=bb_input.g_MouseDown(1);
	for(t_i=0;t_i<=bb_Game.g_MAX_FINGERS-1;t_i=t_i+1){
		m_touchDown[t_i]=bb_input.g_TouchDown(t_i);
	}
	if(bb_CommonFunctions.g_ccTouchDown()==-1){
		m_allowMouseDown=1;
	}
}
public final void p_StoreTextScale(){
	m_storedtextScaleX=m_textScaleX;
	m_storedtextScaleY=m_textScaleY;
}
public final void p_ToggleMute(){
	// Turns both channels on only when both are off. Any other mix turns both off, so sound off
	// with music on ends with both off.
	if(m_sound==0 && m_music==0){
		p_SetSound(1);
		p_SetMusic(1);
		m_muted=0;
	}else{
		p_SetSound(0);
		p_SetMusic(0);
		m_muted=1;
	}
}
public final void p_TogglePause(){
	m_paused=(m_paused==0 ? 1 : 0);
	if(m_paused!=0){
		// Pausing pauses the music, and unpausing resumes the recorded track through
		// ResumeGameMusic.
		bb_audio.g_PauseMusic();
	}else{
		p_ResumeGameMusic();
	}
}
public final void p_Update(){
	// Input is captured and framework keys handled before any screen updates, so screens see this
	// frame's input and pause state.
	p_StoreMouse();
	p_UpdateFrameworkKeys();
	if(m_debugButton!=null){
		m_debugButton.p_Update();
		if(m_debugButton.m_clicked!=0){
			m_showDebugPanel=(m_showDebugPanel==0 ? 1 : 0);
		}
	}
	if(m_paused==0){
		if(m_slowMotion!=0){
			// With a delay of 5, the counter runs 1, 2, 3, 4, 0, so screens update on one frame in
			// five. The first frame after slow motion starts is skipped.
			m_slowMotionCounter=m_slowMotionCounter+1;
			if(m_slowMotionCounter>=m_slowMotionDelay){
				m_slowMotionCounter=0;
			}
		}
		if(m_slowMotionCounter==0){
			// Screens below a modal screen are not updated
			for(c_Enumerator t_2=m_currentTScreens.p_ObjectEnumerator();t_2.p_HasNext();){
				c_TScreen t_s2=t_2.p_NextObject();
				t_s2.p_Update();
				// m_firstFrame is cleared only once the screen's transition delay has reached 0.
				if(t_s2.m_transitionDelay==0){
					t_s2.m_firstFrame=0;
				}
				if(t_s2.m_modal!=0){
					return;
				}
			}
		}
	}
}
public final void p_UpdateFrameworkKeys(){
	// A pending pause is applied before any key is read, and the key checks are skipped for this
	// frame.
	if(m_paused==0 && m_pauseNextFrame!=0){
		m_pauseNextFrame=0;
		p_TogglePause();
	}else{
		if(bb_input.g_KeyHit(80)!=0){
			if(m_paused!=0){
				// Key 80 hit while paused with key 17 held unpauses now and asks for a pause next
				// frame, so screens get exactly one update.
				if(bb_input.g_KeyDown(17)!=0){
					m_pauseNextFrame=1;
				}
			}
			p_TogglePause();
		}
		if(m_paused==0 && (bb_input.g_KeyHit(77))!=0){
			p_ToggleMute();
		}
	}
	// These keys act only in DEBUG builds while key 17 is held. Key 83 also resets the slow-motion
	// counter, and key 72 cycles m_showHitBoxes through 0, 1 and 2.
	if(bb_Game.g_DEBUG!=0){
		if(bb_input.g_KeyDown(17)!=0){
			if(bb_input.g_KeyHit(88)!=0){
			}
			if((bb_input.g_KeyHit(68))!=0){
				m_showDebugPanel=(m_showDebugPanel==0 ? 1 : 0);
			}
			if((bb_input.g_KeyHit(83))!=0){
				m_slowMotion=(m_slowMotion!=0 ? 0 : 1);
				m_slowMotionCounter=0;
			}
			if((bb_input.g_KeyHit(72))!=0){
				m_showHitBoxes=m_showHitBoxes+1;
				if(m_showHitBoxes==3){
					m_showHitBoxes=0;
				}
			}
		}
	}
}
}
