/*
 * Base class for callbacks that take no arguments; subclasses implement p_Call.
 */
package com.telvaza.titanattacks.humble;

abstract class c_ICallBack {
	public final c_ICallBack m_ICallBack_new() {
		return this;
	}
	public abstract void p_Call();
}
