/*
 * Ties the game to one Android activity: constructing it stores the instance in _androidGame as
 * well as in BBGame's _game, and DPIStuff reaches the activity through that static.
 */
package com.telvaza.titanattacks.humble;

import android.app.Activity;
import android.os.SystemClock;

/**
 * The Android game object: device size from the activity's display metrics, save state in the
 * activity's SharedPreferences.
 */
class BBAndroidGame extends BBGame{
	static BBAndroidGame _androidGame;
	Activity _activity;
	BBAndroidGame(Activity t_activity){
		_androidGame=this;
		_activity=t_activity;
	}
	static BBAndroidGame AndroidGame(){
		return _androidGame;
	}
	Activity GetActivity(){
		return _activity;
	}
	int GetDeviceWidth(){
		return _activity.getResources().getDisplayMetrics().widthPixels;
	}
	int GetDeviceHeight(){
		return _activity.getResources().getDisplayMetrics().heightPixels;
	}
	int Millisecs(){
		// uptimeMillis is a long cast to int, so the value wraps after 2^31 ms, about 24.8 days of
		// uptime.
		return (int)SystemClock.uptimeMillis();
	}
	String LoadState(){
		return _activity.getPreferences(Activity.MODE_PRIVATE).getString(".monkeystate","");
	}
	int SaveState(String t_state){
		_activity.getPreferences(Activity.MODE_PRIVATE).edit().putString(".monkeystate",t_state).commit();
		return 0;
	}
}
