/*
 * Holds the line-break strings that g_ccRemoveLineBreaks strips out of text.
 */
package com.telvaza.titanattacks.humble;

//****************************************************************
//Static Class properties

class bb_CommonClasses{

	/**
	 * Set by Bootstrap.bbInit, and null until that runs. g_CRLF is g_CHAR_CR followed by g_CHAR_LF.
	 */
	static String g_CHAR_CR;
	static String g_CHAR_LF;
	static String g_CRLF;
}
