/*
 * Runs one particle emitter. p_Spawn binds it to a template and to the emitter and particle
 * managers, places it, and calls p_Init to draw its delay, duration and scale from the template's
 * ranges. Each p_Update advances m_tick and waits out any delay. It then calls p_Emit once at the
 * current position, or several times along the path moved since the last tick. p_Emit pulls
 * particles from the particle manager and gives them phases, motion and gravity, then finishes or
 * restarts the emitter when its duration or particle cap is reached. A chained emitter follows it
 * through p_MoveBy and stops with it through p_Remove.
 */
package com.telvaza.titanattacks.humble;

class c_TParticleEmitter{
	/**
	 * Nonzero once the emitter is done; p_Update then returns -1, which the manager treats as the
	 * signal to disable it.
	 */
	int m_finished;
	/**
	 * Emitter spawned from the template's chain template with this one as parent; it moves and
	 * stops with this emitter.
	 */
	c_TParticleEmitter m_chainInstance;
	float m_x;
	float m_y;
	c_TParticleEmitterTemplate m_template;
	c_TParticleEmitterManager m_emitterPool;
	c_TParticleManager m_particlePool;
	c_TParticleEmitter m_parent;
	/**
	 * Ticks to wait, counted against m_tick while m_delayed is nonzero.
	 */
	int m_delay;
	int m_delayed;
	int m_duration;
	float m_scale;
	/**
	 * Zero until the first emit after p_Init, so that tick emits at a single point instead of
	 * interpolating from a stale m_oldX/m_oldY.
	 */
	int m_doInterpolate;
	/**
	 * Particles counted toward m_maxParticles, including those skipped off screen.
	 */
	int m_numParticles;
	int m_floorSet;
	float m_floor;
	float m_emitAngle;
	/**
	 * Pixels beyond each screen edge within which emitting still happens.
	 */
	int m_offScreenMargin;
	int m_tick;
	float m_oldX;
	float m_oldY;
	/**
	 * Set when the current delay came from m_delayAfter, so that the end of the delay calls p_Init
	 * to start a fresh cycle.
	 */
	int m_delayingAfter;
	
	public c_TParticleEmitter(){
		this.m_finished = 0;
		this.m_chainInstance = null;
		this.m_x = 0.0f;
		this.m_y = 0.0f;
		this.m_template = null;
		this.m_emitterPool = null;
		this.m_particlePool = null;
		this.m_parent = null;
		this.m_delay = 0;
		this.m_delayed = 0;
		this.m_duration = 0;
		this.m_scale = 0.0f;
		this.m_doInterpolate = 0;
		this.m_numParticles = 0;
		this.m_floorSet = 0;
		this.m_floor = 0.0f;
		this.m_emitAngle = 0.0f;
		this.m_offScreenMargin = 100;
		this.m_tick = 0;
		this.m_oldX = 0.0f;
		this.m_oldY = 0.0f;
		this.m_delayingAfter = 0;
	}
	
	public final c_TParticleEmitter m_TParticleEmitter_new(){
		return this;
	}
	/**
	 * Readies the emitter for reuse in the pool. p_Remove is called first so that any chained
	 * emitter is stopped before the reference to it is dropped. m_template, m_particlePool and the
	 * position are left as they are, because p_Spawn sets them again.
	 */
	public final void p_Clear(){
		p_Remove();
		m_emitterPool=null;
		m_emitAngle=0.0f;
		m_offScreenMargin=100;
		m_floorSet=0;
		m_floor=0.0f;
		m_delayed=0;
		m_tick=0;
		m_duration=0;
		m_delay=0;
		m_parent=null;
		m_chainInstance=null;
		m_finished=0;
		m_oldX=0.0f;
		m_oldY=0.0f;
		m_doInterpolate=0;
		m_delayingAfter=0;
		m_scale=0.0f;
		m_numParticles=0;
	}
	public final void p_Emit(float _x,float _y){
		int number;
		c_TSprite p;
		int n;
		float angle;
		float d;
		float px,py;
		float vel;
		float acc;
		float startScale,midScale,endScale;
		int dur;
		c_TParticlePhase pp;
		
		//get number to emit this tick
		if (m_template.m_particlesPerTick[1]==0) {
			number=0;
		}else {
			number=bb_CommonFunctions.g_ccRand(m_template.m_particlesPerTick[0],m_template.m_particlesPerTick[1]);
		}
		
		//check bounds
		if (m_template.m_forceEmit==0 && (_x<-m_offScreenMargin || _x>bb_framework.g_SCREEN_WIDTH+m_offScreenMargin || _y<-m_offScreenMargin || _y>bb_framework.g_SCREEN_HEIGHT+m_offScreenMargin)) {
			m_numParticles+=number;	//still record how many we were supposed to emit!
			return;
		}
		
		for(n=1;n<=number;n=n+1){
			//Create a new particle instance
			if (m_template.m_maxParticles>0 && m_numParticles == m_template.m_maxParticles) break;
			m_numParticles+=1;
			px=_x;
			py=_y;
			d=0.0f;
			// With a radius range, the particle starts at a random angle in degrees, converted by
			// D2R, and at a scaled distance d from the point; angle 90 with d=10 starts it at (x,
			// y+10).
			if (m_template.m_radius[1]>0.0f) {
				//factor in initial radius
				d=bb_random.g_Rnd2(m_template.m_radius[0],m_template.m_radius[1])*m_scale;
				angle=bb_random.g_Rnd3(360.0f);
				px=_x+(float)Math.cos(bb_std_lang.D2R*angle)*d;
				py=_y+(float)Math.sin(bb_std_lang.D2R*angle)*d;
			}
			
			//activate
			p=m_particlePool.p_ActivateParticle(null,px,py);
			// The particle manager may return null; the particle then stays counted in
			// m_numParticles but is not configured.
			if (p!=null) {
				
				if(m_template.m_animSequence!=null) p.p_SetAnimSequence(m_template.m_animSequence);
				if (m_template.m_mainImage!=null) {
					p.p_SetMainImageQuick(m_template.m_mainImage);
				}
				//set the particle props
				pp=null;
				// Each scale is m_scale times an optional random factor; a zero upper bound keeps
				// the plain emitter scale.
				startScale=m_scale;
				if(m_template.m_startScale[1]!=0.0f) startScale*=bb_random.g_Rnd2(m_template.m_startScale[0],m_template.m_startScale[1]);
				midScale=m_scale;
				if(m_template.m_midScale[1]!=0.0f) midScale*=bb_random.g_Rnd2(m_template.m_midScale[0],m_template.m_midScale[1]);
				endScale=m_scale;
				if(m_template.m_endScale[1]!=0.0f) endScale*=bb_random.g_Rnd2(m_template.m_endScale[0],m_template.m_endScale[1]);
				
				dur=bb_CommonFunctions.g_ccRand(m_template.m_particleDuration[0],m_template.m_particleDuration[1]);
				// First phase: it holds for dur ticks while scaling from start to mid, so start 1,
				// mid 2 and dur 20 give a step of 0.05 per tick. It also carries the colour shift
				// when either hue range is set.
				if(dur>0){
					pp=new c_TParticlePhase().m_TParticlePhase_new();
					pp.p_SetSustain(dur,1);
					
					//scale transition
					pp.p_SetScaleTransition(startScale,midScale,(midScale-startScale)/dur,0);
					
					p.p_AddPhase(pp);
					
					//colour transition
					if(m_template.m_startHue[1]!=0.0f || m_template.m_endHue[1]!=0.0f){
						pp.p_SetColorTransition(c_TColor.m_NewColorFromHSB(bb_random.g_Rnd2(m_template.m_startHue[0],m_template.m_startHue[1]),bb_random.g_Rnd2(m_template.m_startSaturation[0],m_template.m_startSaturation[1]),bb_random.g_Rnd2(m_template.m_startBrightness[0],m_template.m_startBrightness[1])),c_TColor.m_NewColorFromHSB(bb_random.g_Rnd2(m_template.m_endHue[0],m_template.m_endHue[1]),bb_random.g_Rnd2(m_template.m_endSaturation[0],m_template.m_endSaturation[1]),bb_random.g_Rnd2(m_template.m_endBrightness[0],m_template.m_endBrightness[1])),dur,0);
					}	
				}
				dur=bb_CommonFunctions.g_ccRand(m_template.m_fadeDuration[0],m_template.m_fadeDuration[1]);
				// Second phase: it fades alpha from 1 to 0 at -1/dur per tick while scaling from
				// mid to end; dur 10 gives -0.1 per tick.
				if(dur>0){
					pp=new c_TParticlePhase().m_TParticlePhase_new();
					pp.p_SetFade(1.0f,0.0f,-1.0f/dur,1);
					
					//scale transition
					pp.p_SetScaleTransition(midScale,endScale,(endScale-midScale)/dur,0);
					
					p.p_AddPhase(pp);
				}	
				// pp is non-null only when at least one phase was added; the first phase is
				// applied at once and the phases are marked for deletion when done.
				if(pp!=null){
					p.p_ApplyPhase(p.m_particlePhases[0]);
					p.m_particlePhasesDeleteWhenDone=1;
				}
				//determine angle
				if(m_template.m_launchAngle[0]==0.0f && m_template.m_launchAngle[1]==0.0f){
					angle=bb_random.g_Rnd3(360.0f);
				}else{
					angle=bb_random.g_Rnd2(m_template.m_launchAngle[0],m_template.m_launchAngle[1]);
					if (m_template.m_launchAngleRelative!=0) angle+=m_emitAngle;	//launch angle is relative to the emitter's angle
				}	
				if(m_template.m_rotationAngleMatchesLaunch!=0) p.m_rotation=angle;
				
				//determine speed
				vel=0.0f;
				// Speed, acceleration and gravity are all multiplied by m_scale, so an emitter at
				// half scale also moves its particles at half the rate.
				if (m_template.m_velocity[1]!=0.0f) vel=bb_random.g_Rnd2(m_template.m_velocity[0],m_template.m_velocity[1])*m_scale;
				
				//determine acceleration
				acc=0.0f;
				if (m_template.m_acceleration[0]!=0.0f || m_template.m_acceleration[1]!=0.0f) acc=bb_random.g_Rnd2(m_template.m_acceleration[0],m_template.m_acceleration[1])*m_scale;
				
				//set angle
				if(vel!=0.0f) p.p_CalcMovementFromAngle(angle,vel);
				if(acc!=0.0f) p.p_SetAccelerationWithAngle(angle,acc);
				
				//determine the gravity effect on x axis
				if (m_template.m_gravityX[0]!=0.0f || m_template.m_gravityX[1]!=0.0f) {
					p.m_gravityX=bb_random.g_Rnd2(m_template.m_gravityX[0],m_template.m_gravityX[1])*m_scale;
				}
				//determine the gravity effect on y axis
				if (m_template.m_gravityY[0]!=0.0f || m_template.m_gravityY[1]!=0.0f) {
					p.m_gravity=bb_random.g_Rnd2(m_template.m_gravityY[0],m_template.m_gravityY[1])*m_scale;
				}
				//spawn particle slave
				if(m_template.m_particleSlave!=null && m_emitterPool!=null){
					p.p_SetEmitter(m_template.m_particleSlave.p_Spawn2(m_emitterPool,m_particlePool,null));
					if (m_template.m_launchAngle[0]==0.0f && m_template.m_launchAngle[1]==0.0f) {
						p.m_slaveEmitter.m_emitAngle=bb_random.g_Rnd3(360.0f);
					}else {
						p.m_slaveEmitter.m_emitAngle=bb_random.g_Rnd2(m_template.m_launchAngle[0],m_template.m_launchAngle[1])+m_emitAngle;
					}	
				}
				if(m_floorSet!=0) p.p_SetFloor(m_floor);
				p.m_layer=m_template.m_layer;
				p.m_deleteIfOffScreen=m_template.m_deleteIfOffScreen;
			
			}
			
		}
		// An infinite emitter with a positive duration restarts every m_duration ticks, either
		// after a delayAfter pause or at once through p_Init; a duration of 0 never triggers a
		// restart.
		if(m_template.m_infinite!=0){
			if(m_duration>0 && m_tick>=m_duration){
				m_tick=0;
				if (m_template.m_delayAfter[1]!=0) {
					m_delay=bb_CommonFunctions.g_ccRand(m_template.m_delayAfter[0],m_template.m_delayAfter[1]);
					m_delayed=(m_delay>0?1:0);
					m_delayingAfter=m_delayed;
				}else {
					//start again without delay
					p_Init();
				}
			}
		}else{
			// A finite emitter stops when its ticks reach m_duration; with a duration of 0 the
			// test always passes, so it stops after its first emitting tick and gives one burst.
			if(m_tick>=m_duration) p_Finish();
			if(m_template.m_maxParticles>0 && m_numParticles>=m_template.m_maxParticles) p_Finish();
		}
		m_oldX=_x;
		m_oldY=_y;
	}
	
	public final void p_Finish(){
		m_finished=1;
	}
	public final void p_Init(){
		// A zero upper bound means no delay, and a drawn delay of 0 also leaves m_delayed clear.
		if (m_template.m_delay[1]==0) {
			m_delay=0;
		}else {
			m_delay=bb_CommonFunctions.g_ccRand(m_template.m_delay[0],m_template.m_delay[1]);
			m_delayed=(m_delay>0?1:0);
		}	
		//set from template
		if (m_template.m_duration[1]==0) {
			m_duration=0;
		}else {
			m_duration=bb_CommonFunctions.g_ccRand(m_template.m_duration[0],m_template.m_duration[1]);
		}	
		
		//set the chain to follow
		if(m_template.m_chainTemplate!=null && m_emitterPool!=null){
			if (m_chainInstance!=null) m_chainInstance.p_Remove();	//stop immediately
			m_chainInstance=m_template.m_chainTemplate.p_Spawn2(m_emitterPool,m_particlePool,this);
		}
		
		//set scale
		if (m_template.m_emitterScale[1]==0.0f) {
			m_scale=1.0f;
		}else {
			m_scale=bb_random.g_Rnd2(m_template.m_emitterScale[0],m_template.m_emitterScale[1]);
		}
		
		// Resetting these starts the particle count afresh and makes the next emit happen at a
		// single point.
		m_doInterpolate=0;
		m_numParticles=0;
	}
	/**
	 * Shifts this emitter and, recursively, its chain by the same delta, so the chain keeps its
	 * template offset.
	 */
	public final void p_MoveBy(float _x,float _y){
		this.m_x+=_x;
		this.m_y+=_y;
		if (m_chainInstance!=null) m_chainInstance.p_MoveBy(_x,_y);
	}
	/**
	 * Converts the target into a delta so that the chain moves along too.
	 */
	public final void p_MoveTo(float _x,float _y){
		p_MoveBy(_x-m_x,_y-m_y);
	}
	public final void p_Remove(){
		m_finished=1;
		if (m_chainInstance!=null) m_chainInstance.p_Remove();
	}
	public final void p_SetFloor(float _y){
		m_floorSet=1;
		m_floor=_y;
	}
	/**
	 * Called through the template's p_Spawn2. With a parent, the emitter is placed at the parent's
	 * position plus the template offset; without one, the offset is used as an absolute position.
	 * p_Init must run after m_template is set.
	 */
	public final void p_Spawn(c_TParticleEmitterTemplate _template,c_TParticleEmitterManager _emitterManager,c_TParticleManager _particleManager,c_TParticleEmitter _parent){
		m_template=_template;
		m_emitterPool=_emitterManager;
		m_particlePool=_particleManager;
		if (_parent!=null) {
			m_parent=_parent;
			p_MoveTo(_parent.m_x+m_template.m_x,_parent.m_y+m_template.m_y);
		}else {
			p_MoveTo(m_template.m_x,m_template.m_y);
		}
		p_Init();
	}
	/**
	 * Returns -1 once finished so that the manager can disable the emitter, and 1 otherwise,
	 * including while delayed.
	 */
	public final int p_Update(){
		float dist;
		int n;
		int interp;
		
		if(m_finished!=0) return -1;
		m_tick+=1;
		// With m_delay 3 and m_tick starting at 0, ticks 1 to 3 return early; tick 4 clears the
		// delay, resets m_tick to 0 and emits in the same call.
		if (m_delayed!=0) {
			if (m_tick>m_delay) {
				m_delayed=0;
				m_tick=0;
				if (m_delayingAfter!=0) {
					m_delayingAfter=0;
					p_Init();
				}
			}else {
				return 1;
			}	
		}
		// Emits every m_interpolation pixels along the move: 25 pixels with a step of 10 rounds to
		// 3 emits, at 1/3, 2/3 and the full way; 4 pixels rounds to 0, so nothing is emitted that
		// tick.
		if (m_template.m_interpolation!=0 && m_doInterpolate!=0) {
			//interpolate between old x/y and new x/y - draw a particle every interpolationStep pixels
			dist=(float)Math.sqrt((m_x-m_oldX)*(m_x-m_oldX)+(m_y-m_oldY)*(m_y-m_oldY));
			interp=(int)(dist/m_template.m_interpolation+0.5f);	//round to nearest
			float oldX=m_oldX,oldY=m_oldY;
			for(n=1;n<=interp;n=n+1){
				if (m_template.m_maxParticles>0 && m_numParticles == m_template.m_maxParticles) break;
				p_Emit(bb_CommonFunctions.g_ccLinearInterpolate(oldX,m_x,(float)n/interp),bb_CommonFunctions.g_ccLinearInterpolate(oldY,m_y,(float)n/interp));
			}	
		}else{
			p_Emit(m_x,m_y);
			m_doInterpolate=1;
		}
		// Stored after emitting so that the next tick interpolates from here.
		m_oldX=m_x;
		m_oldY=m_y;
		return 1;
	}
}
