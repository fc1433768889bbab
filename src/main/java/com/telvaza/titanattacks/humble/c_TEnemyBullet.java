/*
 * Models one enemy projectile. A configured prototype is cloned with CloneEnemyBullet, Init is run
 * once, and then Update runs each frame. m_phase drives the lifecycle: 0 while falling, 1 while a
 * landed mine counts down, 2 while its own explosion effect plays, and 3 once Remove has run.
 * Templates such as m_explosionEffect and the emitters are shared references. The instance objects
 * made from them (m_instanceExplosionEffect, m_instanceTrailEmitter, m_shadowSprite) belong to
 * this bullet and are released in Delete. Meteors split into two children of a named type when
 * their hit points run out.
 */
package com.telvaza.titanattacks.humble;

class c_TEnemyBullet extends c_TGameObject
{
	String m_sound = "";
	float m_velocity = .0f;
	float m_acceleration = .0f;
	int m_maxBullets = 0;
	int m_curveBall = 0;
	int m_mineTime = 0;
	int m_hitPoints = 0;
	int m_meteor = 0;
	String m_splitInto = "";
	c_TExplosionEffect m_explosionEffect = null;
	c_TParticleEmitterTemplate m_trailEmitter = null;
	c_TParticleEmitterTemplate m_explosionEmitter = null;
	c_TParticleEmitterTemplate m_groundEmitter = null;
	/**
	 * Holder of the shared live-bullet count in its m_numBullets. Init adds one and Remove
	 * subtracts one, which caps how many bullets can exist at once.
	 */
	c_TEnemyBullet m_globalEnemyBullet = null;
	c_TExplosionEffect m_instanceExplosionEffect = null;
	c_TParticleEmitter m_instanceTrailEmitter = null;
	c_TSprite m_shadowSprite = null;
	float m_vx = .0f;
	float m_vy = .0f;
	int m_numBullets = 0;
	/**
	 * 0 falling, 1 landed mine waiting, 2 exploding, 3 removed.
	 */
	int m_phase = 0;
	int m_tick = 0;
	public final c_TEnemyBullet m_TEnemyBullet_new()
	{
		super.m_TGameObject_new();
		m_discardImages=0;
		return this;
	}
	public final int p_CanCollide()
	{
		// While exploding, the bullet only hurts for the effect's main duration. Once the effect
		// starts fading, its tick is at least its duration and collisions stop.
		if(m_phase==2 && (m_instanceExplosionEffect==null || m_instanceExplosionEffect.p_IsExploding()==0)){
			return 0;
		}
		return 1;
	}
	public final int p_CanCollideWithLaser()
	{
		return p_IsSolid();
	}
	/**
	 * Only configuration is carried over by CopyEnemyBullet. m_vx, m_vy, m_phase, the instance
	 * effects and m_globalEnemyBullet start fresh, so callers such as Split set velocity
	 * themselves.
	 */
	public final c_TEnemyBullet p_CloneEnemyBullet(float t_x,float t_y)
	{
		c_TEnemyBullet t_result = new c_TEnemyBullet().m_TEnemyBullet_new();
		t_result.p_MoveTo(t_x,t_y);
		t_result.p_MoveBy(t_result.m_creationX,t_result.m_creationY);
		p_CopyEnemyBullet(t_result);
		return t_result;
	}
	public final void p_CopyEnemyBullet(c_TEnemyBullet t_c)
	{
		// The effect and emitter fields copy references. Each bullet later clones or spawns its
		// own instance from these templates.
		super.p_Copy2(t_c,0);
		t_c.m_acceleration=m_acceleration;
		t_c.m_curveBall=m_curveBall;
		t_c.m_explosionEffect=m_explosionEffect;
		t_c.m_explosionEmitter=m_explosionEmitter;
		t_c.m_groundEmitter=m_groundEmitter;
		t_c.m_hitPoints=m_hitPoints;
		t_c.m_maxBullets=m_maxBullets;
		t_c.m_meteor=m_meteor;
		t_c.m_mineTime=m_mineTime;
		t_c.m_splitInto=m_splitInto;
		t_c.m_radius=m_radius;
		t_c.m_sound=m_sound;
		t_c.m_trailEmitter=m_trailEmitter;
		t_c.m_velocity=m_velocity;
	}
	@Override
	public final void p_Delete()
	{
		super.p_Delete();
		m_explosionEffect=null;
		m_explosionEmitter=null;
		m_groundEmitter=null;
		m_trailEmitter=null;
		m_globalEnemyBullet=null;
		// Only the instance objects are deleted here. The templates are shared with other bullets,
		// so they are merely dropped.
		if(m_instanceExplosionEffect!=null){
			m_instanceExplosionEffect.p_Delete();
		}
		m_instanceExplosionEffect=null;
		if(m_instanceTrailEmitter!=null){
			m_instanceTrailEmitter.p_Remove();
		}
		m_instanceTrailEmitter=null;
		if(m_shadowSprite!=null){
			m_shadowSprite.p_Delete();
		}
		m_shadowSprite=null;
	}
	@Override
	public final void p_Draw()
	{
		if(m_shadowSprite!=null){
			m_shadowSprite.p_Draw();
		}
		super.p_Draw();
		if(m_instanceExplosionEffect!=null){
			m_instanceExplosionEffect.p_Draw();
		}
	}
	public final void p_Explode()
	{
		// Because the effect is only created when none exists, repeated calls are no-ops after the
		// first.
		if(m_instanceExplosionEffect==null){
			m_phase=2;
			m_instanceExplosionEffect=m_explosionEffect.p_CloneExplosionEffect();
			m_instanceExplosionEffect.p_MoveTo(m_x,m_y);
			bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("enemyBombDetonated"),1.0f,1.0f);
			// The bullet's own sprite is hidden from here on. Draw shows the effect instead, and
			// GetRadius switches to the effect's growing radius.
			p_SetVisible(0);
			if(m_shadowSprite!=null){
				m_shadowSprite.p_Delete();
				m_shadowSprite=null;
			}
			if(m_explosionEmitter!=null){
				c_TParticleEmitter t_e=m_explosionEmitter.p_Spawn2(bb_globals.g_emitterManager,bb_globals.g_particleManager,null);
				t_e.p_MoveTo(m_x,m_y);
				t_e.p_SetFloor(bb_framework.g_SCREEN_HEIGHT-20.0f);
			}
		}
	}
	public final float p_GetRadius()
	{
		// During an explosion the collision radius is the effect's expanding outer radius, not the
		// bullet's fixed one.
		float t_radius=m_radius;
		if(m_instanceExplosionEffect!=null){
			t_radius=m_instanceExplosionEffect.p_GetRadius();
		}
		return t_radius;
		
	}
	public final int p_Init()
	{
		// Returns 0 and skips all setup when no game screen is active.
		if(bb_globals.g_gameScreen==null || bb_globals.g_gameScreen.m_active==0){
			return 0;
		}
		m_vy=m_velocity;
		if(m_globalEnemyBullet!=null){
			// The count is raised before checking the cap. For example, with m_maxBullets 3 and
			// three live bullets, the fourth raises the count to 4, exceeds the cap, and Remove
			// brings it back to 3.
			m_globalEnemyBullet.m_numBullets+=1;
		}
		if(m_globalEnemyBullet!=null){
			if(m_globalEnemyBullet.m_numBullets>m_maxBullets){
				p_Remove();
				return 0;
			}
		}
		if(m_trailEmitter!=null){
			m_instanceTrailEmitter=m_trailEmitter.p_Spawn2(bb_globals.g_emitterManager,bb_globals.g_particleManager,null);
			m_instanceTrailEmitter.p_MoveTo(m_x,m_y);
		}
		// Only plain falling bullets get a ground shadow. Meteors and mines do not.
		if(m_meteor==0 && m_mineTime==0){
			m_shadowSprite=new c_TSprite().m_TSprite_new(0.0f,0.0f);
			m_shadowSprite.p_SetAnimSequence(bb_globals.g_enemyAnimSequenceBank.p_Find8("shadow.animation",1));
			m_shadowSprite.p_MoveTo(m_x,m_y);
		}
		if(m_sound.compareTo("")!=0){
			bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7(m_sound),1.0f,1.0f);
		}
		return 1;
	}
	public final int p_IsNotDifficultyAdjusted()
	{
		// Multiplying the 0/1 flags acts as an AND. The result is 1 only with no explosion
		// emitter, no meteor, no split target and no mine time.
		return (!((m_explosionEmitter!=null))?1:0)*(m_meteor==0?1:0)*(((m_splitInto).compareTo("")==0)?1:0)*(!((m_mineTime!=0))?1:0);
	}
	public final int p_IsSolid()
	{
		// Solid bullets can be shot down, and the laser only collides with solid ones.
		return (m_meteor!=0 || m_explosionEffect!=null || m_mineTime>0?1:0);
	}
	public final void p_OnCollisionWithBullet(c_TBullet t_b)
	{
		// Meteors lose the shot's damage in hit points. Other solid bullets pop on any hit, and
		// non-solid ones ignore bullets.
		if(m_meteor!=0){
			p_Split(t_b.m_damage);
		}else{
			if(p_IsSolid()!=0){
				p_Pop();
			}
		}
	}
	public final void p_OnCollisionWithLaser()
	{
		// A laser deals one point to meteors and pops anything else it is allowed to hit.
		if(m_meteor!=0){
			p_Split(1);
		}else{
			p_Pop();
		}
	}
	public final void p_OnCollisionWithPlayer()
	{
		bb_globals.g_player.p_Damage(1);
		p_Remove();
	}
	public final void p_OnCollisionWithSmartBomb2()
	{
		p_Remove();
	}
	public final void p_Pop()
	{
		// With an explosion emitter only particles are shown. Otherwise the detonation sound plays
		// instead.
		if(m_explosionEmitter!=null){
			c_TParticleEmitter t_e=m_explosionEmitter.p_Spawn2(bb_globals.g_emitterManager,bb_globals.g_particleManager,null);
			t_e.p_MoveTo(m_x,m_y);
			t_e.p_SetFloor(bb_framework.g_SCREEN_HEIGHT-20.0f);
		}else{
			bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("enemyBombDetonated"),1.0f,1.0f);
		}
		p_Remove();
	}
	public final void p_Remove()
	{
		// Leaves the level list, releases its slot in the shared count, marks phase 3, then frees
		// owned objects through Delete.
		bb_globals.g_level.m_enemyBulletList.p_RemoveFirst8(this);
		if(m_globalEnemyBullet!=null){
			m_globalEnemyBullet.m_numBullets-=1;
		}
		m_phase=3;
		p_Delete();
	}
	public final void p_Split(int t_damage)
	{
		m_hitPoints-=t_damage;
		bb_globals.g_soundTriggers.m_triggers[10]=1;
		if(m_hitPoints<=0){
			if(m_splitInto.compareTo("")!=0){
				// Both children copy the parent's vertical speed. Each gets a horizontal speed of
				// parent vx times (Rnd*4-2); for example, a draw of 0.25 gives -1.0 times vx,
				// reversing direction.
				c_TEnemyBullet t_childProto=bb_std_lang.as(c_TEnemyBullet.class,bb_globals.g_meteorBulletBank.p_Find7(m_splitInto));
				c_TEnemyBullet t_s=t_childProto.p_CloneEnemyBullet(m_x,m_y);
				t_s.m_vx=(bb_random.g_Rnd()*4.0f-2.0f)*m_vx;
				t_s.m_vy=m_vy;
				bb_globals.g_level.m_enemyBulletList.p_AddFirst2(t_s);
				c_TEnemyBullet t_s2=t_childProto.p_CloneEnemyBullet(m_x,m_y);
				t_s2.m_vx=(bb_random.g_Rnd()*4.0f-2.0f)*m_vx;
				t_s2.m_vy=m_vy;
				bb_globals.g_level.m_enemyBulletList.p_AddFirst2(t_s2);
			}
			p_Pop();
		}
	}
	@Override
	public final int p_Update()
	{
		super.p_Update();
		if(bb_globals.g_gameScreen==null || bb_globals.g_gameScreen.m_active==0){
			return 1;
		}
		if(m_shadowSprite!=null){
			m_shadowSprite.p_Update();
			m_shadowSprite.p_MoveTo(m_x,m_y);
		}
		int t_2=m_phase;
		if(t_2==0){
			if(m_curveBall!=0){
				// Curveballs lose 1% of horizontal speed each frame.
				m_vx*=0.99f;
			}
			m_vy+=m_acceleration;
			float t_ny=m_y+m_vy;
			// The ground line is 20 pixels above the screen bottom, and y is clamped to it on
			// landing.
			if(t_ny>bb_framework.g_SCREEN_HEIGHT-20.0f){
				t_ny=bb_framework.g_SCREEN_HEIGHT-20.0f;
				p_MoveTo(m_x+m_vx,t_ny);
				if(m_groundEmitter!=null){
					c_TParticleEmitter t_e=m_groundEmitter.p_Spawn2(bb_globals.g_emitterManager,bb_globals.g_particleManager,null);
					if(m_meteor!=0){
						// A meteor's ground particles start at its lower edge, one radius below
						// its centre.
						t_e.p_MoveTo(m_x,m_y+m_radius);
					}else{
						t_e.p_MoveTo(m_x,m_y);
					}
					t_e.p_SetFloor(bb_framework.g_SCREEN_HEIGHT-20.0f);
				}
				if(m_instanceTrailEmitter!=null){
					m_instanceTrailEmitter.p_Remove();
					m_instanceTrailEmitter=null;
				}
				// Mines switch to phase 1 and reveal the sprites placed at z -99.
				if(m_mineTime>0){
					m_phase=1;
					bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("enemyMineLanded"),1.0f,1.0f);
					for(int t_i=0;t_i<=bb_std_lang.length(m_sprites)-1;t_i=t_i+1){
						c_TSprite t_s=m_sprites[t_i];
						if(t_s.m_z==-99){
							t_s.m_visible=1;
						}
					}
				}else{
					if(m_explosionEffect!=null){
						p_Explode();
					}else{
						p_Remove();
					}
				}
			}else{
				p_MoveTo(m_x+m_vx,m_y+m_vy);
				if(m_instanceTrailEmitter!=null){
					m_instanceTrailEmitter.p_MoveTo(m_x,m_y);
				}
			}
		}else{
			if(t_2==1){
				m_tick+=1;
				// m_tick starts at 0 and is checked after the increment. With m_mineTime 60, the
				// mine goes off on the 61st landed frame.
				if(m_tick>m_mineTime){
					if(m_explosionEffect!=null){
						p_Explode();
					}else{
						p_Pop();
					}
				}
			}else{
				if(t_2==2){
					if(m_instanceExplosionEffect!=null){
						m_instanceExplosionEffect.p_Update();
					}
					// The bullet is removed only after the effect has finished both its duration
					// and its fade.
					if(m_instanceExplosionEffect==null || m_instanceExplosionEffect.p_IsActive()==0){
						p_Remove();
					}
				}
			}
		}
		// Collision runs after movement each frame, using the radius truncated to whole pixels.
		if(m_active!=0 && p_CanCollide()!=0){
			int t_r=(int)(p_GetRadius());
			if(bb_globals.g_player.m_alive!=0){
				if(bb_CommonFunctions.g_ccRadiiCollide(t_r,m_x,m_y,bb_globals.g_player.m_radius,bb_globals.g_player.m_x,bb_globals.g_player.m_y)!=0){
					p_OnCollisionWithPlayer();
				}
			}
			if(bb_globals.g_player.m_currentSmartBomb!=null){
				if(bb_CommonFunctions.g_ccRadiiCollide(t_r,m_x,m_y,bb_globals.g_player.m_currentSmartBomb.m_radius,bb_globals.g_player.m_currentSmartBomb.m_x,bb_globals.g_player.m_currentSmartBomb.m_y)!=0){
					p_OnCollisionWithSmartBomb2();
				}
			}
		}
		return 1;
	}
}
