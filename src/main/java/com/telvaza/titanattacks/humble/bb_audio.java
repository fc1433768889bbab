/*
 * Wraps a single gxtkAudio device that g_SetAudioDevice stores. Every other call dereferences
 * g_device, so that device must be set first. File paths pass through bb_data.g_FixDataPath.
 * g_PlayMusic, g_MusicState and g_ChannelState return the device's result, while the command-style
 * calls return 0.
 */
package com.telvaza.titanattacks.humble;

class bb_audio {
	static gxtkAudio g_device;
	public static int g_SetAudioDevice(gxtkAudio t_dev) {
		bb_audio.g_device=t_dev;
		return 0;
	}
	public static c_Sound g_LoadSound(String t_path) {
		gxtkSample t_sample=bb_audio.g_device.LoadSample(bb_data.g_FixDataPath(t_path));
		// A failed sample load yields null rather than an empty c_Sound, so callers must check the
		// result before playing it.
		if((t_sample)!=null){
			return new c_Sound().m_Sound_new(t_sample);
		}
		return null;
	}
	public static int g_PlayMusic(String t_path,int t_flags) {
		return bb_audio.g_device.PlayMusic(bb_data.g_FixDataPath(t_path),t_flags);
	}
	public static int g_StopMusic() {
		bb_audio.g_device.StopMusic();
		return 0;
	}
	public static int g_PauseMusic() {
		bb_audio.g_device.PauseMusic();
		return 0;
	}
	public static int g_ResumeMusic() {
		bb_audio.g_device.ResumeMusic();
		return 0;
	}
	public static int g_MusicState() {
		return bb_audio.g_device.MusicState();
	}
	public static int g_SetMusicVolume(float t_volume) {
		bb_audio.g_device.SetMusicVolume(t_volume);
		return 0;
	}
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags) {
		// A null sound, or one without a sample, is skipped silently and still returns 0.
		if((t_sound)!=null && (t_sound.m_sample)!=null){
			bb_audio.g_device.PlaySample(t_sound.m_sample,t_channel,t_flags);
		}
		return 0;
	}
	public static int g_StopChannel(int t_channel) {
		bb_audio.g_device.StopChannel(t_channel);
		return 0;
	}
	public static int g_ChannelState(int t_channel) {
		return bb_audio.g_device.ChannelState(t_channel);
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume) {
		bb_audio.g_device.SetVolume(t_channel,t_volume);
		return 0;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate) {
		bb_audio.g_device.SetRate(t_channel,t_rate);
		return 0;
	}
}
