/*
 * Shared static state for the whole game: fonts, colours, asset banks, one object per screen, the
 * current level and player, particle managers and the world-loading ints. Nothing here assigns
 * them, so every reader relies on Bootstrap.bbInit having run; before that the object fields are
 * null and the ints 0.
 */
package com.telvaza.titanattacks.humble;

/**
 * The game's global variables; Bootstrap.bbInit gives them their start values.
 */
class bb_globals {
	static int g_CONTROL_METHOD_KEYS;
	static int g_CONTROL_METHOD_MOUSE;
	static int g_CONTROL_METHOD_SLIDER;
	static int g_CONTROL_METHOD_TWO_FINGERS;
	static c_IAnimCommandCallBack g_FollowPlayerCallBack;
	static c_TNumericFont g_HUDFont;
	static int g_INVINCIBLE;
	static c_TColor g_PURE_RED;
	static c_TColor g_PURE_WHITE;
	static c_TColor g_TEXT_BLUE;
	static c_TColor g_TEXT_GREEN;
	static c_TColor g_TEXT_RED;
	static c_TColor g_TEXT_YELLOW;
	static int g_XML_DEBUG;
	/**
	 * Enemy assets are held in banks of their own beside banks of the same type, e.g. g_imageBank
	 * and g_enemyImageBank, and bullets have three c_TGameObjectBank fields: player, enemy and
	 * meteor.
	 */
	static c_TAnimArrayBank g_animArrayBank;
	static c_TAnimSequenceBank g_animSequenceBank;
	static String g_backgroundPath;
	static c_TBehaviourBank g_behaviourBank;
	static c_TGameFont g_bigFont;
	static c_TChooseControlsScreen g_chooseControlsScreen;
	static c_TCreditsScreen g_creditsScreen;
	static c_TShadow g_defaultShadow;
	static c_TParticleEmitterManager g_emitterManager;
	static c_TAnimArrayBank g_enemyAnimArrayBank;
	static c_TAnimSequenceBank g_enemyAnimSequenceBank;
	static c_TGameObjectBank g_enemyBulletBank;
	static c_TGameObjectBank g_enemyGameObjectBank;
	static c_TImageBank g_enemyImageBank;
	static c_TParticleEmitterBank g_enemyParticleEmitterBank;
	static c_TFixedWidthFont g_floatingFont;
	static c_TGameObjectBank g_gameObjectBank;
	static c_TGameScreen g_gameScreen;
	static c_TGameState g_gameState;
	static c_TDrawBatch g_glowingDrawBatch;
	static c_TImageBank g_imageBank;
	static c_TInGameMenu g_inGameMenu;
	static int g_lastWorldLoaded;
	static c_TLevel g_level;
	static c_TLevelData[] g_levelTemplates;
	static c_TLoadingScreen g_loadingScreen;
	static c_TGameFont g_mainFont;
	static c_TGameFont g_medFont;
	static c_TGameObjectBank g_meteorBulletBank;
	static c_TNumericFont g_multiplierFont;
	static c_TOptionsScreen g_optionsScreen;
	static c_TParticleEmitterBank g_particleEmitterBank;
	static c_TParticleManager g_particleManager;
	static c_TPlayer g_player;
	static c_TGameObjectBank g_playerBulletBank;
	static c_TGameObjectBank g_powerupBank;
	static c_TShopScreen g_shopScreen;
	static c_TSoundBank g_soundBank;
	static c_TSoundTriggers g_soundTriggers;
	static c_TTitleScreen g_titleScreen;
	static c_List16 g_worldBackgrounds;
	static int g_worldLoaded;
}
