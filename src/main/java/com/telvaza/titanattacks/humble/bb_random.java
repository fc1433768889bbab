/*
 * Shared pseudo-random float source; all three functions advance the same global seed.
 */
package com.telvaza.titanattacks.humble;

/**
 * monkey.random: a linear congruential generator on g_Seed.
 */
class bb_random{
	static int g_Seed;
	public static float g_Rnd(){
		bb_random.g_Seed=bb_random.g_Seed*1664525+1013904223;
		// Keeps the seed's top 24 bits, so results lie in [0,1).
		return (float)(bb_random.g_Seed>>>8&16777215)/16777216.0f;
	}
	public static float g_Rnd2(float t_low,float t_high){
		return g_Rnd3(t_high-t_low)+t_low;
	}
	public static float g_Rnd3(float t_range){
		return g_Rnd()*t_range;
	}
}
