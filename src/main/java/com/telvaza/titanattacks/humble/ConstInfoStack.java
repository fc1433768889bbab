/*
 * Growable list of c_ConstInfo entries: push appends, growing the backing array when full,
 * pushRange and pushFrom feed a slice of another array through push, and toArray returns only the
 * used entries.
 */
package com.telvaza.titanattacks.humble;

class ConstInfoStack{
	c_ConstInfo[] data=new c_ConstInfo[0];
	/**
	 * Count of used slots in data; slots from length up are spare capacity.
	 */
	int length=0;
	public final ConstInfoStack init(){
		return this;
	}
	public final ConstInfoStack init(c_ConstInfo[] t_data){
		data=(c_ConstInfo[])bb_std_lang.sliceArray(t_data,0);
		length=bb_std_lang.length(t_data);
		return this;
	}
	public final void push(c_ConstInfo t_value){
		if(length==bb_std_lang.length(data)){
			// Capacity grows 0, 10, 30, 70, so repeated pushes rarely reallocate.
			data=(c_ConstInfo[])bb_std_lang.resize(data,length*2+10,c_ConstInfo.class);
		}
		data[length]=t_value;
		length+=1;
	}
	public final void pushRange(c_ConstInfo[] t_arr,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i+=1){
			push(t_arr[t_offset+t_i]);
		}
	}
	public final void pushFrom(c_ConstInfo[] t_arr,int t_offset){
		// An offset past the array's end gives a negative count, so nothing is pushed.
		pushRange(t_arr,t_offset,bb_std_lang.length(t_arr)-t_offset);
	}
	public final c_ConstInfo[] toArray(){
		c_ConstInfo[] t_arr=new c_ConstInfo[length];
		for(int t_i=0;t_i<length;t_i+=1){
			t_arr[t_i]=data[t_i];
		}
		return t_arr;
	}
}
