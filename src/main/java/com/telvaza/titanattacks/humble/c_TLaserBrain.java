/*
 * Drives an enemy's repeating laser attack as a three-phase cycle held in m_phase and counted down
 * by m_tick: waiting (0), charging (1), where the enemy shakes and flashes, and firing (2), while
 * a laser effect is active. Init5 must attach the enemy and start the first wait before Update is
 * called once per frame. The range, colour, duration, delay and width act as configuration that
 * Clone copies to new brains; the enemy, tick, phase and effect are not copied.
 */
package com.telvaza.titanattacks.humble;

class c_TLaserBrain{
	int[] m_range={0,0};
	c_TColor m_color=null;
	int m_duration=0;
	int m_delay=0;
	float m_width=.0f;
	c_TEnemyObject m_gidrah=null;
	c_TAlienLaserEffect m_laserEffectInstance=null;
	int m_tick=0;
	int m_phase=0;
	c_TLaserBrain(){
	}
	public final c_TLaserBrain m_TLaserBrain_new(){
		return this;
	}
	public final c_TLaserBrain p_CloneLaserBrain(){
		c_TLaserBrain t_newLB=(new c_TLaserBrain()).m_TLaserBrain_new();
		p_CopyLaserBrain(t_newLB);
		return t_newLB;
	}
	public final void p_CopyLaserBrain(c_TLaserBrain t_otherLB){
		// Array assignment shares the same range array with the other brain instead of copying its
		// elements.
		t_otherLB.m_range=this.m_range;
		t_otherLB.m_color=this.m_color;
		t_otherLB.m_duration=this.m_duration;
		t_otherLB.m_delay=this.m_delay;
		t_otherLB.m_width=this.m_width;
	}
	public final void p_Delete(){
		this.m_gidrah=null;
		p_DeleteLaserEffect();
	}
	public final void p_DeleteLaserEffect(){
		// The effect is removed from the player's list of alien laser effects before it is
		// deleted.
		if(this.m_laserEffectInstance!=null){
			bb_globals.g_player.p_RemoveAlienLaserEffect(this.m_laserEffectInstance);
			this.m_laserEffectInstance.p_Delete();
		}
		this.m_laserEffectInstance=null;
	}
	public final void p_Draw(){
		if(this.m_laserEffectInstance!=null){
			this.m_laserEffectInstance.p_Draw();
		}
	}
	public final void p_Fire(){
		// Firing lasts m_duration ticks; any earlier effect is deleted first, so each brain has at
		// most one effect at a time.
		this.m_phase=2;
		this.m_tick=this.m_duration;
		if(this.m_laserEffectInstance!=null){
			p_DeleteLaserEffect();
		}
		this.m_laserEffectInstance=(new c_TAlienLaserEffect()).m_TAlienLaserEffect_new(this.m_width,this.m_color,this.m_duration,this.m_gidrah);
		bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("alienLaser"),1.0f,1.0f);
	}
	public final void p_Init5(c_TEnemyObject t_gidrah,int t_active){
		this.m_gidrah=t_gidrah;
		p_InitTick();
	}
	public final void p_InitTick(){
		// The wait is drawn between range[0] and a ceiling that falls as the total multiplier
		// rises, but never below range[0] * 2: range {60,300} with total multiplier 40 gives a
		// ceiling of max(120, 280) = 280, and the result is never below 60.
		this.m_tick=bb_math.g_Max(this.m_range[0],bb_CommonFunctions.g_ccRand(this.m_range[0],bb_math.g_Max(this.m_range[0]*2,this.m_range[1]-bb_globals.g_gameState.m_totalMultiplier/2)));
		// Fewer enemies left means shorter waits: one enemy gives a quarter, up to four gives a
		// half, and up to the current multiplier gives three quarters, so 200 ticks with three
		// enemies becomes 100.
		int t_gCount=bb_globals.g_level.m_numGidrahs;
		if(t_gCount==1){
			this.m_tick=(int)((float)(this.m_tick)*0.25f);
		}else{
			if((t_gCount)<=4){
				this.m_tick=(int)((float)(this.m_tick)*0.5f);
			}else{
				if((t_gCount)<=bb_globals.g_gameState.m_multiplier){
					this.m_tick=(int)((float)(this.m_tick)*0.75f);
				}
			}
		}
		this.m_phase=0;
	}
	public final void p_Update(){
		this.m_tick-=1;
		int t_1=this.m_phase;
		if(t_1==0){
			// The charge phase lasts m_delay ticks and plays the power-up sound once as it starts.
			if(this.m_tick<=0){
				this.m_phase=1;
				this.m_tick=this.m_delay;
				bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("alienLaserPowerup"),1.0f,1.0f);
			}
		}else{
			if(t_1==1){
				if(this.m_tick<=0){
					// The flash and the shake offset are cleared before firing so the enemy fires
					// from its normal position.
					this.m_gidrah.p_SetFlash(0,null);
					this.m_gidrah.p_SetOffset(0.0f,0.0f);
					p_Fire();
				}else{
					// The shake amplitude is interpolated between 8 and 0 pixels by the fraction
					// of the charge time still left.
					int t_offset=(int)(bb_CommonFunctions.g_ccFastRampInterpolate(8.0f,.0f,(float)(this.m_tick)/(float)(this.m_delay)));
					// SetFlash(1) is called only on ticks whose bit 1 is clear, which is two ticks
					// out of every four.
					if((this.m_tick&2)==0){
						this.m_gidrah.p_SetFlash(1,null);
					}
					this.m_gidrah.p_SetOffset((float)(bb_CommonFunctions.g_ccRand(-t_offset,t_offset)),(float)(bb_CommonFunctions.g_ccRand(-t_offset,t_offset)));
				}
			}else{
				if(t_1==2){
					if(this.m_tick<=0){
						p_InitTick();
					}
				}
			}
		}
		// The effect is updated every frame in every phase and is removed as soon as its Update
		// returns 0.
		if(this.m_laserEffectInstance!=null&&this.m_laserEffectInstance.p_Update()==0){
			p_DeleteLaserEffect();
		}
	}
}
