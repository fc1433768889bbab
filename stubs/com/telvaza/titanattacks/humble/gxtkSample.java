/*
 * Discard frees nothing here.
 */
package com.telvaza.titanattacks.humble;

/**
 * Stand-in for a loaded sound sample of the audio device: holds no sound data.
 */
class gxtkSample{
	int Discard(){
		return 0;
	}
}
