/*
 * Hands out audio channels round-robin, skipping any channel that is holding a looping sound, with
 * at most 32 channels. p_PlayGameSound plays on the current channel, records whether the sound
 * loops, advances, and returns the channel it used; passing that number to p_StopGameChannel
 * clears the loop mark so the channel can be reused.
 */
package com.telvaza.titanattacks.humble;

class c_TChannelManager{
	int m_maxChannels=0;
	int[] m_looping=bb_std_lang.emptyIntArray;
	int m_currentChannel=0;
	public final c_TChannelManager m_TChannelManager_new(int t_maxChannels){
		if(t_maxChannels>32){
			t_maxChannels=32;
		}
		this.m_maxChannels=t_maxChannels;
		this.m_looping=new int[this.m_maxChannels];
		return this;
	}
	public final int p_PlayGameSound(c_TGameSound t_gs,float t_volume,float t_rate){
		int t_oldChannel=m_currentChannel;
		bb_audio.g_SetChannelVolume(m_currentChannel,t_volume);
		bb_audio.g_SetChannelRate(m_currentChannel,t_rate);
		bb_audio.g_PlaySound(t_gs.m_sound,this.m_currentChannel,t_gs.m_loop);
		this.m_looping[this.m_currentChannel]=t_gs.m_loop;
		// advance to the next channel that isn't playing a looping sound
		int t_i=0;
		// With 4 channels, current 1 and channel 2 looping, the search ends on channel 3; if every
		// channel loops, it runs through all of them and logs.
		while(t_i<this.m_maxChannels){
			m_currentChannel+=1;
			if(m_currentChannel>=this.m_maxChannels){
				m_currentChannel=0;
			}
			if(!((this.m_looping[this.m_currentChannel])!=0)){
				break;
			}
			t_i+=1;
		}
		if(t_i==this.m_maxChannels){
			bb_CommonFunctions.g_ccDebugLog("Channel Manager could not allocate a current channel.");
		}
		return t_oldChannel;
	}
	public final void p_SetGameChannelVolume(int t_gci,float t_volume){
		bb_audio.g_SetChannelVolume(t_gci,t_volume);
	}
	public final void p_StopGameChannel(int t_gci){
		// Out-of-range channel numbers are ignored.
		if(t_gci<0 || t_gci>=this.m_maxChannels){
			return;
		}
		this.m_looping[t_gci]=0;
		bb_audio.g_StopChannel(t_gci);
	}
}
