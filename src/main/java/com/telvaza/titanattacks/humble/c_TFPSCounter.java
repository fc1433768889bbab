/*
 * Counts Update calls, and each time more than 1001 ms have passed since the last sample, it
 * stores the count as m_frameRate and updates the max and min seen.
 */
package com.telvaza.titanattacks.humble;

class c_TFPSCounter
{
	int m_counter = 0;
	int m_time = 0;
	int m_frameRate = 0;
	int m_maximum = 0;
	/**
	 * Starting at 999 lets the first real sample become the minimum.
	 */
	int m_minimum = 999;
	public final c_TFPSCounter m_TFPSCounter_new()
	{
		m_counter=0;
		m_time=bb_app.g_Millisecs();
		m_frameRate=0;
		m_maximum=0;
		m_minimum=999;
		return this;
	}
	public final void p_Update()
	{
		m_counter+=1;
		if(m_time+1001<bb_app.g_Millisecs()){
			m_frameRate=m_counter;
			m_counter=0;
			m_time=bb_app.g_Millisecs();
			if(m_frameRate>m_maximum){
				m_maximum=m_frameRate;
			}
			if(m_frameRate<m_minimum){
				m_minimum=m_frameRate;
			}
		}
	}
}
