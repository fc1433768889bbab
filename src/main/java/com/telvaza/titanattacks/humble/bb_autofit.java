/*
 * Gives static access to the shared c_VirtualDisplay.m_Display instance: zoom, size multiplier,
 * change flag, redraw, and mapping mouse and touch positions into virtual coordinates. Every call
 * except g_SetVirtualDisplay dereferences m_Display.
 */
package com.telvaza.titanattacks.humble;

class bb_autofit {
	public static int g_SetVirtualDisplay(int t_width,int t_height,float t_zoom) {
		// The new instance is not stored here; every other function goes through the static
		// c_VirtualDisplay.m_Display.
		new c_VirtualDisplay().m_VirtualDisplay_new(t_width,t_height,t_zoom);
		return 0;
	}
	public static int g_SetVirtualZoom(float t_newzoom) {
		c_VirtualDisplay.m_Display.p_SetZoom(t_newzoom);
		return 0;
	}
	public static int g_GetDeviceChanged() {
		return c_VirtualDisplay.m_Display.m_device_changed;
	}
	public static float g_VDeviceWidth() {
		return c_VirtualDisplay.m_Display.m_vwidth;
	}
	public static float g_VDeviceHeight() {
		return c_VirtualDisplay.m_Display.m_vheight;
	}
	/**
	 * g_CalcDeviceGlobals divides device pixels by this multiplier and the zoom to get virtual
	 * units.
	 */
	public static float g_VDeviceMulti() {
		return c_VirtualDisplay.m_Display.m_multi;
	}
	public static int g_UpdateVirtualDisplay(boolean t_flipX,boolean t_flipY) {
		c_VirtualDisplay.m_Display.p_UpdateVirtualDisplay(t_flipX,t_flipY);
		return 0;
	}
	public static float g_VMouseX(boolean t_forgiving) {
		return c_VirtualDisplay.m_Display.p_VMouseX(t_forgiving);
	}
	public static float g_VMouseY(boolean t_forgiving) {
		return c_VirtualDisplay.m_Display.p_VMouseY(t_forgiving);
	}
	public static float g_VTouchX(int t_index,boolean t_forgiving) {
		return c_VirtualDisplay.m_Display.p_VTouchX(t_index,t_forgiving);
	}
	public static float g_VTouchY(int t_index,boolean t_forgiving) {
		return c_VirtualDisplay.m_Display.p_VTouchY(t_index,t_forgiving);
	}
}
