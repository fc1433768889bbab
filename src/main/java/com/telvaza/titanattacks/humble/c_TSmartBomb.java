/*
 * Animates the smart bomb blast as a semi-transparent sprite growing over 60 updates: Update
 * advances a tick and derives the radius, and Draw turns that radius into a scale before the base
 * sprite draws.
 */
package com.telvaza.titanattacks.humble;

// ***************************************************************************************
// CLASS:	TSmartBomb 
//
// PURPOSE: This class draws the expanding smart bomb blast.
// ***************************************************************************************
class c_TSmartBomb extends c_TSprite
{
	int m_tick=0;
	
	public final c_TSmartBomb m_TSmartBomb_new() {
		super.m_TSprite_new(0, 0);
		
				
	  	// assign image to collide with
	  	
	  	m_mainImage=bb_globals.g_imageBank.p_Find8("smartbomb",1);
	   	
	  	m_discardImages=0;
	  	
	  	m_alpha=.8f;
		
		return this;
	}
	
	public final void p_Draw(){
		
		p_SetScale(m_radius / 64.0f);
				
		super.p_Draw();
	}

	public final int p_Update(){
		
		m_tick+=1;
		
		if (m_tick>=60)
			return 0;
		
		// Draw divides this by 64, so 640 gives scale 10.
		m_radius=bb_CommonFunctions.g_ccFastRampInterpolate(0,1000,m_tick/60.0f);
		
		return 1;
	}	
}
