/*
 * Implements a movable, animatable game sprite that also handles touch input. Each frame, the
 * caller runs p_Move and p_Update; either returns -1 when the sprite should be removed and 1
 * otherwise. p_Move counts down a move delay, then applies velocity, acceleration, a floor bounce
 * and off-screen removal, and drags a slave emitter along. p_Update counts down an animation
 * delay, then steps particle phases, the animator or the command sequence, and the alpha, scale,
 * rotation, flash and colour transitions. p_Draw picks an image, draws shadow, body and flash
 * layers, and can queue additive draws into the shared static batch. The touch tests use the hit
 * box, whose edges are offsets from the position plus the draw offset.
 */
package com.telvaza.titanattacks.humble;

class c_TSprite extends c_TVisualComponent
{
	/**
	 * Set to 1 whenever an image or animation frame with additive blending is used, and only
	 * cleared by p_ClearParticle, so one additive frame leaves the sprite additive afterwards.
	 */
	int m_additiveBlend=0;
	c_TLabel m_label=null;
	/**
	 * Image set by animation commands; p_Draw prefers an animArray frame over it and prefers it
	 * over m_mainImage.
	 */
	c_TGameImage m_currentImage=null;
	/**
	 * When set, m_frame indexes m_frames and each frame is drawn as its own image with frame 0.
	 */
	c_TAnimArray m_animArray=null;
	int m_frame=0;
	/**
	 * Hit box edges as offsets from the position: X and Y are the left and top edges, X2 and Y2
	 * the right and bottom edges; touch tests include the first and exclude the second.
	 */
	int m_hitBoxX=0;
	int m_hitBoxY=0;
	int m_hitBoxX2=0;
	int m_hitBoxY2=0;
	/**
	 * Number of p_Update calls skipped before animation and transitions start; reaching zero makes
	 * the sprite visible.
	 */
	int m_delayAnim=0;
	/**
	 * The base is built at 0,0 and the position is then written directly, so no image or size is
	 * set here.
	 */
	public final c_TSprite m_TSprite_new( float x,float y ){
		super.m_TVisualComponent_new(0.0f,0.0f);
		this.m_x=x;
		this.m_y=y;
		return this;
	}
	/**
	 * Wraps the raw image in a new game image. Unlike m_TSprite_new3, this does not copy the
	 * image's additive flag.
	 */
	public final c_TSprite m_TSprite_new2( float x,float y,c_Image image,int frame ){
		super.m_TVisualComponent_new(0.0f,0.0f);
		this.m_x=x;
		this.m_y=y;
		this.p_SetMainImage(new c_TGameImage().m_TGameImage_new(image,frame),frame,0);
		return this;
	}
	/**
	 * gameImage must not be null, because its additive flag is read after the main image is set.
	 */
	public final c_TSprite m_TSprite_new3( float x,float y,c_TGameImage gameImage,int frame ){
		super.m_TVisualComponent_new(0.0f,0.0f);
		this.m_x=x;
		this.m_y=y;
		this.p_SetMainImage(gameImage,frame,0);
		this.m_additiveBlend=gameImage.m_additiveBlend;
		return this;
	}
	/**
	 * The label is placed at the sprite's position, and m_midHandled makes p_CalcHitBox centre the
	 * hit box on that position. A null colour is replaced by light grey (220,220,220) at full
	 * alpha. p_CalcSize must come last, because with no main image the size comes from the label.
	 */
	public final void p_AddLabel( String text,c_TGameFont gameFont,c_TColor color,c_TShadow shadow ){
		this.m_label=new c_TLabel().m_TLabel_new(text,gameFont,this.m_x,this.m_y,color,shadow);
		this.m_midHandled=1;
		if(color!=null){
			this.m_label.m_color=color;
		}else{
			this.m_label.m_color=new c_TColor().m_TColor_new(220,220,220,1.0f);
		}
		this.p_CalcSize();
	}
	/**
	 * Particle phases run in order; m_currentPhase indexes this array, and the array is emptied
	 * once the last phase is passed unless m_particlePhasesDeleteWhenDone asks for removal
	 * instead.
	 */
	c_TParticlePhase[] m_particlePhases=new c_TParticlePhase[0];
	int m_currentPhase=0;
	int m_particlePhasesDeleteWhenDone=0;
	/**
	 * Grows the array by one each call. Adding does not apply the phase; in this class only
	 * p_NextPhase calls p_ApplyPhase, for the phase it has just moved to.
	 */
	public final void p_AddPhase( c_TParticlePhase phase ){
		this.m_particlePhases=(c_TParticlePhase[])bb_std_lang.resize(this.m_particlePhases,bb_std_lang.length(this.m_particlePhases)+1,c_TParticlePhase.class);
		this.m_particlePhases[bb_std_lang.length(this.m_particlePhases)-1]=phase;
	}
	public final void p_ApplyAcceleration(){
		this.p_ApplyAccelerationDX();
		this.p_ApplyAccelerationDY();
	}
	/**
	 * m_originaldx tracks the starting horizontal speed when acceleration opposes it. Once it
	 * reaches zero, p_StopMoving clears the velocity on both axes (except an axis with gravity)
	 * and all acceleration. Example: originaldx 3 and accX -1 give dx 2, 1, 0 and the stop on the
	 * third call. Acceleration in the same direction as the motion never stops.
	 */
	public final void p_ApplyAccelerationDX(){
		this.m_dx+=this.m_accX;
		if(this.m_originaldx>0.0f && this.m_accX<0.0f){
			this.m_originaldx+=this.m_accX;
			if(this.m_originaldx<=0.0f){
				this.p_StopMoving();
			}
		}else{
			if(this.m_originaldx<0.0f && this.m_accX>0.0f){
				this.m_originaldx+=this.m_accX;
				if(this.m_originaldx>=0.0f){
					this.p_StopMoving();
				}
			}
		}
	}
	/**
	 * Same rule as the horizontal case, tracked through m_originaldy and m_accY; a stop here also
	 * clears the horizontal motion.
	 */
	public final void p_ApplyAccelerationDY(){
		this.m_dy+=this.m_accY;
		if(this.m_originaldy>0.0f && this.m_accY<0.0f){
			this.m_originaldy+=this.m_accY;
			if(this.m_originaldy<=0.0f){
				this.p_StopMoving();
			}
		}else{
			if(this.m_originaldy<0.0f && this.m_accY>0.0f){
				this.m_originaldy+=this.m_accY;
				if(this.m_originaldy>=0.0f){
					this.p_StopMoving();
				}
			}
		}
	}
	/**
	 * Adds one frame of gravity to the velocity, vertical from m_gravity and horizontal from
	 * m_gravityX.
	 */
	public final void p_ApplyGravity(){
		this.m_dy+=this.m_gravity;
		this.m_dx+=this.m_gravityX;
	}
	/**
	 * Only transitions whose flag is set in the phase are started, always with deletewhendone 0;
	 * removal at the end of a phase comes from p_NextPhase. The scale transition gives X and Y the
	 * same start, end and speed.
	 */
	public final void p_ApplyPhase( c_TParticlePhase phase ){
		if(phase.m_alphaTransition!=0){
			this.p_SetAlphaTransition(phase.m_alphaStart,phase.m_alphaEnd,phase.m_alphaSpeed,0);
		}
		if(phase.m_colorChangeTransition!=0){
			this.p_SetColorTransition(phase.m_colorChangeStart,phase.m_colorChangeEnd,phase.m_colorChangeDuration,0);
		}
		if(phase.m_scaleTransition!=0.0f){
			this.p_SetScaleXTransition(phase.m_scaleStart,phase.m_scaleEnd,phase.m_scaleSpeed,0);
			this.p_SetScaleYTransition(phase.m_scaleStart,phase.m_scaleEnd,phase.m_scaleSpeed,0);
		}
	}
	int m_floorSet=0;
	float m_floor=0.0f;
	/** Reflects y about the floor and reverses the vertical velocity and acceleration */
	public final void p_BounceOffFloor(){
		this.m_dy=-this.m_dy;
		// m_originaldy and m_accY are flipped too, so the opposing-acceleration stop in
		// p_ApplyAccelerationDY keeps following the reversed motion.
		this.m_originaldy=-this.m_originaldy;
		this.m_accY=-this.m_accY;
		// Mirrors the overshoot above the floor: with floor 100 and y 104, y becomes 96.
		this.m_y=this.m_floor-(this.m_y-this.m_floor);
	}
	/**
	 * Clamps the position so the sprite stays on screen. When mid-handled, the hit box edges are
	 * kept inside the screen (hitBoxX -16 forces x >= 16). Otherwise x,y is treated as the
	 * top-left corner and width and height are used.
	 */
	public void p_BoundsCheckHitBox(){
		if(this.m_midHandled!=0){
			if(this.m_x<0-this.m_hitBoxX){
				this.m_x=(float)(0-this.m_hitBoxX);
			}
			if(this.m_x>bb_framework.g_SCREEN_WIDTH-this.m_hitBoxX2){
				this.m_x=bb_framework.g_SCREEN_WIDTH-this.m_hitBoxX2;
			}
			if(this.m_y<0-this.m_hitBoxY){
				this.m_y=(float)(0-this.m_hitBoxY);
			}
			if(this.m_y>bb_framework.g_SCREEN_HEIGHT-this.m_hitBoxY2){
				this.m_y=bb_framework.g_SCREEN_HEIGHT-this.m_hitBoxY2;
			}
		}else{
			if(this.m_x<0.0f){
				this.m_x=0.0f;
			}
			if(this.m_x>bb_framework.g_SCREEN_WIDTH-this.m_width){
				this.m_x=bb_framework.g_SCREEN_WIDTH-this.m_width;
			}
			if(this.m_y<0.0f){
				this.m_y=0.0f;
			}
			if(this.m_y>bb_framework.g_SCREEN_HEIGHT-this.m_height){
				this.m_y=bb_framework.g_SCREEN_HEIGHT-this.m_height;
			}
		}
	}
	float m_accX=0.0f;
	float m_accY=0.0f;
	/** Sets the acceleration from an angle in degrees and a magnitude */
	public final void p_CalcAccelerationFromAngle( float a,float mag ){
		this.m_accX=(float)Math.cos(a*bb_std_lang.D2R)*mag;
		this.m_accY=(float)Math.sin(a*bb_std_lang.D2R)*mag;
	}
	/**
	 * Order matters: the full-size box is built from width and height first, then centred if the
	 * sprite is mid-handled.
	 */
	public final void p_CalcHitBox(){
		this.p_ResetHitBox();
		this.p_MidHandleHitBox();
	}
	/** Sets the movement from an angle in degrees and a magnitude */
	public final void p_CalcMovementFromAngle( float a,float mag ){
		this.m_dx=(float)Math.cos(a*bb_std_lang.D2R)*mag;
		this.m_dy=(float)Math.sin(a*bb_std_lang.D2R)*mag;
	}
	@Override
	public void p_CalcSize(){
		this.p_CalcSizeCore();
		this.p_CalcHitBox();
	}
	/**
	 * The size source is chosen in priority order: the label when there is no main image, the main
	 * image through the base class, m_currentImage, then the current animArray frame. Each is
	 * multiplied by the scale, so a negative m_scaleX from mirroring gives a negative width. With
	 * none of these, the size is left unchanged.
	 */
	public final void p_CalcSizeCore(){
		if(this.m_label!=null && this.m_mainImage==null){
			this.m_width=this.m_label.p_GetWidth(1)*this.m_scaleX;
			this.m_height=this.m_label.p_GetHeight(1)*this.m_scaleY;
			this.m_halfWidth=this.m_width/2.0f;
			this.m_halfHeight=this.m_height/2.0f;
		}else{
			if(this.m_mainImage!=null){
				super.p_CalcSize();
			}else{
				if(this.m_currentImage!=null){
					this.m_currentImage.p_CalcSize();
					this.m_width=this.m_currentImage.m_width*this.m_scaleX;
					this.m_height=this.m_currentImage.m_height*this.m_scaleY;
					this.m_halfWidth=this.m_width/2.0f;
					this.m_halfHeight=this.m_height/2.0f;
				}else{
					if(this.m_animArray!=null){
						// m_frame must be a valid index into m_frames, or the array access throws.
						c_TGameImage gf=this.m_animArray.m_frames[this.m_frame];
						gf.p_CalcSize();
						this.m_width=gf.m_width*this.m_scaleX;
						this.m_height=gf.m_height*this.m_scaleY;
						this.m_halfWidth=this.m_width/2.0f;
						this.m_halfHeight=this.m_height/2.0f;
					}
				}
			}
		}
	}
	/**
	 * m_animator takes precedence over m_animSequence in p_Update; the command fields below belong
	 * to the sequence runner.
	 */
	c_TAnimator m_animator=null;
	c_TAnimSequence m_animSequence=null;
	int m_animationDone=0;
	int m_commandDelayCounter=0;
	/**
	 * Index of the command being run; -1 means the next p_RunNextAnimCommand starts at command 0.
	 */
	int m_currentCommandIndex=0;
	c_TAnimCommand m_currentCommand=null;
	int m_commandLoopCounter=0;
	int m_mirrorHoriz=0;
	float m_rotation=0.0f;
	/**
	 * Value written by animation commands with type 17 for other code to read.
	 */
	int m_event=0;
	/**
	 * When 0, scale setters and scale transitions leave the size and hit box untouched.
	 */
	int m_calcSizeAfterScaleChange=1;
	int m_rotationTransition=0;
	float m_rotationSpeed=0.0f;
	float m_rotationEnd=1.0f;
	int m_rotationDeleteWhenDone=0;
	/**
	 * Resets only the sequence runner's state; the image, frame, offsets, rotation and scale that
	 * earlier commands set are kept.
	 */
	public final void p_ClearAnimSequence(){
		this.m_animSequence=null;
		this.m_commandDelayCounter=0;
		this.m_commandLoopCounter=0;
		this.m_currentCommand=null;
		this.m_currentCommandIndex=0;
		this.m_animationDone=0;
	}
	float m_alphaEnd=1.0f;
	float m_alphaSpeed=0.0f;
	int m_alphaDeleteWhenDone=0;
	int m_alphaTransition=0;
	c_TColor m_colorChangeStart=null;
	c_TColor m_colorChangeEnd=null;
	int m_colorChangeDuration=0;
	int m_colorChangeCounter=0;
	int m_colorChangeDeleteWhenDone=0;
	int m_colorChangeTransition=0;
	float m_scaleXEnd=1.0f;
	float m_scaleXSpeed=0.0f;
	int m_scaleXDeleteWhenDone=0;
	int m_scaleXTransition=0;
	float m_scaleYEnd=1.0f;
	float m_scaleYSpeed=0.0f;
	int m_scaleYDeleteWhenDone=0;
	int m_scaleYTransition=0;
	/**
	 * Returns the sprite's visual, motion, animation and transition state to defaults so it can be
	 * set up again. The label is deleted and the slave emitter removed before their references are
	 * dropped. Position, radius, solidity, the hit box and click state are left as they are.
	 */
	public final void p_ClearParticle(){
		this.m_accelerate=0;
		this.m_additiveBlend=0;
		this.m_alpha=1.0f;
		this.m_alphaDeleteWhenDone=0;
		this.m_alphaEnd=1.0f;
		this.m_alphaSpeed=0.0f;
		this.m_alphaTransition=0;
		this.m_animationDone=0;
		this.m_animator=null;
		this.m_animArray=null;
		this.m_animSequence=null;
		this.m_antiGravity=0.0f;
		this.m_calcSizeAfterScaleChange=1;
		this.m_color=null;
		this.m_currentImage=null;
		this.m_currentPhase=0;
		this.m_commandDelayCounter=0;
		this.m_commandLoopCounter=0;
		this.m_colorChangeStart=null;
		this.m_colorChangeEnd=null;
		this.m_colorChangeCounter=0;
		this.m_colorChangeDuration=0;
		this.m_colorChangeDeleteWhenDone=0;
		this.m_colorChangeTransition=0;
		this.m_delayAnim=0;
		this.m_delayMove=0;
		this.m_dx=0.0f;
		this.m_dy=0.0f;
		this.m_deleteIfOffScreen=0;
		this.m_event=0;
		this.m_flashColor=null;
		this.m_flashCounter=0;
		this.m_flashImage=null;
		this.m_flashImageAlpha=1.0f;
		this.m_flashImageOn=0;
		this.m_flashLength=0.0f;
		this.m_floorSet=0;
		this.m_floor=0.0f;
		this.m_frame=0;
		this.m_gravity=0.0f;
		this.m_gravityX=0.0f;
		if(this.m_label!=null){
			this.m_label.p_Delete();
		}
		this.m_label=null;
		this.m_layer=0;
		this.m_mainImage=null;
		this.m_mirrorHoriz=0;
		this.m_particlePhases=new c_TParticlePhase[0];
		this.m_particlePhasesDeleteWhenDone=0;
		this.m_postDelaySound=null;
		this.m_offsetX=0.0f;
		this.m_offsetY=0.0f;
		this.m_rotation=0.0f;
		this.m_rotationDeleteWhenDone=0;
		this.m_rotationEnd=1.0f;
		this.m_rotationSpeed=0.0f;
		this.m_rotationTransition=0;
		this.m_scaleX=1.0f;
		this.m_scaleY=1.0f;
		this.m_scaleXDeleteWhenDone=0;
		this.m_scaleYDeleteWhenDone=0;
		this.m_scaleXEnd=1.0f;
		this.m_scaleYEnd=1.0f;
		this.m_scaleXSpeed=0.0f;
		this.m_scaleYSpeed=0.0f;
		this.m_scaleXTransition=0;
		this.m_scaleYTransition=0;
		this.m_shadow=null;
		if(this.m_slaveEmitter!=null){
			this.m_slaveEmitter.p_Remove();
		}
		this.m_slaveEmitter=null;
		this.m_tag=0;
		this.m_speed=0.0f;
		this.m_visible=1;
		this.m_visibleDuringDelay=0;
		this.m_z=0;
	}
	/**
	 * Emitter that follows the sprite: p_Move moves it to the sprite each frame, p_SetFloor passes
	 * the floor on, and p_Delete and p_ClearParticle remove it.
	 */
	c_TParticleEmitter m_slaveEmitter=null;
	/**
	 * emitter must not be null; it is moved to the sprite's current position at once rather than
	 * on the next p_Move.
	 */
	public final void p_SetEmitter( c_TParticleEmitter emitter ){
		this.m_slaveEmitter=emitter;
		this.m_slaveEmitter.p_MoveTo(this.m_x,this.m_y);
	}
	float m_radius=0.0f;
	int m_deleteIfOffScreen=0;
	float m_dy=0.0f;
	float m_dx=0.0f;
	int m_delayMove=0;
	int m_visibleDuringDelay=0;
	/**
	 * Only checked by the collision tests when check_solids is nonzero.
	 */
	int m_solid=1;
	int m_accelerate=0;
	float m_antiGravity=0.0f;
	/**
	 * Circle overlap with a point of radius pr, returning 1 or 0. The comparison is strict, so
	 * circles that just touch do not collide: radius 5 plus pr 3 collides at distance 7.9 but not
	 * at 8. With check_solids set, only this sprite's solidity is checked.
	 */
	public final int p_CollideRadii( float pr,float px,float py,int check_solids ){
		if(check_solids==0 || check_solids!=0 && this.m_solid!=0){
			float dx=px-this.m_x;
			float dy=py-this.m_y;
			if((float)(Math.sqrt(dx*dx+dy*dy))<this.m_radius+pr){
				return 1;
			}
		}
		return 0;
	}
	/**
	 * Same strict circle test against another sprite; with check_solids set, both sprites must be
	 * solid.
	 */
	public final int p_CollideSpriteRadii( c_TSprite other,int check_solids ){
		if(check_solids==0 || check_solids!=0 && this.m_solid!=0 && other.m_solid!=0){
			float dx=other.m_x-this.m_x;
			float dy=other.m_y-this.m_y;
			if((float)(Math.sqrt(dx*dx+dy*dy))<this.m_radius+other.m_radius){
				return 1;
			}
		}
		return 0;
	}
	@Override
	public void p_Delete(){
		super.p_Delete();
		if(this.m_discardSounds!=0){
			if(this.m_clickedSound!=null){
				this.m_clickedSound.p_Delete();
			}
			if(this.m_mouseOverSound!=null){
				this.m_mouseOverSound.p_Delete();
			}
		}
		this.m_clickedSound=null;
		this.m_mouseOverSound=null;
		this.m_animator=null;
		this.m_animArray=null;
		this.m_animSequence=null;
		this.m_colorChangeStart=null;
		this.m_colorChangeEnd=null;
		this.m_currentImage=null;
		this.m_flashColor=null;
		this.m_flashImage=null;
		if(this.m_label!=null){
			this.m_label.p_Delete();
		}
		this.m_label=null;
		this.m_particlePhases=new c_TParticlePhase[0];
		this.m_postDelaySound=null;
		if(this.m_slaveEmitter!=null){
			this.m_slaveEmitter.p_Remove();
			this.m_slaveEmitter=null;
		}
	}
	/**
	 * Starting velocity that p_SetAccelerationWithAngle records and the acceleration code counts
	 * down.
	 */
	float m_originaldx=0.0f;
	float m_originaldy=0.0f;
	@Override
	public void p_Draw(){
		if(this.m_visible!=0){
			float oldAlpha=bb_graphics.g_GetAlpha();
			if(this.m_animArray!=null){
				c_TGameImage gf=this.m_animArray.m_frames[this.m_frame];
				// An additive frame permanently marks the whole sprite additive.
				if(gf.m_additiveBlend!=0){
					this.m_additiveBlend=1;
				}
				this.p_DrawCore(gf.m_image,this.m_x+this.m_offsetX+gf.m_offsetX,this.m_y+this.m_offsetY+gf.m_offsetY,0);
			}else{
				if(this.m_currentImage!=null){
					this.p_DrawCore(this.m_currentImage.m_image,this.m_x+this.m_offsetX+this.m_currentImage.m_offsetX,this.m_y+this.m_offsetY+this.m_currentImage.m_offsetY,0);
				}else{
					if(this.m_mainImage!=null){
						this.p_DrawCore(this.m_mainImage.m_image,this.m_x+this.m_offsetX,this.m_y+this.m_offsetY,this.m_frame);
					}
				}
			}
			if(this.m_label!=null){
				if(this.m_additiveBlend!=0){
					bb_graphics.g_SetBlend(1);
				}
				float oldA=0.0f;
				// With parent colouring, the sprite colour's alpha is changed only for this draw
				// and restored below. Otherwise the label's own colour alpha is overwritten and
				// stays changed.
				if(this.m_label.m_useParentColor!=0 && this.m_color!=null){
					oldA=this.m_color.m_alpha;
					// Alpha is capped at 1, so a sprite alpha of 1.5 draws the label at 1.0.
					if(this.m_alpha>=1.0f){
						this.m_color.m_alpha=1.0f;
					}else{
						this.m_color.m_alpha=this.m_alpha;
					}
				}else{
					if(this.m_alpha>=1.0f){
						this.m_label.m_color.m_alpha=1.0f;
					}else{
						this.m_label.m_color.m_alpha=this.m_alpha;
					}
				}
				// The label's scale is multiplied by the sprite's scale only for this draw, then
				// restored, so repeated draws don't compound it.
				float oldSX=this.m_label.m_scaleX;
				float oldSY=this.m_label.m_scaleY;
				this.m_label.m_scaleX*=this.m_scaleX;
				this.m_label.m_scaleY*=this.m_scaleY;
				this.m_label.p_Draw();
				this.m_label.m_scaleX=oldSX;
				this.m_label.m_scaleY=oldSY;
				if(this.m_label.m_useParentColor!=0 && this.m_color!=null){
					this.m_color.m_alpha=oldA;
				}
			}
			bb_graphics.g_SetAlpha(oldAlpha);
			// The colour is reset to white only when the sprite applied one of its own.
			if(this.m_color!=null){
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			}
			// While an additive batch is collecting, the blend mode is left for the batch's user
			// to reset.
			if(this.m_additiveBlend!=0 && c_TSprite.m_additiveBlendDrawBatch==null){
				bb_graphics.g_SetBlend(0);
			}
		}
	}
	/**
	 * Shared by all sprites. When non-null, additive sprites queue their body draws here instead
	 * of drawing immediately.
	 */
	static c_TDrawBatch m_additiveBlendDrawBatch;
	/**
	 * Draws in layers: shadow, body, additive flash overlay, then the flash image. When scale is 1
	 * and rotation is 0, the plain draw call is used; otherwise the rotated and scaled call.
	 */
	public final void p_DrawCore( c_Image image,float px,float py,int frame ){
		int simpleDraw=0;
		if(this.m_scaleX==1.0f && this.m_scaleY==1.0f && this.m_rotation==0.0f){
			simpleDraw=1;
		}
		// The shadow uses its own colour state from p_Apply and is drawn first, offset, so the
		// body lands on top.
		if(this.m_shadow!=null){
			this.m_shadow.p_Apply();
			if(simpleDraw!=0){
				bb_graphics.g_DrawImage(image,px+this.m_shadow.m_xOffset,py+this.m_shadow.m_yOffset,frame);
			}else{
				bb_graphics.g_DrawImage2(image,px+this.m_shadow.m_xOffset,py+this.m_shadow.m_yOffset,this.m_rotation,this.m_scaleX,this.m_scaleY,frame);
			}
		}
		// The draw alpha is the sprite alpha capped at 1, times the colour's alpha; for example
		// 0.5 times 0.8 gives 0.4.
		float a=1.0f;
		if(this.m_alpha<1.0f){
			a=this.m_alpha;
		}
		// The batch receives the colour and alpha as arguments, so no global colour, alpha or
		// blend state is changed on this path.
		if(this.m_additiveBlend!=0 && c_TSprite.m_additiveBlendDrawBatch!=null){
			if(this.m_color!=null){
				a*=this.m_color.m_alpha;
			}
			c_TSprite.m_additiveBlendDrawBatch.p_Add2(image,px,py,this.m_rotation,this.m_scaleX,this.m_scaleY,frame,this.m_color,a);
		}else{
			if(this.m_color!=null){
				this.m_color.p_Apply2(0);
				a*=this.m_color.m_alpha;
			}else{
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			}
			bb_graphics.g_SetAlpha(a);
			if(this.m_additiveBlend!=0){
				bb_graphics.g_SetBlend(1);
			}
			if(simpleDraw!=0){
				bb_graphics.g_DrawImage(image,px,py,frame);
			}else{
				bb_graphics.g_DrawImage2(image,px,py,this.m_rotation,this.m_scaleX,this.m_scaleY,frame);
			}
		}
		// The flash fades linearly as p_Update counts m_flashCounter down; counter 5 of length 10
		// draws at alpha 0.5. The blend is set back to 0 afterwards.
		if(this.m_flashCounter>0){
			bb_graphics.g_SetBlend(1);
			if(this.m_flashColor!=null){
				this.m_flashColor.p_Apply2(0);
			}
			bb_graphics.g_SetAlpha((float)(this.m_flashCounter)/this.m_flashLength);
			if(simpleDraw!=0){
				bb_graphics.g_DrawImage(image,px,py,frame);
			}else{
				bb_graphics.g_DrawImage2(image,px,py,this.m_rotation,this.m_scaleX,this.m_scaleY,frame);
			}
			if(this.m_flashColor!=null){
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			}
			bb_graphics.g_SetBlend(0);
		}
		// m_flashImage must be set whenever m_flashImageOn is nonzero; it is drawn with the same
		// frame index and transform as the body.
		if(this.m_flashImageOn!=0){
			bb_graphics.g_SetAlpha(this.m_flashImageAlpha);
			if(simpleDraw!=0){
				bb_graphics.g_DrawImage(this.m_flashImage.m_image,px,py,frame);
			}else{
				bb_graphics.g_DrawImage2(this.m_flashImage.m_image,px,py,this.m_rotation,this.m_scaleX,this.m_scaleY,frame);
			}
		}
	}
	/**
	 * Grows each side of the hit box by x horizontally and y vertically; negative values shrink
	 * it. A box 0..32 with x=4 becomes -4..36.
	 */
	public final void p_ExpandHitBox( int x,int y ){
		this.m_hitBoxX-=x;
		this.m_hitBoxX2+=x;
		this.m_hitBoxY-=y;
		this.m_hitBoxY2+=y;
	}
	/**
	 * Recentres the box on the origin while keeping its integer size; an odd width puts the extra
	 * pixel on the right. Width 33 gives hw2 16, so X=-16 and X2=17.
	 */
	public final void p_MidHandleHitBox(){
		if(this.m_midHandled!=0){
			int hw=this.m_hitBoxX2-this.m_hitBoxX;
			int hh=this.m_hitBoxY2-this.m_hitBoxY;
			int hw2=hw/2;
			int hh2=hh/2;
			this.m_hitBoxX=-hw2;
			this.m_hitBoxY=-hh2;
			this.m_hitBoxX2=-hw2+hw;
			this.m_hitBoxY2=-hh2+hh;
		}
	}
	/**
	 * During the move delay only the counter runs; when it reaches zero the sprite becomes visible
	 * and the post-delay sound plays. Otherwise the sprite moves first and acceleration is added
	 * afterwards, so a velocity change takes effect the following frame. Gravity is not applied
	 * here. The result is -1 only for an off-screen sprite flagged for removal.
	 */
	public int p_Move(){
		if(this.m_delayMove>0){
			this.m_delayMove-=1;
			if(this.m_delayMove==0){
				this.m_visible=1;
				if(this.m_postDelaySound!=null){
					bb_Game.g_myGame.p_PlayGameSound(this.m_postDelaySound,1.0f,1.0f);
				}
			}
		}else{
			if(this.m_label!=null){
				// With a label, movement goes through p_MoveBy so the label moves with the sprite.
				this.p_MoveBy(this.m_dx,this.m_dy);
			}else{
				this.m_x+=this.m_dx;
				this.m_y+=this.m_dy;
			}
			if(this.m_accelerate!=0){
				this.p_ApplyAcceleration();
			}
			// Any y below the floor (greater than it) is bounced back on the same frame.
			if(this.m_floorSet!=0){
				if(this.m_y>this.m_floor){
					this.p_BounceOffFloor();
				}
			}
			if(this.m_deleteIfOffScreen!=0 && this.p_IsOffScreen()!=0){
				return -1;
			}else{
				// The emitter is moved only when the sprite is kept; a sprite being removed leaves
				// it where it was.
				if(this.m_slaveEmitter!=null){
					this.m_slaveEmitter.p_MoveTo(this.m_x,this.m_y);
				}
			}
		}
		return 1;
	}
	@Override
	public void p_MoveBy( float dx,float dy ){
		if(this.m_label!=null){
			this.m_label.p_MoveBy(dx,dy);
		}
		super.p_MoveBy(dx,dy);
	}
	@Override
	public void p_MoveTo( float tx,float ty ){
		if(this.m_label!=null){
			this.m_label.p_MoveTo(tx,ty);
		}
		super.p_MoveTo(tx,ty);
	}
	/**
	 * Past the last phase, the result is -1 when removal is requested. Otherwise the array is
	 * emptied, and p_Update stops all phase handling because every phase access checks the length.
	 * Example: with 2 phases, leaving phase 1 makes m_currentPhase 2, which ends them.
	 * m_currentPhase is not reset.
	 */
	public final int p_NextPhase(){
		this.m_currentPhase+=1;
		if(this.m_currentPhase>=bb_std_lang.length(this.m_particlePhases)){
			if(this.m_particlePhasesDeleteWhenDone!=0){
				return -1;
			}
			this.m_particlePhases=new c_TParticlePhase[0];
		}else{
			this.p_ApplyPhase(this.m_particlePhases[this.m_currentPhase]);
		}
		return 1;
	}
	float m_gravity=0.0f;
	float m_gravityX=0.0f;
	float m_speed=0.0f;
	public final void p_PlayClickedSound(){
		if(this.m_clickedSound!=null){
			bb_Game.g_myGame.p_PlayGameSound(this.m_clickedSound,1.0f,1.0f);
		}
	}
	/**
	 * A delay of N holds the current command for N calls: it counts down and the next command runs
	 * on the call where it reaches 0. With no delay pending, the next command runs on every call
	 * until m_animationDone is set.
	 */
	public final void p_ProcessAnimationCommands(){
		if(this.m_animationDone==0){
			if(this.m_commandDelayCounter>0){
				this.m_commandDelayCounter-=1;
				if(this.m_commandDelayCounter==0){
					this.p_RunNextAnimCommand();
				}
			}else{
				this.p_RunNextAnimCommand();
			}
		}
	}
	/**
	 * The box covers the full size, with the fraction cut off: a width of 31.8 gives hitBoxX2 31.
	 */
	public final void p_ResetHitBox(){
		this.m_hitBoxX=0;
		this.m_hitBoxY=0;
		this.m_hitBoxX2=(int)(this.m_width);
		this.m_hitBoxY2=(int)(this.m_height);
	}
	/**
	 * Moves to the next command and keeps running commands in the same call until one waits, the
	 * sequence ends, or the loop is stopped. Commands that jump (goto, repeat, random, sequence
	 * switch) place the target command in m_currentCommand and run it straight away without
	 * checking their own delay. Every other command falls through to the delay check at the end of
	 * the loop.
	 */
	public final void p_RunNextAnimCommand(){
		this.m_currentCommandIndex+=1;
		if(this.m_currentCommandIndex>=bb_std_lang.length(this.m_animSequence.m_commands)){
			this.m_animationDone=1;
		}else{
			this.m_currentCommand=this.m_animSequence.m_commands[this.m_currentCommandIndex];
			boolean flag=true;
			while(flag){
				// set when the command has already chosen what runs next
				boolean jumped=false;
				int type=this.m_currentCommand.m_type;
				if(type==5){
					// Waits a random number of calls between the command's bounds; the index stays
					// on this command, so the wait ends by advancing to the next one.
					this.m_commandDelayCounter=bb_CommonFunctions.g_ccRand(this.m_currentCommand.m_delayMin,this.m_currentCommand.m_delayMax);
					jumped=true;
					flag=false;
				}else{
					if(type==1){
						this.m_currentImage=this.m_currentCommand.m_frameImage;
						if(this.m_currentImage.m_additiveBlend!=0){
							this.m_additiveBlend=1;
						}
					}else{
						if(type==2){
							if(this.m_animArray!=null){
								this.m_frame=this.m_currentCommand.m_frameIndex;
							}else{
								bb_CommonFunctions.g_ccDebugLog("WARNING: AnimSequence "+this.m_animSequence.m_name+" COMMAND_FRAME_INDEX called with no animArray (frameset).");
							}
						}else{
							if(type==3){
								this.m_animArray=this.m_currentCommand.m_animArray;
								this.m_currentImage=null;
							}else{
								if(type==7){
									// An empty label means the numeric m_gotoIndex is used
									// directly. A label jump lands on the command after the label.
									if(this.m_currentCommand.m_gotoLabel.compareTo("")!=0){
										int index=this.m_animSequence.p_GetLabelIndex(this.m_currentCommand.m_gotoLabel);
										if(index==-1){
											if(bb_Game.g_DEBUG!=0){
												bb_std_lang.error("AnimSequence "+this.m_animSequence.m_name+" COMMAND_GOTO "+this.m_currentCommand.m_gotoLabel+" does not exist.");
											}
										}else{
											this.m_currentCommandIndex=index+1;
										}
									}else{
										this.m_currentCommandIndex=this.m_currentCommand.m_gotoIndex;
									}
									if(this.m_currentCommandIndex>=bb_std_lang.length(this.m_animSequence.m_commands) && bb_Game.g_DEBUG!=0){
										bb_std_lang.error("AnimSequence "+this.m_animSequence.m_name+" COMMAND_GOTO "+String.valueOf(this.m_currentCommandIndex)+" is out of range.");
									}
									this.m_currentCommand=this.m_animSequence.m_commands[this.m_currentCommandIndex];
									jumped=true;
								}else{
									if(type==8){
										// Arms the counter that later repeat commands count down.
										this.m_commandLoopCounter=this.m_currentCommand.m_loopCount;
									}else{
										if(type==9){
											// A repeat jumps back only while the decremented
											// counter stays above zero. A count of 3 runs the
											// section three times: the repeat drops it to 2 and 1
											// and jumps, then reaches 0 and continues. With the
											// counter already at 0 it does nothing.
											if(this.m_commandLoopCounter>0){
												this.m_commandLoopCounter-=1;
												if(this.m_commandLoopCounter>0){
													if(this.m_currentCommand.m_gotoLabel.compareTo("")!=0){
														int index2=this.m_animSequence.p_GetLabelIndex(this.m_currentCommand.m_gotoLabel);
														if(index2==-1){
															if(bb_Game.g_DEBUG!=0){
																bb_std_lang.error("AnimSequence "+this.m_animSequence.m_name+" COMMAND_REPEAT "+this.m_currentCommand.m_gotoLabel+" does not exist.");
															}
														}else{
															this.m_currentCommandIndex=index2+1;
														}
													}else{
														this.m_currentCommandIndex=this.m_currentCommand.m_gotoIndex;
													}
													if(this.m_currentCommandIndex>=bb_std_lang.length(this.m_animSequence.m_commands) && bb_Game.g_DEBUG!=0){
														bb_std_lang.error("AnimSequence "+this.m_animSequence.m_name+" COMMAND_REPEAT "+String.valueOf(this.m_currentCommandIndex)+" is out of range.");
													}
													this.m_currentCommand=this.m_animSequence.m_commands[this.m_currentCommandIndex];
													jumped=true;
												}
											}
										}else{
											if(type==11){
												this.p_SetMirror(this.m_currentCommand.m_mirror);
											}else{
												if(type==6){
													// A list of indexes is used when present, otherwise
													// a random label, landing on the command after it;
													// indexes are used as given.
													if(bb_std_lang.length(this.m_currentCommand.m_randomIndexes)>0){
														this.m_currentCommandIndex=this.m_currentCommand.m_randomIndexes[bb_CommonFunctions.g_ccRand(0,bb_std_lang.length(this.m_currentCommand.m_randomIndexes)-1)];
													}else{
														if(bb_std_lang.length(this.m_currentCommand.m_randomLabels)>0){
															String label=this.m_currentCommand.m_randomLabels[bb_CommonFunctions.g_ccRand(0,bb_std_lang.length(this.m_currentCommand.m_randomLabels)-1)];
															int index3=this.m_animSequence.p_GetLabelIndex(label);
															if(index3==-1){
																if(bb_Game.g_DEBUG!=0){
																	bb_std_lang.error("AnimSequence "+this.m_animSequence.m_name+" COMMAND_RANDOM "+label+" does not exist.");
																}
															}else{
																this.m_currentCommandIndex=index3+1;
															}
														}else{
															if(bb_Game.g_DEBUG!=0){
																bb_std_lang.error("AnimSequence "+this.m_animSequence.m_name+" COMMAND_RANDOM is empty!");
															}
														}
													}
													if(this.m_currentCommandIndex>=bb_std_lang.length(this.m_animSequence.m_commands) && bb_Game.g_DEBUG!=0){
														bb_std_lang.error("AnimSequence "+this.m_animSequence.m_name+" COMMAND_RANDOM "+String.valueOf(this.m_currentCommandIndex)+" is out of range.");
													}
													this.m_currentCommand=this.m_animSequence.m_commands[this.m_currentCommandIndex];
													jumped=true;
												}else{
													if(type==10){
														// The new sequence replaces the current one. With a
														// delay, the index is set to -1 so the wait ends on
														// the new sequence's command 0. Without one, command
														// 0 runs within this same call.
														this.m_animSequence=this.m_currentCommand.m_animSequence;
														if(this.m_currentCommand.m_delay>0){
															this.m_commandDelayCounter=this.m_currentCommand.m_delay;
															this.m_currentCommandIndex=-1;
															this.m_currentCommand=null;
															flag=false;
															jumped=true;
														}else{
															this.m_currentCommandIndex=0;
															this.m_currentCommand=this.m_animSequence.m_commands[this.m_currentCommandIndex];
															jumped=true;
														}
													}else{
														if(type==14){
															// Alpha commands write the colour object's alpha,
															// creating a white colour if needed; a delta of
															// -0.25 with no colour gives alpha 0.75.
															if(this.m_color==null){
																this.m_color=new c_TColor().m_TColor_new(255,255,255,this.m_currentCommand.m_alphaSet);
															}else{
																this.m_color.m_alpha=this.m_currentCommand.m_alphaSet;
															}
														}else{
															if(type==15){
																if(this.m_color==null){
																	this.m_color=new c_TColor().m_TColor_new(255,255,255,1.0f+this.m_currentCommand.m_alphaDelta);
																}else{
																	this.m_color.m_alpha+=this.m_currentCommand.m_alphaDelta;
																}
															}else{
																if(type==12){
																	this.m_rotation=this.m_currentCommand.m_angleSet;
																}else{
																	if(type==13){
																		this.m_rotation+=this.m_currentCommand.m_angleDelta;
																	}else{
																		if(type==16){
																			// The parent is cast to c_TGameObject, and every
																			// sprite whose name matches the notify layer gets
																			// the given frame, not just the first match.
																			if(this.m_parent==null){
																				bb_CommonFunctions.g_ccDebugLog("WARNING: AnimSequence "+this.m_animSequence.m_name+" COMMAND_NOTIFY has no parent.");
																			}else{
																				c_TGameObject go=bb_std_lang.as(c_TGameObject.class,this.m_parent);
																				boolean found=false;
																				for(int i=0;i<=bb_std_lang.length(go.m_sprites)-1;i=i+1){
																					if(go.m_sprites[i].m_name.compareTo(this.m_currentCommand.m_notifyLayer)==0){
																						go.m_sprites[i].m_frame=this.m_currentCommand.m_notifyIndex;
																						found=true;
																					}
																				}
																				if(!found && bb_Game.g_DEBUG!=0){
																					bb_std_lang.error("AnimSequence "+this.m_animSequence.m_name+" COMMAND_NOTIFY "+this.m_currentCommand.m_notifyLayer+" was not found.");
																				}
																			}
																		}else{
																			if(type==17){
																				this.m_event=this.m_currentCommand.m_eventValue;
																			}else{
																				if(type==18){
																					this.m_offsetX=this.m_currentCommand.m_offsetX;
																					this.m_offsetY=this.m_currentCommand.m_offsetY;
																				}else{
																					if(type==19){
																						this.m_offsetX+=this.m_currentCommand.m_offsetX;
																						this.m_offsetY+=this.m_currentCommand.m_offsetY;
																					}else{
																						if(type==20){
																							this.m_scaleX=this.m_currentCommand.m_scaleX;
																							this.m_scaleY=this.m_currentCommand.m_scaleY;
																						}else{
																							if(type==21){
																								this.m_scaleX+=this.m_currentCommand.m_scaleX;
																								this.m_scaleY+=this.m_currentCommand.m_scaleY;
																							}else{
																								if(type==100){
																									// The custom function receives this sprite and the
																									// command's integer; a null function is skipped.
																									if(this.m_currentCommand.m_customFunction!=null){
																										this.m_currentCommand.m_customFunction.p_Call4(this,this.m_currentCommand.m_customInt);
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// A command that did not jump either waits its own delay or falls through to the
				// next command within the same call; running past the end marks the animation
				// done.
				if(!jumped){
					if(this.m_currentCommand.m_delay!=0){
						this.m_commandDelayCounter=this.m_currentCommand.m_delay;
						flag=false;
					}else{
						this.m_currentCommandIndex+=1;
						if(this.m_currentCommandIndex>=bb_std_lang.length(this.m_animSequence.m_commands)){
							this.m_animationDone=1;
							flag=false;
						}else{
							this.m_currentCommand=this.m_animSequence.m_commands[this.m_currentCommandIndex];
						}
					}
				}
			}
		}
	}
	/**
	 * Each edge is scaled and truncated toward zero: hitBoxX -16 at 1.5 becomes -24, and hitBoxX2
	 * 17 becomes 25.
	 */
	public final void p_ScaleHitBox( float scalex,float scaley ){
		this.m_hitBoxX=(int)((float)(this.m_hitBoxX)*scalex);
		this.m_hitBoxX2=(int)((float)(this.m_hitBoxX2)*scalex);
		this.m_hitBoxY=(int)((float)(this.m_hitBoxY)*scaley);
		this.m_hitBoxY2=(int)((float)(this.m_hitBoxY2)*scaley);
	}
	/**
	 * Records the current velocity as the starting speed, so the movement must be set first.
	 * Example: movement at 0 degrees with speed 4, then acceleration at 180 degrees with magnitude
	 * 1, stops after about 4 frames.
	 */
	public final void p_SetAccelerationWithAngle( float a,float mag ){
		this.m_accelerate=1;
		this.p_CalcAccelerationFromAngle(a,mag);
		this.m_originaldx=this.m_dx;
		this.m_originaldy=this.m_dy;
	}
	/**
	 * The alpha jumps to a at once, and p_Update adds speed each call until it passes b. The sign
	 * of speed must point from a toward b, and a speed of 0 never finishes.
	 */
	public final void p_SetAlphaTransition( float a,float b,float speed,int deletewhendone ){
		this.m_alpha=a;
		this.m_alphaEnd=b;
		this.m_alphaSpeed=speed;
		this.m_alphaDeleteWhenDone=deletewhendone;
		this.m_alphaTransition=1;
	}
	/**
	 * The index starts at -1 so the call below runs command 0, and any commands after it without a
	 * delay, immediately rather than on the next update.
	 */
	public final void p_SetAnimSequence( c_TAnimSequence seq ){
		this.p_ClearAnimSequence();
		this.m_animSequence=seq;
		this.m_currentCommandIndex=-1;
		this.p_RunNextAnimCommand();
	}
	/**
	 * m_color is a copy of start, so the per-frame interpolation writes don't alter start. start
	 * must not be null, and the duration is counted in p_Update calls.
	 */
	public final void p_SetColorTransition( c_TColor start,c_TColor end,int duration,int deletewhendone ){
		this.m_colorChangeStart=start;
		this.m_colorChangeEnd=end;
		this.m_color=start.p_Copy();
		this.m_colorChangeDuration=duration;
		this.m_colorChangeCounter=0;
		this.m_colorChangeDeleteWhenDone=deletewhendone;
		this.m_colorChangeTransition=1;
	}
	/**
	 * The two counters run separately: p_Move counts delayMove and p_Update counts delayAnim.
	 * Whichever reaches zero first makes the sprite visible again.
	 */
	public final void p_SetDelay( int delayMove,int delayAnim,int visibleDuringDelay ){
		this.m_delayMove=delayMove;
		this.m_delayAnim=delayAnim;
		this.m_visibleDuringDelay=visibleDuringDelay;
		if(this.m_visibleDuringDelay==0){
			this.m_visible=0;
		}
	}
	public final void p_SetDelay2( int delay,int visibleDuringDelay ){
		this.p_SetDelay(delay,delay,visibleDuringDelay);
	}
	/**
	 * The flash lasts length updates; its strength is m_flashCounter divided by m_flashLength in
	 * p_DrawCore.
	 */
	public void p_SetFlash( int length,c_TColor color ){
		this.m_flashLength=(float)(length);
		this.m_flashCounter=length;
		this.m_flashColor=color;
	}
	/**
	 * Also passes the floor to the slave emitter; p_Move then bounces the sprite whenever its y
	 * exceeds the floor.
	 */
	public final void p_SetFloor( float a ){
		this.m_floorSet=1;
		this.m_floor=a;
		if(this.m_slaveEmitter!=null){
			this.m_slaveEmitter.p_SetFloor(a);
		}
	}
	/**
	 * Does nothing without a label; otherwise the size is recalculated to match the new label
	 * size.
	 */
	public final void p_SetLabelScale( float x,float y ){
		if(this.m_label!=null){
			this.m_label.p_SetScale2(x,y);
			this.p_CalcSize();
		}
	}
	/**
	 * Calls the base size calculation directly, so the hit box is not rebuilt here and keeps its
	 * previous edges.
	 */
	public final void p_SetMainImageQuick( c_TGameImage gameImage ){
		this.m_mainImage=gameImage;
		this.m_midHandled=1;
		super.p_CalcSize();
		this.m_mainImage.p_SetOriginalMidHandle();
		this.m_additiveBlend=gameImage.m_additiveBlend;
	}
	/**
	 * Negates m_scaleX on every call whatever mirror is, so two calls cancel out; mirror itself is
	 * only stored.
	 */
	public final void p_SetMirror( int mirror ){
		this.m_mirrorHoriz=mirror;
		this.m_scaleX=-this.m_scaleX;
	}
	@Override
	public final void p_SetScale( float a ){
		this.m_scaleX=a;
		this.m_scaleY=a;
		if(this.m_calcSizeAfterScaleChange!=0){
			this.p_CalcSize();
		}
	}
	@Override
	public final void p_SetScale2( float a,float b ){
		this.m_scaleX=a;
		this.m_scaleY=b;
		if(this.m_calcSizeAfterScaleChange!=0){
			this.p_CalcSize();
		}
	}
	/**
	 * Works like p_SetAlphaTransition: the value is set now and moves by speed per p_Update call
	 * until it passes the end.
	 */
	public final void p_SetScaleXTransition( float scaleX,float scaleXEnd,float scaleXSpeed,int scaleXDeleteWhenDone ){
		this.m_scaleX=scaleX;
		this.m_scaleXEnd=scaleXEnd;
		this.m_scaleXSpeed=scaleXSpeed;
		this.m_scaleXDeleteWhenDone=scaleXDeleteWhenDone;
		this.m_scaleXTransition=1;
	}
	public final void p_SetScaleYTransition( float scaleY,float scaleYEnd,float scaleYSpeed,int scaleYDeleteWhenDone ){
		this.m_scaleY=scaleY;
		this.m_scaleYEnd=scaleYEnd;
		this.m_scaleYSpeed=scaleYSpeed;
		this.m_scaleYDeleteWhenDone=scaleYDeleteWhenDone;
		this.m_scaleYTransition=1;
	}
	/**
	 * discardSounds decides whether p_Delete deletes the sound objects or only drops them.
	 */
	public final void p_SetSounds( c_TGameSound clickedSound,c_TGameSound mouseOverSound,int discardSounds ){
		this.m_clickedSound=clickedSound;
		this.m_mouseOverSound=mouseOverSound;
		this.m_discardSounds=discardSounds;
	}
	public final void p_SetText( String text,float scaleX,float scaleY ){
		if(this.m_label!=null){
			this.m_label.p_SetText(text,scaleX,scaleY);
			this.p_CalcSize();
		}
	}
	/**
	 * Velocity is kept on any axis with gravity so a falling sprite keeps falling. Acceleration is
	 * zeroed, but m_accelerate stays set.
	 */
	public final void p_StopMoving(){
		if(this.m_gravityX==0.0f){
			this.m_dx=0.0f;
		}
		if(this.m_gravity==0.0f){
			this.m_dy=0.0f;
		}
		this.m_accX=0.0f;
		this.m_accY=0.0f;
	}
	@Override
	public int p_Update(){
		if(this.m_delayAnim>0){
			this.m_delayAnim-=1;
			if(this.m_delayAnim==0){
				this.m_visible=1;
			}
		}else{
			// A sustain that ends its phase moves straight to the next phase this frame.
			if(this.m_particlePhases.length!=0 && this.p_UpdatePhase()==-1){
				return this.p_NextPhase();
			}else{
				if(this.m_active!=0){
					if(this.m_animator!=null){
						this.m_animator.p_Update();
						this.m_frame=this.m_animator.m_currentFrame;
					}else{
						if(this.m_animSequence!=null){
							this.p_ProcessAnimationCommands();
						}
					}
					if(this.m_alphaTransition!=0){
						this.m_alpha+=this.m_alphaSpeed;
						// The end is detected by the sign of the speed, and the value is clamped
						// to the end. Alpha 1 to 0 at -0.25 finishes on the fourth call.
						if(this.m_alphaSpeed<0.0f && this.m_alpha<=this.m_alphaEnd){
							this.m_alpha=this.m_alphaEnd;
							this.m_alphaTransition=0;
							// If the current phase ends on this transition, moving to the next
							// phase takes precedence over the delete flag.
							if(this.m_particlePhases.length!=0 && this.m_particlePhases[this.m_currentPhase].m_alphaTransitionEndsPhase!=0){
								return this.p_NextPhase();
							}
							if(this.m_alphaDeleteWhenDone!=0){
								return -1;
							}
						}else{
							if(this.m_alphaSpeed>0.0f && this.m_alpha>=this.m_alphaEnd){
								this.m_alpha=this.m_alphaEnd;
								this.m_alphaTransition=0;
								if(this.m_particlePhases.length!=0 && this.m_particlePhases[this.m_currentPhase].m_alphaTransitionEndsPhase!=0){
									return this.p_NextPhase();
								}
								if(this.m_alphaDeleteWhenDone!=0){
									return -1;
								}
							}
						}
					}
					if(this.m_scaleXTransition!=0){
						this.m_scaleX+=this.m_scaleXSpeed;
						if(this.m_scaleXSpeed<0.0f && this.m_scaleX<=this.m_scaleXEnd){
							this.m_scaleX=this.m_scaleXEnd;
							this.m_scaleXTransition=0;
							if(this.m_particlePhases.length!=0 && this.m_particlePhases[this.m_currentPhase].m_scaleTransitionEndsPhase!=0){
								return this.p_NextPhase();
							}
							if(this.m_scaleXDeleteWhenDone!=0){
								return -1;
							}
						}else{
							if(this.m_scaleXSpeed>0.0f && this.m_scaleX>=this.m_scaleXEnd){
								this.m_scaleX=this.m_scaleXEnd;
								this.m_scaleXTransition=0;
								if(this.m_particlePhases.length!=0 && this.m_particlePhases[this.m_currentPhase].m_scaleTransitionEndsPhase!=0){
									return this.p_NextPhase();
								}
								if(this.m_scaleXDeleteWhenDone!=0){
									return -1;
								}
							}
						}
						// The size and hit box are recalculated on every step of a scale
						// transition, including the final clamped one.
						if(this.m_calcSizeAfterScaleChange!=0){
							this.p_CalcSize();
						}
					}
					if(this.m_scaleYTransition!=0){
						this.m_scaleY+=this.m_scaleYSpeed;
						if(this.m_scaleYSpeed<0.0f && this.m_scaleY<=this.m_scaleYEnd){
							this.m_scaleY=this.m_scaleYEnd;
							this.m_scaleYTransition=0;
							if(this.m_particlePhases.length!=0 && this.m_particlePhases[this.m_currentPhase].m_scaleTransitionEndsPhase!=0){
								return this.p_NextPhase();
							}
							if(this.m_scaleYDeleteWhenDone!=0){
								return -1;
							}
						}else{
							if(this.m_scaleYSpeed>0.0f && this.m_scaleY>=this.m_scaleYEnd){
								this.m_scaleY=this.m_scaleYEnd;
								this.m_scaleYTransition=0;
								if(this.m_particlePhases.length!=0 && this.m_particlePhases[this.m_currentPhase].m_scaleTransitionEndsPhase!=0){
									return this.p_NextPhase();
								}
								if(this.m_scaleYDeleteWhenDone!=0){
									return -1;
								}
							}
						}
						if(this.m_calcSizeAfterScaleChange!=0){
							this.p_CalcSize();
						}
					}
					// A rotation transition never ends a particle phase.
					if(this.m_rotationTransition!=0){
						this.m_rotation+=this.m_rotationSpeed;
						if(this.m_rotationSpeed<0.0f && this.m_rotation<=this.m_rotationEnd){
							this.m_rotation=this.m_rotationEnd;
							this.m_rotationTransition=0;
							if(this.m_rotationDeleteWhenDone!=0){
								return -1;
							}
						}else{
							if(this.m_rotationSpeed>0.0f && this.m_rotation>=this.m_rotationEnd){
								this.m_rotation=this.m_rotationEnd;
								this.m_rotationTransition=0;
								if(this.m_rotationDeleteWhenDone!=0){
									return -1;
								}
							}
						}
					}
					// Counts the flash down to zero; p_DrawCore stops drawing the overlay at zero.
					if(this.m_flashCounter>0){
						this.m_flashCounter-=1;
					}
					if(this.m_colorChangeTransition!=0){
						this.m_colorChangeCounter+=1;
						// The interpolation fraction grows by 1/duration each call; a duration of
						// 4 gives 0.25, 0.5, 0.75, 1.0. Each channel is truncated to int and alpha
						// is left unchanged. The transition ends exactly when the counter equals
						// the duration.
						float i=(float)(this.m_colorChangeCounter)/(float)(this.m_colorChangeDuration);
						this.m_color.m_r=(int)(bb_CommonFunctions.g_ccLinearInterpolate((float)(this.m_colorChangeStart.m_r),(float)(this.m_colorChangeEnd.m_r),i));
						this.m_color.m_g=(int)(bb_CommonFunctions.g_ccLinearInterpolate((float)(this.m_colorChangeStart.m_g),(float)(this.m_colorChangeEnd.m_g),i));
						this.m_color.m_b=(int)(bb_CommonFunctions.g_ccLinearInterpolate((float)(this.m_colorChangeStart.m_b),(float)(this.m_colorChangeEnd.m_b),i));
						if(this.m_colorChangeCounter==this.m_colorChangeDuration){
							this.m_colorChangeTransition=0;
							if(this.m_particlePhases.length!=0 && this.m_particlePhases[this.m_currentPhase].m_colorChangeTransitionEndsPhase!=0){
								return this.p_NextPhase();
							}
							if(this.m_colorChangeDeleteWhenDone!=0){
								return -1;
							}
						}
					}
				}
			}
		}
		return 1;
	}
	/** Returns 1 when the sprite has been clicked, otherwise 0 */
	public final int p_UpdateClicked( int playSound ){
		// m_mouseOver is cleared first and set again by any touch found inside the hit box.
		this.p_UpdateMouseOver(playSound);
		// In release mode (the default), a press inside the box records that finger. The click
		// fires when the finger lifts, but only if it was still inside the box on the last call
		// while held.
		if(this.m_clickedOnMouseUp!=0){
			if(this.m_potentialClickIndex==-1){
				int finger=0;
				while(finger<=bb_Game.g_MAX_FINGERS-1){
					// The hit test includes the left and top edges and excludes the right and
					// bottom ones; at x 100 with a box of -16..17, touches with x from 84 up to
					// but not including 117 count.
					if(bb_Game.g_myGame.m_touchHit[finger]!=0 && bb_autofit.g_VTouchX(finger,false)>=this.m_x+this.m_offsetX+(float)(this.m_hitBoxX) && bb_autofit.g_VTouchX(finger,false)<this.m_x+this.m_offsetX+(float)(this.m_hitBoxX2) && bb_autofit.g_VTouchY(finger,false)>=this.m_y+this.m_offsetY+(float)(this.m_hitBoxY) && bb_autofit.g_VTouchY(finger,false)<this.m_y+this.m_offsetY+(float)(this.m_hitBoxY2)){
						this.m_mouseDownX=bb_autofit.g_VTouchX(finger,true);
						this.m_mouseDownY=bb_autofit.g_VTouchY(finger,true);
						this.m_mouseOver=1;
						this.m_potentialClickIndex=finger;
						break;
					}
					finger=finger+1;
				}
			}else{
				// m_potentialClickReady is cleared on each held call and set only while the finger
				// is inside, so dragging out before release cancels the click.
				if(bb_Game.g_myGame.m_touchDown[this.m_potentialClickIndex]==0){
					if(this.m_potentialClickReady!=0){
						this.m_potentialClickIndex=-1;
						// The sound plays only when the previous call did not report a click;
						// m_clicked is reset to 0 on every call without one.
						if(this.m_clicked==0 && playSound!=0){
							this.p_PlayClickedSound();
						}
						this.m_clicked=1;
						return 1;
					}
					this.m_potentialClickIndex=-1;
				}else{
					this.m_potentialClickReady=0;
					int finger2=this.m_potentialClickIndex;
					if(bb_autofit.g_VTouchX(finger2,false)>=this.m_x+this.m_offsetX+(float)(this.m_hitBoxX) && bb_autofit.g_VTouchX(finger2,false)<this.m_x+this.m_offsetX+(float)(this.m_hitBoxX2) && bb_autofit.g_VTouchY(finger2,false)>=this.m_y+this.m_offsetY+(float)(this.m_hitBoxY) && bb_autofit.g_VTouchY(finger2,false)<this.m_y+this.m_offsetY+(float)(this.m_hitBoxY2)){
						this.m_mouseDownX=bb_autofit.g_VTouchX(finger2,true);
						this.m_mouseDownY=bb_autofit.g_VTouchY(finger2,true);
						this.m_mouseOver=1;
						this.m_mouseDown=1;
						this.m_potentialClickReady=1;
					}
				}
			}
		}else{
			// In immediate mode, a new press inside the box counts at once. When m_absorbClicks is
			// set (the default), the game's p_FlushMouseHit is called.
			int hitIndex=this.p_UpdateTouchHit();
			if(hitIndex>-1){
				if(this.m_absorbClicks!=0){
					bb_Game.g_myGame.p_FlushMouseHit();
				}
				if(this.m_clicked==0 && playSound!=0){
					this.p_PlayClickedSound();
				}
				this.m_clicked=1;
				return 1;
			}
		}
		this.m_clicked=0;
		return 0;
	}
	/**
	 * 1 selects release mode in p_UpdateClicked; 0 makes a press count as a click.
	 */
	int m_clickedOnMouseUp=1;
	/**
	 * Finger tracked for a release click, or -1 when none.
	 */
	int m_potentialClickIndex=-1;
	float m_mouseDownX=0.0f;
	float m_mouseDownY=0.0f;
	int m_potentialClickReady=0;
	int m_clicked=0;
	int m_flashCounter=0;
	float m_flashLength=0.0f;
	int m_mouseOver=0;
	c_TGameSound m_clickedSound=null;
	int m_mouseDown=0;
	int m_absorbClicks=1;
	c_TColor m_flashColor=null;
	int m_flashImageOn=0;
	float m_flashImageAlpha=1.0f;
	c_TGameImage m_flashImage=null;
	c_TGameSound m_mouseOverSound=null;
	/** The sound to play when the move delay has finished */
	c_TGameSound m_postDelaySound=null;
	/**
	 * Always clears m_mouseOver and returns 0; playSound is not used.
	 */
	public final int p_UpdateMouseOver( int playSound ){
		this.m_mouseOver=0;
		return 0;
	}
	/** Returns 1 while the sprite is held down, otherwise 0 */
	public final int p_UpdateMouseDown( int playSound ){
		int down=0;
		this.p_UpdateMouseOver(playSound);
		// The game's m_allowMouseDown flag must be set for any hold to register; otherwise
		// m_mouseDown is cleared.
		if(bb_Game.g_myGame.m_allowMouseDown!=0){
			if(this.p_UpdateTouchDown()>-1){
				if(this.m_absorbClicks!=0){
					bb_Game.g_myGame.p_FlushMouseDown();
				}
				down=1;
			}else{
				this.m_mouseDown=0;
			}
		}else{
			this.m_mouseDown=0;
		}
		return down;
	}
	/**
	 * The countdown is stored on the phase object, not on the sprite. The result is -1 only on the
	 * call where it reaches 0 and the phase ends on sustain; with sustain 2, the second call
	 * returns -1. A count already at 0 always gives 1.
	 */
	public final int p_UpdatePhase(){
		if(this.m_particlePhases[this.m_currentPhase].m_sustainFrames>0){
			this.m_particlePhases[this.m_currentPhase].m_sustainFrames-=1;
			if((this.m_particlePhases[this.m_currentPhase].m_sustainFrames<=0) && this.m_particlePhases[this.m_currentPhase].m_sustainEndsPhase!=0){
				return -1;
			}
		}
		return 1;
	}
	/** Returns the index of the finger held down on the hit box, or -1 */
	public final int p_UpdateTouchDown(){
		for(int finger=0;finger<=bb_Game.g_MAX_FINGERS-1;finger=finger+1){
			if(bb_Game.g_myGame.m_touchDown[finger]!=0 && bb_autofit.g_VTouchX(finger,false)>=this.m_x+this.m_offsetX+(float)(this.m_hitBoxX) && bb_autofit.g_VTouchX(finger,false)<this.m_x+this.m_offsetX+(float)(this.m_hitBoxX2) && bb_autofit.g_VTouchY(finger,false)>=this.m_y+this.m_offsetY+(float)(this.m_hitBoxY) && bb_autofit.g_VTouchY(finger,false)<this.m_y+this.m_offsetY+(float)(this.m_hitBoxY2)){
				this.m_mouseDownX=bb_autofit.g_VTouchX(finger,true);
				this.m_mouseDownY=bb_autofit.g_VTouchY(finger,true);
				// In release mode, m_mouseDown is set only for the finger that started the pending
				// click.
				if(this.m_clickedOnMouseUp!=0){
					if(this.m_potentialClickIndex==finger){
						this.m_mouseDown=1;
					}
				}else{
					this.m_mouseDown=1;
				}
				this.m_mouseOver=1;
				return finger;
			}
		}
		this.m_mouseDown=0;
		return -1;
	}
	/** Returns the index of the finger that hit the hit box, or -1 */
	public final int p_UpdateTouchHit(){
		int finger=0;
		while(finger<=bb_Game.g_MAX_FINGERS-1){
			// Only touches that began this frame (m_touchHit) are checked; fingers are tried in
			// index order and the first match wins.
			if(bb_Game.g_myGame.m_touchHit[finger]!=0 && bb_autofit.g_VTouchX(finger,false)>=this.m_x+this.m_offsetX+(float)(this.m_hitBoxX) && bb_autofit.g_VTouchX(finger,false)<this.m_x+this.m_offsetX+(float)(this.m_hitBoxX2) && bb_autofit.g_VTouchY(finger,false)>=this.m_y+this.m_offsetY+(float)(this.m_hitBoxY) && bb_autofit.g_VTouchY(finger,false)<this.m_y+this.m_offsetY+(float)(this.m_hitBoxY2)){
				this.m_mouseDownX=bb_autofit.g_VTouchX(finger,true);
				this.m_mouseDownY=bb_autofit.g_VTouchY(finger,true);
				this.m_mouseOver=1;
				return finger;
			}
			finger=finger+1;
		}
		return -1;
	}
}
