/*
 * Keeps reusable particle sprites in two lists: an idle pool and an active list. ActivateParticle
 * takes a sprite from the pool and places it. If the pool is empty, it calls GrowPool when
 * m_growAllowed is non-zero and returns null otherwise. Update and ClearAll hand finished sprites
 * back to the pool through DisableParticle. Draw3 draws only the active sprites on the requested
 * layer.
 */
package com.telvaza.titanattacks.humble;

class c_TParticleManager {
	c_List2 m_particlePool = null;
	c_List2 m_activeParticles = null;
	int m_growAllowed = 1;
	int m_growBy = 500;
	public final c_TParticleManager m_TParticleManager_new(int t_initialPoolSize) {
		this.m_particlePool = (new c_List2()).m_List_new();
		this.m_activeParticles = (new c_List2()).m_List_new();
		int t_i = 1;
		do {
			if (t_i > t_initialPoolSize) {
				break;
			}
			c_TSprite t_p = (new c_TSprite()).m_TSprite_new(0.0f, 0.0f);
			this.m_particlePool.p_AddLast2(t_p);
			t_i++;
		} while (!(true));
		return this;
	}
	public final c_TParticleManager m_TParticleManager_new2() {
		return this;
	}
	/**
	 * Returns the placed sprite, or null when the pool is empty and growth is off; callers must
	 * handle null.
	 */
	public final c_TSprite p_ActivateParticle(c_TGameImage t_particleImage, float t_x, float t_y) {
		if (this.m_particlePool.p_IsEmpty()) {
			if ((this.m_growAllowed) != 0) {
				this.p_GrowPool(this.m_growBy);
			} else {
				return null;
			}
		}
		c_TSprite t_actSprite = this.m_particlePool.p_Last();
		if (t_actSprite != null) {
			this.m_activeParticles.p_AddLast2(t_actSprite);
			// The sprite joins the active list before it leaves the pool, so some list holds it at
			// every step.
			this.m_particlePool.p_RemoveFirst3(t_actSprite);
			// A null image keeps whatever image the recycled sprite already had.
			if (t_particleImage != null) {
				t_actSprite.p_SetMainImageQuick(t_particleImage);
			}
			t_actSprite.m_x = t_x;
			t_actSprite.m_y = t_y;
			// Every activated sprite is marked for deletion off screen, whatever its earlier
			// setting.
			t_actSprite.m_deleteIfOffScreen = 1;
		}
		return t_actSprite;
	}
	public final void p_ClearAll() {
		c_Enumerator10 t_=this.m_activeParticles.p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			c_TSprite t_sp = t_.p_NextObject();
			this.p_DisableParticle(t_sp);
		}
	}
	/**
	 * Clears the sprite's particle state before pooling it, so the next ActivateParticle starts
	 * from a cleared sprite.
	 */
	public final void p_DisableParticle(c_TSprite t_p) {
		t_p.p_ClearParticle();
		this.m_particlePool.p_AddLast2(t_p);
		this.m_activeParticles.p_RemoveFirst3(t_p);
	}
	public final void p_Draw3(int t_layer) {
		c_Enumerator10 t_=this.m_activeParticles.p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			c_TSprite t_p = t_.p_NextObject();
			if (t_p.m_layer == t_layer) {
				t_p.p_Draw();
			}
		}
	}
	public final void p_GrowPool(int t_am) {
		int t_i = 1;
		do {
			if (t_i > t_am) {
				break;
			}
			c_TSprite t_p = (new c_TSprite()).m_TSprite_new(0.0f, 0.0f);
			this.m_particlePool.p_AddLast2(t_p);
			t_i++;
		} while (!(true));
	}
	public final void p_Update() {
		c_Enumerator10 t_=this.m_activeParticles.p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			c_TSprite t_p = t_.p_NextObject();
			// A sprite whose Move returns -1 is retired without its own Update running. Only
			// sprites that pass both checks get gravity this frame.
			if (t_p.p_Move() == -1) {
				this.p_DisableParticle(t_p);
			} else {
				if (t_p.p_Update() == -1) {
					this.p_DisableParticle(t_p);
				} else {
					t_p.p_ApplyGravity();
				}
			}
		}
	}
}
