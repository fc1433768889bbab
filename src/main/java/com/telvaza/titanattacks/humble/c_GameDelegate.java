/*
 * p_StartGame creates the graphics, audio and input devices and publishes them in the bb_graphics,
 * bb_audio and bb_input globals before the app's OnCreate runs. Each later frame and input event
 * is then routed through this object to the app held in bb_app.g__app. p_StartGame must run first,
 * because every other method uses m__graphics or m__input.
 */
package com.telvaza.titanattacks.humble;

/**
 * mojo GameDelegate: receives the BBGame events and forwards them to the devices and the app.
 */
class c_GameDelegate{
	gxtkGraphics m__graphics=null;
	c_InputDevice m__input=null;
	public final c_GameDelegate m_GameDelegate_new(){
		return this;
	}
	public final void p_StartGame(){
		m__graphics=new gxtkGraphics();
		bb_graphics.g_device=m__graphics;
		bb_graphics.g_SetFont(null,32);
		bb_audio.g_SetAudioDevice(new gxtkAudio());
		m__input=new c_InputDevice().m_InputDevice_new();
		bb_input.g_device=m__input;
		bb_app.g_ValidateDeviceWindow(false);
		bb_app.g_EnumDisplayModes();
		// OnCreate runs last, so the app starts with graphics, audio, input and the display modes
		// already set up.
		bb_app.g__app.p_OnCreate();
	}
	public final void p_SuspendGame(){
		bb_app.g__app.p_OnSuspend();
	}
	public final void p_ResumeGame(){
		bb_app.g__app.p_OnResume();
	}
	/**
	 * Hits counted since the last update are seen by this OnUpdate only.
	 */
	public final void p_UpdateGame(){
		bb_app.g_ValidateDeviceWindow(true);
		// OnUpdate runs before p_EndUpdate, so the hits counted since the last update are still
		// there when the app reads them.
		bb_app.g__app.p_OnUpdate();
		m__input.p_EndUpdate();
	}
	public final void p_RenderGame(){
		bb_app.g_ValidateDeviceWindow(true);
		// A zero mode skips the bb_graphics BeginRender/EndRender pair, but OnRender and the
		// device's EndRender still run.
		int t_mode=m__graphics.BeginRender();
		if(t_mode!=0){
			bb_graphics.g_BeginRender();
		}
		bb_app.g__app.p_OnRender();
		if(t_mode!=0){
			bb_graphics.g_EndRender();
		}
		m__graphics.EndRender();
	}
	/**
	 * KEY_BACK (416) also calls the app's OnBack.
	 */
	public final void p_KeyEvent(int t_event,int t_data){
		// The key is recorded before OnBack runs, so OnBack already sees the back key as down and
		// hit.
		m__input.p_KeyEvent(t_event,t_data);
		if(t_event==BBGame.KeyDown && t_data==416){
			bb_app.g__app.p_OnBack();
		}
	}
	public final void p_MouseEvent(int t_event,int t_data,float t_x,float t_y){
		// Forwarded unchanged; the input device maps buttons to keys starting at 1.
		m__input.p_MouseEvent(t_event,t_data,t_x,t_y);
	}
	public final void p_TouchEvent(int t_event,int t_data,float t_x,float t_y){
		// Forwarded unchanged; the input device maps touches to keys starting at 384.
		m__input.p_TouchEvent(t_event,t_data,t_x,t_y);
	}
}
