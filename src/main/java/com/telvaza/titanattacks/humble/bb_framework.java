/*
 * Holds the shared screen and device sizes as static floats.
 */
package com.telvaza.titanattacks.humble;

class bb_framework {
	static float g_SCREEN_WIDTH;
	static float g_SCREEN_HEIGHT;
	static float g_DEVICE_WIDTH;
	static float g_DEVICE_HEIGHT;
}
