/*
 * Holds the settings for one kind of emitter, mostly as two-element ranges from which the emitter
 * draws random values, with index 1 as the upper bound. For many of these ranges the emitter
 * treats a zero upper bound as unset. p_Copy3 copies every setting except the name into another
 * template, and p_Spawn2 takes an emitter from the manager and starts it from this template.
 * Templates refer to each other through m_chainTemplate and m_particleSlave.
 */
package com.telvaza.titanattacks.humble;

class c_TParticleEmitterTemplate{
	String m_name;
	/**
	 * Emitter scale range; an upper bound of 0 means scale 1, and the drawn scale multiplies
	 * radius, speed, acceleration, gravity and particle scales.
	 */
	float[] m_emitterScale=new float[2];
	c_TAnimSequence m_animSequence;
	c_TGameImage m_mainImage;
	/**
	 * Copied to each particle; defaults to 1.
	 */
	int m_deleteIfOffScreen;
	int m_layer;
	/**
	 * Ticks before a finite emitter finishes or an infinite one restarts; 0 means a single burst
	 * when finite and no restart when infinite.
	 */
	int[] m_duration=new int[2];
	int m_infinite;
	/**
	 * Particles-per-tick range; an upper bound of 0 emits none.
	 */
	int[] m_particlesPerTick=new int[2];
	/**
	 * Cap on particles counted per cycle; 0 means no cap.
	 */
	int m_maxParticles;
	float[] m_velocity=new float[2];
	float[] m_acceleration=new float[2];
	/**
	 * Range of distances from the emitter point at which particles start.
	 */
	float[] m_radius=new float[2];
	/**
	 * Factors on the emitter scale: a particle scales from start to mid over the sustain phase and
	 * from mid to end over the fade.
	 */
	float[] m_startScale=new float[2];
	float[] m_midScale=new float[2];
	float[] m_endScale=new float[2];
	float[] m_gravityX=new float[2];
	float[] m_gravityY=new float[2];
	/**
	 * Ticks of the sustain phase; when the drawn value is not positive, the phase is skipped.
	 */
	int[] m_particleDuration=new int[2];
	/**
	 * Ticks of the fade phase; it is skipped the same way.
	 */
	int[] m_fadeDuration=new int[2];
	/**
	 * Colour ranges passed to m_NewColorFromHSB; they apply only when the start or end hue range
	 * has a nonzero upper bound.
	 */
	float[] m_startHue=new float[2];
	float[] m_startSaturation=new float[2];
	float[] m_startBrightness=new float[2];
	float[] m_endHue=new float[2];
	float[] m_endSaturation=new float[2];
	float[] m_endBrightness=new float[2];
	/**
	 * Launch direction range in degrees; both bounds 0 means any direction.
	 */
	float[] m_launchAngle=new float[2];
	/**
	 * Template spawned as a follower of each emitter made from this one.
	 */
	c_TParticleEmitterTemplate m_chainTemplate;
	/**
	 * Template spawned as an emitter attached to each particle.
	 */
	c_TParticleEmitterTemplate m_particleSlave;
	/**
	 * Offset from the parent emitter, or an absolute position when there is no parent.
	 */
	float m_x;
	float m_y;
	/**
	 * Initial delay range; m_delayAfter is the pause between cycles of an infinite emitter.
	 */
	int[] m_delay=new int[2];
	int[] m_delayAfter=new int[2];
	int m_rotationAngleMatchesLaunch;
	int m_launchAngleRelative;
	/**
	 * Pixel spacing of emits along the emitter's path; 0 emits once per tick at the current point.
	 */
	int m_interpolation;
	/**
	 * Nonzero emits even when the point is beyond the off-screen margin.
	 */
	int m_forceEmit;
	
	public c_TParticleEmitterTemplate(){
		this.m_name="";
		this.m_emitterScale[0]=this.m_emitterScale[1]=0.0f;
		this.m_animSequence=null;
		this.m_mainImage=null;
		this.m_layer=0;
		this.m_deleteIfOffScreen=1;
		this.m_duration[0]=this.m_duration[1]=0;
		this.m_infinite=0;
		this.m_particlesPerTick[0]=this.m_particlesPerTick[1]=0;
		this.m_maxParticles=0;
		this.m_velocity[0]=this.m_velocity[1]=0.0f;
		this.m_acceleration[0]=this.m_acceleration[1]=0.0f;
		this.m_radius[0]=this.m_radius[1]=0.0f;
		this.m_startScale[0]=this.m_startScale[1]=0.0f;
		this.m_midScale[0]=this.m_midScale[1]=0.0f;
		this.m_endScale[0]=this.m_endScale[1]=0.0f;
		this.m_gravityX[0]=this.m_gravityX[1]=0.0f;
		this.m_gravityY[0]=this.m_gravityY[1]=0.0f;
		this.m_particleDuration[0]=this.m_particleDuration[1]=0;
		this.m_fadeDuration[0]=this.m_fadeDuration[1]=0;
		this.m_startHue[0]=this.m_startHue[1]=0.0f;
		this.m_startSaturation[0]=this.m_startSaturation[1]=0.0f;
		this.m_startBrightness[0]=this.m_startBrightness[1]=0.0f;
		this.m_endHue[0]=this.m_endHue[1]=0.0f;
		this.m_endSaturation[0]=this.m_endSaturation[1]=0.0f;
		this.m_endBrightness[0]=this.m_endBrightness[1]=0.0f;
		this.m_launchAngle[0]=this.m_launchAngle[1]=0.0f;
		this.m_chainTemplate=null;
		this.m_particleSlave=null;
		this.m_x=0.0f;
		this.m_y=0.0f;
		this.m_delay[0]=this.m_delay[1]=0;
		this.m_delayAfter[0]=this.m_delayAfter[1]=0;
		this.m_rotationAngleMatchesLaunch=0;
		this.m_launchAngleRelative=0;
		this.m_interpolation=0;
		this.m_forceEmit=0;
	}
	
	public final c_TParticleEmitterTemplate m_TParticleEmitterTemplate_new(){
		return this;
	}
	public final void p_Copy3(c_TParticleEmitterTemplate obj){
				// Array settings are copied element by element, so the target keeps its own
				// arrays, while images, sequences and linked templates are shared by reference.
				obj.m_animSequence=this.m_animSequence;
				obj.m_mainImage=this.m_mainImage;
				obj.m_layer=this.m_layer;
				obj.m_deleteIfOffScreen=this.m_deleteIfOffScreen;
				obj.m_duration[0]=this.m_duration[0];obj.m_duration[1]=this.m_duration[1];
				obj.m_infinite=this.m_infinite;
				obj.m_particlesPerTick[0]=this.m_particlesPerTick[0];obj.m_particlesPerTick[1]=this.m_particlesPerTick[1];
				obj.m_maxParticles=this.m_maxParticles;
				obj.m_velocity[0]=this.m_velocity[0];obj.m_velocity[1]=this.m_velocity[1];
				obj.m_acceleration[0]=this.m_acceleration[0];obj.m_acceleration[1]=this.m_acceleration[1];
				obj.m_radius[0]=this.m_radius[0];obj.m_radius[1]=this.m_radius[1];
				obj.m_startScale[0]=this.m_startScale[0];obj.m_startScale[1]=this.m_startScale[1];
				obj.m_midScale[0]=this.m_midScale[0];obj.m_midScale[1]=this.m_midScale[1];
				obj.m_endScale[0]=this.m_endScale[0];obj.m_endScale[1]=this.m_endScale[1];
				obj.m_gravityX[0]=this.m_gravityX[0];obj.m_gravityX[1]=this.m_gravityX[1];
				obj.m_gravityY[0]=this.m_gravityY[0];obj.m_gravityY[1]=this.m_gravityY[1];
				obj.m_particleDuration[0]=this.m_particleDuration[0];obj.m_particleDuration[1]=this.m_particleDuration[1];
				obj.m_fadeDuration[0]=this.m_fadeDuration[0];obj.m_fadeDuration[1]=this.m_fadeDuration[1];
				obj.m_startHue[0]=this.m_startHue[0];obj.m_startHue[1]=this.m_startHue[1];
				obj.m_startSaturation[0]=this.m_startSaturation[0];obj.m_startSaturation[1]=this.m_startSaturation[1];
				obj.m_startBrightness[0]=this.m_startBrightness[0];obj.m_startBrightness[1]=this.m_startBrightness[1];
				obj.m_endHue[0]=this.m_endHue[0];obj.m_endHue[1]=this.m_endHue[1];
				obj.m_endSaturation[0]=this.m_endSaturation[0];obj.m_endSaturation[1]=this.m_endSaturation[1];
				obj.m_endBrightness[0]=this.m_endBrightness[0];obj.m_endBrightness[1]=this.m_endBrightness[1];
				obj.m_launchAngle[0]=this.m_launchAngle[0];obj.m_launchAngle[1]=this.m_launchAngle[1];
				obj.m_chainTemplate=this.m_chainTemplate;
				obj.m_particleSlave=this.m_particleSlave;
				obj.m_x=this.m_x;
				obj.m_y=this.m_y;
				obj.m_delay[0]=this.m_delay[0];obj.m_delay[1]=this.m_delay[1];
				obj.m_delayAfter[0]=this.m_delayAfter[0];obj.m_delayAfter[1]=this.m_delayAfter[1];
				obj.m_rotationAngleMatchesLaunch=this.m_rotationAngleMatchesLaunch;
				obj.m_launchAngleRelative=this.m_launchAngleRelative;
				obj.m_interpolation=this.m_interpolation;
				obj.m_emitterScale[0]=this.m_emitterScale[0];obj.m_emitterScale[1]=this.m_emitterScale[1];
				obj.m_forceEmit=this.m_forceEmit;
	}
	public final c_TParticleEmitter p_Spawn2(c_TParticleEmitterManager _emitterPool,c_TParticleManager _particlePool,c_TParticleEmitter _parent){
			// The emitter is activated at 0,0, and p_Spawn then places it from the template offset
			// and the parent.
			c_TParticleEmitter emitter=_emitterPool.p_ActivateEmitter(0.0f,0.0f);
			emitter.p_Spawn(this,_emitterPool,_particlePool,_parent);
			return emitter;
	}
}
