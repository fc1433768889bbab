/*
 * Small helpers: Right and Left clamp n to the string length, ExitApp goes through
 * bb_app.g_EndApp, and LaunchBrowser maps its flag to "_blank" or "_self".
 */
package com.telvaza.titanattacks.humble;

class bb_functions {
	public static void g_ExitApp() {
		bb_app.g_EndApp();
	}
	public static String g_Right(String s, int n) {
		if(n > s.length())n = s.length();
		return bb_std_lang.slice(s, s.length() - n);
	}
	public static String g_Left(String s, int n) {
		if(n > s.length())n = s.length();
		return bb_std_lang.slice(s, 0, n);
	}
	public static int g_LaunchBrowser(String url,boolean new_window) {
		diddy.launchBrowser ( url, new_window?"_blank":"_self" );
		return 0;
	}
}
