/*
 * Runs an enemy's firing timer. p_Update counts m_tick down, and at zero p_Fire re-rolls the delay
 * and, if the enemy is on screen, clones the bullet template at the enemy's position, links it to
 * the global bullet held by m_globalBehaviour's shoot brain, and adds it to the level. p_Init5
 * either clones that shared global bullet or rolls a first delay. m_globalBehaviour and its shared
 * bullet must exist before p_InitTick or p_Fire runs.
 */
package com.telvaza.titanattacks.humble;

class c_TShootBrain{
	int[] m_range;
	c_TEnemyBullet m_enemyBulletTemplate;
	c_TBehaviour m_globalBehaviour;
	c_TEnemyBullet m_globalEnemyBullet;
	c_TEnemyObject m_gidrah;
	int m_tick;
	public c_TShootBrain() {
		m_range=new int[]{0,0};
		m_enemyBulletTemplate=null;
		m_globalBehaviour=null;
		m_globalEnemyBullet=null;
		m_gidrah=null;
		m_tick=0;
	}
	public final c_TShootBrain m_TShootBrain_new(){
		return this;
	}
	public final void p_CopyShootBrain(c_TShootBrain t_other){
		// The clone shares the same range array and template object, so changing an element of
		// m_range affects every copy.
		t_other.m_range=m_range;
		t_other.m_enemyBulletTemplate=m_enemyBulletTemplate;
	}
	public final c_TShootBrain p_CloneShootBrain(){
		c_TShootBrain t_clone=new c_TShootBrain().m_TShootBrain_new();
		p_CopyShootBrain(t_clone);
		return t_clone;
	}
	public final void p_Delete(){
		m_enemyBulletTemplate=null;
		m_globalBehaviour=null;
		{
			if(m_globalEnemyBullet!=null){
				m_globalEnemyBullet.p_Delete();
			}
		}
		m_globalEnemyBullet=null;
		m_gidrah=null;
	}
	public final void p_InitTick(){
		{
			if(m_globalBehaviour.m_shootBrain.m_globalEnemyBullet.p_IsNotDifficultyAdjusted()!=0){
				m_tick=bb_CommonFunctions.g_ccRand(m_range[0],m_range[1]);
			}else{
				int t_min=m_range[0];
				int t_max=m_range[1];
				// The upper bound shrinks by half the total multiplier but never below twice the
				// minimum. With a range of 60..200 and a totalMultiplier of 100, it is
				// max(120,150) = 150.
				int t_upper=bb_math.g_Max(t_min*2,t_max-bb_globals.g_gameState.m_totalMultiplier/2);
				m_tick=bb_math.g_Max(t_min,bb_CommonFunctions.g_ccRand(t_min,t_upper));
				// Fewer remaining enemies fire more often
				int t_gCount=bb_globals.g_level.m_numGidrahs;
				// A roll of 80 becomes 10 with one enemy left, 20 with two to four, and 40 when
				// the count does not exceed the multiplier.
				if(t_gCount==1){
					m_tick=(int)((float)(m_tick)*0.125f);
				}else{
					if(t_gCount<=4){
						m_tick=(int)((float)(m_tick)*0.25f);
					}else{
						if(t_gCount<=bb_globals.g_gameState.m_multiplier){
							m_tick=(int)((float)(m_tick)*0.5f);
						}
					}
				}
			}
		}
	}
	public final void p_Init5(c_TEnemyObject t_gidrah,int t_global){
		m_gidrah=t_gidrah;
		if(t_global!=0){
			m_globalEnemyBullet=m_enemyBulletTemplate.p_CloneEnemyBullet(0.0f,0.0f);
		}else{
			p_InitTick();
			// The first shot comes after half of a normal delay.
			m_tick/=2;
		}
	}
	public final void p_Fire(){
		p_InitTick();
		// An off-screen enemy still re-rolls its delay but does not shoot.
		if(m_gidrah.p_IsOffScreen()==0){
			c_TEnemyBullet t_b=m_enemyBulletTemplate.p_CloneEnemyBullet(m_gidrah.m_x,m_gidrah.m_y);
			t_b.m_globalEnemyBullet=m_globalBehaviour.m_shootBrain.m_globalEnemyBullet;
			if(t_b.p_Init()!=0){
				// Curve-ball bullets take the enemy's current horizontal velocity.
				if(m_enemyBulletTemplate.m_curveBall!=0){
					t_b.m_vx=m_gidrah.m_behaviour.p_GetVX();
				}
				bb_globals.g_level.m_enemyBulletList.p_AddFirst2(t_b);
			}
		}
	}
	public final void p_Update(){
		m_tick-=1;
		if(m_tick<=0){
			p_Fire();
		}
	}
}
