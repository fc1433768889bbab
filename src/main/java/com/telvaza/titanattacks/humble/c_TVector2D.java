/*
 * Holds an x,y float pair set by a chaining initializer.
 */
package com.telvaza.titanattacks.humble;

class c_TVector2D {

	float m_x=0.0f;
	float m_y=0.0f;
    
	public final c_TVector2D m_TVector2D_new(float x,float y){
	
		m_x=x;
		m_y=y;
		
		return this;
	}


}
