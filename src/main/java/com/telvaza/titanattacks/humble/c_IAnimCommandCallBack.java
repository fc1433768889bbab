/*
 * Base class for callbacks that receive a sprite and a turn speed through p_Call4.
 */
package com.telvaza.titanattacks.humble;

abstract class c_IAnimCommandCallBack {
	public final c_IAnimCommandCallBack m_IAnimCommandCallBack_new() {
		return this;
	}
	public abstract void p_Call4(c_TSprite t_sprite,int t_turnSpeed);
}
