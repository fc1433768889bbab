/*
 * Gatekeeper between the host and the game delegate: every host callback checks _started and
 * _suspended before it is passed on. StartGame acts once, updates pause while suspended, and
 * rendering and input pass through as soon as the game has started.
 */
package com.telvaza.titanattacks.humble;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The host's game object (brl.gametarget). The host subclass's constructor makes it the single
 * instance; the host then calls StartGame once and delivers frames, lifecycle and input events,
 * which go to the delegate that c_App sets.
 */
abstract class BBGame{
	/**
	 * Event codes passed as t_event; GameActivity sends KeyDown and KeyUp through KeyEvent and the
	 * three Touch codes through TouchEvent.
	 */
	static final int KeyDown=1;
	static final int KeyUp=2;
	static final int MouseDown=4;
	static final int MouseUp=5;
	static final int MouseMove=6;
	static final int TouchDown=7;
	static final int TouchUp=8;
	static final int TouchMove=9;
	static BBGame _game;
	c_GameDelegate _delegate;
	/**
	 * 0 until SetUpdateRate is called; GameActivity treats any rate below 1 as 1 when timing
	 * frames.
	 */
	int _updateRate;
	boolean _started;
	boolean _suspended;
	BBGame(){
		_game=this;
	}
	static BBGame Game(){
		return _game;
	}
	abstract int GetDeviceWidth();
	abstract int GetDeviceHeight();
	abstract int Millisecs();
	abstract String LoadState();
	abstract int SaveState(String t_state);
	void SetDelegate(c_GameDelegate t_delegate){
		_delegate=t_delegate;
	}
	int SetUpdateRate(int t_hertz){
		_updateRate=t_hertz;
		return 0;
	}
	int UpdateRate(){
		return _updateRate;
	}
	BBDisplayMode[] GetDisplayModes(){
		return new BBDisplayMode[0];
	}
	BBDisplayMode GetDesktopMode(){
		return null;
	}
	/**
	 * Opens monkey://data/P as the class-path resource data/P; null for other paths or a missing file.
	 */
	InputStream OpenInputStream(String t_path){
		if(!t_path.startsWith("monkey://data/")){
			return null;
		}
		return BBGame.class.getClassLoader().getResourceAsStream("data/"+t_path.substring(14));
	}
	/**
	 * UTF-8 text of the file, or "" when it cannot be read.
	 */
	String LoadString(String t_path){
		try(InputStream t_in=OpenInputStream(t_path)){
			if(t_in==null){
				return "";
			}
			ByteArrayOutputStream t_out=new ByteArrayOutputStream();
			// A null resource is allowed in try-with-resources and is not closed; a real stream is
			// closed even when the read fails.
			t_in.transferTo(t_out);
			return t_out.toString("UTF-8");
		}catch(IOException t_ex){
			return "";
		}
	}
	void StartGame(){
		if(_started){
			return;
		}
		_started=true;
		// _started is set before calling the delegate, so a StartGame made from inside p_StartGame
		// returns at once.
		_delegate.p_StartGame();
	}
	void SuspendGame(){
		if(!_started || _suspended){
			return;
		}
		_suspended=true;
		_delegate.p_SuspendGame();
	}
	void ResumeGame(){
		if(!_started || !_suspended){
			return;
		}
		_suspended=false;
		_delegate.p_ResumeGame();
	}
	void UpdateGame(){
		if(!_started || _suspended){
			return;
		}
		_delegate.p_UpdateGame();
	}
	void RenderGame(){
		if(!_started){
			return;
		}
		_delegate.p_RenderGame();
	}
	void KeyEvent(int t_event,int t_data){
		if(!_started){
			return;
		}
		_delegate.p_KeyEvent(t_event,t_data);
	}
	void MouseEvent(int t_event,int t_data,float t_x,float t_y){
		if(!_started){
			return;
		}
		_delegate.p_MouseEvent(t_event,t_data,t_x,t_y);
	}
	void TouchEvent(int t_event,int t_data,float t_x,float t_y){
		if(!_started){
			return;
		}
		_delegate.p_TouchEvent(t_event,t_data,t_x,t_y);
	}
}
