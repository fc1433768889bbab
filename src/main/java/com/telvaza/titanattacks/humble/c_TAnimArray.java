/*
 * A named, ordered list of animation frames, filled one frame at a time.
 */
package com.telvaza.titanattacks.humble;

class c_TAnimArray {
	c_TGameImage[] m_frames;
	String m_name;

	c_TAnimArray() {
		this.m_frames = new c_TGameImage[0];
		this.m_name = "";
	}

	public final c_TAnimArray m_TAnimArray_new() {
		return this;
	}

	public final c_TGameImage p_AddFrame(c_TGameImage image) {
		// The array is reallocated on every add, so it always holds exactly as many slots as
		// frames.
		this.m_frames = (c_TGameImage[]) bb_std_lang.resize(this.m_frames, bb_std_lang.length(this.m_frames) + 1, c_TGameImage.class);
		this.m_frames[bb_std_lang.length(this.m_frames) - 1] = image;
		return image;
	}
}
