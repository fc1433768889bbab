/*
 * Growable list of c_MethodInfo entries: push appends, growing data to length*2+10 when full,
 * pushRange and pushFrom push a slice of another array through push, and toArray copies out just
 * the used entries.
 */
package com.telvaza.titanattacks.humble;

class MethodInfoStack{
	c_MethodInfo[] data=new c_MethodInfo[0];
	int length=0;
	public final MethodInfoStack init(){
		return this;
	}
	/**
	 * Takes the slice of t_data from index 0 and counts all its entries as used.
	 */
	public final MethodInfoStack init(c_MethodInfo[] t_data){
		data=(c_MethodInfo[])bb_std_lang.sliceArray(t_data,0);
		length=bb_std_lang.length(t_data);
		return this;
	}
	public final void push(c_MethodInfo t_value){
		if(length==bb_std_lang.length(data)){
			data=(c_MethodInfo[])bb_std_lang.resize(data,length*2+10,c_MethodInfo.class);
		}
		data[length]=t_value;
		length+=1;
	}
	public final void pushRange(c_MethodInfo[] t_arr,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i+=1){
			push(t_arr[t_offset+t_i]);
		}
	}
	/**
	 * Count is the array length minus t_offset, so offset 2 of a 5-entry array pushes 3.
	 */
	public final void pushFrom(c_MethodInfo[] t_arr,int t_offset){
		pushRange(t_arr,t_offset,bb_std_lang.length(t_arr)-t_offset);
	}
	public final c_MethodInfo[] toArray(){
		c_MethodInfo[] t_arr=new c_MethodInfo[length];
		for(int t_i=0;t_i<length;t_i+=1){
			t_arr[t_i]=data[t_i];
		}
		return t_arr;
	}
}
