/*
 * Drives centipede-style enemies that sweep across the screen, drop a row at each edge or pod, and
 * reverse, and that may turn into stationary pods when damaged. Pods are marked in a static 40 by
 * 40 grid shared by all instances, which m_OnNewLevel must allocate before any instance reads or
 * writes it. The static row and position counters carry over between p_InitInstance calls to space
 * out segments of the same row. A pod waits m_podTime frames, releases its emitter and bomb, then
 * deletes its enemy, and p_Delete clears its grid cell.
 */
package com.telvaza.titanattacks.humble;

class c_TBehaviourCentipede extends c_TBehaviour{
	float m_speed;
	String m_podAppearance;
	int m_podTime;
	String m_podBomb;
	String m_podEmitter;
	int m_isPod;
	int m_gridx;
	int m_gridy;
	float m_dx;
	int m_tick;
	float m_descent;
	static int[] m_GRID;
	static int m_lastInitialRow;
	static int m_initialPosition;
	c_TBehaviourCentipede m_globalBehaviour;
	int m_pos;
	public c_TBehaviourCentipede() {
		super();
		m_speed=0.0f;
		m_podAppearance="";
		m_podTime=0;
		m_podBomb="";
		m_podEmitter="pod.emitter";
		m_isPod=0;
		m_gridx=0;
		m_gridy=0;
		m_dx=0.0f;
		m_tick=0;
		m_descent=0.0f;
		m_globalBehaviour=null;
		m_pos=0;
	}
	public final c_TBehaviourCentipede m_TBehaviourCentipede_new(){
		super.m_TBehaviour_new();
		return this;
	}
	public static void m_OnNewLevel(){
		m_lastInitialRow=-1;
		m_initialPosition=0;
		m_GRID=new int[40*40];
	}
	public final void p_Update(){
		if(this.m_isPod!=0){
			this.m_tick=this.m_tick+1;
			// The pod fires once the tick count passes m_podTime, so an m_podTime of 60 fires on
			// the 61st update.
			if(this.m_tick>this.m_podTime){
				bb_globals.g_enemyParticleEmitterBank.p_Find8(this.m_podEmitter,1).p_Spawn2(bb_globals.g_emitterManager,bb_globals.g_particleManager,null).p_MoveTo(this.m_gidrah.m_x,this.m_gidrah.m_y);
				c_TEnemyBullet t_bomb=bb_std_lang.as(c_TEnemyBullet.class, bb_globals.g_enemyBulletBank.p_Find7(this.m_podBomb)).p_CloneEnemyBullet(this.m_gidrah.m_x,this.m_gidrah.m_y);
				t_bomb.p_Init();
				bb_globals.g_level.m_enemyBulletList.p_AddFirst2(t_bomb);
				this.m_gidrah.p_Delete();
			}
		}else{
			float t_x=this.m_gidrah.m_x;
			float t_y=this.m_gidrah.m_y;
			// While descending, a segment moves down at twice its speed. When the descent runs
			// out, a segment past the bottom margin wraps to just above the top. One near the
			// bottom gets another 100 so it keeps sinking, and one that stopped on a pod drops
			// another row.
			if(this.m_descent>0.0f){
				float t_wrapY=bb_framework.g_SCREEN_HEIGHT+this.m_radius*2.0f;
				t_y=t_y+this.m_speed*2.0f;
				this.m_descent=this.m_descent-this.m_speed*2.0f;
				if(this.m_descent<=0.0f){
					if(t_y>t_wrapY){
						t_y=-this.m_radius*2.0f;
						this.m_descent=0.0f;
					}else if(t_y>=bb_framework.g_SCREEN_HEIGHT-20.0f-this.m_radius){
						this.m_descent=100.0f;
					}else if(this.p_IsPodAt(t_x,t_y)!=0){
						this.m_descent=this.m_radius*2.0f;
					}
				}
			}else{
				t_x=t_x+this.m_dx;
				// At a side edge the direction reverses, a one-row descent starts and x is
				// clamped, with the overshoot taken off the vertical move. Example: with r=10,
				// speed 4 and x=7 after the step, y grows by 4-(10-7)=1 and x becomes 10.
				if(t_x<this.m_radius && this.m_dx<0.0f){
					this.m_descent=this.m_radius*2.0f;
					this.m_dx=-this.m_dx;
					t_y=t_y+(this.m_speed-(this.m_radius-t_x));
					t_x=this.m_radius;
				}else if(t_x>bb_framework.g_SCREEN_WIDTH-this.m_radius && this.m_dx>0.0f){
					this.m_descent=this.m_radius*2.0f;
					this.m_dx=-this.m_dx;
					t_y=t_y+(this.m_speed-(t_x-(bb_framework.g_SCREEN_WIDTH-this.m_radius)));
					t_x=bb_framework.g_SCREEN_WIDTH-this.m_radius;
				}else if(this.p_IsPodAt(t_x+this.m_dx,t_y)!=0){
					this.m_descent=this.m_radius*2.0f;
					this.m_dx=-this.m_dx;
					t_y=t_y-this.m_speed;
				}
			}
			this.m_gidrah.p_MoveTo(t_x,t_y);
		}
	}
	public final c_TBehaviourCentipede p_CloneBehaviourCentipede(){
		c_TBehaviourCentipede t_n=new c_TBehaviourCentipede().m_TBehaviourCentipede_new();
		this.p_CopyBehaviourCentipede(t_n);
		return t_n;
	}
	public final void p_CopyBehaviourCentipede(c_TBehaviourCentipede t_to){
		super.p_CopyBehaviour(t_to);
		t_to.m_speed=this.m_speed;
		t_to.m_podTime=this.m_podTime;
		t_to.m_podAppearance=this.m_podAppearance;
		t_to.m_podBomb=this.m_podBomb;
		t_to.m_podEmitter=this.m_podEmitter;
	}
	public final String p_DeathNoise(){
		bb_globals.g_soundTriggers.m_triggers[1]=1;
		return "enemyDeathCentipede";
	}
	public final void p_Delete(){
		super.p_Delete();
		if(this.m_isPod!=0){
			int t_index=this.p_GetGridIndex(this.m_gridx,this.m_gridy);
			if(t_index!=-1){
				c_TBehaviourCentipede.m_GRID[t_index]=0;
			}
		}
	}
	public final int p_GetGridIndex(int t_x,int t_y){
		// Cells outside 0 to 39 give -1, which callers treat as no pod and never write to.
		if(t_x<0 || t_x>=40 || t_y<0 || t_y>=40){
			return -1;
		}
		return t_y*40+t_x;
	}
	public final int p_GetQuantizedX(float t_x){
		// Positions round to the nearest of 40 columns. With a width of 640 the tile is 16, so
		// x=25 gives (25+8)/16=2. Negative positions truncate toward zero, so x=-10 also maps to
		// column 0.
		int t_tilew=(int)(bb_framework.g_SCREEN_WIDTH/40.0f);
		return ((int)t_x+t_tilew/2)/t_tilew;
	}
	public final int p_GetQuantizedY(float t_y){
		int t_tileh=(int)(bb_framework.g_SCREEN_HEIGHT/40.0f);
		return ((int)t_y+t_tileh/2)/t_tileh;
	}
	public final int p_IsPodAt(float t_x,float t_y){
		int t_index=this.p_GetGridIndex(this.p_GetQuantizedX(t_x),this.p_GetQuantizedY(t_y));
		if(t_index==-1){
			return 0;
		}
		return c_TBehaviourCentipede.m_GRID[t_index];
	}
	public final float p_GetVX(){
		// Pods stand still, so they report no horizontal speed.
		if(this.m_isPod!=0){
			return 0.0f;
		}
		return this.m_dx;
	}
	public final void p_InitInstance(c_TEnemyObject t_enemy){
		super.p_InitInstance(t_enemy);
		this.m_globalBehaviour=bb_std_lang.as(c_TBehaviourCentipede.class, t_enemy.m_globalBehaviour);
		// Even initial rows move right and odd rows move left.
		if(this.m_gidrah.m_initialRow%2==0){
			this.m_dx=this.m_speed;
		}else{
			this.m_dx=-this.m_speed;
		}
		this.m_gidrah.m_autoRemove=0;
		// Consecutive instances on the same initial row get positions 1, 2, 3 and so on, and a new
		// row restarts at 1. Each segment starts that many diameters beyond its entry edge, at
		// y=160; with r=10, the third right-moving segment starts at x=-60.
		if(c_TBehaviourCentipede.m_lastInitialRow!=this.m_gidrah.m_initialRow){
			c_TBehaviourCentipede.m_lastInitialRow=this.m_gidrah.m_initialRow;
			c_TBehaviourCentipede.m_initialPosition=1;
		}else{
			c_TBehaviourCentipede.m_initialPosition=c_TBehaviourCentipede.m_initialPosition+1;
		}
		this.m_pos=c_TBehaviourCentipede.m_initialPosition;
		float t_x=0.0f;
		if(this.m_dx>0.0f){
			t_x=-(float)this.m_pos*this.m_radius*2.0f;
		}else{
			t_x=bb_framework.g_SCREEN_WIDTH+(float)this.m_pos*this.m_radius*2.0f;
		}
		this.m_gidrah.p_MoveTo(t_x,160.0f);
	}
	/**
	 * Marks the pod's grid cell and drops the shooting brain. It then strips the enemy's sprites
	 * and animation, makes it visible and active, and copies the pod appearance onto it.
	 */
	public final void p_MorphIntoPod(){
		this.m_isPod=1;
		this.m_gridx=this.p_GetQuantizedX(this.m_gidrah.m_x);
		this.m_gridy=this.p_GetQuantizedY(this.m_gidrah.m_y);
		int t_index=this.p_GetGridIndex(this.m_gridx,this.m_gridy);
		if(t_index!=-1){
			c_TBehaviourCentipede.m_GRID[t_index]=1;
		}
		this.m_shootBrain=null;
		this.m_gidrah.p_DeleteSprites();
		this.m_gidrah.p_ClearAnimSequence();
		this.m_gidrah.m_visible=1;
		this.m_gidrah.m_active=1;
		bb_globals.g_enemyGameObjectBank.p_Find7(this.m_podAppearance).p_Copy2(this.m_gidrah,0);
		this.m_gidrah.m_dontNoseDive=1;
	}
	public final void p_OnDamaged(){
		// Each damage event morphs the segment with a probability of one half.
		if(bb_random.g_Rnd()<0.5f){
			this.p_MorphIntoPod();
		}
	}
}
