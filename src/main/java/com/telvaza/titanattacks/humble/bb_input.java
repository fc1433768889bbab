/*
 * Thin static front end over the single input device in g_device, which must be set before any
 * call; mouse and touch queries are turned into key codes and passed to the device's key queries.
 */
package com.telvaza.titanattacks.humble;

/**
 * mojo.input. Mouse buttons are keys 1..3 (KEY_LMB+button), touches keys 384+index (KEY_TOUCH0).
 */
class bb_input{
	static c_InputDevice g_device;
	public static int g_KeyDown(int t_key){
		return g_device.p_KeyDown(t_key);
	}
	public static int g_KeyHit(int t_key){
		return g_device.p_KeyHit(t_key);
	}
	public static int g_MouseDown(int t_button){
		// Button 0 becomes key 1 and button 1 becomes key 2.
		return g_device.p_KeyDown(1+t_button);
	}
	public static int g_MouseHit(int t_button){
		return g_device.p_KeyHit(1+t_button);
	}
	public static float g_MouseX(){
		return g_device.m__mouseX;
	}
	public static float g_MouseY(){
		return g_device.m__mouseY;
	}
	public static int g_TouchDown(int t_index){
		return g_device.p_KeyDown(384+t_index);
	}
	public static int g_TouchHit(int t_index){
		return g_device.p_KeyHit(384+t_index);
	}
	public static float g_TouchX(int t_index){
		// There is no range check, so t_index must be within the device's touch array.
		return g_device.m__touchX[t_index];
	}
	public static float g_TouchY(int t_index){
		return g_device.m__touchY[t_index];
	}
}
