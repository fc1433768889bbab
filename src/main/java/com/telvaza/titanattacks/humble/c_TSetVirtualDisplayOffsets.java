/*
 * Acts as a callback that zeroes both virtual display offsets whenever it is invoked.
 */
package com.telvaza.titanattacks.humble;

class c_TSetVirtualDisplayOffsets extends c_ICallBack{
	public c_TSetVirtualDisplayOffsets() {
	}
	public final c_TSetVirtualDisplayOffsets m_TSetVirtualDisplayOffsets_new(){
		super.m_ICallBack_new();
		return this;
	}
	public final void p_Call(){
		c_VirtualDisplay.m_offsetX=0.0f;
		c_VirtualDisplay.m_offsetY=0.0f;
		if(bb_Game.g_ORIENTATION==0){
		}
	}
}
