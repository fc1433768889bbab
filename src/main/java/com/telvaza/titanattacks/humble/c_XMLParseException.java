/*
 * A c_DiddyException subclass whose constructor passes its message and cause straight to the
 * parent constructor.
 */
package com.telvaza.titanattacks.humble;

class c_XMLParseException extends c_DiddyException {
	public c_XMLParseException() {
	}

	final public c_XMLParseException m_XMLParseException_new(String f_message, ThrowableObject f_cause) {
		super.m_DiddyException_new(f_message, f_cause);
		return this;
	}
}
