/*
 * A HUD element: a gauge plus an optional icon drawn over it at an offset from the component's
 * position. MoveTo and SetInstanceAlpha pass their values on to the gauge, so the gauge and icon
 * stay together on screen and in fade.
 */
package com.telvaza.titanattacks.humble;

class c_TPowerDisplay extends c_TVisualComponent {
	c_TGauge m_gauge = null;
	c_TGameImage m_icon = null;
	float m_iconOffsetX = 0.0f;
	float m_iconOffsetY = 0.0f;
	public final c_TPowerDisplay m_TPowerDisplay_new(float t_x, float t_y, int t_width, int t_height, int t_showValue, c_TGameFont t_labelFont, int t_showMax, int t_useBoxes, c_TGameImage t_icon) {
		super.m_TVisualComponent_new(0.0f, 0.0f);
		this.m_x = t_x;
		this.m_y = t_y;
		// The gauge starts at the same x and y as the component.
		this.m_gauge = (new c_TGauge()).m_TGauge_new(t_x, t_y, t_width, t_height, t_showValue, t_labelFont, t_showMax, t_useBoxes);
		this.m_icon = t_icon;
		// With discarding off, Delete leaves the icon image in place and only drops the reference.
		this.m_discardImages = 0;
		return this;
	}
	public final c_TPowerDisplay m_TPowerDisplay_new2() {
		super.m_TVisualComponent_new(0.0f, 0.0f);
		return this;
	}
	public final void p_Delete() {
		if (this.m_gauge != null) {
			this.m_gauge.p_Delete();
		}
		if ((this.m_discardImages) != 0) {
			this.m_icon.p_Delete();
		}
		this.m_icon = null;
	}
	public void p_Draw() {
		this.m_gauge.p_Draw();
		if (this.m_icon != null) {
			// The icon uses the component alpha. Alpha is then reset to 1 so later draws are
			// unaffected.
			bb_graphics.g_SetAlpha(this.m_alpha);
			bb_graphics.g_DrawImage(this.m_icon.m_image, this.m_x + this.m_iconOffsetX, this.m_y + this.m_iconOffsetY, 0);
			bb_graphics.g_SetAlpha(1.0f);
		}
	}
	public final void p_MoveTo(float t_x, float t_y) {
		super.p_MoveTo(t_x, t_y);
		if (this.m_gauge != null) {
			this.m_gauge.p_MoveTo(t_x, t_y);
		}
	}
	public final void p_SetIconOffset(float t_ox, float t_oy) {
		this.m_iconOffsetX = t_ox;
		this.m_iconOffsetY = t_oy;
	}
	public final void p_SetInstanceAlpha(float t_instAlpha) {
		super.p_SetInstanceAlpha(t_instAlpha);
		this.m_gauge.p_SetInstanceAlpha(t_instAlpha);
	}
}
