/*
 * Hands out emitters and updates the active ones each frame. With pooling on, emitters come from a
 * free list, which grows by m_growBy when empty; disabled emitters are cleared and returned to
 * that list. Without pooling, new emitters are created, and disabled ones are only dropped from
 * the active list. p_Update disables any emitter whose own update reports that it has finished.
 */
package com.telvaza.titanattacks.humble;

class c_TParticleEmitterManager{
	int m_usePool;
	c_List3 m_activeEmitters;
	c_List3 m_emitterPool;
	int m_growBy;
	

	public c_TParticleEmitterManager(){
		m_usePool=0;
		m_activeEmitters=null;
		m_emitterPool=null;
		m_growBy=500;
	}
	
	public final c_TParticleEmitterManager m_TParticleEmitterManager_new(int poolSize,int usePool){
		this.m_usePool=usePool;
		this.m_activeEmitters=new c_List3().m_List_new();	
		this.m_emitterPool=new c_List3().m_List_new();
		if(usePool!=0)this.p_FillPool(poolSize);//Initialize Pool
		return this;
	}
	public final c_TParticleEmitterManager m_TParticleEmitterManager_new2(){
		return this;
	}
	public final c_TParticleEmitter p_ActivateEmitter(float x, float y){
	    c_TParticleEmitter emitter;
		// An empty pool is grown first so that the pooled branch has an emitter to take.
		if (m_usePool!=0 && this.m_emitterPool.p_IsEmpty()) this.p_GrowPool(this.m_growBy);
		if(m_usePool!=0){
			emitter=this.m_emitterPool.p_Last();
		}else{
			emitter=new c_TParticleEmitter().m_TParticleEmitter_new();
		}
		if(emitter!=null){
			this.m_activeEmitters.p_AddLast3(emitter);//Add emitter to the activeEmitters list
			// The taken emitter is removed from the free list so that it cannot be handed out
			// twice.
			if(this.m_usePool!=0)this.m_emitterPool.p_RemoveFirst4(emitter);
			emitter.m_x=x;
			emitter.m_y=y;
		}
		return emitter;
	}
	public final void p_ClearAll(){
		c_TParticleEmitter emitter;
		c_Enumerator11 obj_enum=this.m_activeEmitters.p_ObjectEnumerator();
		while(obj_enum.p_HasNext()){
			emitter=obj_enum.p_NextObject();
			this.p_DisableEmitter(emitter);
		}
	}
	public final void p_DisableEmitter(c_TParticleEmitter emitter){
		// Only pooled emitters are cleared, since they will be reused; p_Clear also stops any
		// chain.
		if(this.m_usePool!=0){
			emitter.p_Clear();//Only clear emitter if being re-pooled
			
		 	this.m_emitterPool.p_AddLast3(emitter);//Add emitter to the pool list
		}
		this.m_activeEmitters.p_RemoveFirst4(emitter);//Remove emitter from the activeEmitters list
	}
	public final void p_FillPool( int amountToCreate){
		int i;
		c_TParticleEmitter emitter;

						
		for (i=1;i<=amountToCreate;i=i+1){
			emitter=new c_TParticleEmitter().m_TParticleEmitter_new();			//Create a new emitter instance
			m_emitterPool.p_AddLast3(emitter);	//Add emitter to the emitterPool list
		}
	}
	public final void p_GrowPool(int amountToGrow){
		int i;
		c_TParticleEmitter emitter;
						
		for (i=1;i<=amountToGrow;i=i+1){
			emitter=new c_TParticleEmitter().m_TParticleEmitter_new();				//Create a new emitter instance
			m_emitterPool.p_AddLast3(emitter);		//Add emitter to the emitterPool list
		}
	}
	public final void p_Update(){
		c_TParticleEmitter emitter;
		c_Enumerator11 emitterEnum = m_activeEmitters.p_ObjectEnumerator();
		while(emitterEnum.p_HasNext()){
			emitter=emitterEnum.p_NextObject();
			// A return of -1 from the emitter means it has finished.
			if(emitter.p_Update()==-1)p_DisableEmitter(emitter);
		}
	}
}
