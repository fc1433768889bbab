/*
 * Minimal Int and Float helpers for absolute value, maximum, minimum and sign, each made of a
 * single comparison.
 */
package com.telvaza.titanattacks.humble;

/**
 * monkey.math; the numbered "2" overloads are the Float versions.
 */
class bb_math{
	public static float g_Abs2(float t_x){
		if(t_x>=0.0f){
			return t_x;
		}
		return -t_x;
	}
	/**
	 * When the arguments are equal, Max and Min return t_y.
	 */
	public static int g_Max(int t_x,int t_y){
		if(t_x>t_y){
			return t_x;
		}
		return t_y;
	}
	public static float g_Max2(float t_x,float t_y){
		if(t_x>t_y){
			return t_x;
		}
		return t_y;
	}
	public static int g_Min(int t_x,int t_y){
		if(t_x<t_y){
			return t_x;
		}
		return t_y;
	}
	public static float g_Min2(float t_x,float t_y){
		if(t_x<t_y){
			return t_x;
		}
		return t_y;
	}
	public static float g_Sgn2(float t_x){
		if(t_x<0.0f){
			return -1.0f;
		}
		// Zero gives 0, and so does NaN, because it fails both tests.
		return t_x>0.0f?1.0f:0.0f;
	}
}
