/*
 * Holds the live objects of one level in separate lists (player bullets, enemies, saucers, enemy
 * bullets, parachutes, power-ups) plus a string-keyed map of global behaviours. p_Load4 builds
 * empty lists with p_CreateLists and then fills the enemy list from the current level template
 * with p_CreateEnemies, so the lists must exist before enemies are cloned. p_Update and p_Draw
 * walk the lists each frame in a fixed order, and p_Delete tears the objects down. The player,
 * game state and level templates are read from shared globals.
 */
package com.telvaza.titanattacks.humble;

class c_TLevel extends Object{
	int m_playing = 0;
	c_List9 m_bulletList = null;
	c_List6 m_enemyList = null;
	c_List10 m_saucerList = null;
	c_List11 m_enemyBulletList = null;
	/**
	 * Counts enemies added by p_CreateEnemies; p_CreateLists and p_Delete set it back to zero.
	 */
	int m_numGidrahs = 0;
	c_List13 m_parachuteList = null;
	c_List14 m_powerupList = null;
	c_StringMap7 m_globalBehaviours = null;
	public final c_TLevel m_TLevel_new(){
		return this;
	}
	public final void p_CreateEnemies(){
		// The Galaxian and centipede behaviours get their per-level reset before any enemy is
		// cloned.
		c_TBehaviourGalaxian.m_OnNewLevel();
		c_TBehaviourCentipede.m_OnNewLevel();
		// The template index comes from p_GetWrappedLevelMod20 on the player, so it selects among
		// g_levelTemplates.
		c_Enumerator13 t_=bb_globals.g_levelTemplates[bb_globals.g_player.p_GetWrappedLevelMod20()].m_gidrahs.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TEnemyPosition t_posi=t_.p_NextObject();
			// Enemies start lower as the multipliers grow, capped by the screen height
			float t_newY=t_posi.m_y+(160.0f+bb_math.g_Min((int)(bb_framework.g_SCREEN_HEIGHT-360.0f),(int)(0.0f+bb_globals.g_gameState.m_totalMultiplier/100.0f*2.0f+bb_globals.g_gameState.m_multiplier*2.0f)));
			// t_newY adds 160 plus the smaller of (screen height minus 360) and a multiplier term;
			// e.g. totalMultiplier 500 and multiplier 3 give 500/100*2+3*2 = 16, so an enemy at
			// template y 40 starts at 216 when the screen is at least 376 high.
			c_TEnemyObject t_enemy=t_posi.m_gidrahType.p_CloneEnemy(t_posi.m_x,t_newY);
			t_enemy.m_badX=t_posi.m_badX;
			// The clone takes the template's badX and is initialised with the template's starting
			// row before it joins the enemy list.
			t_enemy.p_Init4(t_posi.m_initialRow);
			m_enemyList.p_AddLast6(t_enemy);
			m_numGidrahs+=1;
		}
	}
	public final void p_CreateLists(){
		m_bulletList=(new c_List9()).m_List_new();
		m_enemyBulletList=(new c_List11()).m_List_new();
		m_enemyList=(new c_List6()).m_List_new();
		m_globalBehaviours=(new c_StringMap7()).m_StringMap_new();
		m_parachuteList=(new c_List13()).m_List_new();
		m_powerupList=(new c_List14()).m_List_new();
		m_saucerList=(new c_List10()).m_List_new();
		m_numGidrahs=0;
	}
	/**
	 * Each object's p_Delete runs before its list is cleared; parachutes, power-ups and saucers
	 * take themselves off their lists. m_numGidrahs is reset to zero here.
	 */
	public final void p_Delete(){
		c_Enumerator4 t_=m_bulletList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TBullet t_b=t_.p_NextObject();
			t_b.p_Delete();
		}
		m_bulletList.p_Clear();
		c_Enumerator7 t_2=m_enemyBulletList.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_TEnemyBullet t_eb=t_2.p_NextObject();
			t_eb.p_Delete();
		}
		m_enemyBulletList.p_Clear();
		c_Enumerator5 t_3=m_enemyList.p_ObjectEnumerator();
		while(t_3.p_HasNext()){
			c_TEnemyObject t_eo=t_3.p_NextObject();
			t_eo.p_Delete();
		}
		m_enemyList.p_Clear();
		c_ValueEnumerator2 t_4=m_globalBehaviours.p_Values().p_ObjectEnumerator();
		while(t_4.p_HasNext()){
			c_TBehaviour t_gb=t_4.p_NextObject();
			t_gb.p_Delete();
		}
		m_numGidrahs=0;
		m_globalBehaviours.p_Clear();
		c_Enumerator14 t_5=m_parachuteList.p_ObjectEnumerator();
		while(t_5.p_HasNext()){
			c_TParachute t_p1=t_5.p_NextObject();
			t_p1.p_Delete();
		}
		c_Enumerator15 t_6=m_powerupList.p_ObjectEnumerator();
		while(t_6.p_HasNext()){
			c_TPowerup t_p=t_6.p_NextObject();
			t_p.p_Remove();
		}
		c_Enumerator6 t_7=m_saucerList.p_ObjectEnumerator();
		while(t_7.p_HasNext()){
			c_TSaucer t_s=t_7.p_NextObject();
			t_s.p_Delete();
		}
	}
	public final void p_Draw(){
		// The player is drawn only while m_playing is nonzero.
		if(m_playing!=0){
			bb_globals.g_player.p_Draw();
		}
		c_Enumerator7 t_=m_enemyBulletList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TEnemyBullet t_eb=t_.p_NextObject();
			// Enemy bullets on sprite layer 1 are drawn first, and the glowing batch is flushed
			// and reopened so they sit under everything drawn after.
			if(t_eb.m_sprites[0].m_layer==1){
				t_eb.p_Draw();
			}
		}
		bb_gamefunctions.g_GlowingDrawBatchDraw(1);
		bb_gamefunctions.g_GlowingDrawBatchInit();
		c_Enumerator5 t_2=m_enemyList.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_TEnemyObject t_eo=t_2.p_NextObject();
			// Turret enemies are skipped in this pass, as they are in p_Update.
			if(t_eo.m_turret==0){
				t_eo.p_Draw();
			}
		}
		c_Enumerator6 t_3=m_saucerList.p_ObjectEnumerator();
		while(t_3.p_HasNext()){
			c_TSaucer t_s=t_3.p_NextObject();
			t_s.p_Draw();
		}
		c_Enumerator14 t_4=m_parachuteList.p_ObjectEnumerator();
		while(t_4.p_HasNext()){
			c_TParachute t_p=t_4.p_NextObject();
			t_p.p_Draw();
		}
		// Only rockets in phase 1 are drawn here, taken from the global level's bullet list.
		c_Enumerator4 t_5=bb_globals.g_level.m_bulletList.p_ObjectEnumerator();
		while(t_5.p_HasNext()){
			c_TBullet t_b=t_5.p_NextObject();
			if(t_b.m_rocket!=0 && t_b.m_phase==1){
				t_b.p_Draw();
			}
		}
		c_Enumerator7 t_6=m_enemyBulletList.p_ObjectEnumerator();
		while(t_6.p_HasNext()){
			c_TEnemyBullet t_eb2=t_6.p_NextObject();
			// The remaining enemy bullets, those not on layer 1, are drawn above enemies, saucers,
			// parachutes and rockets.
			if(t_eb2.m_sprites[0].m_layer!=1){
				t_eb2.p_Draw();
			}
		}
		c_Enumerator5 t_7=m_enemyList.p_ObjectEnumerator();
		while(t_7.p_HasNext()){
			c_TEnemyObject t_eo2=t_7.p_NextObject();
			t_eo2.p_DrawLaser();
		}
		// Add-on slot 3 draws its laser only while visible.
		if(bb_globals.g_player.m_addOns[3].m_visible!=0){
			bb_globals.g_player.m_addOns[3].p_DrawLaser();
		}
		c_Enumerator15 t_8=m_powerupList.p_ObjectEnumerator();
		while(t_8.p_HasNext()){
			c_TPowerup t_p2=t_8.p_NextObject();
			t_p2.p_Draw();
		}
		bb_gamefunctions.g_GlowingDrawBatchDraw(1);
		if(bb_globals.g_player.m_currentSmartBomb!=null){
			bb_globals.g_player.m_currentSmartBomb.p_Draw();
		}
	}
	public final int p_Load4(int t_loadStep){
		// t_loadStep is not used; both steps run in one call, which returns 1.
		p_CreateLists();
		p_CreateEnemies();
		return 1;
	}
	public final void p_Update(){
		// The Galaxian group update runs only while the flag is nonzero, and before any per-object
		// update.
		if(c_TBehaviourGalaxian.m_galaxiansExist!=0){
			c_TBehaviourGalaxian.m_UpdateGalaxians();
		}
		c_Enumerator4 t_=m_bulletList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TBullet t_b=t_.p_NextObject();
			t_b.p_Update();
		}
		// Per-frame order is bullets, enemies (turrets skipped), saucers, power-ups, parachutes,
		// then enemy bullets.
		c_Enumerator5 t_2=m_enemyList.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_TEnemyObject t_e=t_2.p_NextObject();
			if(t_e.m_turret==0){
				t_e.p_Update();
			}
		}
		c_Enumerator6 t_3=m_saucerList.p_ObjectEnumerator();
		while(t_3.p_HasNext()){
			c_TSaucer t_s=t_3.p_NextObject();
			t_s.p_Update();
		}
		c_Enumerator15 t_4=m_powerupList.p_ObjectEnumerator();
		while(t_4.p_HasNext()){
			c_TPowerup t_p=t_4.p_NextObject();
			t_p.p_Update();
		}
		c_Enumerator14 t_5=m_parachuteList.p_ObjectEnumerator();
		while(t_5.p_HasNext()){
			c_TParachute t_p2=t_5.p_NextObject();
			t_p2.p_Update();
		}
		c_Enumerator7 t_6=m_enemyBulletList.p_ObjectEnumerator();
		while(t_6.p_HasNext()){
			c_TEnemyBullet t_bb=t_6.p_NextObject();
			t_bb.p_Update();
		}
	}
}
