/*
 * Growable list of c_GlobalInfo entries: push appends, enlarging data when full, pushRange and
 * pushFrom push slices of another array entry by entry, and toArray returns a new array holding
 * exactly length entries.
 */
package com.telvaza.titanattacks.humble;

class GlobalInfoStack{
	c_GlobalInfo[] data=new c_GlobalInfo[0];
	int length=0;
	public final GlobalInfoStack init(){
		return this;
	}
	public final GlobalInfoStack init(c_GlobalInfo[] t_data){
		data=(c_GlobalInfo[])bb_std_lang.sliceArray(t_data,0);
		length=bb_std_lang.length(t_data);
		return this;
	}
	public final void push(c_GlobalInfo t_value){
		if(length==bb_std_lang.length(data)){
			// With length 10 and data full, capacity becomes 30.
			data=(c_GlobalInfo[])bb_std_lang.resize(data,length*2+10,c_GlobalInfo.class);
		}
		data[length]=t_value;
		length+=1;
	}
	public final void pushRange(c_GlobalInfo[] t_arr,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i+=1){
			push(t_arr[t_offset+t_i]);
		}
	}
	public final void pushFrom(c_GlobalInfo[] t_arr,int t_offset){
		// Pushes from t_offset to the end; an offset beyond the end pushes nothing.
		pushRange(t_arr,t_offset,bb_std_lang.length(t_arr)-t_offset);
	}
	public final c_GlobalInfo[] toArray(){
		c_GlobalInfo[] t_arr=new c_GlobalInfo[length];
		for(int t_i=0;t_i<length;t_i+=1){
			t_arr[t_i]=data[t_i];
		}
		return t_arr;
	}
}
