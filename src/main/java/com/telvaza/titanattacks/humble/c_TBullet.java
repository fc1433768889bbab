/*
 * A player's shot that moves up the screen each frame, tests collisions against enemies, then
 * enemy bullets, then saucers, and removes itself when off screen or on a hit. Rockets instead
 * enter phase 1 on a hit: they hide, spawn an explosion effect and keep colliding with the
 * explosion's radius until the effect stops being active. p_Init must run after the name, power,
 * velocity, addOn and trail template are set, because it derives height, starting speed, trail
 * emitter and shot sound from them. p_Remove takes the bullet off the level list, adjusts the
 * player's bullet count and frees the explosion and trail.
 */
package com.telvaza.titanattacks.humble;

class c_TBullet extends c_TGameObject{
	String m_sound="";
	float m_velocity=.0f;
	float m_acceleration=.0f;
	c_TParticleEmitterTemplate m_trailEmitter=null;
	int m_damage=0;
	int m_power=0;
	int m_count=0;
	int m_rocket=0;
	/**
	 * 0 while flying, 1 once a rocket has become an explosion; selects movement, collision test
	 * and radius.
	 */
	int m_phase=0;
	c_TExplosionEffect m_instanceExplosionEffect=null;
	float m_vy=.0f;
	/**
	 * Both tables are indexed by m_power in p_Init, so m_power must be a valid index into each.
	 */
	static int[] m_HEIGHTS;
	static float[] m_BULLET_PITCH;
	int m_addOn=0;
	c_TParticleEmitter m_instanceTrailEmitter=null;
	/**
	 * Set by p_HitSomething and cleared at the start of every update, so p_Update can skip the
	 * remaining collision lists after a hit.
	 */
	int m_hitSomethingThisFrame=0;
	public final c_TBullet m_TBullet_new(){
		super.m_TGameObject_new();
		return this;
	}
	/**
	 * Phase 1 relies on m_instanceExplosionEffect being non-null, which p_HitSomething guarantees
	 * before setting the phase.
	 */
	public final int p_CanCollide(){
		if(m_phase==0){
			return 1;
		}
		return m_instanceExplosionEffect.p_IsExploding();
	}
	/**
	 * Of the fields declared here, p_CopyBullet copies only the tuning values; m_rocket, m_vy and
	 * the emitter instances come from calling p_Init on the clone.
	 */
	public final c_TBullet p_CloneBullet(float t_gx,float t_gy){
		c_TBullet t_b=null;
		t_b=new c_TBullet().m_TBullet_new();
		t_b.p_MoveTo(t_gx,t_gy);
		p_CopyBullet(t_b);
		return t_b;
	}
	public final void p_CopyBullet(c_TBullet t_other){
		super.p_Copy2(t_other,0);
		t_other.m_acceleration=m_acceleration;
		t_other.m_count=m_count;
		t_other.m_damage=m_damage;
		t_other.m_power=m_power;
		t_other.m_radius=m_radius;
		t_other.m_sound=m_sound;
		t_other.m_trailEmitter=m_trailEmitter;
		t_other.m_velocity=m_velocity;
	}
	@Override
	public final void p_Delete(){
		this.m_discardImages=0;
		super.p_Delete();
		m_trailEmitter=null;
		if(m_instanceExplosionEffect!=null){
			m_instanceExplosionEffect.p_Delete();
			m_instanceExplosionEffect=null;
		}
		if(m_instanceTrailEmitter!=null){
			m_instanceTrailEmitter.p_Remove();
			m_instanceTrailEmitter=null;
		}
	}
	/**
	 * Add-on bullets were never counted against the player's bullet count, so only normal bullets
	 * decrement it.
	 */
	public final void p_DoRemove(){
		bb_globals.g_level.m_bulletList.p_RemoveFirst6(this);
		if(m_addOn==0){
			bb_globals.g_player.m_bulletCount-=1;
		}
	}
	@Override
	public final void p_Draw(){
		super.p_Draw();
		if(m_instanceExplosionEffect!=null){
			m_instanceExplosionEffect.p_Draw();
		}
	}
	public final int p_GetRadius(){
		if(m_phase==0){
			return (int)m_radius;
		}else{
			if(m_instanceExplosionEffect!=null){
				return (int)m_instanceExplosionEffect.p_GetRadius();
			}
		}
		return 0;
	}
	public final void p_HitSomething(int t_removeOnHit){
		if(m_phase!=0){
			return;
		}
		m_hitSomethingThisFrame=1;
		if(m_rocket!=0){
			// rockets turn into an explosion instead of disappearing
			m_instanceExplosionEffect=new c_TExplosionEffect().m_TExplosionEffect_new();
			m_instanceExplosionEffect.p_Init6(64,15,7,bb_globals.g_imageBank.p_Find8("rocketexplosion",1));
			m_instanceExplosionEffect.p_MoveTo(m_x,m_y);
			m_phase=1;
			// The trail stops when the rocket hides; the explosion keeps the bullet alive until it
			// finishes.
			if(m_instanceTrailEmitter!=null){
				m_instanceTrailEmitter.p_Remove();
			}
			p_SetVisible(0);
		}else{
			// A non-rocket stays alive when t_removeOnHit is 0, as for challenge saucers in
			// p_Update.
			if(t_removeOnHit!=0){
				p_Remove();
			}
		}
	}
	public final void p_Init(){
		if(m_name.compareTo("rocket")==0){
			m_rocket=1;
		}
		// Speed grows by m_acceleration each update and y drops by it, so positive values move up:
		// velocity 8, acceleration 0.5 gives a first step of 8.5 pixels.
		m_vy=m_velocity;
		if(m_addOn!=0){
			// Add-ons take their height from the first sprite's image; normal shots use the
			// per-power table.
			m_height=m_sprites[0].m_currentImage.m_height;
		}else{
			m_height=m_HEIGHTS[m_power];
		}
		if(m_trailEmitter!=null){
			m_instanceTrailEmitter=m_trailEmitter.p_Spawn2(bb_globals.g_emitterManager,bb_globals.g_particleManager,null);
			m_instanceTrailEmitter.p_MoveTo(m_x,m_y);
		}
		if(m_addOn==0){
			bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("playerShoot"),1.0f,m_BULLET_PITCH[m_power]);
		}
	}
	public final void p_Remove(){
		p_DoRemove();
		p_Delete();
	}
	@Override
	public final int p_Update(){
		super.p_Update();
		m_hitSomethingThisFrame=0;
		if(m_phase==0){
			m_vy+=m_acceleration;
			float t_ny=m_y-m_vy;
			p_MoveTo(m_x,t_ny);
			if(m_instanceTrailEmitter!=null){
				m_instanceTrailEmitter.p_MoveTo(m_x,t_ny);
			}
		}else{
			// An exploding rocket no longer moves; returning right after p_Remove stops the rest
			// of the update from touching the deleted bullet.
			m_instanceExplosionEffect.p_Update();
			if(m_instanceExplosionEffect.p_IsActive()==0){
				p_Remove();
				return 0;
			}
		}
		if(p_IsOffScreen()!=0){
			p_Remove();
		}else{
			if(p_CanCollide()!=0){
				int t_r=p_GetRadius();
				// Enemies are scanned newest-first and the loop stops at the first hit, so a
				// bullet damages at most one enemy per frame.
				c_BackwardsEnumerator2 t_=bb_globals.g_level.m_enemyList.p_Backwards().p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_TEnemyObject t_e=t_.p_NextObject();
					if(t_e.p_CanCollide()!=0 && t_e.p_CollideRadii(t_r,m_x,m_y,0)!=0){
						t_e.p_OnCollisionWithBullet(this);
						p_HitSomething(1);
						break;
					}
				}
				// In phase 1 p_HitSomething returns before setting the flag, so an explosion can
				// still hit one enemy, one enemy bullet and one saucer in the same frame.
				if(m_hitSomethingThisFrame!=0){
					return 0;
				}
				c_Enumerator7 t_2=bb_globals.g_level.m_enemyBulletList.p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					c_TEnemyBullet t_b=t_2.p_NextObject();
					// Only enemy bullets that report themselves solid can be shot down.
					if(t_b.p_CanCollide()!=0 && t_b.p_IsSolid()!=0 && t_b.p_CollideRadii(t_r,m_x,m_y,0)!=0){
						t_b.p_OnCollisionWithBullet(this);
						p_HitSomething(1);
						break;
					}
				}
				if(m_hitSomethingThisFrame!=0){
					return 0;
				}
				c_Enumerator6 t_3=bb_globals.g_level.m_saucerList.p_ObjectEnumerator();
				while(t_3.p_HasNext()){
					c_TSaucer t_s=t_3.p_NextObject();
					if(t_s.p_CollideRadii(t_r,m_x,m_y,0)!=0){
						t_s.p_OnCollision();
						// challenge saucers don't remove the bullet
						int t_destroy=t_s.m_challenge==0 ? 1 : 0;
						p_HitSomething(t_destroy);
						break;
					}
				}
			}
		}
		return 1;
	}
}
