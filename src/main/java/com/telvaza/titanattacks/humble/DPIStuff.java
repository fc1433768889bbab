/*
 * Reads the current display metrics on every call through BBAndroidGame.AndroidGame(), so these
 * throw NullPointerException until a BBAndroidGame has been constructed.
 */
package com.telvaza.titanattacks.humble;

import android.util.DisplayMetrics;

/**
 * The screen density and size in pixels, from the activity's display metrics.
 */
class DPIStuff {
	static DisplayMetrics metrics() {
		return BBAndroidGame.AndroidGame().GetActivity().getResources().getDisplayMetrics();
	}
	static float GetAndroid_LogicalDpi() {
		return metrics().density;
	}
	static int GetAndroid_widthPixels() {
		return metrics().widthPixels;
	}
	static int GetAndroid_heightPixels() {
		return metrics().heightPixels;
	}
}
