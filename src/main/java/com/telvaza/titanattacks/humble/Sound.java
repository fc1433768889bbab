package com.telvaza.titanattacks.humble;

class Sound{
	gxtkSample sample=null;
	public final Sound init(gxtkSample t_sample){
		sample=t_sample;
		return this;
	}
	public final Sound init(){
		return this;
	}
	public final int discard(){
		// Clears sample after discarding, so a second call does nothing.
		if((sample)!=null){
			sample.Discard();
			sample=null;
		}
		return 0;
	}
}
