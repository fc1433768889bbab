package com.telvaza.titanattacks.humble;

//****************************************************************
//Static Class properties

class CommonClasses{

	/**
	 * Set by Bootstrap.bbInit, and null until that runs. crlf is charCr followed by charLf.
	 */
	static String charCr;
	static String charLf;
	static String crlf;
}
