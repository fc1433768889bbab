/*
 * Growable list of c_FunctionInfo entries: push appends and grows data when full, pushRange and
 * pushFrom feed part of another array through push one by one, and toArray hands back a fresh
 * array trimmed to length.
 */
package com.telvaza.titanattacks.humble;

class FunctionInfoStack{
	c_FunctionInfo[] data=new c_FunctionInfo[0];
	int length=0;
	public final FunctionInfoStack init(){
		return this;
	}
	public final FunctionInfoStack init(c_FunctionInfo[] t_data){
		data=(c_FunctionInfo[])bb_std_lang.sliceArray(t_data,0);
		length=bb_std_lang.length(t_data);
		return this;
	}
	public final void push(c_FunctionInfo t_value){
		if(length==bb_std_lang.length(data)){
			// Sizes grow 0, 10, 30, 70, keeping reallocations rare as entries are pushed.
			data=(c_FunctionInfo[])bb_std_lang.resize(data,length*2+10,c_FunctionInfo.class);
		}
		data[length]=t_value;
		length+=1;
	}
	public final void pushRange(c_FunctionInfo[] t_arr,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i+=1){
			push(t_arr[t_offset+t_i]);
		}
	}
	public final void pushFrom(c_FunctionInfo[] t_arr,int t_offset){
		pushRange(t_arr,t_offset,bb_std_lang.length(t_arr)-t_offset);
	}
	/**
	 * The copy stops at length so spare slots in data never leak out.
	 */
	public final c_FunctionInfo[] toArray(){
		c_FunctionInfo[] t_arr=new c_FunctionInfo[length];
		for(int t_i=0;t_i<length;t_i+=1){
			t_arr[t_i]=data[t_i];
		}
		return t_arr;
	}
}
