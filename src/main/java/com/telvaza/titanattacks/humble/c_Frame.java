/*
 * Stores a frame's pixel origin; m_Frame_new sets both coordinates and returns this.
 */
package com.telvaza.titanattacks.humble;

/**
 * Top-left corner of one image frame on its surface.
 */
class c_Frame{
	int m_x=0;
	int m_y=0;
	public final c_Frame m_Frame_new(int t_x,int t_y){
		m_x=t_x;
		m_y=t_y;
		return this;
	}
}
