/*
 * Static bridges from game code to the Java clock, the calendar and an Android view intent, each
 * returning an int.
 */
package com.telvaza.titanattacks.humble;

import android.content.Intent;
import android.net.Uri;
import java.util.Calendar;

/**
 * Native helpers of the diddy framework.
 */
class diddy {
	static int systemMillisecs() {
		// The cast keeps only the low 32 bits, so the value wraps and can be negative; only
		// differences between calls are meaningful.
		return (int)System.currentTimeMillis();
	}
	static int getYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}
	/**
	 * The month counts from 1 (January) to 12.
	 */
	static int getMonth() {
		return Calendar.getInstance().get(Calendar.MONTH)+1;
	}
	/**
	 * Opens the url in the device's browser; the target window is not used on Android.
	 */
	static int launchBrowser(String t_url,String t_target) {
		BBAndroidGame.AndroidGame().GetActivity().startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(t_url)));
		return 0;
	}
}
