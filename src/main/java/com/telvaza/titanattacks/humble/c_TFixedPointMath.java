/*
 * Converts degrees or radians to a 16-bit angle, where 65536 units make one full turn, and back
 * again.
 */
package com.telvaza.titanattacks.humble;

class c_TFixedPointMath {
	
	public static int m_DegreesToYaklyDegrees(float r) {
		return (int)(65536*r/360.0f) & 0xFFFF;
	}
	
	public static int m_RadiansToYaklyDegrees(float r) {
		return (int)(32768*r/(float)Math.PI) & 0xFFFF;
	}

	public static float m_YaklyDegreesToDegrees(int x1) {
		return (((float)(x1&65535))/65536.0f)*360.0f;
	}
}
