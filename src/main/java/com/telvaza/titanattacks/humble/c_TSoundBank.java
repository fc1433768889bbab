package com.telvaza.titanattacks.humble;

// ***************************************************************************************
// CLASS:	TSoundBank 
// PURPOSE: This class collects and releases TGameSound(s).
// ***************************************************************************************
class c_TSoundBank
{
    c_List4 m_soundList=null;
    String m_soundFormat="";
    
    public final c_TSoundBank m_TSoundBank_new() {
    	m_soundList=new c_List4().m_List_new();
    	
    	return this;
    }
    
     public final c_TGameSound p_Find7(String name){
    	// The query is lower-cased before an exact compare, so a stored name matches only if it is
    	// itself lower case.
    	name=name.toLowerCase();
    	
    	c_Enumerator2 it=m_soundList.p_ObjectEnumerator();
    	
    	// The scan runs in load order, so with duplicate names the first loaded sound wins.
    	while(it.p_HasNext()){
    		c_TGameSound gameSound=it.p_NextObject();
    		//If name matches, return this item
    		if (gameSound.m_name.compareTo(name)==0) return gameSound;
    	}

    	//If it was not found, return null
    	if (bb_Game.g_DEBUG!=0) bb_std_lang.error("Sound '" + name + "' not found in Sound Bank");
    	// Callers receive null for a missing sound; the error is raised only in debug builds.
    	return null;
    }
    
    // Loads in a sound - Note that the full-system suffix is automatically appended,
    // but this is set by the external application
    public final c_TGameSound p_LoadSound(String fileName,String name,int loopSound){
    	c_TGameSound p=new c_TGameSound().m_TGameSound_new2();
    	
    	// An empty name falls back to fileName, which is stored without the format suffix.
    	if (name.compareTo("")==0)
    		name=fileName;
    	
    	// The suffix is appended here, so p_SetSoundFormat must run before any load.
    	p.p_Load3(fileName+m_soundFormat,name,loopSound);
    	m_soundList.p_AddLast4(p);
    	return p;
    }

    public final void p_SetSoundFormat(String format){
    	m_soundFormat=format;
    }    
 
}
