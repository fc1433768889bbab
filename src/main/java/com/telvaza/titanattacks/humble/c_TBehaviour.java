/*
 * Base class for enemy behaviours. It holds shared tuning values and optional shooting and laser
 * brains, and gives empty hooks for movement, damage, death sound and horizontal speed that
 * subclasses override. Templates are copied with p_CopyBehaviour so each enemy has its own
 * instance. p_InitInstance binds that instance to its enemy and initialises the brains, and
 * p_UpdateCore runs once per frame.
 */
package com.telvaza.titanattacks.humble;

class c_TBehaviour{
	String m_name;
	float m_radius;
	float m_gap;
	int m_hitPoints;
	c_TParticleEmitterTemplate m_explosion;
	c_TParticleEmitterTemplate m_ricochet;
	int m_isSlave;
	int m_numSlaves;
	int m_points;
	int m_boss;
	String m_sound;
	int m_powerDisplayY;
	c_TShootBrain m_shootBrain;
	c_TLaserBrain m_laserBrain;
	c_TEnemyObject m_gidrah;
	c_TEnemyObject m_master;
	int m_powerDisplayX;
	float m_angle;
	public c_TBehaviour() {
		m_name="";
		m_radius=0.0f;
		m_gap=0.0f;
		m_hitPoints=0;
		m_explosion=null;
		m_ricochet=null;
		m_isSlave=0;
		m_numSlaves=0;
		m_points=0;
		m_boss=0;
		m_sound="";
		m_powerDisplayY=80;
		m_shootBrain=null;
		m_laserBrain=null;
		m_gidrah=null;
		m_master=null;
		m_powerDisplayX=5;
		m_angle=0.0f;
	}
	public final c_TBehaviour m_TBehaviour_new(){
		return this;
	}
	public void p_Delete(){
		if(m_laserBrain!=null){
			m_laserBrain.p_Delete();
		}
		m_laserBrain=null;
		if(m_shootBrain!=null){
			m_shootBrain.p_Delete();
		}
		m_shootBrain=null;
		m_gidrah=null;
		m_master=null;
	}
	public int p_CanCollide(){
		return 1;
	}
	public void p_InitInstance(c_TEnemyObject t_enemy){
		this.m_gidrah=t_enemy;
		this.p_InitCore(0);
	}
	public final void p_InitCore(int t_global){
		if(this.m_shootBrain!=null){
			this.m_shootBrain.p_Init5(this.m_gidrah,t_global);
		}
		if(this.m_laserBrain!=null){
			this.m_laserBrain.p_Init5(this.m_gidrah,t_global);
		}
	}
	public final void p_UpdateCore(){
		// Consider a slave whose master is active and critical while the slave itself is not
		// critical. Such a slave is forced critical and neither moves nor fires. In every other
		// case the behaviour updates, and the brains run only while the bound enemy exists and is
		// active.
		if(this.m_master==null || this.m_master.m_active==0 || this.m_master.m_critical==0 || this.m_gidrah.m_critical==1){
			this.p_Update();
			if(this.m_gidrah!=null && this.m_gidrah.m_active!=0){
				if(this.m_shootBrain!=null){
					this.m_shootBrain.p_Update();
				}
				if(this.m_laserBrain!=null){
					this.m_laserBrain.p_Update();
				}
			}
		}else{
			this.m_gidrah.p_CriticalHit();
		}
	}
	public void p_Update(){
	}
	public void p_OnDamaged(){
	}
	public String p_DeathNoise(){
		return "";
	}
	public float p_GetVX(){
		return 0.0f;
	}
	/**
	 * The brains are cloned so each enemy gets its own brain state, while the explosion and
	 * ricochet templates are shared by reference. The enemy links and m_angle are not copied; the
	 * enemy link is set by p_InitInstance.
	 */
	public final void p_CopyBehaviour(c_TBehaviour t_to){
		t_to.m_boss=this.m_boss;
		t_to.m_explosion=this.m_explosion;
		t_to.m_gap=this.m_gap;
		t_to.m_hitPoints=this.m_hitPoints;
		t_to.m_isSlave=this.m_isSlave;
		if(this.m_laserBrain!=null){
			t_to.m_laserBrain=this.m_laserBrain.p_CloneLaserBrain();
		}
		t_to.m_name=this.m_name;
		t_to.m_numSlaves=this.m_numSlaves;
		t_to.m_radius=this.m_radius;
		t_to.m_ricochet=this.m_ricochet;
		t_to.m_points=this.m_points;
		t_to.m_powerDisplayX=this.m_powerDisplayX;
		t_to.m_powerDisplayY=this.m_powerDisplayY;
		if(this.m_shootBrain!=null){
			t_to.m_shootBrain=this.m_shootBrain.p_CloneShootBrain();
		}
		t_to.m_sound=this.m_sound;
	}
}
