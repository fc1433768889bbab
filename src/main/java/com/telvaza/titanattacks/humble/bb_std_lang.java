/*
 * Static support functions for the game code: checked casts, console output, errors, array length,
 * string replace, and resizing and slicing of strings and arrays. The output helpers return 0 so
 * they can be used as int-valued calls.
 */
package com.telvaza.titanattacks.humble;

import java.lang.reflect.Array;

/**
 * Monkey's Java runtime helper. Slices clamp like Monkey: negative indices count from the end,
 * out-of-range ones are clamped, and from>=to gives an empty result.
 */
class bb_std_lang{
	static final float D2R=0.017453292519943295f;
	static final float R2D=57.29577951308232f;
	static final int[] emptyIntArray=new int[0];
	static final String[] emptyStringArray=new String[0];
	/**
	 * Monkey cast: null when o is not a T.
	 */
	static <T> T as(Class<T> t_cls,Object t_o){
		// A null t_o fails isInstance, so it also yields null.
		return t_cls.isInstance(t_o)?t_cls.cast(t_o):null;
	}
	static int print(String t_str){
		System.out.println(t_str);
		return 0;
	}
	static int debugLog(String t_str){
		return print(t_str);
	}
	static int debugStop(){
		return 0;
	}
	/**
	 * Throws a RuntimeException carrying t_err. An empty message is Monkey's way of ending the app
	 * (bb_app.g_EndApp), so the host treats a RuntimeException whose message is "" as "finish".
	 */
	static int error(String t_err){
		throw new RuntimeException(t_err);
	}
	static int length(Object t_arr){
		// Works for any array type, primitive or object; a non-array argument makes
		// Array.getLength throw IllegalArgumentException.
		return Array.getLength(t_arr);
	}
	static String replace(String t_str,String t_find,String t_rep){
		// Replaces every occurrence literally; the pattern is not a regular expression.
		return t_str.replace(t_find,t_rep);
	}
	/**
	 * New slots are "", as Monkey strings are never null.
	 */
	static String[] resize(String[] t_arr,int t_len){
		String[] t_res=new String[t_len];
		// Shrinking keeps the first t_len entries, and growing copies every entry before filling
		// the tail.
		int t_n=Math.min(t_arr.length,t_len);
		System.arraycopy(t_arr,0,t_res,0,t_n);
		for(int t_i=t_n;t_i<t_len;t_i+=1){
			t_res[t_i]="";
		}
		return t_res;
	}
	/**
	 * New object slots stay null (every caller fills the slot it added); primitive slots are 0.
	 */
	static Object resize(Object t_arr,int t_len,Class<?> t_cls){
		Object t_res=Array.newInstance(t_cls,t_len);
		System.arraycopy(t_arr,0,t_res,0,Math.min(Array.getLength(t_arr),t_len));
		return t_res;
	}
	static String slice(String t_str,int t_from){
		// Integer.MAX_VALUE as the end is clamped to the length, so this slices to the end.
		return slice(t_str,t_from,Integer.MAX_VALUE);
	}
	static String slice(String t_str,int t_from,int t_term){
		int t_len=t_str.length();
		t_from=clampFrom(t_from,t_len);
		t_term=clampTerm(t_term,t_len);
		// For example, slice("hello",-3) gives from 2 and end 5, so "llo". In slice("abc",0,-5)
		// the end becomes -2, below from, so the result is "".
		return t_term>t_from?t_str.substring(t_from,t_term):"";
	}
	static Object sliceArray(Object t_arr,int t_from){
		return sliceArray(t_arr,t_from,Integer.MAX_VALUE);
	}
	static Object sliceArray(Object t_arr,int t_from,int t_term){
		int t_len=Array.getLength(t_arr);
		t_from=clampFrom(t_from,t_len);
		t_term=clampTerm(t_term,t_len);
		int t_n=t_term>t_from?t_term-t_from:0;
		Object t_res=Array.newInstance(t_arr.getClass().getComponentType(),t_n);
		// When t_n is 0 nothing is copied, so an empty slice is a new zero-length array of the
		// same component type.
		System.arraycopy(t_arr,t_from,t_res,0,t_n);
		return t_res;
	}
	static int clampFrom(int t_from,int t_len){
		if(t_from<0){
			return Math.max(t_from+t_len,0);
		}
		return Math.min(t_from,t_len);
	}
	static int clampTerm(int t_term,int t_len){
		if(t_term<0){
			// The result is not floored at 0; if it is still negative, the callers' range just
			// comes out empty.
			return t_term+t_len;
		}
		return Math.min(t_term,t_len);
	}
}
