/*
 * Draws a filled rectangle at the offset plus the position, with an optional shadow and outline.
 * The fill uses m_colorOverride in preference to m_color. White is restored at the end so that
 * later drawing is not tinted.
 */
package com.telvaza.titanattacks.humble;

class c_TBox extends c_TVisualComponent
{
	int m_border = 1;
	c_TColor m_colorOverride = null;
	c_TColor m_borderColor = null;

	public c_TBox m_TBox_new(float t_x,float t_y,int t_width,int t_height,int t_border){
		super.m_TVisualComponent_new(0.0f,0.0f);
		this.m_x = t_x;
		this.m_y = t_y;
		this.m_width = t_width;
		this.m_height = t_height;
		// The half sizes are computed only after width and height are set, since they depend on
		// them.
		this.p_CalcHalfSize();
		m_border = t_border;
		return this;
	}
	public c_TBox m_TBox_new2(){
		super.m_TVisualComponent_new(0.0f,0.0f);
		return this;
	}
	public void p_Draw(){
		if (m_shadow != null) {
			m_shadow.p_Apply();
			// The shadow is drawn first, offset by its own amounts, so the box covers it.
			bb_graphics.g_DrawRect((m_offsetX + m_x) + m_shadow.m_xOffset, (m_offsetY + m_y) + m_shadow.m_yOffset, m_width, m_height);
			bb_Game.g_myGame.p_RestoreWhite(1);
		}
		if (m_colorOverride != null) {
			m_colorOverride.p_Apply2(1);
		} else {
			if (m_color != null) {
				m_color.p_Apply2(1);
			}
		}
		bb_graphics.g_DrawRect(m_offsetX + m_x, m_offsetY + m_y, m_width, m_height);
		if (m_border != 0) {
			// When m_borderColor is null, the outline keeps the fill colour.
			if (m_borderColor != null) {
				m_borderColor.p_Apply2(1);
			}
			bb_CommonFunctions.g_ccDrawRectOutlineFixed(m_offsetX + m_x, m_offsetY + m_y, m_width - 1.0f, m_height - 1.0f);
		}
		bb_Game.g_myGame.p_RestoreWhite(1);
	}
}
