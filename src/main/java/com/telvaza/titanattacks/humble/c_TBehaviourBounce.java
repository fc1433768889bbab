/*
 * Moves an enemy in a straight line that reflects off a screen rectangle, faster when few enemies
 * remain. p_InitInstance picks a compass direction, rotated for odd rows when m_flip is set, and
 * turns it into a per-frame step. p_Update scales that step and reverses an axis when the next
 * position would leave the bounds.
 */
package com.telvaza.titanattacks.humble;

class c_TBehaviourBounce extends c_TBehaviour{
	float m_speed;
	int m_initialDirection;
	int m_rotation;
	int m_flip;
	float m_dx;
	float m_dy;
	int m_safetyX;
	int m_safetyY;
	int m_direction;
	int m_instanceRotation;
	public c_TBehaviourBounce() {
		super();
		m_speed=0.0f;
		m_initialDirection=1;
		m_rotation=2;
		m_flip=0;
		m_dx=0.0f;
		m_dy=0.0f;
		m_safetyX=0;
		m_safetyY=0;
		m_direction=0;
		m_instanceRotation=0;
	}
	public final c_TBehaviourBounce m_TBehaviourBounce_new(){
		super.m_TBehaviour_new();
		return this;
	}
	public final void p_Update(){
		// The multiplier is 3 with one enemy on the level, 2 with two to four, and 1 otherwise.
		int t_multiplier=0;
		if(bb_globals.g_level.m_numGidrahs==1){
			t_multiplier=3;
		}else if(bb_globals.g_level.m_numGidrahs<=4){
			t_multiplier=2;
		}else{
			t_multiplier=1;
		}
		float t_x=this.m_gidrah.m_x;
		float t_y=this.m_gidrah.m_y;
		float t_dx=this.m_dx*(float)t_multiplier*this.m_speed;
		float t_dy=this.m_dy*(float)t_multiplier*this.m_speed;
		// The bounds run from 2r to the width minus 2r horizontally, and from 2r+160 to the height
		// minus (2r+20) vertically; for example, with r=10 and a width of 640, a step that takes x
		// past 620 reverses dx. The safety flags allow a flip only on the first frame outside the
		// bounds, so an enemy still outside on the next frame keeps heading back instead of
		// flipping again.
		if(t_dx+t_x<this.m_radius*2.0f || t_dx+t_x>bb_framework.g_SCREEN_WIDTH-this.m_radius*2.0f){
			if(this.m_safetyX==0){
				this.m_dx=-this.m_dx;
				t_dx=-t_dx;
			}
			this.m_safetyX=1;
		}else{
			this.m_safetyX=0;
		}
		if(t_dy+t_y<this.m_radius*2.0f+160.0f || t_dy+t_y>bb_framework.g_SCREEN_HEIGHT-(this.m_radius*2.0f+20.0f)){
			if(this.m_safetyY==0){
				this.m_dy=-this.m_dy;
				t_dy=-t_dy;
			}
			this.m_safetyY=1;
		}else{
			this.m_safetyY=0;
		}
		this.m_gidrah.p_MoveTo(t_x+t_dx,t_y+t_dy);
	}
	public final c_TBehaviourBounce p_CloneBehaviourBounce(){
		c_TBehaviourBounce t_n=new c_TBehaviourBounce().m_TBehaviourBounce_new();
		this.p_CopyBehaviourBounce(t_n);
		return t_n;
	}
	public final void p_CopyBehaviourBounce(c_TBehaviourBounce t_to){
		super.p_CopyBehaviour(t_to);
		t_to.m_speed=this.m_speed;
		t_to.m_initialDirection=this.m_initialDirection;
		t_to.m_rotation=this.m_rotation;
		t_to.m_flip=this.m_flip;
	}
	public final void p_InitInstance(c_TEnemyObject t_enemy){
		super.p_InitInstance(t_enemy);
		this.m_direction=this.m_initialDirection;
		this.m_instanceRotation=this.m_rotation;
		if(this.m_flip!=0){
			// Example: an initial direction of 7 with a rotation of 2 becomes (7+2)&7 = 1.
			if((this.m_gidrah.m_initialRow&1)==1){
				// The direction wraps to 0-7. Odd initial rows also negate m_rotation on this
				// instance, after m_instanceRotation has already been copied.
				this.m_direction=(this.m_direction+this.m_rotation)&7;
				this.m_rotation=-this.m_rotation;
			}
		}
		this.m_dx=c_TCompass.m_dx[this.m_direction];
		this.m_dy=-c_TCompass.m_dy[this.m_direction];
	}
	public final String p_DeathNoise(){
		bb_globals.g_soundTriggers.m_triggers[0]=1;
		return "enemyDeathBounce";
	}
	/**
	 * Uses the same multiplier as p_Update, so the value matches the horizontal step actually
	 * taken.
	 */
	public final float p_GetVX(){
		float t_multiplier=0.0f;
		if(bb_globals.g_level.m_numGidrahs==1){
			t_multiplier=3.0f;
		}else if(bb_globals.g_level.m_numGidrahs<=4){
			t_multiplier=2.0f;
		}else{
			t_multiplier=1.0f;
		}
		return this.m_dx*t_multiplier*this.m_speed;
	}
}
