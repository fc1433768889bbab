/*
 * Array helper that removes one game object from an array.
 */
package com.telvaza.titanattacks.humble;

/**
 * diddy ArrayUtil, for c_TGameObject arrays.
 */
class c_ArrayUtil{
	/**
	 * Returns a copy without the first occurrence of t_element, or t_arr itself if absent.
	 */
	public static c_TGameObject[] m_RemoveArrayElement(c_TGameObject[] t_arr,c_TGameObject t_element){
		for(int t_i=0;t_i<t_arr.length;t_i+=1){
			// Elements are compared by reference. For example, removing b from [a,b,c] copies [a]
			// and then [c], giving [a,c].
			if(t_arr[t_i]==t_element){
				c_TGameObject[] t_res=new c_TGameObject[t_arr.length-1];
				System.arraycopy(t_arr,0,t_res,0,t_i);
				System.arraycopy(t_arr,t_i+1,t_res,t_i,t_arr.length-t_i-1);
				return t_res;
			}
		}
		return t_arr;
	}
}
