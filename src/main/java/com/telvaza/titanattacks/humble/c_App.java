/*
 * Base application whose hooks do nothing and return 0; constructing one registers it as the
 * global app and hands a fresh delegate to the global game object.
 */
package com.telvaza.titanattacks.humble;

/**
 * mojo App: the game subclasses it and overrides the hooks it needs.
 */
class c_App{
	public final c_App m_App_new(){
		bb_app.g__app=this;
		bb_app.g__delegate=new c_GameDelegate().m_GameDelegate_new();
		// g__game must already exist at this point.
		bb_app.g__game.SetDelegate(bb_app.g__delegate);
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
	public int p_OnResize(){
		return 0;
	}
	/**
	 * KEY_BACK ends the app unless overridden.
	 */
	public int p_OnBack(){
		bb_app.g_EndApp();
		return 0;
	}
}
