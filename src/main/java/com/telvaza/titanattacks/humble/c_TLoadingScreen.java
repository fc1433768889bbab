/*
 * Runs game loading spread over frames: each p_UpdateInput call performs one g_LoadGame step,
 * eleven in all, while p_CustomDraw fills a progress bar. After the last step it moves to the
 * title screen, straight away in DEBUG builds (unless BYPASS is set) or, otherwise, on the
 * continue button, a mouse hit or the accept key. p_Load creates that button only when DEBUG is 0,
 * and p_PositionGUI uses it under the same condition.
 */
package com.telvaza.titanattacks.humble;

class c_TLoadingScreen extends c_TScreen{
	int m_loading = 1;
	int m_loadingStep = 0;
	c_TButton m_clickButton = null;
	int m_startTime = 0;
	public final c_TLoadingScreen m_TLoadingScreen_new(){
		super.m_TScreen_new();
		return this;
	}
	public final void p_CustomDraw(){
		if(m_loading!=0){
			bb_Game.g_myGame.p_SetGameFont(bb_globals.g_mainFont);
			bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
			bb_graphics.g_DrawRect((float)(bb_Game.g_DEVICE_HORIZ_CENTER-125),490.0f,250.0f,20.0f);
			// 250 pixel bar split over the 11 loading steps
			int t_w=(int)(22.727272f*(float)(m_loadingStep));
			// E.g. after 4 steps the bar is (int)(22.727272*4) = 90 pixels wide; the bar is drawn
			// only while loading, so it stops at step 10.
			bb_graphics.g_SetColor(113.0f,38.0f,255.0f);
			bb_graphics.g_DrawRect((float)(bb_Game.g_DEVICE_HORIZ_CENTER-125),490.0f,(float)(t_w),20.0f);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}else{
			if(m_clickButton!=null){
				m_clickButton.p_Draw();
			}
		}
	}
	public final void p_Delete(){
		super.p_Delete();
		if(m_clickButton!=null){
			m_clickButton.p_Delete();
		}
		m_clickButton=null;
	}
	public final void p_Load(){
		m_name="Loading";
		bb_loading.g_LoadFonts();
		if(bb_Game.g_DEBUG==0){
			p_LoadBackgroundOverlay(bb_globals.g_backgroundPath+"screen.loading.640.png",(float)(bb_Game.g_DEVICE_HORIZ_CENTER),(float)(bb_Game.g_DEVICE_VERT_CENTER));
			m_clickButton=bb_gamefunctions.g_MakeButton("","click",0,0);
			m_clickButton.p_LoadImages(bb_Game.g_myGame.m_menusPath+"button.continue",1);
			m_clickButton.p_SetScale(2.0f);
			m_clickButton.p_ExpandHitBox(50,50);
		}
		// The clear colour set here stays in force until p_PostTransitionOff sets it back to null.
		bb_Game.g_myGame.m_clsColor=(new c_TColor()).m_TColor_new(53,0,132,1.0f);
		m_useCls=1;
	}
	public final void p_PositionGUI(){
		if(bb_Game.g_DEBUG==0){
			m_clickButton.p_MoveTo((float)(bb_Game.g_DEVICE_HORIZ_CENTER),500.0f);
		}
	}
	public final void p_PostTransitionOff(){
		super.p_PostTransitionOff();
		bb_Game.g_myGame.m_clsColor=null;
	}
	public final void p_ShowTitleScreen(){
		p_TransitionOff(0,14,1,0,0);
		bb_globals.g_titleScreen=(new c_TTitleScreen()).m_TTitleScreen_new();
		bb_globals.g_titleScreen.p_TransitionOn(1,14,1,16,0);
	}
	public final int p_UpdateInput(){
		if(m_loading==1){
			if(m_loadingStep==0){
				// The start time is taken on the first step so the total loading time can be
				// printed after the last.
				m_startTime=bb_app.g_Millisecs();
			}
			bb_loading.g_LoadGame(m_loadingStep);
			m_loadingStep+=1;
			// Steps 0 to 10 have run once the counter reaches 11, and loading is marked finished.
			if(m_loadingStep==11){
				m_loading=0;
				bb_std_lang.print("TOTAL LOADING TIME ="+String.valueOf(bb_app.g_Millisecs()-m_startTime));
				bb_CommonFunctions.g_ccDebugLog("////////////////////////");
				bb_CommonFunctions.g_ccDebugLog("GAME LOADED");
				bb_CommonFunctions.g_ccDebugLog("////////////////////////");
				if(bb_Game.g_DEBUG!=0){
					if(bb_Game.g_BYPASS==0){
						p_TransitionOff(0,0,0,0,0);
						bb_globals.g_titleScreen=(new c_TTitleScreen()).m_TTitleScreen_new();
						bb_globals.g_titleScreen.p_TransitionOn(0,0,0,0,0);
					}
				}else{
					// The button is hidden before the transition so it is not drawn again.
					m_clickButton.m_visible=0;
					p_ShowTitleScreen();
				}
			}
		}else{
			if(m_clickButton!=null){
				m_clickButton.p_Update();
			}
			// A button click, a mouse hit or the accept key all open the title screen; the latter
			// two fake a button click first when the button exists.
			if(m_clickButton!=null && m_clickButton.m_clicked!=0){
				p_ShowTitleScreen();
			}else{
				if(bb_input.g_MouseHit(0)!=0 || bb_CommonFunctions.g_ccKeyAccept()!=0){
					if(m_clickButton!=null){
						m_clickButton.p_FakeClick();
					}
					p_ShowTitleScreen();
				}
			}
			if(bb_input.g_KeyHit(27)!=0){
			}
		}
		return 1;
	}
}
