/*
 * Serves as the base for full-screen UI states. Each frame it runs the transition, then the
 * subclass logic, then input. p_TransitionOn registers the screen with the game, and
 * p_PostTransitionOff unregisters it, may stop the music, and exits the game if an exit is
 * pending. p_Draw layers an optional clear, the inherited drawing, the background image, the
 * overlay sprite, the p_CustomDraw hook and a fade.
 */
package com.telvaza.titanattacks.humble;

class c_TScreen extends c_TVisualComponent{
	int m_reinitialise;
	int m_firstFrame;
	int m_fadeMusicOut;
	int m_fadeMusicIn;
	int m_modal;
	int m_useCls;
	c_Image m_background;
	float m_backgroundScaleX;
	float m_backgroundScaleY;
	float m_backgroundOffsetX;
	float m_backgroundOffsetY;
	c_TSprite m_backgroundOverlay;
	int m_stopMusicOnExit;
	public c_TScreen() {
		m_reinitialise=1;
		m_firstFrame=0;
		m_fadeMusicOut=1;
		m_fadeMusicIn=0;
		m_modal=0;
		m_useCls=0;
		m_background=null;
		m_backgroundScaleX=1.0f;
		m_backgroundScaleY=1.0f;
		m_backgroundOffsetX=0.0f;
		m_backgroundOffsetY=0.0f;
		m_backgroundOverlay=null;
		m_stopMusicOnExit=0;
	}
	public final c_TScreen m_TScreen_new(){
		super.m_TVisualComponent_new(0.0f,0.0f);
		return this;
	}
	public void p_Load(){
	}
	public final void p_PostLoad(){
	}
	public final void p_LoadBackground(String t_fileName,float t_offsetX,float t_offsetY){
		m_background=bb_CommonFunctions.g_ccLoadImage(bb_Game.g_myGame.m_graphicsPath+t_fileName,1,c_Image.m_DefaultFlags);
		m_backgroundOffsetX=t_offsetX;
		m_backgroundOffsetY=t_offsetY;
	}
	public final void p_LoadBackgroundOverlay(String t_fileName,float t_offsetX,float t_offsetY){
		m_backgroundOverlay=new c_TSprite().m_TSprite_new(0.0f,0.0f);
		m_backgroundOverlay.p_LoadImage(t_fileName,1,1);
		m_backgroundOverlay.p_MoveTo(t_offsetX,t_offsetY);
	}
	public final int p_Update(){
		// A transition result of -1 skips both logic and input for this frame.
		if(p_UpdateTransition(m_fadeMusicOut,m_fadeMusicIn)==-1){
			return 1;
		}
		p_UpdateLogic();
		// Logic runs even on an inactive or hidden screen, but input needs the screen to be both
		// active and visible.
		if(m_active==0){
			return 1;
		}
		if(m_visible==0){
			return 1;
		}
		p_UpdateInput();
		return 1;
	}
	public final void p_TransitionOn(int t_postState,int t_time,int t_type,int t_delay,int t_slope){
		super.p_TransitionOn(t_postState,t_time,t_type,t_delay,t_slope);
		// Registering here pairs with p_RemoveScreen in p_PostTransitionOff.
		bb_Game.g_myGame.p_AddScreen(this);
	}
	public void p_PostTransitionOn(){
		super.p_PostTransitionOn();
	}
	public final void p_TransitionOff(int t_postState,int t_time,int t_type,int t_delay,int t_slope){
		super.p_TransitionOff(t_postState,t_time,t_type,t_delay,t_slope);
		bb_Game.g_myGame.p_FlushMouse();
	}
	public void p_PostTransitionOff(){
		super.p_PostTransitionOff();
		if(m_stopMusicOnExit!=0){
			bb_Game.g_myGame.p_StopGameMusic();
		}
		bb_Game.g_myGame.p_RemoveScreen(this);
		// The exit waits until this screen has been removed.
		if(bb_Game.g_myGame.m_exiting!=0){
			bb_Game.g_myGame.p_ExitGame();
		}
	}
	public void p_PositionGUI(){
	}
	public void p_CustomDraw(){
	}
	public void p_Delete(){
		super.p_Delete();
		{
			if(m_background!=null){
				// The background is discarded only when m_discardImages is set, but the overlay is
				// always deleted and cleared.
				if(m_discardImages!=0){
					m_background.p_Discard();
					m_background=null;
				}
			}
		}
		{
			if(m_backgroundOverlay!=null){
				m_backgroundOverlay.p_Delete();
			}
		}
		m_backgroundOverlay=null;
	}
	public void p_Draw(){
		if(m_visible==0){
			return;
		}
		if(m_useCls!=0){
			bb_Game.g_myGame.p_ClsWrapper();
		}
		super.p_Draw();
		{
			if(m_background!=null){
				// The scaled draw call is used only when either scale differs from 1.
				if(m_backgroundScaleX!=1.0f || m_backgroundScaleY!=1.0f){
					bb_graphics.g_DrawImage2(m_background,m_offsetX+m_backgroundOffsetX,m_offsetY+m_backgroundOffsetY,0.0f,m_backgroundScaleX,m_backgroundScaleY,0);
				}else{
					bb_graphics.g_DrawImage(m_background,m_offsetX+m_backgroundOffsetX,m_offsetY+m_backgroundOffsetY,0);
				}
			}
		}
		{
			if(m_backgroundOverlay!=null){
				// The overlay follows the screen's current offset, so it moves with the screen
				// during a transition.
				m_backgroundOverlay.p_SetOffset(m_offsetX,m_offsetY);
				m_backgroundOverlay.p_Draw();
			}
		}
		// Subclass drawing sits above the background, and the fade is drawn last over everything.
		p_CustomDraw();
		p_DrawFade();
	}
	public final void p_DrawFade(){
		if(m_visible==0){
			return;
		}
		// Only transition type 1 dims the screen. A transition state of 0.25 gives an alpha of
		// 0.75, and the dimming ends at state 1.
		if(m_transitionType==1 && p_GetTransitionState()<1.0f){
			float t_alpha=1.0f-p_GetTransitionState();
			bb_CommonFunctions.g_ccDimDevice(t_alpha,null);
		}
	}
}
