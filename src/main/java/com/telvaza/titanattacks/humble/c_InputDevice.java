/*
 * Keeps a down state and a hit count for each key in 512-slot arrays fed by key, mouse and touch
 * events. Mouse buttons map to keys from 1 up and touches to keys from 384 up. p_PutKeyHit queues
 * each key it counts, so that p_EndUpdate can zero just those counters, and p_KeyDown and p_KeyHit
 * read the state for keys 1 to 511.
 */
package com.telvaza.titanattacks.humble;

/**
 * mojo InputDevice. Presses are counted as hits until the end of the next update. The left
 * button (key 1) and the first touch (key 384) mirror each other, and touch 0 moves the mouse.
 */
class c_InputDevice{
	boolean[] m__keyDown=new boolean[512];
	int[] m__keyHit=new int[512];
	/**
	 * With 33 slots, once 33 hits are queued in one update, later hits are dropped until
	 * p_EndUpdate.
	 */
	int[] m__keyHitQueue=new int[33];
	int m__keyHitPut=0;
	float m__mouseX=0.0f;
	float m__mouseY=0.0f;
	float[] m__touchX=new float[32];
	float[] m__touchY=new float[32];
	public final c_InputDevice m_InputDevice_new(){
		return this;
	}
	public final void p_PutKeyHit(int t_key){
		if(m__keyHitPut==m__keyHitQueue.length){
			return;
		}
		// A key pressed, released and pressed again before p_EndUpdate is queued twice and its
		// count reaches 2.
		m__keyHit[t_key]+=1;
		m__keyHitQueue[m__keyHitPut]=t_key;
		m__keyHitPut+=1;
	}
	public final void p_EndUpdate(){
		for(int t_i=0;t_i<m__keyHitPut;t_i=t_i+1){
			m__keyHit[m__keyHitQueue[t_i]]=0;
		}
		m__keyHitPut=0;
	}
	public final void p_KeyEvent(int t_event,int t_data){
		if(t_event==BBGame.KeyDown){
			// A repeated KeyDown without a KeyUp between them adds no hit.
			if(!m__keyDown[t_data]){
				m__keyDown[t_data]=true;
				p_PutKeyHit(t_data);
				// The mirrored key is set down and counted as well, so one left click counts both
				// on key 1 and on touch 0.
				if(t_data==1){
					m__keyDown[384]=true;
					p_PutKeyHit(384);
				}else if(t_data==384){
					m__keyDown[1]=true;
					p_PutKeyHit(1);
				}
			}
		}else if(t_event==BBGame.KeyUp){
			if(m__keyDown[t_data]){
				m__keyDown[t_data]=false;
				if(t_data==1){
					m__keyDown[384]=false;
				}else if(t_data==384){
					m__keyDown[1]=false;
				}
			}
		}
	}
	public final void p_MouseEvent(int t_event,int t_data,float t_x,float t_y){
		if(t_event==BBGame.MouseDown){
			// Button 0 becomes key 1; the press then falls through so its position is recorded.
			p_KeyEvent(BBGame.KeyDown,1+t_data);
		}else if(t_event==BBGame.MouseUp){
			p_KeyEvent(BBGame.KeyUp,1+t_data);
			// A release returns before the position update, so the coordinates of an up event are
			// ignored.
			return;
		}else if(t_event!=BBGame.MouseMove){
			// Any other event kind changes nothing.
			return;
		}
		m__mouseX=t_x;
		m__mouseY=t_y;
		m__touchX[0]=t_x;
		m__touchY[0]=t_y;
	}
	public final void p_TouchEvent(int t_event,int t_data,float t_x,float t_y){
		if(t_event==BBGame.TouchDown){
			p_KeyEvent(BBGame.KeyDown,384+t_data);
		}else if(t_event==BBGame.TouchUp){
			p_KeyEvent(BBGame.KeyUp,384+t_data);
			return;
		}else if(t_event!=BBGame.TouchMove){
			return;
		}
		// The touch position arrays hold 32 entries, so t_data must be below 32.
		m__touchX[t_data]=t_x;
		m__touchY[t_data]=t_y;
		if(t_data==0){
			m__mouseX=t_x;
			m__mouseY=t_y;
		}
	}
	public final int p_KeyDown(int t_key){
		// Key 0 and keys outside the range read as up instead of throwing.
		if(t_key>0 && t_key<512 && m__keyDown[t_key]){
			return 1;
		}
		return 0;
	}
	public final int p_KeyHit(int t_key){
		if(t_key>0 && t_key<512){
			return m__keyHit[t_key];
		}
		return 0;
	}
}
