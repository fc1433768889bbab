/*
 * Maps a fixed virtual resolution onto the device, keeping its aspect ratio with border bars and
 * an optional zoom. The constructor stores the instance in the static m_Display. Each frame,
 * p_UpdateVirtualDisplay calls p_CalcValues, which recomputes the scale, borders, scissor
 * rectangle and centering offset only when the device size or zoom has changed. It then applies
 * the scissor, scale and translation. The mouse and touch methods undo this mapping to turn device
 * input into virtual coordinates.
 */
package com.telvaza.titanattacks.humble;

class c_VirtualDisplay {
	static c_VirtualDisplay m_Display;
	static int m_limitMouse;
	static float m_offsetX;
	static float m_offsetY;
	static int m_useCls;
	static int m_useScissor;
	float m_vwidth = 0.0f;
	float m_vheight = 0.0f;
	float m_vzoom = 0.0f;
	float m_lastvzoom = 0.0f;
	float m_vratio = 0.0f;
	int m_device_changed = 0;
	int m_lastdevicewidth = 0;
	int m_lastdeviceheight = 0;
	float m_fdw = 0.0f;
	float m_fdh = 0.0f;
	float m_dratio = 0.0f;
	float m_multi = 0.0f;
	float m_heightborder = 0.0f;
	float m_widthborder = 0.0f;
	int m_zoom_changed = 0;
	float m_realx = 0.0f;
	float m_realy = 0.0f;
	float m_offx = 0.0f;
	float m_offy = 0.0f;
	float m_sx = 0.0f;
	float m_sw = 0.0f;
	float m_sy = 0.0f;
	float m_sh = 0.0f;
	float m_scaledw = 0.0f;
	float m_scaledh = 0.0f;
	float m_vxoff = 0.0f;
	float m_vyoff = 0.0f;

	public c_VirtualDisplay() {
	}

	final public c_VirtualDisplay m_VirtualDisplay_new(int f_w, int f_h, float f_zoom) {
		m_vwidth = f_w;
		m_vheight = f_h;
		m_vzoom = f_zoom;
		// Differs from m_vzoom so that the first p_CalcValues sees a zoom change.
		m_lastvzoom = m_vzoom + 1.0f;
		m_vratio = m_vheight / m_vwidth;
		m_Display = this;
		return this;
	}

	final public c_VirtualDisplay m_VirtualDisplay_new2() {
		return this;
	}

	final public void p_CalcValues(boolean f_zoomed, boolean f_clipped) {
		m_device_changed = 0;
		if (bb_app.g_DeviceWidth() != m_lastdevicewidth || bb_app.g_DeviceHeight() != m_lastdeviceheight) {
			m_lastdevicewidth = bb_app.g_DeviceWidth();
			m_lastdeviceheight = bb_app.g_DeviceHeight();
			m_device_changed = 1;
		}
		if (m_device_changed != 0) {
			m_fdw = bb_app.g_DeviceWidth();
			m_fdh = bb_app.g_DeviceHeight();
			m_dratio = m_fdh / m_fdw;
			// If the device is relatively taller, the width fits and bars go above and below. A
			// virtual 800x600 on a 1000x1000 device gives multi 1.25, a scaled height of 750 and
			// heightborder 125.
			if (m_dratio > m_vratio) {
				m_multi = m_fdw / m_vwidth;
				m_heightborder = (m_fdh - m_vheight * m_multi) * 0.5f;
				m_widthborder = 0.0f;
			} else {
				m_multi = m_fdh / m_vheight;
				m_widthborder = (m_fdw - m_vwidth * m_multi) * 0.5f;
				m_heightborder = 0.0f;
			}
		}
		if (m_vzoom != m_lastvzoom) {
			m_lastvzoom = m_vzoom;
			m_zoom_changed = 1;
		}
		if (m_zoom_changed != 0 || m_device_changed != 0) {
			if (f_zoomed) {
				m_realx = m_vwidth * m_vzoom * m_multi;
				m_realy = m_vheight * m_vzoom * m_multi;
				m_offx = (m_fdw - m_realx) * 0.5f;
				m_offy = (m_fdh - m_realy) * 0.5f;
				// When clipped, the scissor starts at the larger of the border and the centering
				// offset, so it never covers the bars.
				if (f_clipped) {
					if (m_offx < m_widthborder) {
						m_sx = m_widthborder;
						m_sw = m_fdw - m_widthborder * 2.0f;
					} else {
						m_sx = m_offx;
						m_sw = m_fdw - m_offx * 2.0f;
					}
					if (m_offy < m_heightborder) {
						m_sy = m_heightborder;
						m_sh = m_fdh - m_heightborder * 2.0f;
					} else {
						m_sy = m_offy;
						m_sh = m_fdh - m_offy * 2.0f;
					}
				} else {
					m_sx = m_offx;
					m_sw = m_fdw - m_offx * 2.0f;
					m_sy = m_offy;
					m_sh = m_fdh - m_offy * 2.0f;
				}
				// Zooming in past the screen makes the offsets negative; these clamps keep the
				// scissor on the device.
				m_sx = bb_math.g_Max2(0.0f, m_sx);
				m_sy = bb_math.g_Max2(0.0f, m_sy);
				m_sw = bb_math.g_Min2(m_sw, m_fdw);
				m_sh = bb_math.g_Min2(m_sh, m_fdh);
			} else {
				m_sx = bb_math.g_Max2(0.0f, m_widthborder);
				m_sy = bb_math.g_Max2(0.0f, m_heightborder);
				m_sw = bb_math.g_Min2(m_fdw - m_widthborder * 2.0f, m_fdw);
				m_sh = bb_math.g_Min2(m_fdh - m_heightborder * 2.0f, m_fdh);
			}
			m_scaledw = m_vwidth * m_multi * m_vzoom;
			m_scaledh = m_vheight * m_multi * m_vzoom;
			m_vxoff = (m_fdw - m_scaledw) * 0.5f;
			m_vyoff = (m_fdh - m_scaledh) * 0.5f;
			// Converted to virtual units because the translation is applied after g_Scale. In the
			// example above, vyoff 125 becomes 100.
			m_vxoff = m_vxoff / m_multi / m_vzoom;
			m_vyoff = m_vyoff / m_multi / m_vzoom;
			m_zoom_changed = 0;
		}
	}

	final public int p_SetZoom(float f_zoom) {
		// Negative zoom becomes 0; always returns 0.
		if (f_zoom < 0.0f) {
			m_vzoom = 0.0f;
		} else {
			m_vzoom = f_zoom;
		}
		return 0;
	}

	final public int p_UpdateVirtualDisplay(boolean f_zoomed, boolean f_clipped) {
		p_CalcValues(f_zoomed, f_clipped);
		// The scissor is reset to the full device so that Cls also clears the bars before the
		// scissor narrows again.
		bb_graphics.g_SetScissor(0.0f, 0.0f, bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight());
		if (m_useCls != 0) {
			bb_graphics.g_Cls(0.0f, 0.0f, 0.0f);
		}
		if (m_useScissor != 0) {
			bb_graphics.g_SetScissor(m_sx, m_sy, m_sw, m_sh);
		}
		bb_graphics.g_Scale(m_multi * m_vzoom, m_multi * m_vzoom);
		// Skipped at zoom 0, where the offsets computed in p_CalcValues came from dividing by
		// zero.
		if (m_vzoom != 0.0f) {
			bb_graphics.g_Translate(m_vxoff + m_offsetX, m_vyoff + m_offsetY);
		}
		return 0;
	}

	/**
	 * The distance from the device center is divided by the total scale, then half the virtual
	 * width is added and the static offset taken away. With width 1000, multi 1.25, zoom 1 and
	 * virtual width 800, mouse x 750 gives 600. With limiting on, the result is clamped to 0 up to
	 * vwidth minus 1.
	 */
	final public float p_VMouseX(boolean f_limit) {
		float t_x = 0.0f;
		t_x = (bb_input.g_MouseX() - bb_app.g_DeviceWidth() * 0.5f) / m_multi / m_vzoom + bb_autofit.g_VDeviceWidth() * 0.5f - m_offsetX;
		if (m_limitMouse != 0 && f_limit) {
			float t_max = m_vwidth - 1.0f;
			if (t_x > 0.0f) {
				if (t_x < t_max) {
				} else {
					t_x = t_max;
				}
			} else {
				t_x = 0.0f;
			}
		}
		return t_x;
	}

	final public float p_VMouseY(boolean f_limit) {
		float t_y = 0.0f;
		t_y = (bb_input.g_MouseY() - bb_app.g_DeviceHeight() * 0.5f) / m_multi / m_vzoom + bb_autofit.g_VDeviceHeight() * 0.5f - m_offsetY;
		if (m_limitMouse != 0 && f_limit) {
			float t_max = m_vheight - 1.0f;
			if (t_y > 0.0f) {
				if (t_y < t_max) {
				} else {
					t_y = t_max;
				}
			} else {
				t_y = 0.0f;
			}
		}
		return t_y;
	}

	/**
	 * Same mapping as the mouse versions, using the touch point given by f_index.
	 */
	final public float p_VTouchX(int f_index, boolean f_limit) {
		float t_x = 0.0f;
		t_x = (bb_input.g_TouchX(f_index) - bb_app.g_DeviceWidth() * 0.5f) / m_multi / m_vzoom + bb_autofit.g_VDeviceWidth() * 0.5f - m_offsetX;
		if (m_limitMouse != 0 && f_limit) {
			float t_max = m_vwidth - 1.0f;
			if (t_x > 0.0f) {
				if (t_x < t_max) {
				} else {
					t_x = t_max;
				}
			} else {
				t_x = 0.0f;
			}
		}
		return t_x;
	}

	final public float p_VTouchY(int f_index, boolean f_limit) {
		float t_y = 0.0f;
		t_y = (bb_input.g_TouchY(f_index) - bb_app.g_DeviceHeight() * 0.5f) / m_multi / m_vzoom + bb_autofit.g_VDeviceHeight() * 0.5f - m_offsetY;
		if (m_limitMouse != 0 && f_limit) {
			float t_max = m_vheight - 1.0f;
			if (t_y > 0.0f) {
				if (t_y < t_max) {
				} else {
					t_y = t_max;
				}
			} else {
				t_y = 0.0f;
			}
		}
		return t_y;
	}
}
