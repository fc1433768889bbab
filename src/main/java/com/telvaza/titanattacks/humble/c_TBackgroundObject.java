/*
 * Builds a layered background from background data and draws it in z order. p_Init9 turns each
 * appearance entry into a sprite, sorts the sprites by z, spawns every emitter template into this
 * object's own emitter and particle managers, and records the lowest and highest layer used.
 * p_Draw then walks the layers upward, drawing each layer's sprites and, where templates sit on
 * that layer, its particles, batched through the glowing draw calls. Sprites whose image name
 * contains "sides" are skipped by p_Draw and left out of the layer range, and only p_DrawSides
 * draws them. p_Update advances the emitters and particles each frame.
 */
package com.telvaza.titanattacks.humble;

class c_TBackgroundObject extends c_TGameObject{
	c_TParticleManager m_backgroundParticleManager;
	c_TBackgroundData m_backgroundData;
	int m_lowestLayer;
	int m_highestLayer;
	c_TParticleEmitterManager m_backgroundEmitterManager;
	public c_TBackgroundObject() {
		super();
		// The particle manager is created with a size of 100, and m_TBehaviourBounce_new later
		// clears its growth flag.
		m_backgroundParticleManager=new c_TParticleManager().m_TParticleManager_new(100);
		m_backgroundData=null;
		m_lowestLayer=0;
		m_highestLayer=0;
		m_backgroundEmitterManager=new c_TParticleEmitterManager().m_TParticleEmitterManager_new(0,0);
	}
	public final c_TBackgroundObject m_TBackgroundObject_new(){
		super.m_TGameObject_new();
		m_backgroundParticleManager.m_growAllowed=0;
		return this;
	}
	public final void p_Delete(){
		super.p_Delete();
		m_backgroundParticleManager.p_ClearAll();
		m_backgroundEmitterManager.p_ClearAll();
		m_backgroundData=null;
	}
	public final void p_Draw(){
		int t_sid=0;
		int t_k=0;
		c_TParticleEmitterTemplate[] t_templates=m_backgroundData.m_emitters.p_ToArray();
		// The sprite and template indexes carry over from one layer to the next, so both lists are
		// consumed once, in order. This relies on p_SortZ having ordered the sprites by z and on
		// the templates being listed in ascending layer order.
		for(int t_layer=this.m_lowestLayer;t_layer<=this.m_highestLayer;t_layer=t_layer+1){
			int t_needDraw=0;
			bb_gamefunctions.g_GlowingDrawBatchInit();
			while(t_sid<bb_std_lang.length(this.m_sprites) && this.m_sprites[t_sid].m_z==t_layer){
				if(this.m_sprites[t_sid].m_mainImage==null || this.m_sprites[t_sid].m_mainImage.m_name.indexOf("sides")==-1){
					this.m_sprites[t_sid].p_Draw();
					t_needDraw=1;
				}
				t_sid=t_sid+1;
			}
			int t_hasEmitters=0;
			while(t_k<bb_std_lang.length(t_templates) && t_templates[t_k].m_layer==t_layer){
				t_k=t_k+1;
				t_hasEmitters=1;
			}
			if(t_hasEmitters!=0){
				this.m_backgroundParticleManager.p_Draw3(t_layer);
				t_needDraw=1;
			}
			// The batch is flushed only when this layer drew a sprite or has particles, so an
			// empty layer issues no draw.
			if(t_needDraw!=0){
				bb_gamefunctions.g_GlowingDrawBatchDraw(1);
			}
		}
	}
	/**
	 * Returns twice the unscaled width of the last "sides" sprite drawn, or 0 when there is none;
	 * for example, a 40-pixel-wide image gives 80.
	 */
	public final int p_DrawSides(){
		int t_width=0;
		for(int t_sid=0;t_sid<=bb_std_lang.length(this.m_sprites)-1;t_sid=t_sid+1){
			if(this.m_sprites[t_sid].m_mainImage!=null && this.m_sprites[t_sid].m_mainImage.m_name.indexOf("sides")!=-1){
				this.m_sprites[t_sid].p_Draw();
				t_width=(int)((float)this.m_sprites[t_sid].m_mainImage.m_width*2.0f);
			}
		}
		return t_width;
	}
	public final void p_Init9(c_TBackgroundData t_BackgroundData,c_TAnimSequenceBank t_specialSequenceBank,c_TImageBank t_imageBank){
		this.m_backgroundData=t_BackgroundData;
		// Starting at 100 and -100 lets the first layer seen set both bounds. With no appearances
		// and no emitters the range stays inverted, and p_Draw draws no layers. Example: non-sides
		// sprites on layers 2 and -1 plus an emitter on 4 give a range of -1 to 4.
		this.m_lowestLayer=100;
		this.m_highestLayer=-100;
		int t_preLoaded=t_imageBank!=null ? 1 : 0;
		c_Enumerator12 t_=t_BackgroundData.m_appearance.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TBackgroundAppearance t_app=t_.p_NextObject();
			c_TSprite t_spr=null;
			String t_animName=t_app.m_appearance;
			// Entries of the form "spriteimage.<name>" are static images named by the text after
			// the first dot, so "spriteimage.stars" yields "stars". Names with "eyes" or
			// "light-jupiter" come from the global image bank. Other names come from the passed
			// bank, or are loaded from the current world's background folder when no bank is
			// passed.
			if(bb_functions.g_Left(t_animName,11).compareTo("spriteimage")==0){
				int t_c=t_animName.indexOf(".",0);
				String t_name=bb_std_lang.slice(t_animName,t_c+1);
				if(t_name.indexOf("eyes")!=-1 || t_name.indexOf("light-jupiter")!=-1){
					t_spr=new c_TSprite().m_TSprite_new3(t_app.m_x,t_app.m_y,bb_globals.g_imageBank.p_Find8(t_name,1),0);
					t_spr.m_discardImages=0;
				}else{
					if(t_imageBank!=null){
						t_spr=new c_TSprite().m_TSprite_new3(t_app.m_x,t_app.m_y,t_imageBank.p_Find8(t_name,1),0);
						t_spr.m_discardImages=0;
					}else{
						t_name="graphics/backgrounds/"+bb_globals.g_player.p_GetWorldString()+"/"+t_name+".png";
						c_TGameImage t_img=new c_TGameImage().m_TGameImage_new(bb_CommonFunctions.g_ccLoadImage(t_name,1,0),0);
						t_spr=new c_TSprite().m_TSprite_new3(t_app.m_x,t_app.m_y,t_img,0);
					}
				}
				t_spr.p_SetScale(2.0f);
				// Stripping the path and extension brings a loaded file path back to the bare
				// name, which p_Draw and p_DrawSides test for "sides".
				t_spr.m_mainImage.m_name=bb_filepath.g_StripAll(t_name);
			}else{
				t_spr=new c_TSprite().m_TSprite_new(t_app.m_x,t_app.m_y);
				if(t_app.m_appearance.indexOf("floor")==-1){
					c_TAnimSequence t_seq=t_specialSequenceBank.p_Find8(t_app.m_appearance,0);
					if(t_seq==null){
						t_seq=bb_globals.g_animSequenceBank.p_Find8(t_app.m_appearance,1);
					}
					t_spr.p_SetAnimSequence(t_seq);
					boolean t_scale2x=true;
					// An animation command of type 20 turns off the default doubling, and the
					// doubling is applied only when no image bank was passed. A nonzero m_scale
					// overrides both with twice its value, so 1.5 becomes 3.
					for(int t_k=0;t_k<=bb_std_lang.length(t_spr.m_animSequence.m_commands)-1;t_k=t_k+1){
						if(t_spr.m_animSequence.m_commands[t_k].m_type==20){
							t_scale2x=false;
							break;
						}
					}
					if(t_scale2x!=false && t_preLoaded==0){
						t_spr.p_SetScale(2.0f);
					}
					if(t_app.m_scale!=0.0f){
						t_spr.p_SetScale(t_app.m_scale*2.0f);
					}
				}else{
					// Floor entries use the enemy animation bank and ignore the entry's
					// coordinates. They are centred horizontally and sit on the screen bottom,
					// with y set to the screen height minus the scaled half height.
					t_spr.p_SetAnimSequence(bb_globals.g_enemyAnimSequenceBank.p_Find8(t_app.m_appearance,1));
					t_spr.m_x=bb_framework.g_SCREEN_WIDTH/2.0f;
					t_spr.m_y=bb_framework.g_SCREEN_HEIGHT-t_spr.m_currentImage.m_halfHeight*t_spr.m_scaleY;
				}
			}
			t_spr.m_z=t_app.m_layer;
			if(t_spr.m_mainImage!=null && t_spr.m_mainImage.m_name.indexOf("sides")!=-1){
			}else{
				if(t_spr.m_z<this.m_lowestLayer){
					this.m_lowestLayer=t_spr.m_z;
				}
				if(t_spr.m_z>this.m_highestLayer){
					this.m_highestLayer=t_spr.m_z;
				}
			}
			this.p_AddSprite(t_spr);
		}
		// This sort is what lets p_Draw consume the sprite array one layer at a time.
		this.p_SortZ();
		c_Enumerator9 t_2=t_BackgroundData.m_emitters.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_TParticleEmitterTemplate t_template=t_2.p_NextObject();
			t_template.p_Spawn2(this.m_backgroundEmitterManager,this.m_backgroundParticleManager,null);
			if(t_template.m_layer<this.m_lowestLayer){
				this.m_lowestLayer=t_template.m_layer;
			}
			if(t_template.m_layer>this.m_highestLayer){
				this.m_highestLayer=t_template.m_layer;
			}
		}
	}
	public final int p_Update(){
		super.p_Update();
		this.m_backgroundEmitterManager.p_Update();
		this.m_backgroundParticleManager.p_Update();
		return 1;
	}
}
