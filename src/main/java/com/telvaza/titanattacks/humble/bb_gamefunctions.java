/*
 * Builds c_TButton instances with the standard yellow label, shadow, hit-box padding and the
 * "button_click"/"button_hover" sounds from g_soundBank. It also manages the glowing draw batch.
 * g_GlowingDrawBatchInit resets the batch and routes c_TSprite additive drawing into it.
 * g_GlowingDrawBatchDraw draws the batch and ends that routing, so each Draw needs an Init before
 * it. The URL button and g_GetInstructionHeight read bb_Game.g_DEVICE_BOTTOM.
 */
package com.telvaza.titanattacks.humble;

class bb_gamefunctions {
	public static c_TButton g_MakeButton(String t_label, String t_sound, int t_centreX, int t_y) {
		c_TButton t_button=new c_TButton().m_TButton_new(t_sound,t_centreX,t_y,null);
		// An empty label skips AddButtonLabel, so the button gets no text but still gets padding
		// and sounds.
		if(t_label.compareTo("")!=0){
			t_button.p_AddButtonLabel(t_label,bb_globals.g_mainFont,new c_TColor().m_TColor_new(240,240,0,1.0f),bb_globals.g_defaultShadow,new c_TColor().m_TColor_new(255,255,255,1.0f),1,0,0);
		}
		t_button.p_ExpandHitBox(4,4);
		bb_gamefunctions.g_SetButtonSounds(t_button);
		return t_button;
	}
	public static c_TButton g_MakeMenuButton(String t_label, String t_sound, int t_centreX, int t_y) {
		c_TButton t_button=new c_TButton().m_TButton_new(t_sound,t_centreX,t_y,null);
		t_button.p_AddButtonLabel(t_label,bb_globals.g_mainFont,new c_TColor().m_TColor_new(240,240,0,1.0f),bb_globals.g_defaultShadow,new c_TColor().m_TColor_new(255,255,255,1.0f),1,0,0);
		// A non-zero g_ccDeviceIsTablet gives 2x label scale and zero gives 4x; menu hit boxes are
		// expanded by 8,8 rather than the 4,4 used elsewhere.
		if(bb_CommonFunctions.g_ccDeviceIsTablet()!=0){
			t_button.p_SetLabelScale(2.0f,2.0f);
		}else{
			t_button.p_SetLabelScale(4.0f,4.0f);
		}
		t_button.p_ExpandHitBox(8,8);
		bb_gamefunctions.g_SetButtonSounds(t_button);
		return t_button;
	}
	public static c_TButton g_MakeURLButton() {
		// Placed 26 below the instruction line at DEVICE_BOTTOM minus 60, so at DEVICE_BOTTOM
		// minus 34. It therefore needs g_CalcDeviceGlobals to have run.
		c_TButton t_button=new c_TButton().m_TButton_new("URL",bb_Game.g_DEVICE_HORIZ_CENTER,bb_gamefunctions.g_GetInstructionHeight()+26,null);
		t_button.p_AddButtonLabel("www.studio.example",bb_globals.g_mainFont,new c_TColor().m_TColor_new(100,90,120,1.0f),bb_globals.g_defaultShadow,new c_TColor().m_TColor_new(255,255,255,1.0f),1,0,0);
		t_button.p_ExpandHitBox(4,4);
		bb_gamefunctions.g_SetButtonSounds(t_button);
		return t_button;
	}
	public static void g_SetButtonSounds(c_TButton t_button) {
		t_button.p_SetSounds(bb_globals.g_soundBank.p_Find7("button_click"),bb_globals.g_soundBank.p_Find7("button_hover"),0);
	}
	public static int g_GetInstructionHeight() {
		// Example: with g_DEVICE_BOTTOM at 940 the instruction line sits at 880.
		return bb_Game.g_DEVICE_BOTTOM-60;
	}
	public static void g_GlowingDrawBatchDraw(int t_reset) {
		bb_globals.g_glowingDrawBatch.p_Draw();
		c_TSprite.m_additiveBlendDrawBatch=null;
		// m_count is read after p_Draw, and blend mode 0 is set only when a reset is requested and
		// the batch held at least one item.
		if(t_reset!=0 && bb_globals.g_glowingDrawBatch.m_count>0){
			bb_graphics.g_SetBlend(0);
		}
	}
	public static void g_GlowingDrawBatchInit() {
		bb_globals.g_glowingDrawBatch.p_Reset();
		c_TSprite.m_additiveBlendDrawBatch=bb_globals.g_glowingDrawBatch;
	}
}
