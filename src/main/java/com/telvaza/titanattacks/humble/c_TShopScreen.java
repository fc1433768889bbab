/*
 * Runs the between-level shop, where the player spends money on shields, gun power, extra bullets,
 * smart bombs and add-ons, then continues to the next level or, once the story is complete, to the
 * credits. p_Load builds the bar image, the blueprint sprite and the five purchase buttons.
 * p_PositionGUI loads the background for the current orientation, builds the continue and debug
 * cheat buttons, and then places the purchase buttons. Each p_UpdateInput call takes one purchase
 * per clicked button from the shared game state and player globals, then rebuilds and repositions
 * all five buttons so their enabled state matches the new money. p_CustomDraw draws the money, the
 * buttons, the prices and the stat bars from those same globals.
 */
package com.telvaza.titanattacks.humble;

class c_TShopScreen extends c_TScreen {
	// Prices, indexed by the current level of each upgrade
	static int[] m_ADDON;
	/**
	 * Indexed by the player's bullet maximum minus one, so the price shown at a maximum of 1 is
	 * element 0.
	 */
	static int[] m_EXTRA_BULLETS;
	static int[] m_GUN_POWER;
	/**
	 * Base prices indexed by current hit points; p_GetShieldPrice multiplies them by a
	 * level-dependent factor.
	 */
	static int[] m_SHIELDS;

	// GUI elements
	c_TSprite m_blueprint = null;
	/**
	 * Each purchase button's m_active is 0 when the upgrade is maxed or unaffordable, and
	 * p_DrawPrices passes it on as the affordable flag.
	 */
	c_TButton m_shieldButton = null;
	c_TButton m_gunPowerButton = null;
	c_TButton m_bulletsButton = null;
	c_TButton m_smartBombButton = null;
	c_TButton m_addOnsButton = null;
	c_TButton m_clickButton = null;
	/**
	 * Stays null unless g_DEBUG is nonzero, so every use checks it for null.
	 */
	c_TButton m_cheatButton = null;
	c_TGameImage m_barImage = null;

	int m_gameComplete = 0;
	/**
	 * Counts down once per p_UpdateInput call while the continue button is inactive.
	 */
	int m_continueButtonTimer = 0;

	public final c_TShopScreen m_TShopScreen_new() {
		super.m_TScreen_new();
		return this;
	}

	/**
	 * Closes the shop screen and launches the next level
	 */
	public final void p_Close() {
		// Starts this screen's exit transition and builds a fresh game screen for the next level.
		p_TransitionOff(0, 14, 1, 0, 0);

		bb_globals.g_gameScreen = new c_TGameScreen().m_TGameScreen_new();
		bb_globals.g_gameScreen.p_TransitionOn(1, 14, 1, 16, 0);
	}

	/**
	 * Creates the add-ons button
	 */
	public final void p_CreateAddOnsButton() {
		// Purchases call this again, so any previous button is deleted before it is replaced.
		if (m_addOnsButton != null) {
			m_addOnsButton.p_Delete();
		}

		m_addOnsButton = bb_gamefunctions.g_MakeButton("", "addOns", 0, 0);
		// The || stops at the maximum of 4, so m_ADDON is never read at index 4 here; otherwise,
		// with money 500 and a price of 600, the button is greyed out.
		if (bb_globals.g_gameState.m_addOn == 4 || m_ADDON[bb_globals.g_gameState.m_addOn] > bb_globals.g_gameState.m_money) {
			m_addOnsButton.p_LoadImages(bb_Game.g_myGame.m_menusPath + "shop/shop.button.addons.disabled", 1); // Greyed out
			// An inactive button cannot be clicked, and its price is drawn in the darker colour.
			m_addOnsButton.m_active = 0;
		} else {
			m_addOnsButton.p_LoadImages(bb_Game.g_myGame.m_menusPath + "shop/shop.button.addons", 1); // Normal
		}
		m_addOnsButton.p_SetScale(2.0f);
		m_addOnsButton.p_ExpandHitBox(80, 5);
	}

	/**
	 * Creates the buy power button
	 */
	public final void p_CreateGunPowerButton() {
		if (m_gunPowerButton != null) {
			m_gunPowerButton.p_Delete();
		}

		m_gunPowerButton = bb_gamefunctions.g_MakeButton("", "gunPower", 0, 0);
		if (bb_globals.g_gameState.m_gunPower == 8 || m_GUN_POWER[bb_globals.g_gameState.m_gunPower] > bb_globals.g_gameState.m_money) {
			m_gunPowerButton.p_LoadImages(bb_Game.g_myGame.m_menusPath + "shop/shop.button.power.disabled", 1); // Greyed out
			m_gunPowerButton.m_active = 0;
		} else {
			m_gunPowerButton.p_LoadImages(bb_Game.g_myGame.m_menusPath + "shop/shop.button.power", 1); // Normal
		}
		m_gunPowerButton.p_SetScale(2.0f);
		m_gunPowerButton.p_ExpandHitBox(80, 5);
	}

	/**
	 * Creates the add max. bullets button
	 */
	public final void p_CreateMaxBulletsButton() {
		if (m_bulletsButton != null) {
			m_bulletsButton.p_Delete();
		}

		m_bulletsButton = bb_gamefunctions.g_MakeButton("", "bullets", 0, 0);
		// The maximum is 5 bullets, and the price index is bulletCountMax - 1; a player with a
		// maximum of 2 is charged m_EXTRA_BULLETS[1].
		if (bb_globals.g_player.m_bulletCountMax == 5 || m_EXTRA_BULLETS[bb_globals.g_player.m_bulletCountMax - 1] > bb_globals.g_gameState.m_money) {
			m_bulletsButton.p_LoadImages(bb_Game.g_myGame.m_menusPath + "shop/shop.button.bullets.disabled", 1); // Greyed out
			m_bulletsButton.m_active = 0;
		} else {
			m_bulletsButton.p_LoadImages(bb_Game.g_myGame.m_menusPath + "shop/shop.button.bullets", 1); // Normal
		}
		m_bulletsButton.p_SetScale(2.0f);
		m_bulletsButton.p_ExpandHitBox(80, 5);
	}

	/**
	 * Creates the shield button
	 */
	public final void p_CreateShieldButton() {
		if (m_shieldButton != null) {
			m_shieldButton.p_Delete();
		}

		m_shieldButton = bb_gamefunctions.g_MakeButton("", "shields", 0, 0);
		// Uses the level-scaled price rather than the raw table value.
		if (bb_globals.g_player.m_hitPoints == 8 || p_GetShieldPrice() > bb_globals.g_gameState.m_money) {
			m_shieldButton.p_LoadImages(bb_Game.g_myGame.m_menusPath + "shop/shop.button.shields.disabled", 1); // Greyed out
			m_shieldButton.m_active = 0;
		} else {
			m_shieldButton.p_LoadImages(bb_Game.g_myGame.m_menusPath + "shop/shop.button.shields", 1); // Normal
		}
		m_shieldButton.p_SetScale(2.0f);
		m_shieldButton.p_ExpandHitBox(80, 5);
	}

	/**
	 * Creates the smart bomb button
	 */
	public final void p_CreateSmartBombButton() {
		if (m_smartBombButton != null) {
			m_smartBombButton.p_Delete();
		}

		m_smartBombButton = bb_gamefunctions.g_MakeButton("", "smartbombs", 0, 0);
		// The smart bomb price comes from the game state, not a table, and at most 3 bombs are
		// held.
		if (bb_globals.g_gameState.m_smartBombs == 3 || bb_globals.g_gameState.m_smartBombPrice > bb_globals.g_gameState.m_money) {
			m_smartBombButton.p_LoadImages(bb_Game.g_myGame.m_menusPath + "shop/shop.button.smartbombs.disabled", 1); // Greyed out
			m_smartBombButton.m_active = 0;
		} else {
			m_smartBombButton.p_LoadImages(bb_Game.g_myGame.m_menusPath + "shop/shop.button.smartbombs", 1); // Normal
		}
		m_smartBombButton.p_SetScale(2.0f);
		m_smartBombButton.p_ExpandHitBox(80, 5);
	}

	@Override
	public final void p_CustomDraw() {
		int x, y;
		// Only the landscape layout draws the blueprint and the enlarged shop tank; portrait moves
		// the money readout to the top.
		if (bb_Game.g_ORIENTATION != 1) {
			x = 424;
			y = 118;

			m_blueprint.p_Draw();

			//Draw player to fill out the blueprint
			bb_graphics.g_PushMatrix();
			{
				bb_graphics.g_Scale(3.5f, 3.5f);
				bb_globals.g_player.p_DrawShopVersion();
			}
			bb_graphics.g_PopMatrix();
		} else {
			x = 310;
			y = -46;
		}
		// Draw money
		c_TGameImage image = bb_globals.g_imageBank.p_Find8("dollar", 1);
		bb_graphics.g_DrawImage2(image.m_image, x, y, 0.0f, 2.0f, 2.0f, 0);
		// The amount starts just right of the dollar icon, whose width is doubled to match its 2x
		// drawing scale.
		bb_globals.g_HUDFont.p_DrawTextLine(String.valueOf(bb_globals.g_gameState.m_money), x + image.m_width * 2.0f, y, 0, 0, 2.0f, 2.0f);

		// Draw buttons
		m_shieldButton.p_Draw();
		m_gunPowerButton.p_Draw();
		m_bulletsButton.p_Draw();
		m_smartBombButton.p_Draw();
		m_addOnsButton.p_Draw();
		// Draw price labels on top
		p_DrawPrices();

		m_clickButton.p_Draw();
		if (m_cheatButton != null) {
			m_cheatButton.p_Draw();
		}

		// Draw the bars
		p_DrawBars();

		if (m_gameComplete != 0) {
		}
	}

	@Override
	public final void p_Delete() {
		// Every field except the cheat button is dereferenced without a null check, so this relies
		// on p_Load and p_PositionGUI having created them.
		super.p_Delete();
		m_barImage.p_Delete();
		m_barImage = null;
		m_blueprint.p_Delete();
		m_blueprint = null;
		m_shieldButton.p_Delete();
		m_shieldButton = null;
		m_gunPowerButton.p_Delete();
		m_gunPowerButton = null;
		m_bulletsButton.p_Delete();
		m_bulletsButton = null;
		m_smartBombButton.p_Delete();
		m_smartBombButton = null;
		m_addOnsButton.p_Delete();
		m_addOnsButton = null;
		m_clickButton.p_Delete();
		m_clickButton = null;
		if (m_cheatButton != null) {
			m_cheatButton.p_Delete();
			m_cheatButton = null;
		}
	}

	/**
	 * Draws a bar at the given X, Y position, filled in proportion to stat / max
	 */
	public final void p_DrawBar(float x, float y, int stat, int max) {

		// An empty stat draws nothing at all, not even a sliver.
		if (stat == 0) {
			// Draw nothing
			return;
		}

		if (stat == max) {
			// Draw whole bar
			bb_graphics.g_DrawImage2(m_barImage.m_image, x, y, 0.0f, 2.0f, 2.0f, 0);
		} else {
			// The drawn height is 1 plus the stat's share of the image height minus 2, truncated;
			// with a 34-pixel image and stat 4 of 8 that gives 1 + 0.5 * 32 = 17 rows.
			float adjheight1 = (int) (1 + ((float) stat / (float) max) * (m_barImage.m_height - 2));
			// Takes the top adjheight1 rows of the image at 2x scale and lowers them so their
			// bottom sits 2 pixels above the full bar's bottom; in the example that is y + 68 - 34
			// - 2 = y + 32.
			bb_graphics.g_DrawImageRect2(
					m_barImage.m_image,
					x, y + (m_barImage.m_height * 2.0f) - (adjheight1 * 2.0f) - 2,
					0,
					0,
					m_barImage.m_width,
					(int) adjheight1,
					0.0f,
					2.0f,
					2.0f,
					0
			);
		}
	}

	/**
	 * Draw 5 bars at once
	 */
	public final void p_DrawBars() {
		float x, y;

		if (bb_Game.g_ORIENTATION == 1) {
			x = 500;
			y = 52;
		} else {
			x = 310;
			y = 58;
		}

		// Draw player's stats onto the bars
		p_DrawBar(x, y, bb_globals.g_player.m_hitPoints, 8);
		// Rows are 114 pixels apart, the same step used for the buttons and the prices.
		y += 114;

		p_DrawBar(x, y, bb_globals.g_gameState.m_gunPower, 8);
		y += 114;

		// A maximum of 1 bullet shows an empty bar and 5 shows a full one, since the stat ranges 0
		// to 4.
		p_DrawBar(x, y, bb_globals.g_player.m_bulletCountMax - 1, 4);
		y += 114;

		p_DrawBar(x, y, bb_globals.g_gameState.m_smartBombs, 3);
		y += 114;

		p_DrawBar(x, y, bb_globals.g_gameState.m_addOn, 4);
	}

	/**
	 * Draws a single price; a price of -1 draws nothing
	 */
	public final void p_DrawPrice(float x, float y, int price, int affordable) {

		if (price == -1) {
			return;
		}

		// affordable is the matching button's m_active flag.
		if (affordable != 0) {
			bb_graphics.g_SetColor(63, 60, 70);
		} else {
			bb_graphics.g_SetColor(33, 34, 33);
		}

		// Draw original price
		bb_globals.g_HUDFont.p_DrawTextLine(String.valueOf(price), x, y, 1, 0, 1.3333f, 1.3333f);

		c_TGameImage image = bb_globals.g_imageBank.p_Find8("dollar", 1);
		// The icon is pulled left by the scaled widths of the price text and of the icon itself,
		// so it sits in front of the number drawn at x.
		bb_graphics.g_DrawImage2(image.m_image, x - (bb_globals.g_HUDFont.p_CalcTextWidth(String.valueOf(price)) + image.m_width) * 1.3333f, y, 0.0f, 1.3333f, 1.3333f, 0);

		// Reset colours
		bb_graphics.g_SetColor(255, 255, 255);
	}

	/**
	 * Draws 5 prices at once
	 */
	public final void p_DrawPrices() {
		float x, y;

		if (bb_Game.g_ORIENTATION == 1) {
			x = 380;
			y = 88;
		} else {
			// Prices sit 88 pixels right of the button x in both orientations (190 against 102,
			// 380 against 292).
			x = 190;
			y = 94;
		}

		// Prices
		p_DrawPrice(x, y, p_GetShieldPrice(), m_shieldButton.m_active);
		y += 114;
		p_DrawPrice(x, y, m_GUN_POWER[bb_globals.g_gameState.m_gunPower], m_gunPowerButton.m_active);
		y += 114;
		p_DrawPrice(x, y, m_EXTRA_BULLETS[bb_globals.g_player.m_bulletCountMax - 1], m_bulletsButton.m_active);
		y += 114;
		// At the bomb maximum, -1 makes p_DrawPrice skip the row; shields get -1 from
		// p_GetShieldPrice instead.
		if (bb_globals.g_gameState.m_smartBombs == 3) {
			p_DrawPrice(x, y, -1, 0);
		} else {
			p_DrawPrice(x, y, bb_globals.g_gameState.m_smartBombPrice, m_smartBombButton.m_active);
		}
		y += 114;
		p_DrawPrice(x, y, m_ADDON[bb_globals.g_gameState.m_addOn], m_addOnsButton.m_active);
	}

	/**
	 * Gets the price for a shield
	 * @return the price for a shield, or -1 if shields are at maximum
	 */
	public final int p_GetShieldPrice() {
		if (bb_globals.g_player.m_hitPoints == 8) {
			return -1;
		} else {
			// Price multiplier goes up by one every 100 levels
			return m_SHIELDS[bb_globals.g_player.m_hitPoints] * (1 + ((bb_globals.g_player.m_currentLevel - 1) / 100));
		}
	}

	@Override
	public final void p_Load() {
		m_name = "Shop";

		// Story stage 101 marks the finished game, which sends continue to the credits and plays
		// the hiscores music.
		m_gameComplete = bb_globals.g_player.m_story == 101 ? 1 : 0;

		// Load bar
		m_barImage = new c_TGameImage().m_TGameImage_new(bb_CommonFunctions.g_ccLoadImage("menus/shop/shop.bar.png", 1, 0), 0);

		// Shop Tank Blueprint
		m_blueprint = new c_TSprite().m_TSprite_new(0.0f, 0.0f);
		// The sprite keeps animating because p_UpdateInput calls its p_Update every frame.
		m_blueprint.p_SetAnimSequence(bb_globals.g_animSequenceBank.p_Find8("shop.tank.addons.animation", 1));
		m_blueprint.p_SetScale(1.065f);
		m_blueprint.p_MoveTo(392, 101);

		// The continue button only appears after this many updates
		m_continueButtonTimer = 60;

		// The buttons are created at 0,0; p_PositionGUI places them afterwards.
		p_LoadShopButtons();
		if (m_gameComplete != 0) {
		}

		m_useCls = 1;
	}

	/**
	 * Loads the 5 shop buttons
	 */
	public final void p_LoadShopButtons() {
		p_CreateShieldButton();
		p_CreateGunPowerButton();
		p_CreateMaxBulletsButton();
		p_CreateSmartBombButton();
		p_CreateAddOnsButton();
	}

	@Override
	public final void p_PositionGUI() {

		// A repeated call, for example after an orientation change, replaces the old background
		// instead of keeping it.
		if (m_background != null) {
			m_background.p_Discard();
			m_background = null;
		}

		if (bb_Game.g_ORIENTATION == 1) {
			p_LoadBackground(bb_globals.g_backgroundPath + "screen.shop.portrait.png", 0, -106);
		} else {
			p_LoadBackground(bb_globals.g_backgroundPath + "screen.shop.landscape.png", -250, 0);
		}

		m_backgroundScaleX = 2.0f;
		m_backgroundScaleY = 2.0f;

		// Click
		if (m_clickButton != null) {
			m_clickButton.p_Delete();
		}

		m_clickButton = bb_gamefunctions.g_MakeButton("", "click", 0, 0);
		if (bb_Game.g_ORIENTATION == 1) {
			m_clickButton.p_LoadImages(bb_Game.g_myGame.m_menusPath + "button.wide.continue", 1);
			m_clickButton.p_SetScale(2.0f);
			m_clickButton.p_ExpandHitBox(20, 30);
			// Portrait widens the hit box downward; landscape, below, widens it upward instead.
			m_clickButton.m_hitBoxY2 += 50;
			m_clickButton.p_MoveTo(bb_Game.g_DEVICE_HORIZ_CENTER, bb_framework.g_SCREEN_HEIGHT - m_clickButton.m_halfHeight + 88.0f);
		} else {
			m_clickButton.p_LoadImages(bb_Game.g_myGame.m_menusPath + "button.continue", 1);
			m_clickButton.p_SetScale(2.0f);
			m_clickButton.p_ExpandHitBox(40, 30);
			m_clickButton.m_hitBoxY -= 50;
			m_clickButton.p_MoveTo(564, bb_framework.g_SCREEN_HEIGHT - 108.0f + m_clickButton.m_halfHeight);
		}

		// Each rebuild of the continue button re-hides it until the timer has run out.
		if (m_continueButtonTimer > 0) {
			m_clickButton.m_active = 0;
			m_clickButton.m_visible = 0;
		}

		// The cheat button exists only in debug builds.
		if (bb_Game.g_DEBUG != 0) {
			if (m_cheatButton != null) {
				m_cheatButton.p_Delete();
			}
			if (bb_Game.g_ORIENTATION == 1) {
				m_cheatButton = new c_TButton().m_TButton_new("cheat", 460, -22, null);
			} else {
				m_cheatButton = new c_TButton().m_TButton_new("cheat", 574, 142, null);
			}
			m_cheatButton.p_ExpandHitBox(200, 50);
			bb_gamefunctions.g_SetButtonSounds(m_cheatButton);
		}

		// This comes last, so the shop buttons are positioned in the layout for the current
		// orientation.
		p_PositionShopButtons();
	}

	/**
	 * Positions the 5 shop buttons
	 */
	public final void p_PositionShopButtons() {
		int x, y;

		// Uses the same row origin and 114-pixel step as p_DrawPrices and p_DrawBars, so each
		// button lines up with its price and bar.
		if (bb_Game.g_ORIENTATION == 1) {
			x = 292;
			y = 88;
		} else {
			x = 102;
			y = 94;
		}

		m_shieldButton.p_MoveTo(x, y);
		y += 114;
		m_gunPowerButton.p_MoveTo(x, y);
		y += 114;
		m_bulletsButton.p_MoveTo(x, y);
		y += 114;
		m_smartBombButton.p_MoveTo(x, y);
		y += 114;
		m_addOnsButton.p_MoveTo(x, y);
	}

	@Override
	public final void p_PostTransitionDelay() {
		// Runs once the transition delay has passed, so the level counter is already on the next
		// level while the shop is shown.
		bb_globals.g_gameState.p_NextLevel();

		// The previous world's assets are unloaded only when the coming level belongs to a
		// different world.
		if (bb_globals.g_player.p_GetWorld() != bb_globals.g_lastWorldLoaded) {
			bb_loading.g_UnloadWorld();
		}

		if (m_gameComplete != 0) {
			bb_Game.g_myGame.p_PlayGameMusic("hiscores" + bb_Game.g_myGame.m_soundFormat, 1);
		} else {
			// Load Shop Music
			bb_Game.g_myGame.p_PlayGameMusic("shop" + bb_Game.g_myGame.m_soundFormat, 1);

			// Places the player sprite for the shop's blueprint view, clears add-on slot 3 and
			// turns off the flash image.
			bb_globals.g_player.p_MovePlayerTo(160.0f, 141.71428f);
			bb_globals.g_player.m_addOns[3].p_Clear();

			bb_globals.g_player.p_SetFlashImageState(0);
		}
	}

	/**
	 * Shows the next screen
	 */
	public final void p_ShowNextScreen() {
		// A finished game leads to the credits screen instead of another level.
		if (m_gameComplete != 0) {
			p_TransitionOff(0, 14, 1, 0, 0);
			bb_globals.g_creditsScreen = new c_TCreditsScreen().m_TCreditsScreen_new();
			bb_globals.g_creditsScreen.p_TransitionOn(1, 14, 1, 16, 0);
		} else {
			p_Close();
		}
	}

	@Override
	public final int p_UpdateInput() {

		// With the default 60, the continue button appears after 60 calls to this method.
		if (m_clickButton.m_active == 0) {
			m_continueButtonTimer--;
			if (m_continueButtonTimer <= 0) {
				m_clickButton.m_active = 1;
				m_clickButton.m_visible = 1;
			}
		}

		m_blueprint.p_Update();
		bb_globals.g_player.p_UpdateShopAnim();

		// On the first frame, most buttons also get a silent update before the normal update
		// below.
		if (m_firstFrame != 0) {
			m_shieldButton.p_UpdateNoSound();
			m_gunPowerButton.p_UpdateNoSound();
			m_bulletsButton.p_UpdateNoSound();
			m_smartBombButton.p_UpdateNoSound();
			m_clickButton.p_UpdateNoSound();
			if (m_cheatButton != null) {
				m_cheatButton.p_UpdateNoSound();
			}
		}

		m_shieldButton.p_Update();
		m_gunPowerButton.p_Update();
		m_bulletsButton.p_Update();
		m_smartBombButton.p_Update();
		m_addOnsButton.p_Update();
		m_clickButton.p_Update();
		if (m_cheatButton != null) {
			m_cheatButton.p_Update();
		}

		// Shield
		if (m_shieldButton.m_clicked != 0 && bb_globals.g_player.m_hitPoints < 8) {
			// The price must be read before hitPoints is raised, since it is indexed by the
			// current value.
			bb_globals.g_gameState.m_money -= p_GetShieldPrice();
			bb_globals.g_player.m_hitPoints++;
			// Rebuilding re-evaluates every button against the reduced money, and the new buttons
			// start at 0,0, so they must be positioned again.
			p_LoadShopButtons();
			p_PositionShopButtons();
		}

		// Gun Power
		if (m_gunPowerButton.m_clicked != 0 && bb_globals.g_gameState.m_gunPower < 8) {
			// The price is charged at the current level before the increment: at gunPower 2 the
			// player pays m_GUN_POWER[2] and moves to 3.
			bb_globals.g_gameState.m_money -= m_GUN_POWER[bb_globals.g_gameState.m_gunPower];
			bb_globals.g_gameState.m_gunPower++;
			p_LoadShopButtons();
			p_PositionShopButtons();
		}

		// Bullets
		if (m_bulletsButton.m_clicked != 0 && bb_globals.g_player.m_bulletCountMax < 5) {
			bb_globals.g_gameState.m_money -= m_EXTRA_BULLETS[bb_globals.g_player.m_bulletCountMax - 1];
			bb_globals.g_player.m_bulletCountMax++;
			p_LoadShopButtons();
			p_PositionShopButtons();
		}

		// Smart Bombs
		if (m_smartBombButton.m_clicked != 0 && bb_globals.g_gameState.m_smartBombs < 3) {
			bb_globals.g_gameState.m_money -= bb_globals.g_gameState.m_smartBombPrice;
			// The bomb count and any price change are left to the game state.
			bb_globals.g_gameState.p_BuySmartBomb();
			p_LoadShopButtons();
			p_PositionShopButtons();
		}

		// AddOns
		if (m_addOnsButton.m_clicked != 0 && bb_globals.g_gameState.m_addOn < 4) {
			bb_globals.g_gameState.m_money -= m_ADDON[bb_globals.g_gameState.m_addOn];
			bb_globals.g_gameState.m_addOn++;
			// Enables the add-on just bought; going from 0 to 1 enables add-on 0.
			bb_globals.g_player.p_EnableAddOn(bb_globals.g_gameState.m_addOn - 1);
			p_LoadShopButtons();
			p_PositionShopButtons();
		}

		// Continue button
		if (m_clickButton.m_clicked != 0) {
			p_ShowNextScreen();
		} else if (bb_CommonFunctions.g_ccKeyAccept() != 0) {
			m_clickButton.p_FakeClick();
			p_ShowNextScreen();
		}

		// Cheat button
		if (m_cheatButton != null && m_cheatButton.m_clicked != 0) {
			// Adds 10000 money and rebuilds the buttons so newly affordable upgrades become
			// active.
			bb_globals.g_gameState.m_money += 10000;
			p_LoadShopButtons();
			p_PositionShopButtons();
		}

		/* Escape goes back to the title screen */
		if (bb_input.g_KeyHit(27) != 0 && bb_globals.g_player.m_story == 1) {
			p_TransitionOff(0, 14, 1, 0, 0);
			bb_globals.g_titleScreen = new c_TTitleScreen().m_TTitleScreen_new();
			bb_globals.g_titleScreen.p_TransitionOn(1, 14, 1, 16, 0);
			m_stopMusicOnExit = 1;
		}

		// Always returns 1, whatever input was handled.
		return 1;
	}

}
