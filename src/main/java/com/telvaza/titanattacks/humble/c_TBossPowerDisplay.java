/*
 * Draws a power gauge whose alpha follows the ratio of m_counter; the drawing itself is done by
 * c_TPowerDisplay.
 */
package com.telvaza.titanattacks.humble;

class c_TBossPowerDisplay extends c_TPowerDisplay
{
	/**
	 * Neither constructor sets this field, so it must be assigned before p_Draw runs.
	 */
	c_TCounter m_counter = null;

	public c_TBossPowerDisplay m_TBossPowerDisplay_new(float t_x,float t_y,int t_gaugeWidth,int t_gaugeHeight,int t_showValue,c_TGameFont t_gaugeLabelFont,int t_showMax,int t_useBoxes,c_TGameImage t_icon){
		super.m_TPowerDisplay_new2();
		this.m_x = t_x;
		this.m_y = t_y;
		m_gauge = new c_TGauge().m_TGauge_new(t_x,t_y,t_gaugeWidth,t_gaugeHeight,t_showValue,t_gaugeLabelFont,t_showMax,t_useBoxes);
		m_icon = t_icon;
		m_discardImages = 0;
		return this;
	}
	public c_TBossPowerDisplay m_TBossPowerDisplay_new2(){
		super.m_TPowerDisplay_new2();
		return this;
	}
	public void p_Draw(){
		// Alpha runs from 49/255 at ratio 0 to 1.0 at a ratio magnitude of 1; for example, 0.5
		// gives 152/255, about 0.6.
		float t_fade = (bb_math.g_Abs2(m_counter.p_GetRatio()) * 206.0f + 49.0f) / 255.0f;
		p_SetInstanceAlpha(t_fade);
		super.p_Draw();
	}
}
