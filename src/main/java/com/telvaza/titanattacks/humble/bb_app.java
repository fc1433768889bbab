/*
 * Holds static state and pass-throughs over the BBGame host: the cached device size, update rate,
 * display modes, and state and string I/O. g_ValidateDeviceWindow refreshes the cached size that
 * g_DeviceWidth/Height return, so those report whatever the last validation saw. String loads go
 * through bb_data.g_FixDataPath first.
 */
package com.telvaza.titanattacks.humble;

class bb_app {
	static BBGame g__game;
	static c_App g__app;
	static int g__devWidth;
	static int g__devHeight;
	static int g__updateRate;
	static c_DisplayMode g__desktopMode;
	static c_DisplayMode[] g__displayModes;
	static c_GameDelegate g__delegate;
	public static void g_EndApp() {
		// Ends the app through bb_std_lang.error instead of a normal return path.
		bb_std_lang.error("");
	}
	public static void g_EnumDisplayModes() {
		BBDisplayMode[] t_modes=bb_app.g__game.GetDisplayModes();
		c_IntMap t_mmap=new c_IntMap().m_IntMap_new();
		c_Stack6 t_mstack=new c_Stack6().m_Stack_new();
		for(int t_i=0;t_i<bb_std_lang.length(t_modes);t_i=t_i+1){
			int t_w=t_modes[t_i].width;
			int t_h=t_modes[t_i].height;
			// Width goes in the upper 16 bits and height in the lower, e.g. 800x600 gives
			// 52428800+600 = 52429400. The first mode of each size is kept in host order, and
			// later duplicates are skipped.
			int t_size=(t_w<<16)|t_h;
			if(t_mmap.p_Contains2(t_size)){
				continue;
			}
			c_DisplayMode t_mode=new c_DisplayMode().m_DisplayMode_new(t_modes[t_i].width,t_modes[t_i].height);
			t_mmap.p_Insert(t_size,t_mode);
			t_mstack.p_Push16(t_mode);
		}
		bb_app.g__displayModes=t_mstack.p_ToArray();
		BBDisplayMode t_mode2=bb_app.g__game.GetDesktopMode();
		if(t_mode2!=null){
			bb_app.g__desktopMode=new c_DisplayMode().m_DisplayMode_new(t_mode2.width,t_mode2.height);
		}else{
			// Without a host desktop mode, the desktop falls back to the cached device size, which
			// holds only what the last g_ValidateDeviceWindow stored.
			bb_app.g__desktopMode=new c_DisplayMode().m_DisplayMode_new(bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight());
		}
	}
	public static void g_SetUpdateRate(int t_hertz) {
		bb_app.g__updateRate=t_hertz;
		bb_app.g__game.SetUpdateRate(t_hertz);
	}
	public static int g_DeviceWidth() {
		return bb_app.g__devWidth;
	}
	public static int g_DeviceHeight() {
		return bb_app.g__devHeight;
	}
	public static void g_ValidateDeviceWindow(boolean t_notifyApp) {
		int t_w=bb_app.g__game.GetDeviceWidth();
		int t_h=bb_app.g__game.GetDeviceHeight();
		// An unchanged size returns early, so OnResize fires only on a real change and only when
		// t_notifyApp is true.
		if(t_w==bb_app.g__devWidth && t_h==bb_app.g__devHeight){
			return;
		}
		bb_app.g__devWidth=t_w;
		bb_app.g__devHeight=t_h;
		if(t_notifyApp){
			bb_app.g__app.p_OnResize();
		}
	}
	public static String g_LoadState() {
		return bb_app.g__game.LoadState();
	}
	public static int g_Millisecs() {
		return bb_app.g__game.Millisecs();
	}
	public static String g_LoadString(String t_path) {
		return bb_app.g__game.LoadString(bb_data.g_FixDataPath(t_path));
	}
	public static void g_SaveState(String t_state) {
		bb_app.g__game.SaveState(t_state);
	}
}
