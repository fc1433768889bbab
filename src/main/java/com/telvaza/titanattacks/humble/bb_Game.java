/*
 * Derives the device-dependent layout globals from the current device size. It picks the
 * orientation and zoom, applies the zoom to the virtual display and runs the optional offsets
 * callback. It then sorts the device by its physical diagonal against g_TABLET_SIZE and converts
 * the device pixels to virtual units. From those it sets the borders, edges, centres and aspect
 * ratio. g_SCREEN_WIDTH/HEIGHT, both zoom fields and g_TABLET_SIZE must already be set, and the
 * results only change when g_CalcDeviceGlobals runs again.
 */
package com.telvaza.titanattacks.humble;

class bb_Game {
	static int g_DEVICE_TYPE;
	static float g_SCREEN_SIZE_DIAGONAL;
	static float g_TABLET_SIZE;
	public static void g_CalcDeviceGlobals() {
		float t_z=.0f;
		// A square device (width equal to height) counts as landscape, orientation 0.
		if(bb_app.g_DeviceWidth()>=bb_app.g_DeviceHeight()) {
			bb_Game.g_ORIENTATION=0;
			t_z=bb_Game.g_LANDSCAPE_ZOOM;
		} else {
			bb_Game.g_ORIENTATION=1;
			t_z=bb_Game.g_PORTRAIT_ZOOM;
		}
		bb_autofit.g_SetVirtualZoom(t_z);
		// The callback runs after the zoom is applied and before
		// c_VirtualDisplay.m_offsetX/m_offsetY are read below, so offsets it sets count in this
		// same call.
		if(bb_Game.g_SetVirtualDisplayOffsetsCallBack!=null) {
			bb_Game.g_SetVirtualDisplayOffsetsCallBack.p_Call();
		}
		bb_Game.g_SCREEN_SIZE_DIAGONAL=bb_androiddpi.g_GetAndroid_Diagonal();
		// A diagonal exactly equal to g_TABLET_SIZE falls into the else branch and gives 32.
		if(bb_Game.g_SCREEN_SIZE_DIAGONAL<bb_Game.g_TABLET_SIZE) {
			bb_Game.g_DEVICE_TYPE=31;
		} else {
			bb_Game.g_DEVICE_TYPE=32;
		}
		// Example: 1920 px wide, multiplier 2 and zoom 1.5 give 1920/2/1.5 = 640 virtual units.
		bb_framework.g_DEVICE_WIDTH=(float)bb_app.g_DeviceWidth()/bb_autofit.g_VDeviceMulti()/t_z;
		bb_framework.g_DEVICE_HEIGHT=(float)bb_app.g_DeviceHeight()/bb_autofit.g_VDeviceMulti()/t_z;
		// Example: device height 1000, screen height 800, offsetY 10 gives a top border of
		// (200/2+10) = 110 and a bottom of 200-110 = 90, so truncation error in the top value ends
		// up in the bottom.
		bb_Game.g_DEVICE_TOP_BORDER_HEIGHT=(int)((bb_framework.g_DEVICE_HEIGHT-bb_framework.g_SCREEN_HEIGHT)/2.0f+c_VirtualDisplay.m_offsetY);
		bb_Game.g_DEVICE_BOTTOM_BORDER_HEIGHT=(int)(bb_framework.g_DEVICE_HEIGHT-bb_framework.g_SCREEN_HEIGHT-(float)bb_Game.g_DEVICE_TOP_BORDER_HEIGHT);
		bb_Game.g_DEVICE_LEFT_BORDER_WIDTH=(int)((bb_framework.g_DEVICE_WIDTH-bb_framework.g_SCREEN_WIDTH)/2.0f+c_VirtualDisplay.m_offsetX);
		bb_Game.g_DEVICE_RIGHT_BORDER_WIDTH=(int)(bb_framework.g_DEVICE_WIDTH-bb_framework.g_SCREEN_WIDTH-(float)bb_Game.g_DEVICE_LEFT_BORDER_WIDTH);
		// Edges are in screen coordinates: the top and left edges are negative by their border
		// size, and the bottom and right edges lie past the screen size.
		bb_Game.g_DEVICE_TOP=0-bb_Game.g_DEVICE_TOP_BORDER_HEIGHT;
		bb_Game.g_DEVICE_BOTTOM=(int)(bb_framework.g_SCREEN_HEIGHT+(float)bb_Game.g_DEVICE_BOTTOM_BORDER_HEIGHT);
		bb_Game.g_DEVICE_LEFT=0-bb_Game.g_DEVICE_LEFT_BORDER_WIDTH;
		bb_Game.g_DEVICE_RIGHT=(int)(bb_framework.g_SCREEN_WIDTH+(float)bb_Game.g_DEVICE_RIGHT_BORDER_WIDTH);
		// The centres move opposite to the offsets, so a positive offsetX shifts the horizontal
		// centre left.
		bb_Game.g_DEVICE_HORIZ_CENTER=(int)(bb_framework.g_SCREEN_WIDTH/2.0f-c_VirtualDisplay.m_offsetX);
		bb_Game.g_DEVICE_VERT_CENTER=(int)(bb_framework.g_SCREEN_HEIGHT/2.0f-c_VirtualDisplay.m_offsetY);
		// Larger side over smaller side, so the ratio is at least 1 in either orientation.
		if(bb_framework.g_DEVICE_HEIGHT>bb_framework.g_DEVICE_WIDTH) {
			bb_Game.g_DEVICE_SCREEN_RATIO=bb_framework.g_DEVICE_HEIGHT/bb_framework.g_DEVICE_WIDTH;
		} else {
			bb_Game.g_DEVICE_SCREEN_RATIO=bb_framework.g_DEVICE_WIDTH/bb_framework.g_DEVICE_HEIGHT;
		}
	}
	static String g_APP_NAME;
	static String g_VERSION;
	static int g_ORIENTATION;
	static float g_LANDSCAPE_ZOOM;
	static float g_PORTRAIT_ZOOM;
	static c_ICallBack g_SetVirtualDisplayOffsetsCallBack;
	static int g_DEVICE_TOP_BORDER_HEIGHT;
	static int g_DEVICE_BOTTOM_BORDER_HEIGHT;
	static int g_DEVICE_LEFT_BORDER_WIDTH;
	static int g_DEVICE_RIGHT_BORDER_WIDTH;
	static int g_DEVICE_TOP;
	static int g_DEVICE_BOTTOM;
	static int g_DEVICE_LEFT;
	static int g_DEVICE_RIGHT;
	static int g_DEVICE_HORIZ_CENTER;
	static int g_DEVICE_VERT_CENTER;
	static float g_DEVICE_SCREEN_RATIO;
	static c_TGame g_myGame;
	static int g_DEBUG;
	static int g_MAX_FINGERS;
	static int g_CHEAT;
	static int g_BYPASS;
	static int g_DEBUG_LOG;
	static int g_SHOW_FPS;
	static String g_DEVELOPER_URL;
	static int g_TIMEBOMB_MONTH;
	static int g_TIMEBOMB_YEAR;
}
