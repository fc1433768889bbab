/*
 * Channel, volume, rate and music state are kept in plain arrays and fields, but no sound is ever
 * decoded or output, unlike mojo's audio device.
 */
package com.telvaza.titanattacks.humble;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Stand-in for the audio device (mojo AudioDevice): plays nothing, but keeps and reports channel,
 * music and volume state like a real device. A sound played with the loop flag (1) plays until it
 * is stopped; one without it ends at once, as if zero length. States: 0 stopped, 1 playing, 2 paused.
 */
class gxtkAudio{
	int[] m_channelState=new int[32];
	float[] m_volume=new float[32];
	float[] m_rate=new float[32];
	int m_musicState=0;
	float m_musicVolume=1.0f;
	gxtkAudio(){
		Arrays.fill(m_volume,1.0f);
		Arrays.fill(m_rate,1.0f);
	}
	/**
	 * True when the data file exists.
	 */
	boolean Exists(String t_path){
		try(InputStream t_in=BBGame.Game().OpenInputStream(t_path)){
			return t_in!=null;
		}catch(IOException t_ex){
			return false;
		}
	}
	gxtkSample LoadSample(String t_path){
		if(!Exists(t_path)){
			return null;
		}
		return new gxtkSample();
	}
	int PlaySample(gxtkSample t_sample,int t_channel,int t_flags){
		m_channelState[t_channel]=t_flags&1;
		return 0;
	}
	int StopChannel(int t_channel){
		m_channelState[t_channel]=0;
		return 0;
	}
	int ChannelState(int t_channel){
		return m_channelState[t_channel];
	}
	int SetVolume(int t_channel,float t_volume){
		m_volume[t_channel]=t_volume;
		return 0;
	}
	int SetRate(int t_channel,float t_rate){
		m_rate[t_channel]=t_rate;
		return 0;
	}
	/**
	 * -1 when the file is missing.
	 */
	int PlayMusic(String t_path,int t_flags){
		if(!Exists(t_path)){
			m_musicState=0;
			return -1;
		}
		m_musicState=t_flags&1;
		return 0;
	}
	int StopMusic(){
		m_musicState=0;
		return 0;
	}
	int PauseMusic(){
		if(m_musicState==1){
			m_musicState=2;
		}
		return 0;
	}
	int ResumeMusic(){
		if(m_musicState==2){
			m_musicState=1;
		}
		return 0;
	}
	int MusicState(){
		return m_musicState;
	}
	int SetMusicVolume(float t_volume){
		m_musicVolume=t_volume;
		return 0;
	}
}
