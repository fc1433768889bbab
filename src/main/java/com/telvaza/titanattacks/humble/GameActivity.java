/*
 * Runs the game inside one Android activity: onCreate starts it, onResume and onPause resume or
 * suspend it and start or stop the frame loop, and the touch and key callbacks forward input.
 * Every call into the game goes through call, and all of it runs on the main thread, so frames and
 * input never overlap.
 */
package com.telvaza.titanattacks.humble;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

/**
 * The start: builds the game, runs its frames on the main looper at the rate the game sets
 * (update, then render), and hands it touches and keys. It finishes when the game ends.
 */
public class GameActivity extends Activity {
	BBAndroidGame m_game;
	final Handler m_handler=new Handler(Looper.getMainLooper());
	/**
	 * True only while m_frame is scheduled; onPause and a game end clear it, and a run already
	 * queued then returns without rescheduling.
	 */
	boolean m_running;
	final Runnable m_frame=new Runnable(){
		public void run(){
			if(!m_running){
				return;
			}
			// Posting the next frame first means a frame's own run time falls inside the delay: a
			// rate of 60 gives 1000/60 = 16 ms, and a rate of 0 becomes 1, one frame per second.
			m_handler.postDelayed(this,1000/Math.max(1,m_game.UpdateRate()));
			call(()->{
				m_game.UpdateGame();
				m_game.RenderGame();
			});
		}
	};
	/**
	 * Runs a call into the game. bb_app.g_EndApp ends the game by raising an error with an empty
	 * message: the activity then finishes; any other error is passed on.
	 */
	void call(Runnable t_call){
		try{
			t_call.run();
		}catch(RuntimeException t_ex){
			// A null message also differs from "", so such errors are rethrown too.
			if(!"".equals(t_ex.getMessage())){
				throw t_ex;
			}
			m_running=false;
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle t_state){
		super.onCreate(t_state);
		// The game has the whole window: a title bar would take the touches at the top.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		m_game=new BBAndroidGame(this);
		// Setup runs inside call, so an end raised here finishes the activity, and onResume then
		// sees isFinishing and starts no loop.
		call(()->{
			Bootstrap.bbInit();
			Bootstrap.bbMain();
			m_game.StartGame();
		});
	}
	@Override
	protected void onResume(){
		super.onResume();
		call(m_game::ResumeGame);
		// The m_running check stops a second resume from queuing a duplicate loop.
		if(!m_running && !isFinishing()){
			m_running=true;
			m_handler.post(m_frame);
		}
	}
	@Override
	protected void onPause(){
		super.onPause();
		m_running=false;
		// Drops the queued frame at once, so no update runs after the pause.
		m_handler.removeCallbacks(m_frame);
		call(m_game::SuspendGame);
	}
	/**
	 * Each finger is a touch event of its own; the input device makes the first one the mouse.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent t_ev){
		int t_action=t_ev.getActionMasked();
		for(int t_i=0;t_i<t_ev.getPointerCount();t_i++){
			int t_type=BBGame.TouchMove;
			// Only the pointer at getActionIndex changes state; the rest are reported as moves, so
			// lifting one of two fingers sends TouchUp for it and TouchMove for the other.
			if(t_i==t_ev.getActionIndex()){
				if(t_action==MotionEvent.ACTION_DOWN || t_action==MotionEvent.ACTION_POINTER_DOWN){
					t_type=BBGame.TouchDown;
				}else if(t_action==MotionEvent.ACTION_UP || t_action==MotionEvent.ACTION_POINTER_UP || t_action==MotionEvent.ACTION_CANCEL){
					t_type=BBGame.TouchUp;
				}
			}
			// The pointer id stays with a finger while other fingers lift, unlike the index.
			int t_finger=t_ev.getPointerId(t_i);
			float t_x=t_ev.getX(t_i);
			float t_y=t_ev.getY(t_i);
			int t_event=t_type;
			call(()->m_game.TouchEvent(t_event,t_finger,t_x,t_y));
		}
		return true;
	}
	@Override
	public boolean onKeyDown(int t_keyCode,KeyEvent t_ev){
		return p_Key(BBGame.KeyDown,t_keyCode);
	}
	@Override
	public boolean onKeyUp(int t_keyCode,KeyEvent t_ev){
		return p_Key(BBGame.KeyUp,t_keyCode);
	}
	boolean p_Key(int t_event,int t_keyCode){
		int t_key=m_KeyCode(t_keyCode);
		if(t_key==0){
			return false;
		}
		call(()->m_game.KeyEvent(t_event,t_key));
		return true;
	}
	/**
	 * The key code the screens read for an Android key: letters, digits, F-keys, Enter, Space,
	 * Shift, Ctrl and Escape, with Back as Escape. 0 for any other key.
	 */
	static int m_KeyCode(int t_keyCode){
		if(t_keyCode>=KeyEvent.KEYCODE_A && t_keyCode<=KeyEvent.KEYCODE_Z){
			return 65+t_keyCode-KeyEvent.KEYCODE_A;
		}
		if(t_keyCode>=KeyEvent.KEYCODE_0 && t_keyCode<=KeyEvent.KEYCODE_9){
			return 48+t_keyCode-KeyEvent.KEYCODE_0;
		}
		if(t_keyCode>=KeyEvent.KEYCODE_F1 && t_keyCode<=KeyEvent.KEYCODE_F12){
			return 112+t_keyCode-KeyEvent.KEYCODE_F1;
		}
		switch(t_keyCode){
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_ESCAPE:
			return 27;
		case KeyEvent.KEYCODE_ENTER:
			return 13;
		case KeyEvent.KEYCODE_SPACE:
			return 32;
		case KeyEvent.KEYCODE_SHIFT_LEFT:
		case KeyEvent.KEYCODE_SHIFT_RIGHT:
			return 16;
		case KeyEvent.KEYCODE_CTRL_LEFT:
		case KeyEvent.KEYCODE_CTRL_RIGHT:
			return 17;
		}
		return 0;
	}
}
