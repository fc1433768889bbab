/*
 * Runs the title menu. Load builds the options and credits buttons, the version label and the
 * animated background, and records where that background sits. PositionGUI then lays everything
 * out for the current orientation and rebuilds the play and URL buttons. CustomDraw renders the
 * scene, buttons, high score and version, and UpdateInput advances the background and score
 * counter and turns clicks or keys into screen transitions. Load must precede PositionGUI, which
 * moves what Load creates, and PositionGUI must precede drawing, input and Delete, since only it
 * creates the play and URL buttons.
 */
package com.telvaza.titanattacks.humble;

// *****************************************************
// CLASS:	TTitleScreen -> Screen base class
// *****************************************************
class c_TTitleScreen extends c_TScreen {

	c_TBackgroundObject m_titleBackground=new c_TBackgroundObject().m_TBackgroundObject_new();
	
	c_TButton m_playButton=null;
	c_TButton m_optionsButton=null;
	c_TButton m_creditsButton=null;
	c_TButton m_URLButton=null;
	
	c_TCounter m_scoreCounter=new c_TCounter().m_TCounter_new(0,20.0f,1.0f,0,0);
	
	c_TLabel m_versionLabel=null;
	
	c_Sound m_titleSound=null; 
			
	/**
	 * Both banks belong to this screen: LoadAnimatedBackground fills them and Delete removes them
	 * together with their images.
	 */
	c_TImageBank m_titleImageBank=new c_TImageBank().m_TImageBank_new();
	c_TAnimSequenceBank m_titleAnimBank=new c_TAnimSequenceBank().m_TAnimSequenceBank_new();
	
   	/**
   	 * Background position recorded at the end of Load; PositionGUI always moves to this base plus
   	 * its shift, so repeated layouts never add up.
   	 */
   	int m_originalBackgroundX=0; 
   	int m_originalBackgroundY=0;	 
   
   	int m_URL_Y_PORTRAIT=0;
   	int m_URL_Y_LANDSCAPE=0;
   
   	/**
   	 * Checked only in PostTransitionDelay, where nonzero unloads world data before the title music
   	 * starts.
   	 */
   	int m_cameFromGameScreen=0;
		
	public final c_TTitleScreen m_TTitleScreen_new(){
		super.m_TScreen_new();
	
		return this; 
	}
	
	public final void p_CustomDraw(){
	
		// Orientation 0 is the landscape layout, as PositionGUI loads the landscape image for it;
		// the scene is shrunk to 80% and nudged right, with Push/Pop keeping that transform off
		// the buttons and text drawn after.
		if (bb_Game.g_ORIENTATION==0){

			bb_graphics.g_PushMatrix();
			
			bb_graphics.g_Scale(.8f,.8f);
			
			bb_graphics.g_Translate(82,0);
			
			m_titleBackground.p_Draw();
			
			bb_graphics.g_PopMatrix();
			
		}else
			m_titleBackground.p_Draw();
		
		m_playButton.p_Draw();
		m_optionsButton.p_Draw();
		m_creditsButton.p_Draw();
		m_URLButton.p_Draw();
		
		p_DrawHighScore();
		
		m_versionLabel.p_Draw();

	}		
	
	public final void p_Delete(){
		// Base cleanup runs first; the buttons and label are then used without null checks, so
		// Load and PositionGUI must both have run.
		super.p_Delete();
		
		// delete buttons
		m_playButton.p_Delete();
		m_optionsButton.p_Delete();
		m_creditsButton.p_Delete();
		m_URLButton.p_Delete();
		
		m_versionLabel.p_Delete();
		
		// delete sound
		if (m_titleSound!=null)
			m_titleSound.p_Discard();
			
		m_titleSound=null;
		
		// delete animation banks and their images
		m_titleImageBank.p_Delete2(1);
		m_titleImageBank=null;

		m_titleAnimBank.p_Delete2(1);
		m_titleAnimBank=null;
		
		// delete background
		m_titleBackground.p_Delete();
		
	}	
	
	public final void p_DrawHighScore(){
	
		String s;
		
		// A high score of 0 shows as "00000"; any other value is printed unpadded, so 1234 shows
		// as "1234".
		if (bb_globals.g_player.m_highScore==0)
			s="00000";
		else
			s=String.valueOf(bb_globals.g_player.m_highScore);
			
		
		c_TGameImage p=bb_globals.g_imageBank.p_Find8("label.hi.large",1);
		
		// Baseline sits 73 units above the bottom; orientation 1 (portrait) drops it 105 more, and
		// another 22 on screens whose ratio exceeds 1.35.
		int y=(int)(bb_framework.g_SCREEN_HEIGHT - 73.0f);
		
		float yModifier=(-2.5f * 2.0f);
		
		if (bb_Game.g_ORIENTATION==1){
		
			y+=105;
			
			if (bb_Game.g_DEVICE_SCREEN_RATIO>1.35f)
				y+=22;
		}
		
		// Centres label plus text: label at 2x width, a 6-unit gap, text at 2x. With screen 640,
		// label 40 and text 60 the total is 206, so x=217 and the text starts at 303.
		int x=(int)(bb_framework.g_SCREEN_WIDTH / 2.0f) -(int)(p.m_width * 2 + 6 + bb_globals.g_HUDFont.p_CalcTextWidthBest(s) * 2.0f)/2;
		bb_graphics.g_DrawImage2(p.m_image,x,y,0.0f,2.0f,1.5f,0);

		// Counter bands of 5 pick the digit colour: under 5 red, under 10 orange, under 15 yellow,
		// under 20 white; other values set no colour.
		int type=(int)Math.floor(m_scoreCounter.m_counter/5.0f);
		
		// Red
		if (type==0)
			bb_graphics.g_SetColor(255,0,0);
		else
		// Orange
		if (type==1)	
			bb_graphics.g_SetColor(255,127,0);
		else

		// Yellow
		if (type==2)
			bb_graphics.g_SetColor(255,255,0);
		else
			
		if (type==3)
			bb_graphics.g_SetColor(255,255,255);
		
		bb_globals.g_HUDFont.p_DrawTextLine(s,x+(p.m_width*2) + 6,y+yModifier,0,0,2.0f,2.0f);
	    
		bb_graphics.g_SetColor(255,255,255);
	
	}
	
	public final void p_Load(){
	
		m_name="Title";
		
		// Options button
		m_optionsButton=bb_gamefunctions.g_MakeButton("","options",0,0);
		m_optionsButton.p_LoadImages(bb_Game.g_myGame.m_menusPath+"button.options",1);
		m_optionsButton.p_SetScale(2.0f);
		m_optionsButton.p_ExpandHitBox(20,20);
		
		// Credits button
		m_creditsButton=bb_gamefunctions.g_MakeButton("","credits",0,0);
		m_creditsButton.p_LoadImages(bb_Game.g_myGame.m_menusPath+"button.about",1);
		m_creditsButton.p_SetScale(2.0f);
		m_creditsButton.p_ExpandHitBox(20,20);

		// Version
		m_versionLabel=new c_TLabel().m_TLabel_new("V"+bb_Game.g_VERSION,bb_globals.g_mainFont,0,0,new c_TColor().m_TColor_new(255,255,255,1),bb_globals.g_defaultShadow);
		
		// load animated background
		p_LoadAnimatedBackground();
		
		m_originalBackgroundX=(int)m_titleBackground.m_x;
		m_originalBackgroundY=(int)m_titleBackground.m_y;
		
		m_useCls=1;
	}
	
	public final void p_LoadAnimatedBackground(){
			
	  // Load animated background
	  
	  // Add image banks
	  m_titleImageBank.p_LoadImage2("backgrounds/title/titlescreen.01.png","",1,1,0,0);
	  // Images are added to the bank before the animation XML is read with this bank as its image
	  // source.
	  m_titleImageBank.p_LoadImage2("backgrounds/title/titlescreen.buildings.01.png","",1,1,0,0);
	  m_titleImageBank.p_LoadImage2("backgrounds/title/titlescreen.buildings.02.png","",1,1,0,0);
	  m_titleImageBank.p_LoadImage2("backgrounds/title/titlescreen.buildings.03.png","",1,1,0,0);
	  m_titleImageBank.p_LoadImage2("backgrounds/title/titlescreen.glow.01.png","",1,1,0,0);
	  m_titleImageBank.p_LoadImage2("backgrounds/title/titlescreen.sky.01.png","",1,1,0,0);
	 
	  // Load anim sequences
	  bb_loading.g_LoadXMLAnimations("xml/animation/animation.titlescreen.xml",0,0,m_titleAnimBank,m_titleImageBank);
	
  	// Load background template
		bb_globals.g_worldBackgrounds.p_Clear();
	
		// The global background list is cleared just before this load, so p_First below returns
		// the title-screen template rather than an earlier entry.
		bb_loading.g_LoadXMLBackgrounds("xml/gameobjects/titlescreen.xml");
		
	  // Init title screen background using the title screen animation and image banks
	  
	  m_titleBackground.p_Init9(bb_globals.g_worldBackgrounds.p_First(),m_titleAnimBank,m_titleImageBank);
	  
	}

	public final void p_PositionGUI(){
	
		// Delete existing background if there
		if (m_background!=null){
			// Any static background from an earlier layout is discarded first, so each call loads
			// exactly one for the current orientation.
			m_background.p_Discard();
			m_background=null;
		}
		
		// shiftY is how far the animated scene and its emitters drop: 30 in portrait, 140 in
		// landscape.
		int shiftY=0;
		
		if (bb_Game.g_ORIENTATION==1){
			p_LoadBackground(bb_globals.g_backgroundPath+"background.titlescreen.portrait.png",0,-180);
		
			shiftY=30;
		}
		else{
			p_LoadBackground(bb_globals.g_backgroundPath+"background.titlescreen.landscape.png",-250,90);
			shiftY=140;
		}
		
		// Move title background to correct position
		
		m_titleBackground.p_MoveTo(m_originalBackgroundX,m_originalBackgroundY+shiftY);
		
		//Shift the background emitter's positions on Y 
		c_Enumerator11 it=m_titleBackground.m_backgroundEmitterManager.m_activeEmitters.p_ObjectEnumerator();
		
		while(it.p_HasNext()){
			c_TParticleEmitter emitter=it.p_NextObject();
			
			// Emitters are placed from their template coordinates plus shiftY, an absolute
			// position, so calling PositionGUI again does not push them further down.
			emitter.p_MoveTo(emitter.m_template.m_x,emitter.m_template.m_y+shiftY);
		}		
				
		//Remove any particles from the background particle list
		m_titleBackground.m_backgroundParticleManager.p_ClearAll();
	
		// Set background image scale
		m_backgroundScaleX=2.0f;
		m_backgroundScaleY=2.0f;
		
		// URL button
		if (m_URLButton!=null) m_URLButton.p_Delete();
		// The URL and play buttons are recreated on every layout, each old one deleted first;
		// options and credits are only moved.
		m_URLButton=bb_gamefunctions.g_MakeURLButton();
		m_URLButton.p_ExpandHitBox(80,25);
		
		// Define position	
		m_URL_Y_PORTRAIT=-72;
		m_URL_Y_LANDSCAPE=bb_Game.g_DEVICE_TOP+30;
		if (m_playButton!=null) m_playButton.p_Delete();
			
		if (bb_Game.g_ORIENTATION==1){
		
			// Play button
	    	m_playButton=bb_gamefunctions.g_MakeButton("","play",0,0);
	    	m_playButton.p_LoadImages(bb_Game.g_myGame.m_menusPath+"button.play",1);
			m_playButton.p_SetScale(2.0f);
			m_playButton.p_ExpandHitBox(50,20);
			m_playButton.p_MoveTo(bb_Game.g_DEVICE_HORIZ_CENTER,476);

			// Portrait uses fixed spots: options at x 190 (20+40+110+20) and credits at 460, both
			// at y 618.
			m_optionsButton.p_MoveTo(20+40+110+20,618);
			m_creditsButton.p_MoveTo(460,618);
			
			m_URLButton.p_MoveTo(bb_Game.g_DEVICE_HORIZ_CENTER,m_URL_Y_PORTRAIT);
		
		}
		else{
	
			// Play button
	    	m_playButton=bb_gamefunctions.g_MakeButton("","play",0,0);
	    	m_playButton.p_LoadImages(bb_Game.g_myGame.m_menusPath+"button.small.play",1);
			m_playButton.p_SetScale(2.0f);
			m_playButton.p_ExpandHitBox(10,20);
			m_playButton.p_MoveTo(bb_Game.g_DEVICE_HORIZ_CENTER,480);
			
			int buttonY=(int)(m_playButton.m_y + 6.0f);
			
			// Side buttons sit 6 units below play (y 486), each centre placed so its edge is 30
			// units from the play button's edge, using half-widths on both sides.
			m_optionsButton.p_MoveTo(m_playButton.m_x - m_playButton.m_halfWidth - 30 - m_optionsButton.m_halfWidth,buttonY);
			m_creditsButton.p_MoveTo(m_playButton.m_x + m_playButton.m_halfWidth + 30 + m_creditsButton.m_halfWidth,buttonY);
		
			m_URLButton.p_MoveTo(bb_Game.g_DEVICE_HORIZ_CENTER,m_URL_Y_LANDSCAPE);
			
		}
		
		// Position version label
		m_versionLabel.m_x=bb_Game.g_DEVICE_RIGHT-m_versionLabel.p_GetWidth(0) / 2.0f-2;
		// The label's centre is inset by half its size plus 2, pinning it to the top-right corner.
		m_versionLabel.m_y=bb_Game.g_DEVICE_TOP+m_versionLabel.p_GetHeight(0) / 2.0f+2;
		
	}


	public final void p_PostTransitionDelay(){
		
		// Make sure world data is unloaded
		if (m_cameFromGameScreen!=0)
			bb_loading.g_UnloadWorld();
		
		bb_Game.g_myGame.p_PlayGameMusic("titlemusic"+bb_Game.g_myGame.m_soundFormat,1);
		
		m_stopMusicOnExit=1;
	}
	
	public final void p_ShowGameScreen(){
		
		// If CheckTimeBomb returns nonzero the game is not started and nothing is loaded.
		if (bb_Game.g_myGame.p_CheckTimeBomb()!=0)
			return;
		
		// Load world
		
	    bb_loading.g_LoadWorld(0);
	    
		// Init player for game
		bb_globals.g_player.p_InitForGame();
		
		// Hide title screen
    	p_TransitionOff(0,14,1,0,0);

	  	// Game screen 

	  	bb_globals.g_gameScreen=new c_TGameScreen().m_TGameScreen_new();
	  	
		bb_globals.g_gameScreen.p_TransitionOn(1,14,1,16,0);
    
	}
	
	public final int p_UpdateInput(){
	
	  	m_titleBackground.p_Update();
	  	
	  	m_scoreCounter.p_Update();
	  	
	  	// Update buttons (silently on the first frame)
	  	if (this.m_firstFrame!=0){
	  		m_playButton.p_UpdateNoSound();
	  		m_optionsButton.p_UpdateNoSound();
	  		m_creditsButton.p_UpdateNoSound();
	  		m_URLButton.p_UpdateNoSound();
	  	}
	  	else{
		  	m_playButton.p_Update();
		  	m_optionsButton.p_Update();
	  		m_creditsButton.p_Update();
	  		m_URLButton.p_Update();
		}
	  	
	  	// Options button clicked
	  	if  (m_optionsButton.m_clicked!=0){
	    
		    // Options opens as a modal screen without transitioning this one off; credits, which
		    // also opens on key code 67, and play both transition this screen off.
		    bb_globals.g_optionsScreen=new c_TOptionsScreen().m_TOptionsScreen_new();
		    
		    bb_globals.g_optionsScreen.m_modal=1;
		  	
		  	bb_globals.g_optionsScreen.p_TransitionOn(1,15,11,0,1);
		  	
	    }
	    else
		    // Credits button clicked
		    if (m_creditsButton.m_clicked!=0||bb_input.g_KeyHit(67)!=0){
		    
			  	p_TransitionOff(0,14,1,0,0);
			  	
			    bb_globals.g_creditsScreen=new c_TCreditsScreen().m_TCreditsScreen_new();
			  	bb_globals.g_creditsScreen.p_TransitionOn(1,14,1,16,0);
			    
		    }
		    else{
		    // URL button clicked
		    if (m_URLButton.m_clicked!=0)
		    	bb_functions.g_LaunchBrowser(bb_Game.g_DEVELOPER_URL,true);
		    else   
		    // Play button clicked or fake-clicked (pressed in NOT touch screen)
		    if (m_playButton.m_clicked!=0)
		    			p_ShowGameScreen();
		    else   
		    if (bb_CommonFunctions.g_ccKeyAccept()!=0){
		    
		    // fake button
		    m_playButton.p_FakeClick();
		    	
			p_ShowGameScreen();		
		    	
		    }
		    
		    
	 		// Debug shortcut keys 'E' and 'T' (no action)
		 	if (bb_Game.g_DEBUG!=0&& bb_input.g_KeyHit(69)!=0){}
		 	
		 	if (bb_Game.g_DEBUG!=0&& bb_input.g_KeyHit(84)!=0){}
		 	
		 	// Quit on ESCAPE
		    if (bb_input.g_KeyHit(27)!=0){
				//Play GUI click sound
				bb_Game.g_myGame.p_PlayGameSound(bb_globals.g_soundBank.p_Find7("button_click"),1.0f,1.0f);
				    	
		      	// Escape is only checked when neither options nor credits was chosen this frame;
		      	// it plays the click sound, transitions off and flags the game as exiting.
		      	p_TransitionOff(0,14,1,0,0);
		      	bb_Game.g_myGame.m_exiting=1;
		    }
		    }
		    
		return 1;
	}
	
}
