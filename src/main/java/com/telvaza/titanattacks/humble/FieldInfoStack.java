/*
 * Growable list of c_FieldInfo entries: push appends, enlarging data when it is full, pushRange
 * and pushFrom route slices of another array through push, and toArray returns a new array of
 * exactly length entries.
 */
package com.telvaza.titanattacks.humble;

class FieldInfoStack{
	c_FieldInfo[] data=new c_FieldInfo[0];
	int length=0;
	public final FieldInfoStack init(){
		return this;
	}
	public final FieldInfoStack init(c_FieldInfo[] t_data){
		data=(c_FieldInfo[])bb_std_lang.sliceArray(t_data,0);
		length=bb_std_lang.length(t_data);
		return this;
	}
	public final void push(c_FieldInfo t_value){
		if(length==bb_std_lang.length(data)){
			// New capacity is length*2+10, so an empty stack jumps to 10, then 30.
			data=(c_FieldInfo[])bb_std_lang.resize(data,length*2+10,c_FieldInfo.class);
		}
		data[length]=t_value;
		length+=1;
	}
	/**
	 * t_offset+t_count must stay within t_arr, or the array read throws.
	 */
	public final void pushRange(c_FieldInfo[] t_arr,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i+=1){
			push(t_arr[t_offset+t_i]);
		}
	}
	public final void pushFrom(c_FieldInfo[] t_arr,int t_offset){
		pushRange(t_arr,t_offset,bb_std_lang.length(t_arr)-t_offset);
	}
	public final c_FieldInfo[] toArray(){
		c_FieldInfo[] t_arr=new c_FieldInfo[length];
		for(int t_i=0;t_i<length;t_i+=1){
			t_arr[t_i]=data[t_i];
		}
		return t_arr;
	}
}
