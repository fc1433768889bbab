package com.telvaza.titanattacks.humble;

// ***************************************************************************************
// CLASS:	TSoundTriggers
//
// PURPOSE: This class is used by the game screen to store and play current sound FX triggers.
// ***************************************************************************************

class c_TSoundTriggers {
	
	// 0 Bounce death
	// 1 Centipede death
	// 2 Galaxian death
	// 3 Left Right death
	// 4 Lurch death
	// 5 Random death
	// 6 Rotating death
	// 7 Static death
	// 8 critical
	// 9 Skill Bonus
	// 10 Ricochet 0
	// 11 Ricochet 1 (lower pitch)
	// 12 Static death (lower pitch)
	int[] m_triggers=new int[13];

	public final c_TSoundTriggers m_TSoundTriggers_new(){
		
		return this;
	}
	
	public final void p_Clear(){
	
		// The bound 12 must track the array length of 13.
		for (int i=0;i<=12;i++){
			m_triggers[i]=0;
		}
	
	}
	
	/**
	 * Each set slot plays its sound once per call, however many times it was triggered. Several
	 * slots can sound in the same call. Nothing here resets the slots, so callers need p_Clear
	 * between frames.
	 */
	public final void p_Play(){
		
       // Enemy dying SFX
		if (m_triggers[0]!=0)
	    	bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("enemyDeathBounce"),1.0f,1.0f);		
		
		if (m_triggers[1]!=0)
	    	bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("enemyDeathCentipede"),1.0f,1.0f);
	    	
		if (m_triggers[2]!=0)
	    	bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("enemyDeathGalaxian"),1.0f,1.0f);
			
		if (m_triggers[3]!=0)
	    	bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("enemyDeathLeftRight"),1.0f,1.0f);
	    	
		if (m_triggers[4]!=0)
	    	bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("enemyDeathLurch"),1.0f,1.0f);
			
		if (m_triggers[5]!=0)
	    	bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("enemyDeathRandom"),1.0f,1.0f);
			
		if (m_triggers[6]!=0)
	    	bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("enemyDeathRotating"),1.0f,1.0f);
			
		if (m_triggers[7]!=0)
	    	bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("enemyDeathStatic"),1.0f,1.0f);
			
		
		if (m_triggers[8]!=0)
    		bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("critical"),1.0f,1.0f);
    		
		if (m_triggers[9]!=0)    		
    		bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("skillBonus"),1.0f,1.0f);
    		
		if (m_triggers[10]!=0)
    		bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("ricochet"),1.0f,1.0f);
    
		// This is the same sample as slot 10. Only the third argument differs, giving the
		// lower-pitch variant from the header.
		if (m_triggers[11]!=0)
    		bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("ricochet"),1.0f,.9f);
    		
		// This reuses slot 7's sample with the third argument at .8.
		if (m_triggers[12]!=0)
    		bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("enemyDeathStatic"),1.0f,.8f);
	
	}	
	
}
