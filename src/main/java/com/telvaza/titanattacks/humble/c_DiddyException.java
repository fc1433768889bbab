/*
 * Exception type built on ThrowableObject; its initializer ignores both arguments and returns the
 * same instance.
 */
package com.telvaza.titanattacks.humble;

/**
 * diddy's exception base. Nothing throws or reads one, so message and cause are not kept.
 */
class c_DiddyException extends ThrowableObject{
	public c_DiddyException(){
	}
	public final c_DiddyException m_DiddyException_new(String t_message,ThrowableObject t_cause){
		return this;
	}
}
