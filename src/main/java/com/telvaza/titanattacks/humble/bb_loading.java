/*
 * Reads the game's XML and plain-text resource files and turns them into the templates the game
 * plays with: animation frame arrays and command sequences, particle emitter templates,
 * backgrounds, player and enemy bullets, game objects with their behaviours, powerups, galaxian
 * patterns and level layouts. Each Load method opens a file with c_TFileString, skips to the
 * resources tag and walks the tags with p_GetNextTag. It hands each recognised tag to a Create
 * method, which consumes that tag's parameters with p_ChopFirstTagParam and any child tags up to
 * the closing tag, then files the result in a shared bank in bb_globals. Per-world enemy data goes
 * into separate enemy banks, so g_UnloadWorld can drop it while general data stays. Order matters
 * because lookups by name expect earlier files to be loaded already: images before hotspots,
 * glowing and animations, animations before emitters, emitters and bullets before game objects,
 * and game objects before levels.
 */
package com.telvaza.titanattacks.humble;

/**
 * Has only static methods and no fields; every builder either returns its result or files it in a
 * bb_globals bank, and most do both.
 */
class bb_loading {

	// Loading functions //
	public static void g_CreateAnimArray(c_TFileString t_file, int t_toEnemyBank, int t_useEnemyImages) {
		// Builds a named frame array from an array tag whose child tags each name one image. The
		// caller must have just read the opening tag, so its first parameter is the name. Frames
		// are added in file order until the /array tag. The finished array goes into the enemy or
		// general anim-array bank according to t_toEnemyBank. Frameset commands in
		// g_CreateAnimSequence look arrays up by name while parsing, so an array must appear
		// before any sequence that uses it.
		c_TAnimArray t_arr = (new c_TAnimArray()).m_TAnimArray_new();
		t_arr.m_name = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
		bb_CommonFunctions.g_ccDebugLog("CREATING FRAME ARRAY: " + t_arr.m_name);
		// Moves to the first child tag; each child's text content holds an image reference rather
		// than a parameter.
		t_file.p_GetNextTag(1, 1);
		while (t_file.m_lastTag.compareTo("/array") != 0) {
			String t_frameName = t_file.m_lastTagContent;
			// Drops everything up to and including the first dot, so a content of
			// 'spriteimage.ship.01' becomes 'ship.01'; with no dot indexOf gives -1, the slice
			// starts at 0 and the whole string is kept.
			t_frameName = bb_std_lang.slice(t_frameName, t_frameName.indexOf(".", 0) + 1);
			// The image bank is chosen by t_useEnemyImages, independently of the bank the array
			// itself goes into, so an array filed in the enemy bank can still be made from general
			// images.
			if (t_useEnemyImages != 0) {
				t_arr.p_AddFrame(bb_globals.g_enemyImageBank.p_Find8(t_frameName, 1));
			} else {
				t_arr.p_AddFrame(bb_globals.g_imageBank.p_Find8(t_frameName, 1));
			}
			// The advance must be the last step of each pass, because the loop condition tests the
			// newly read tag for /array.
			t_file.p_GetNextTag(1, 1);
		}
		if (t_toEnemyBank != 0) {
			bb_globals.g_enemyAnimArrayBank.p_Add4(t_arr);
		} else {
			bb_globals.g_animArrayBank.p_Add4(t_arr);
		}
	}
	
	/**
	 * Parses one animation tag into a c_TAnimSequence, turning each child tag into a
	 * c_TAnimCommand whose constructor takes a numeric type and a delay. Commands are added in
	 * file order; labels, gotos and repeats refer to each other only by label name or sequence
	 * index, and those references are stored as written. The finished sequence and any nested
	 * sequence lookups use the enemy bank when t_toEnemyBank is set, else t_targetSeqBank when
	 * given, else the general bank. Image lookups likewise go to the enemy image bank, then
	 * t_targetImageBank, then the general one. Child tags not listed below are passed over without
	 * effect.
	 */
	public static void g_CreateAnimSequence(c_TFileString t_file,int t_toEnemyBank,int t_useEnemyImages,c_TAnimSequenceBank t_targetSeqBank,c_TImageBank t_targetImageBank){
		c_TAnimSequence t_seq = new c_TAnimSequence().m_TAnimSequence_new();
		
		t_seq.m_name = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
		bb_CommonFunctions.g_ccDebugLog("CREATING ANIMATION: "+t_seq.m_name);
		// Each branch that adds a command assigns a fresh one here before adding it.
		c_TAnimCommand t_command= null;
		t_file.p_GetNextTag(1,1);
		// Each pass handles the current child tag, and the advance at the bottom moves on; the
		// loop stops on the /animation closing tag.
		while (t_file.m_lastTag.compareTo("/animation")!=0){
			String t_tag = t_file.m_lastTag;
			if (t_tag.compareTo("frameset")==0){
				String t_name = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
				bb_CommonFunctions.g_ccDebugLog("APPLYING FRAMESET: "+t_name);
				// The command built here holds only a reference to a frame array found by name,
				// using the same enemy-or-general choice as the sequence itself; an array defined
				// later in the file cannot be found yet.
				t_command = new c_TAnimCommand().m_TAnimCommand_new(3,0);
				if (t_toEnemyBank!=0){
					t_command.m_animArray = bb_globals.g_enemyAnimArrayBank.p_Find7(t_name);
				} else {
					t_command.m_animArray = bb_globals.g_animArrayBank.p_Find7(t_name);
				}
				t_seq.p_AddCommand(t_command);
			} else if (t_tag.compareTo("frame")==0){
				// A frame tag has two parameters: first either i (an image or nested animation
				// reference) or idx (a numeric index), then the delay. The key of the first one
				// picks the branch, so the order of parameters in the file matters.
				String t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
				if (t_file.m_lastKey.compareTo("i")==0){
					bb_CommonFunctions.g_ccDebugLog("COMMAND FRAME IMAGE: "+t_paramValue);
					// The second parameter is the delay; trim() tolerates surrounding spaces, but
					// any non-numeric text throws NumberFormatException and stops the whole load.
					int t_delay = Integer.parseInt(t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG).trim());
					// References starting with spriteimage name a single image;
					// 'spriteimage.ship.01' is looked up as 'ship.01' once the prefix is cut at
					// the first dot.
					if (bb_functions.g_Left(t_paramValue, 11).compareTo("spriteimage") == 0) {
						t_command = new c_TAnimCommand().m_TAnimCommand_new(1, t_delay);
						t_paramValue = bb_std_lang.slice(t_paramValue, t_paramValue.indexOf(".", 0) + 1);
						if (t_useEnemyImages != 0) {
							t_command.m_frameImage = bb_globals.g_enemyImageBank.p_Find8(t_paramValue, 1);
						} else if (t_targetImageBank != null) {
							t_command.m_frameImage = t_targetImageBank.p_Find8(t_paramValue, 1);
						} else {
							t_command.m_frameImage = bb_globals.g_imageBank.p_Find8(t_paramValue, 1);
						}
						t_seq.p_AddCommand(t_command);
					}
					else if (bb_functions.g_Right(t_paramValue, 4).compareTo("anim") == 0 || bb_functions.g_Right(t_paramValue, 9).compareTo("animation") == 0) {
						t_command = new c_TAnimCommand().m_TAnimCommand_new(10, t_delay);
						// The bank choice here follows t_toEnemyBank, not t_useEnemyImages,
						// because it looks up a sequence rather than an image.
						if (t_toEnemyBank != 0) {
							t_command.m_animSequence = bb_globals.g_enemyAnimSequenceBank.p_Find8(t_paramValue, 1);
						} else if (t_targetSeqBank != null) {
							t_command.m_animSequence = t_targetSeqBank.p_Find8(t_paramValue, 1);
						} else {
							t_command.m_animSequence = bb_globals.g_animSequenceBank.p_Find8(t_paramValue, 1);
						}
						t_seq.p_AddCommand(t_command);
					}
					else if (bb_Game.g_DEBUG != 0) {
						bb_std_lang.error("Command FRAME param \'" + t_paramValue + "\' is invalid");
					}
				} else if (t_file.m_lastKey.compareTo("idx")==0){
					// Index form: the first value is parsed as an integer frame index and the
					// second, as for images, is the delay.
					bb_CommonFunctions.g_ccDebugLog("COMMAND FRAME INDEX: "+t_paramValue);
					int t_delay = Integer.parseInt(t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG).trim());
					t_command = new c_TAnimCommand().m_TAnimCommand_new(2,t_delay);
					t_command.m_frameIndex = Integer.parseInt(t_paramValue.trim());
					t_seq.p_AddCommand(t_command);
				} else {
					if (bb_Game.g_DEBUG != 0) {
						bb_std_lang.error("Command FRAME key \'" + t_file.m_lastKey + "\' is invalid");
					}
				}
			} else if (t_tag.compareTo("label")==0){
				String t_label = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
				bb_CommonFunctions.g_ccDebugLog("COMMAND LABEL :"+t_label);
				// Labels are stored by name only; goto and repeat commands that use an id refer
				// back to them by this same string.
				t_command = new c_TAnimCommand().m_TAnimCommand_new(4,0);
				t_command.m_labelName = t_label;
				t_seq.p_AddCommand(t_command);
			} else if (t_tag.compareTo("goto")==0){
				String t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
				bb_CommonFunctions.g_ccDebugLog("COMMAND GOTO: "+t_file.m_lastKey+" "+t_paramValue);
				// A goto with key seq stores a numeric index and one with key id stores a label
				// name; with any other key the command is still added with neither target set,
				// after the DEBUG-only error.
				t_command= new c_TAnimCommand().m_TAnimCommand_new(7,0);
				if (t_file.m_lastKey.compareTo("seq") == 0) {
					t_command.m_gotoIndex = Integer.parseInt(t_paramValue.trim());
				} else if (t_file.m_lastKey.compareTo("id") == 0) {
					t_command.m_gotoLabel = t_paramValue;
				} else {
					if (bb_Game.g_DEBUG != 0) {
						bb_std_lang.error("Command GOTO key \'" + t_file.m_lastKey + "\' is invalid");
					}
				}
				t_seq.p_AddCommand(t_command);
			} else if (t_tag.compareTo("notify")==0){
				String t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
				// Notify needs a layer parameter followed by an idx parameter; the layer name and
				// index are stored on a new command only when both keys match.
				if (t_file.m_lastKey.compareTo("layer")==0){
					bb_CommonFunctions.g_ccDebugLog("COMMAND NOTIFY: "+t_file.m_lastKey+" "+t_paramValue);
					t_command=new c_TAnimCommand().m_TAnimCommand_new(16,0);
					// The second parameter is read before its key is checked, so it is consumed
					// even when the key is not idx.
					String t_index = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
					if (t_file.m_lastKey.compareTo("idx")==0){
						t_command.m_notifyLayer = t_paramValue;
						t_command.m_notifyIndex = Integer.parseInt(t_index.trim());
					} else {
						if (bb_Game.g_DEBUG != 0) {
							bb_std_lang.error("Command NOTIFY key \'" + t_file.m_lastKey + "\' is invalid");
						}
					}
				} else {
					if (bb_Game.g_DEBUG != 0) {
						bb_std_lang.error("Command NOTIFY key \'" + t_file.m_lastKey + "\' is invalid");
					}
				}
				t_seq.p_AddCommand(t_command);
			} else if (t_tag.compareTo("delay")==0){
				bb_CommonFunctions.g_ccDebugLog("COMMAND DELAY");
				t_command= new c_TAnimCommand().m_TAnimCommand_new(5,0);
				// Delay takes a minimum then a maximum, in that order, both parsed as integers; a
				// minimum of 0 raises an error only when DEBUG is on and is otherwise kept.
				t_command.m_delayMin = Integer.parseInt(t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG).trim());
				if (t_command.m_delayMin==0 && bb_Game.g_DEBUG != 0){
					bb_std_lang.error("Command DELAY has a min value of 0");
				}
				t_command.m_delayMax = Integer.parseInt(t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG).trim());
				t_seq.p_AddCommand(t_command);
			} else if (t_tag.compareTo("flag")==0){
				String t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
				if (t_file.m_lastKey.compareTo("mirrored")==0){
					bb_CommonFunctions.g_ccDebugLog("COMMAND MIRROR: "+t_paramValue);
					t_command = new c_TAnimCommand().m_TAnimCommand_new(11,0);
					// ccBooleanStringToInt turns the text value into the int flag stored in
					// m_mirror.
					t_command.m_mirror = bb_CommonFunctions.g_ccBooleanStringToInt(t_paramValue);
					t_seq.p_AddCommand(t_command);
				} else if(bb_Game.g_DEBUG != 0) {
					bb_std_lang.error("Command FLAG key \'" + t_file.m_lastKey + "\' invalid");
				}
			} else if (t_tag.compareTo("random")==0){
				bb_CommonFunctions.g_ccDebugLog("COMMAND RANDOM");
				// Collects choices from the child tags up to /random. Each child gives a target by
				// id (a label name) or seq (an index) and an optional n that repeats the entry, so
				// id=a n=3 followed by id=b gives m_randomLabels of [a, a, a, b]. Labels and
				// indexes fill two separate arrays.
				t_command= new c_TAnimCommand().m_TAnimCommand_new(6,0);
				while (t_file.m_lastTag.compareTo("/random")!=0){
					// The advance comes first in this loop, so on its last pass the /random tag
					// itself is parsed; its key comes back empty, which is why an empty key is not
					// reported below.
					t_file.p_GetNextTag(1,1);
					String t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
					String t_key = t_file.m_lastKey;
					String t_times = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
					// Without an n parameter each entry is added once; with n=0 it is not added at
					// all, since the loops below run from 1 to n.
					int n = 1;
					if (t_file.m_lastKey.compareTo("n") == 0) {
						n = Integer.parseInt(t_times.trim());
					}
					if (t_key.compareTo("id")==0){
						for (int i = 1; i <= n; i = i + 1) {
							// Grows the array by one slot for each copy and writes the value into
							// the new last slot, so n copies cost n resizes.
							t_command.m_randomLabels = bb_std_lang.resize(t_command.m_randomLabels, bb_std_lang.length(t_command.m_randomLabels) + 1);
							t_command.m_randomLabels[bb_std_lang.length(t_command.m_randomLabels) - 1] = t_paramValue;
						}
					} else if (t_key.compareTo("seq")==0){
						for (int i = 1; i <= n; i = i + 1) {
							t_command.m_randomIndexes = (int[]) bb_std_lang.resize(t_command.m_randomIndexes, bb_std_lang.length(t_command.m_randomIndexes) + 1, int.class);
							t_command.m_randomIndexes[bb_std_lang.length(t_command.m_randomIndexes) - 1] = Integer.parseInt(t_paramValue.trim());
						}
					} else if (t_key.compareTo("")!=0 && bb_Game.g_DEBUG != 0) {
						bb_std_lang.error("Command RANDOM key \'" + t_key + "\' invalid");
					}
				}
				t_seq.p_AddCommand(t_command);
			} else if (t_tag.compareTo("loop")==0){
				String t_n = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
				bb_CommonFunctions.g_ccDebugLog("COMMAND LOOP: "+t_n);
				t_command = new c_TAnimCommand().m_TAnimCommand_new(8,0);
				// The loop count is read as an integer from the first parameter, whatever its key.
				t_command.m_loopCount = Integer.parseInt(t_n.trim());
				t_seq.p_AddCommand(t_command);
			} else if (t_tag.compareTo("repeat")==0){
				String t_id = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
				bb_CommonFunctions.g_ccDebugLog("COMMAND REPEAT: "+t_id);
				// Repeat stores its label name in m_gotoLabel, the same field a goto by id uses.
				t_command = new c_TAnimCommand().m_TAnimCommand_new(9,0);
				t_command.m_gotoLabel = t_id;
				t_seq.p_AddCommand(t_command);
			} else if (t_tag.compareTo("alpha")==0) {
				String t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
				bb_CommonFunctions.g_ccDebugLog("COMMAND ALPHA: " + t_paramValue);
				t_command = new c_TAnimCommand().m_TAnimCommand_new(14, 0);
				// Alpha values in the file run from 0 to 255 and are stored as fractions, so 255
				// gives 1.0 and 128 gives about 0.502; the second parameter is the delay.
				t_command.m_alphaSet = (float) Integer.parseInt(t_paramValue.trim()) / 255.0f;
				t_command.m_delay = Integer.parseInt(t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG).trim());
				t_seq.p_AddCommand(t_command);
			} else if (t_tag.compareTo("animcolor") == 0) {
				bb_CommonFunctions.g_ccDebugLog("COMMAND ANIMCOLOR");
				String t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
				t_command = new c_TAnimCommand().m_TAnimCommand_new(14, 0);
				// A leading + marks a change rather than a value: '+51' becomes an alpha delta of
				// 0.2 on a type 15 command, while '51' sets an alpha of 0.2 on the type 14
				// command.
				if (bb_functions.g_Left(t_paramValue, 1).compareTo("+") == 0) {
					t_paramValue = bb_std_lang.slice(t_paramValue, 1, t_paramValue.length());
					t_command = new c_TAnimCommand().m_TAnimCommand_new(15, 0);
					t_command.m_alphaDelta = (float) Integer.parseInt(t_paramValue.trim()) / 255.0f;
				} else {
					t_command.m_alphaSet = (float) Integer.parseInt(t_paramValue.trim()) / 255.0f;
				}
				t_command.m_delay = Integer.parseInt(t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG).trim());
				t_seq.p_AddCommand(t_command);
			} else if (t_tag.compareTo("offset") == 0) {
				bb_CommonFunctions.g_ccDebugLog("COMMAND OFFSET");
				String xOffset = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
				// A + prefix on either coordinate makes the whole offset relative; both numbers
				// are then parsed after the prefix is removed.
				boolean isRelative = false;
				if (bb_functions.g_Left(xOffset, 1).compareTo("+") == 0) {
					isRelative = true;
					xOffset = bb_std_lang.slice(xOffset, 1, xOffset.length());
				}
				float t_xOffset = Float.parseFloat(xOffset.trim());
				String yOffset = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
				if (bb_functions.g_Left(yOffset, 1).compareTo("+") == 0) {
					isRelative = true;
					yOffset = bb_std_lang.slice(yOffset, 1,yOffset.length());
				}
				float t_yOffset= Float.parseFloat(yOffset.trim());
				if (isRelative) {
					t_command = new c_TAnimCommand().m_TAnimCommand_new(19, 0);
				} else {
					t_command = new c_TAnimCommand().m_TAnimCommand_new(18, 0);
				}
				// Offsets are doubled and Y is negated, as elsewhere in this loader, so x=5, y=10
				// becomes offsetX 10 and offsetY -20; the third parameter is the delay.
				t_command.m_offsetX = t_xOffset*2.0f;
				t_command.m_offsetY = -t_yOffset*2.0f;
				t_command.m_delay = Integer.parseInt(t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG).trim());
				t_seq.p_AddCommand(t_command);
			} else if (t_tag.compareTo("angle") == 0) {
				String t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
				bb_CommonFunctions.g_ccDebugLog("COMMAND ANGLE: " + t_paramValue);
				// A + prefix gives a relative angle change on a type 13 command, otherwise an
				// absolute angle on a type 12 command; both pass the integer through
				// c_TFixedPointMath.m_YaklyDegreesToDegrees before storing it.
				if (bb_functions.g_Left(t_paramValue, 1).compareTo("+") == 0) {
					t_paramValue = bb_std_lang.slice(t_paramValue, 1, t_paramValue.length());
					t_command = new c_TAnimCommand().m_TAnimCommand_new(13, 0);
					t_command.m_angleDelta = c_TFixedPointMath.m_YaklyDegreesToDegrees(Integer.parseInt(t_paramValue.trim()));
				} else {
					t_command = new c_TAnimCommand().m_TAnimCommand_new(12, 0);
					t_command.m_angleSet = c_TFixedPointMath.m_YaklyDegreesToDegrees(Integer.parseInt(t_paramValue.trim()));
				}
				t_command.m_delay = Integer.parseInt(t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG).trim());
				t_seq.p_AddCommand(t_command);
			} else if (t_tag.compareTo("scale") == 0) {
				bb_CommonFunctions.g_ccDebugLog("COMMAND SCALE");
				// Two parameter layouts are accepted: a single scale key for both axes followed by
				// the delay, or any mix of xscale and yscale followed by a d key for the delay.
				// Values are doubled, so scale=1.5 gives 3.0 on both axes.
				t_command = new c_TAnimCommand().m_TAnimCommand_new(20, 0);
				String t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
				String t_key = t_file.m_lastKey;
				float sx = 0.0f;
				float sy = 0.0f;
				int t_delay = 0;
				boolean isRelative = false;
				if (t_key.compareTo("scale") != 0) {
					// Reads parameters until the d key; an axis not mentioned stays 0, and a +
					// prefix on either axis makes the command relative.
					for (;;) {
						if (t_key.compareTo("xscale") == 0) {
							if (bb_functions.g_Left(t_paramValue, 1).compareTo("+") == 0) {
								isRelative = true;
								t_paramValue = bb_std_lang.slice(t_paramValue, 1, t_paramValue.length());
							}
							sx = Float.parseFloat(t_paramValue.trim()) * 2.0f;
						} else if (t_key.compareTo("yscale") == 0) {
							if (bb_functions.g_Left(t_paramValue, 1).compareTo("+") == 0) {
								isRelative = true;
								t_paramValue = bb_std_lang.slice(t_paramValue, 1, t_paramValue.length());
							}
							sy = Float.parseFloat(t_paramValue.trim()) * 2.0f;
						} else if (t_key.compareTo("d") == 0) {
							t_delay = Integer.parseInt(t_paramValue.trim());
							break;
						}
						// Takes the next parameter for the next pass; keys other than xscale,
						// yscale and d are read and passed over.
						t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
						t_key = t_file.m_lastKey;
					}
				} else {
					sx = Float.parseFloat(t_paramValue.trim()) * 2.0f;
					sy = sx;
					t_delay = Integer.parseInt(t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG).trim());
				}
				// The type chosen here replaces the command created at the top of this branch.
				if (isRelative) {
					t_command = new c_TAnimCommand().m_TAnimCommand_new(21, 0);
				} else {
					t_command = new c_TAnimCommand().m_TAnimCommand_new(20, 0);
				}
				t_command.m_scaleX = sx;
				t_command.m_scaleY = sy;
				t_command.m_delay = t_delay;
				t_seq.p_AddCommand(t_command);
			} else if (t_tag.compareTo("followplayer") == 0) {
				String t_lerp = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
				bb_CommonFunctions.g_ccDebugLog("COMMAND FOLLOWPLAYER: "+t_lerp);
				t_command = new c_TAnimCommand().m_TAnimCommand_new(100, 0);
				// The lerp value is stored as an integer in m_customInt, and the command is given
				// bb_globals.g_FollowPlayerCallBack as its custom function.
				t_command.m_customInt = Integer.parseInt(t_lerp.trim());
				t_command.m_customFunction = bb_globals.g_FollowPlayerCallBack;
				t_seq.p_AddCommand(t_command);
			} else if (t_tag.compareTo("event") == 0) {
				String t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
				bb_CommonFunctions.g_ccDebugLog("COMMAND EVENT: "+t_paramValue);
				t_command = new c_TAnimCommand().m_TAnimCommand_new(17, 0);
				// The event value is read as an integer from the first parameter and stored in
				// m_eventValue.
				t_command.m_eventValue = Integer.parseInt(t_paramValue.trim());
				t_seq.p_AddCommand(t_command);
			} else if (t_tag.compareTo("emit") == 0) {
				// recognised but ignored
			} else if (t_tag.compareTo("sub") == 0) {
				// recognised but ignored
			} else if (t_tag.compareTo("<return/>") == 0) {
				// recognised but ignored
			}
			t_file.p_GetNextTag(1, 1);
		}
		// The sequence is filed only after the whole tag is parsed, so its own name cannot be
		// found in the bank while it is being built.
		if (t_toEnemyBank != 0) {
			bb_globals.g_enemyAnimSequenceBank.p_Add3(t_seq);
		} else if (t_targetSeqBank != null) {
			t_targetSeqBank.p_Add3(t_seq);
		} else {
			bb_globals.g_animSequenceBank.p_Add3(t_seq);
		}
	}
	
	/**
	 * Builds a background from a background tag made of section children, which are sprite
	 * appearances, and emitter children, and appends it to bb_globals.g_worldBackgrounds.
	 * Coordinates are doubled and Y is flipped against bb_framework.g_SCREEN_HEIGHT. With
	 * t_isTitle set, light and fire sections and every emitter get an extra shift for title
	 * placement.
	 */
	public static void g_CreateBackgroundTemplate(c_TFileString t_file, int t_isTitle){
		c_TBackgroundData t_bgData = new c_TBackgroundData().m_TBackgroundData_new();
		t_bgData.m_name = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
		bb_CommonFunctions.g_ccDebugLog("CREATING BACKGROUND: "+t_bgData.m_name);
		// Empty content means there are no child tags, and reading on would consume the tags that
		// follow this element.
		if (t_file.m_lastTagContent.compareTo("")!=0){
			t_file.p_GetNextTag(1,1);
			while (t_file.m_lastTag.compareTo("/background")!=0){
				String t_tag = t_file.m_lastTag;
				if (t_tag.compareTo("section")==0){
					c_TBackgroundAppearance t_appear = null;
					// Walks the section's parameters; appearance must come before layer, x, y,
					// scale and offsetx, because those write into the appearance object it
					// creates.
					while (t_file.m_lastTagParams.compareTo("")!=0){
						String t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
						String t_key = t_file.m_lastKey;
						if (t_key.compareTo("appearance")==0){
							boolean t_flag = false;
							// Sections whose appearance starts with spriteimage.background are
							// passed over: clearing m_lastTagParams ends the loop at once and
							// leaves t_appear null, so nothing is added.
							if (bb_functions.g_Left(t_paramValue,22).compareTo("spriteimage.background")==0){
								t_flag = true;
							}
							if (t_flag){
								t_file.m_lastTagParams = "";
							} else {
								t_appear=new c_TBackgroundAppearance().m_TBackgroundAppearance_new();
								t_appear.m_appearance = t_paramValue;
							}
						} else if (t_key.compareTo("layer")==0){
							t_appear.m_layer = Integer.parseInt(t_paramValue.trim());
						} else if (t_key.compareTo("x")==0){
							t_appear.m_x = Float.parseFloat(t_paramValue.trim());
							// For title backgrounds, light and fire appearances are remapped
							// before doubling: x=400 becomes 400/2-100 = 100, then 200.
							if (t_isTitle != 0 && (t_appear.m_appearance.indexOf("light")!=-1 || t_appear.m_appearance.indexOf("fire")!=-1)){
								t_appear.m_x=t_appear.m_x/2-100;
							}
							t_appear.m_x *= 2.0f;
						} else if (t_key.compareTo("y")==0){
							t_appear.m_y = Float.parseFloat(t_paramValue.trim());
							if (t_isTitle != 0 && (t_appear.m_appearance.indexOf("light")!=-1 || t_appear.m_appearance.indexOf("fire")!=-1)){
								// On a title, y=100 becomes 100/2+119 = 169, is doubled to 338 and
								// then flipped to g_SCREEN_HEIGHT minus 338.
								t_appear.m_y=t_appear.m_y/2+119;
							}
							t_appear.m_y*=2.0f;
							// A y of 0 stays 0 instead of being flipped to the screen height.
							if (t_appear.m_y != 0){
								t_appear.m_y = bb_framework.g_SCREEN_HEIGHT - t_appear.m_y;
							}
						} else if (t_key.compareTo("scale")==0){
							t_appear.m_scale = Float.parseFloat(t_paramValue.trim());
						} else if (t_key.compareTo("offsetx")==0){
							// offsetx is added after x has been doubled, so it is in final units
							// and has effect only when it follows x in the tag.
							t_appear.m_x += Float.parseFloat(t_paramValue.trim());
						}
					}
					if (t_appear != null) {
						t_bgData.m_appearance.p_AddLast17(t_appear);
					}
				} else if (t_tag.compareTo("emitter")==0){
					// Background emitters are parsed with the background flag set, which lets
					// their layer key take effect; g_CreateEmitterTemplate also files them in the
					// general emitter bank.
					c_TParticleEmitterTemplate t_emitter = g_CreateEmitterTemplate(t_file,0,1);
					if (t_isTitle != 0) {
						// For titles the emitter position, already doubled by the parser, is
						// halved back, given the same remap as light and fire sections and doubled
						// again, so x=800 goes to 400, then 100, then 200; m_deleteIfOffScreen is
						// also cleared.
						t_emitter.m_x /= 2.0f;
						t_emitter.m_x = t_emitter.m_x / 2.0f - 100.0f;
						t_emitter.m_x *= 2.0f;
						t_emitter.m_y /= 2.0f;
						t_emitter.m_y = t_emitter.m_y / 2.0f + 119.0f;
						t_emitter.m_y *= 2.0f;
						t_emitter.m_deleteIfOffScreen = 0;
					}
					// Unlike a section's y, the emitter's y is flipped in every case, including 0.
					t_emitter.m_y = bb_framework.g_SCREEN_HEIGHT - t_emitter.m_y;
					t_bgData.m_emitters.p_AddLast15(t_emitter);
				}
				t_file.p_GetNextTag(1, 1);
			}
		}
		// The background is appended even when it has no sections or emitters.
		bb_globals.g_worldBackgrounds.p_AddLast16(t_bgData);
	}
	
	/**
	 * Builds a particle emitter template from an emitter tag, reading its attributes first and
	 * then any slave or chain child emitters. It returns the template after filing it in the enemy
	 * or general emitter bank. Range attributes are read by ccReadIntRange or ccReadFloatRange
	 * into two-element arrays on the template. Keys are lowered before comparison, so attribute
	 * names are case-insensitive. Nested emitters are parsed by recursion and are filed in the
	 * bank as well.
	 */
	public static c_TParticleEmitterTemplate g_CreateEmitterTemplate(c_TFileString t_file, int t_toEnemyBank, int t_isBackground) {
		c_TParticleEmitterTemplate t_emitter = new c_TParticleEmitterTemplate().m_TParticleEmitterTemplate_new();
		String t_paramValue;
		// The name is taken only when it is the first parameter; otherwise the emitter is called
		// unspecified and every parameter goes through the loop below.
		if (bb_functions.g_Left(t_file.m_lastTagParams, 4).compareTo("name")==0){
			t_emitter.m_name = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
		} else {
			t_emitter.m_name = "unspecified";
		}
		bb_CommonFunctions.g_ccDebugLog("CREATING EMITTER: "+t_emitter.m_name);
		
		// Emitter scale defaults to 2.0 at both ends, the doubled form of 1.0; an emitterscale key
		// overwrites it.
		t_emitter.m_emitterScale[0] = 2.0f;
		t_emitter.m_emitterScale[1] = 2.0f;
		
		while (t_file.m_lastTagParams.compareTo("")!=0){
			t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
			String t_key = t_file.m_lastKey.toLowerCase();
			// inherit copies an existing template's settings onto this one through p_Copy3; keys
			// read after it set their fields afterwards and so take precedence.
			if (t_key.compareTo("inherit")==0){
				c_TParticleEmitterTemplate t_inherit;
				// Enemy emitters try the general bank first, passing 0, and fall back to the enemy
				// bank when that gives null, so they can inherit from either; general emitters
				// look only in the general bank.
				if (t_toEnemyBank != 0) {
					t_inherit = bb_globals.g_particleEmitterBank.p_Find8(t_paramValue, 0);
					if (t_inherit == null) {
						t_inherit = bb_globals.g_enemyParticleEmitterBank.p_Find8(t_paramValue, 1);
					}
				} else {
					t_inherit = bb_globals.g_particleEmitterBank.p_Find8(t_paramValue, 1);
				}
				t_inherit.p_Copy3(t_emitter);
			} else if (t_key.compareTo("duration")==0){
				bb_CommonFunctions.g_ccReadIntRange(t_paramValue,t_emitter.m_duration);
			} else if (t_key.compareTo("delayafter")==0){
				bb_CommonFunctions.g_ccReadIntRange(t_paramValue,t_emitter.m_delayAfter);
			} else if (t_key.compareTo("particlespertick")==0){
				bb_CommonFunctions.g_ccReadIntRange(t_paramValue,t_emitter.m_particlesPerTick);
			} else if (t_key.compareTo("infinite")==0){
				t_emitter.m_infinite = bb_CommonFunctions.g_ccBooleanStringToInt(t_paramValue);
			} else if (t_key.compareTo("appearance")==0){
				// spriteimage references become a single image once the prefix is cut at the first
				// dot; any other value is treated as an animation sequence name.
				if (bb_functions.g_Left(t_paramValue,11).compareTo("spriteimage")==0){
					t_paramValue = bb_std_lang.slice(t_paramValue, t_paramValue.indexOf(".", 0) + 1);
					t_emitter.m_mainImage = bb_globals.g_imageBank.p_Find8(t_paramValue,1);
				} else {
					// Enemy emitters try enemy sequences first, passing 0, and fall back to
					// general sequences on null.
					if (t_toEnemyBank != 0) {
						t_emitter.m_animSequence = bb_globals.g_enemyAnimSequenceBank.p_Find8(t_paramValue, 0);
						if (t_emitter.m_animSequence == null) {
							t_emitter.m_animSequence = bb_globals.g_animSequenceBank.p_Find8(t_paramValue, 1);
						}
					} else {
						t_emitter.m_animSequence = bb_globals.g_animSequenceBank.p_Find8(t_paramValue, 1);
					}
				}
			} else if (t_key.compareTo("velocity")==0){
				bb_CommonFunctions.g_ccReadFloatRange(t_paramValue,t_emitter.m_velocity);
			} else if (t_key.compareTo("acceleration")==0){
				bb_CommonFunctions.g_ccReadFloatRange(t_paramValue,t_emitter.m_acceleration);
			} else if (t_key.compareTo("radius")==0){
				bb_CommonFunctions.g_ccReadFloatRange(t_paramValue,t_emitter.m_radius);
			} else if (t_key.compareTo("startscale")==0){
				bb_CommonFunctions.g_ccReadFloatRange(t_paramValue,t_emitter.m_startScale);
			} else if (t_key.compareTo("scale")==0){
				bb_CommonFunctions.g_ccReadFloatRange(t_paramValue,t_emitter.m_midScale);
			} else if (t_key.compareTo("endscale")==0){
				bb_CommonFunctions.g_ccReadFloatRange(t_paramValue,t_emitter.m_endScale);
			} else if (t_key.compareTo("gravityx")==0){
				bb_CommonFunctions.g_ccReadFloatRange(t_paramValue,t_emitter.m_gravityX);
			} else if (t_key.compareTo("gravityy")==0){
				bb_CommonFunctions.g_ccReadFloatRange(t_paramValue,t_emitter.m_gravityY);
				// negate gravity Y
				t_emitter.m_gravityY[0] = -t_emitter.m_gravityY[0];
				t_emitter.m_gravityY[1] = -t_emitter.m_gravityY[1];
			} else if (t_key.compareTo("particleduration")==0){
				bb_CommonFunctions.g_ccReadIntRange(t_paramValue,t_emitter.m_particleDuration);
			} else if (t_key.compareTo("fadeduration")==0){
				bb_CommonFunctions.g_ccReadIntRange(t_paramValue,t_emitter.m_fadeDuration);
			} else if (t_key.compareTo("angle")==0){
				bb_CommonFunctions.g_ccReadFloatRange(t_paramValue,t_emitter.m_launchAngle);
				// mirror the launch angle about the horizontal axis
				t_emitter.m_launchAngle[0] = 360.0f-t_emitter.m_launchAngle[0];
				// For example a range of 30 to 90 becomes 330 to 270, so the first end ends up the
				// larger.
				t_emitter.m_launchAngle[1] = 360.0f-t_emitter.m_launchAngle[1];
			} else if (t_key.compareTo("emitterscale")==0){
				// Both ends are read, then doubled like coordinates: 1.5 becomes 3.0.
				bb_CommonFunctions.g_ccReadFloatRange(t_paramValue,t_emitter.m_emitterScale);
				bb_CommonFunctions.g_ccScaleFloatArray(t_emitter.m_emitterScale,2.0f);
			} else if (t_key.compareTo("next")==0){
				// next looks up a chained template by name in the bank matching t_toEnemyBank, so
				// it must already be loaded.
				if (t_toEnemyBank != 0) {
					t_emitter.m_chainTemplate = bb_globals.g_enemyParticleEmitterBank.p_Find8(t_paramValue, 1);
				} else {
					t_emitter.m_chainTemplate = bb_globals.g_particleEmitterBank.p_Find8(t_paramValue, 1);
				}
			} else if (t_key.compareTo("interpolation")==0){
				t_emitter.m_interpolation = Integer.parseInt(t_paramValue.trim());
			} else if (t_key.compareTo("rotate")==0){
				t_emitter.m_rotationAngleMatchesLaunch = bb_CommonFunctions.g_ccBooleanStringToInt(t_paramValue);
			} else if (t_key.compareTo("relativerotate")==0){
				t_emitter.m_launchAngleRelative = bb_CommonFunctions.g_ccBooleanStringToInt(t_paramValue);
			} else if (t_key.compareTo("delay")==0){
				bb_CommonFunctions.g_ccReadIntRange(t_paramValue,t_emitter.m_delay);
			} else if (t_key.compareTo("maxparticles")==0){
				t_emitter.m_maxParticles = Integer.parseInt(t_paramValue.trim());
			} else if (t_key.compareTo("x")==0){
				// x and y must be integers here, unlike most values, and are doubled; y is not
				// flipped here, and callers such as g_CreateBackgroundTemplate flip it themselves.
				t_emitter.m_x = Integer.parseInt(t_paramValue.trim()) * 2.0f;
			} else if (t_key.compareTo("y")==0){
				t_emitter.m_y = Integer.parseInt(t_paramValue.trim()) * 2.0f;
			} else if (t_key.compareTo("starthue")==0){
				bb_CommonFunctions.g_ccReadFloatRange(t_paramValue,t_emitter.m_startHue);
			} else if (t_key.compareTo("endhue")==0){
				bb_CommonFunctions.g_ccReadFloatRange(t_paramValue,t_emitter.m_endHue);
			} else if (t_key.compareTo("startsaturation")==0){
				bb_CommonFunctions.g_ccReadFloatRange(t_paramValue,t_emitter.m_startSaturation);
			} else if (t_key.compareTo("endsaturation")==0){
				bb_CommonFunctions.g_ccReadFloatRange(t_paramValue,t_emitter.m_endSaturation);
			} else if (t_key.compareTo("startbrightness")==0){
				bb_CommonFunctions.g_ccReadFloatRange(t_paramValue,t_emitter.m_startBrightness);
			} else if (t_key.compareTo("endbrightness")==0){
				bb_CommonFunctions.g_ccReadFloatRange(t_paramValue,t_emitter.m_endBrightness);
			} else if (t_key.compareTo("layer") == 0) {
				// layer takes effect only for background emitters or names starting with bg, while
				// jakelayer sets the layer in every case.
				if (t_isBackground != 0 || bb_functions.g_Left(t_emitter.m_name, 2).compareTo("bg") == 0) {
					t_emitter.m_layer = Integer.parseInt(t_paramValue.trim());
				}
			} else if (t_key.compareTo("jakelayer") == 0) {
				t_emitter.m_layer = Integer.parseInt(t_paramValue.trim());
			}
		}
		// Empty content means no children, and reading on would consume the tags that follow this
		// emitter.
		if (t_file.m_lastTagContent.compareTo("")!=0){
			t_file.p_GetNextTag(1,1);
			while (t_file.m_lastTag.compareTo("/emitter")!=0){
				String t_tag = t_file.m_lastTag;
				// A slave block is expected to hold one emitter, parsed by recursion with the
				// background flag off.
				if (t_tag.compareTo("slave")==0){
					t_file.p_GetNextTag(1,1);
					if (t_file.m_lastTag.compareTo("emitter")==0){
						t_emitter.m_particleSlave = g_CreateEmitterTemplate(t_file,t_toEnemyBank,0);
					}
					// After a nested emitter the current tag is its /emitter, so this skip is
					// needed to reach /slave before the outer loop advances.
					while (t_file.m_lastTag.compareTo("/slave")!=0){
						t_file.p_GetNextTag(1,1);
					}
				} else if (t_tag.compareTo("chain")==0){
					// A chain child replaces any template set earlier by the next key; the block
					// is then skipped to /chain, as for slaves.
					t_file.p_GetNextTag(1,1);
					if (t_file.m_lastTag.compareTo("emitter")==0){
						t_emitter.m_chainTemplate = g_CreateEmitterTemplate(t_file,t_toEnemyBank,0);
					}
					while (t_file.m_lastTag.compareTo("/chain")!=0){
						t_file.p_GetNextTag(1,1);
					}
				}
				t_file.p_GetNextTag(1,1);
			}
		}
		// A nested slave or chain emitter was filed during recursion, before this parent.
		if (t_toEnemyBank != 0) {
			bb_globals.g_enemyParticleEmitterBank.p_Add7(t_emitter);
		} else {
			bb_globals.g_particleEmitterBank.p_Add7(t_emitter);
		}
		return t_emitter;
	}
	
	/**
	 * Builds an enemy bullet template from an enemybullet tag: the name must be the first
	 * parameter, then come bullet attributes, then children for appearance layers, an explosion
	 * effect and trail, explosion and ground emitters. Meteor bullets go to g_meteorBulletBank and
	 * build their layers from the general image bank. Other enemy bullets go to g_enemyBulletBank
	 * and use enemy images.
	 */
	public static c_TEnemyBullet g_CreateEnemyBullet(c_TFileString t_file, int t_meteor) {
		c_TEnemyBullet t_bullet = new c_TEnemyBullet().m_TEnemyBullet_new();
		t_bullet.m_template = 1;
		String t_paramValue;
		t_bullet.m_name = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
		if (t_file.m_lastKey.compareTo("name")!=0){
			if (bb_Game.g_DEBUG != 0) {
				bb_std_lang.error("Enemy Bullet doesn't have name as first param");
			}
		}
		bb_CommonFunctions.g_ccDebugLog("CREATING ENEMY BULLET: "+t_bullet.m_name);
		t_bullet.m_discardImages = 0;
		while (t_file.m_lastTagParams.compareTo("")!=0){
			t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
			String t_key = t_file.m_lastKey;
			if (t_key.compareTo("sound")==0){
				// The sound name is the text before the first dot, so 'enemyShoot.wav' gives
				// 'enemyShoot'.
				t_bullet.m_sound = bb_functions.g_Left(t_paramValue,t_paramValue.indexOf(".",0));
			} else if (t_key.compareTo("velocity")==0){
				// Velocity, acceleration and radius are all doubled: velocity=3 gives 6.
				t_bullet.m_velocity = Float.parseFloat(t_paramValue.trim());
				t_bullet.m_velocity *= 2.0f;
			} else if (t_key.compareTo("acceleration")==0){
				t_bullet.m_acceleration = Float.parseFloat(t_paramValue.trim());
				t_bullet.m_acceleration*=2.0f;
			} else if (t_key.compareTo("radius")==0){
				t_bullet.m_radius = Float.parseFloat(t_paramValue.trim());
				t_bullet.m_radius*=2.0f;
			} else if (t_key.compareTo("maxbullets")==0){
				t_bullet.m_maxBullets = Integer.parseInt(t_paramValue.trim());
			} else if (t_key.compareTo("curveball")==0){
				t_bullet.m_curveBall = bb_CommonFunctions.g_ccBooleanStringToInt(t_paramValue);
			} else if (t_key.compareTo("minetime")==0){
				t_bullet.m_mineTime = Integer.parseInt(t_paramValue.trim());
			} else if (t_key.compareTo("hitpoints")==0){
				t_bullet.m_hitPoints = Integer.parseInt(t_paramValue.trim());
			} else if (t_key.compareTo("meteor")==0){
				t_bullet.m_meteor = bb_CommonFunctions.g_ccBooleanStringToInt(t_paramValue);
			} else if (t_key.compareTo("splitinto")==0){
				t_bullet.m_splitInto = t_paramValue;
			}
		}
		// Children are always read up to /enemybullet; there is no empty-content check like the
		// one for emitters.
		t_file.p_GetNextTag(1,1);
		while (t_file.m_lastTag.compareTo("/enemybullet")!=0){
			String t_tag = t_file.m_lastTag;
			if (t_tag.compareTo("appearance")==0){
				t_file.p_GetNextTag(1,1);
				if (t_file.m_lastTag.compareTo("layers")==0){
					// With t_meteor set, 0 is passed to g_CreateLayers, so meteor layers come from
					// the general image bank.
					if (t_meteor != 0) {
						g_CreateLayers(t_file, t_bullet, 0);
					} else {
						g_CreateLayers(t_file, t_bullet, 1);
					}
				} else {
					if (bb_Game.g_DEBUG != 0) {
						bb_std_lang.error("Enemy Bullet '" + t_bullet.m_name + "' appearance tag doesn't have layers as next tag.");
					}
				}
			} else if (t_tag.compareTo("explosionEffect")==0){
				t_file.p_GetNextTag(1,1);
				if (t_file.m_lastTag.compareTo("explosion")==0){
					g_CreateExplosionEffect(t_file,t_bullet);
				}
			} else if (t_tag.compareTo("trailEmitter")==0){
				t_file.p_GetNextTag(1,1);
				if (t_file.m_lastTag.compareTo("emitter")==0){
					// Child emitters are parsed as enemy emitters, so they go to the enemy emitter
					// bank and may refer to enemy animations.
					t_bullet.m_trailEmitter = g_CreateEmitterTemplate(t_file,1,0);
				}
			} else if (t_tag.compareTo("explosionEmitter")==0){
				t_file.p_GetNextTag(1,1);
				if (t_file.m_lastTag.compareTo("emitter")==0){
					t_bullet.m_explosionEmitter = g_CreateEmitterTemplate(t_file,1,0);
				}
			} else if (t_tag.compareTo("groundEmitter")==0){
				t_file.p_GetNextTag(1,1);
				if (t_file.m_lastTag.compareTo("emitter")==0){
					t_bullet.m_groundEmitter = g_CreateEmitterTemplate(t_file,1,0);
				}
			}
			t_file.p_GetNextTag(1,1);
		}

		if (t_meteor != 0) {
			bb_globals.g_meteorBulletBank.p_Add9(t_bullet);
		} else {
			bb_globals.g_enemyBulletBank.p_Add9(t_bullet);
		}
		return t_bullet;
	}	
	
	/**
	 * Reads an explosion tag's parameters into a c_TExplosionEffect and attaches it to the bullet;
	 * nothing is stored in a bank.
	 */
	public static void g_CreateExplosionEffect(c_TFileString t_file,c_TEnemyBullet t_bullet){
		String t_paramValue;
		c_TExplosionEffect t_effect = (new c_TExplosionEffect()).m_TExplosionEffect_new();
		// The first parameter is taken as the radius whatever its key, parsed as an integer and
		// then doubled, so 20 gives 40.
		t_effect.m_radius = Integer.parseInt(t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG).trim());
		t_effect.m_radius *= 2.0f;
		while (t_file.m_lastTagParams.compareTo("")!=0){
			t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
			String t_key = t_file.m_lastKey;
			if (t_key.compareTo("duration")==0){
				t_effect.m_duration = Integer.parseInt(t_paramValue.trim());
			} else if (t_key.compareTo("fadeduration")==0){
				t_effect.m_fadeDuration = Integer.parseInt(t_paramValue.trim());
			} else if (t_key.compareTo("texture")==0){
				// The texture name loses everything from .texture onward, so 'blast.texture'
				// becomes 'blast' before the image lookup.
				t_paramValue = bb_functions.g_Left(t_paramValue, t_paramValue.indexOf(".texture", 0));
				t_effect.m_texture = bb_globals.g_imageBank.p_Find8(t_paramValue, 1);
			}
		}
		t_bullet.m_explosionEffect = t_effect;
	}
	
	/**
	 * Reads a pattern tag into a c_TPattern with a start position and a list of moves, each made
	 * of an angle and a distance, and appends it to c_TPattern.m_PATTERNS, which
	 * g_LoadXMLGalaxianPatterns resets before loading. Each move records its index and the total
	 * distance of the moves before it.
	 */
	public static c_TPattern g_CreateGalaxianPattern(c_TFileString t_file){
		c_TPattern t_pat = new c_TPattern().m_TPattern_new();
		t_pat.m_moves = new c_List8().m_List_new();
		t_pat.m_name = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
		bb_CommonFunctions.g_ccDebugLog("CREATING PATTERN: "+t_pat.m_name);
		while (t_file.m_lastTagParams.compareTo("")!=0){
			String t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
			String t_key = t_file.m_lastKey;
			if (t_key.compareTo("x")==0){
				t_pat.m_x = Integer.parseInt(t_paramValue.trim());
				t_pat.m_x *= 2.0f;
			} else if (t_key.compareTo("y")==0){
				t_pat.m_y = Integer.parseInt(t_paramValue.trim());
				// y=100 gives g_SCREEN_HEIGHT minus 200.
				t_pat.m_y = bb_framework.g_SCREEN_HEIGHT - t_pat.m_y * 2.0f;
			}
		}
		t_file.p_GetNextTag(1,1);
		int t_moves=0;
		while (t_file.m_lastTag.compareTo("/pattern")!=0){
			if (t_file.m_lastTag.compareTo("move")==0){
				int t_angle = 0;
				int t_distance = 0;
				while (t_file.m_lastTagParams.compareTo("")!=0){
					String t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
					String t_key = t_file.m_lastKey;
					if (t_key.compareTo("a")==0){
						t_angle = Integer.parseInt(t_paramValue.trim());
						t_angle *= 4096; // local angle is just angle * 4096
					} else if (t_key.compareTo("d")==0){
						t_distance = Integer.parseInt(t_paramValue.trim());
						// Distance is doubled: d=15 becomes 30.
						t_distance = (int) (t_distance * 2.0f);
					}
				}
				// The running total is passed before this move's distance is added: for distances
				// 30, 20 and 50 the moves get totals 0, 30 and 50, and m_totalDistance ends at
				// 100.
				c_TPatternMove t_move = new c_TPatternMove().m_TPatternMove_new(t_moves, t_angle, t_distance,t_pat.m_totalDistance);
				t_pat.m_totalDistance+=t_distance;
				t_pat.m_moves.p_AddLast8(t_move);
				t_moves+=1;
			}
			t_file.p_GetNextTag(1,1);
		}
		c_TPattern.m_PATTERNS.p_AddLast7(t_pat);
		return t_pat;
	}
	
	/**
	 * Builds a game object template from an instance or turret tag. The class parameter creates a
	 * behaviour, and each later parameter is first offered to that behaviour's own keys, then to
	 * the shared keys, so behaviour-specific keys only work after class. Children add appearance
	 * layers, shoot and laser brains, a slave template and turret templates, the last two through
	 * recursion. The object goes to the enemy or general object bank, and its behaviour also goes
	 * to g_behaviourBank.
	 */
	public static c_TEnemyObject g_CreateGameObject(c_TFileString t_file, int t_enemy) {
		c_TEnemyObject t_object = new c_TEnemyObject().m_TEnemyObject_new();
		t_object.m_template = 1;
		t_object.m_name = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
		if (t_file.m_lastKey.compareTo("name") != 0) {
			if (bb_Game.g_DEBUG != 0) {
				bb_std_lang.error("Game Object doesn't have name as first param");
			}
		}
		bb_CommonFunctions.g_ccDebugLog("CREATING GAME OBJECT: " + t_object.m_name);
		t_object.m_discardImages = 0;
		c_TBehaviour t_behave=null;
		while (t_file.m_lastTagParams.compareTo("")!=0){
			String t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
			// t_found records that the behaviour-specific block used the key, so the shared keys
			// below are skipped.
			boolean t_found = false;
			// Dispatch uses the behaviour's stored class name, set when the class parameter was
			// read.
			if (t_behave!= null && t_behave.m_name.compareTo("invaders.behaviours.LeftRight")==0){
				String t_key = t_file.m_lastKey;
				if (t_key.compareTo("speed")==0){
					bb_std_lang.as(c_TBehaviourLeftRight.class, t_behave).m_speed = Float.parseFloat(t_paramValue.trim());
					// Speeds and distances for behaviours are doubled like coordinates;
					// frequencies and rotations are kept as read.
					bb_std_lang.as(c_TBehaviourLeftRight.class, t_behave).m_speed*=2.0f;
					t_found = true;
				} else if (t_key.compareTo("descent")==0){
					bb_std_lang.as(c_TBehaviourLeftRight.class, t_behave).m_descent = Float.parseFloat(t_paramValue.trim());
					bb_std_lang.as(c_TBehaviourLeftRight.class, t_behave).m_descent*=2.0f;
					t_found = true;
				} else if (t_key.compareTo("bounce")==0){
					bb_std_lang.as(c_TBehaviourLeftRight.class, t_behave).m_bounce = bb_CommonFunctions.g_ccBooleanStringToInt(t_paramValue);
					t_found = true;
				} else if (t_key.compareTo("link")==0){
					bb_std_lang.as(c_TBehaviourLeftRight.class, t_behave).m_link = bb_CommonFunctions.g_ccBooleanStringToInt(t_paramValue);
					t_found = true;
				} else if (t_key.compareTo("flip")==0){
					bb_std_lang.as(c_TBehaviourLeftRight.class, t_behave).m_flip = bb_CommonFunctions.g_ccBooleanStringToInt(t_paramValue);
					t_found = true;
				} else if (t_key.compareTo("yfreq")==0){
					bb_std_lang.as(c_TBehaviourLeftRight.class, t_behave).m_yFreq = Float.parseFloat(t_paramValue.trim());
					t_found = true;
				} else if (t_key.compareTo("yamp")==0){
					bb_std_lang.as(c_TBehaviourLeftRight.class, t_behave).m_yAmp = Float.parseFloat(t_paramValue.trim());
					bb_std_lang.as(c_TBehaviourLeftRight.class, t_behave).m_yAmp*=2.0f;
					t_found = true;
				}
			} else if (t_behave!=null && t_behave.m_name.compareTo("invaders.behaviours.Static")==0){
				if (t_file.m_lastKey.compareTo("teleport")==0){
					int t_count=0;
					// teleport is a comma list written in order into the fixed m_teleport array,
					// so '3,7' fills slots 0 and 1.
					while (t_paramValue.compareTo("")!=0){
						bb_std_lang.as(c_TBehaviourStatic.class, t_behave).m_teleport[t_count] = Integer.parseInt(bb_CommonFunctions.g_ccFirstStringToSub(t_paramValue,",").trim());
						t_paramValue = bb_CommonFunctions.g_ccChopStringToSub(t_paramValue,",");
						t_count+=1;
					}
					t_found = true;
				}
			} else if (t_behave!=null && t_behave.m_name.compareTo("invaders.behaviours.Bounce")==0){
				String t_key = t_file.m_lastKey;
				if (t_key.compareTo("speed")==0){
					bb_std_lang.as(c_TBehaviourBounce.class, t_behave).m_speed = Float.parseFloat(t_paramValue.trim());
					bb_std_lang.as(c_TBehaviourBounce.class, t_behave).m_speed*=2.0f;
					t_found = true;
				} else if (t_key.compareTo("initialdirection")==0){
					bb_std_lang.as(c_TBehaviourBounce.class, t_behave).m_initialDirection = Integer.parseInt(t_paramValue.trim());
					t_found = true;
				} else if (t_key.compareTo("rotation")==0){
					bb_std_lang.as(c_TBehaviourBounce.class, t_behave).m_rotation = Integer.parseInt(t_paramValue.trim());
					t_found = true;
				} else if (t_key.compareTo("flip")==0){
					bb_std_lang.as(c_TBehaviourBounce.class, t_behave).m_flip = bb_CommonFunctions.g_ccBooleanStringToInt(t_paramValue);
					t_found = true;
				}
			} else if (t_behave!=null && t_behave.m_name.compareTo("invaders.behaviours.Rotating")==0){
				String t_key = t_file.m_lastKey;
				if (t_key.compareTo("rotation")==0){
					bb_std_lang.as(c_TBehaviourRotating.class, t_behave).m_rotation = Integer.parseInt(t_paramValue.trim());
					t_found = true;
				} else if (t_key.compareTo("distance")==0){
					bb_std_lang.as(c_TBehaviourRotating.class, t_behave).m_distance = Float.parseFloat(t_paramValue.trim());
					bb_std_lang.as(c_TBehaviourRotating.class, t_behave).m_distance*=2.0f;
					t_found = true;
				}
			} else if (t_behave!=null && t_behave.m_name.compareTo("invaders.behaviours.SquareRotating")==0){
				String t_key = t_file.m_lastKey;
				if (t_key.compareTo("rotation")==0){
					bb_std_lang.as(c_TBehaviourSquareRotating.class, t_behave).m_rotation = Integer.parseInt(t_paramValue.trim());
					t_found = true;
				} else if (t_key.compareTo("distance")==0){
					bb_std_lang.as(c_TBehaviourSquareRotating.class, t_behave).m_distance = Float.parseFloat(t_paramValue.trim());
					bb_std_lang.as(c_TBehaviourSquareRotating.class, t_behave).m_distance*=2.0f;
					t_found = true;
				}
			} else if (t_behave!=null && t_behave.m_name.compareTo("invaders.behaviours.Random")==0){
				String t_key = t_file.m_lastKey;
				if (t_key.compareTo("speed")==0){
					bb_std_lang.as(c_TBehaviourRandom.class, t_behave).m_speed = Float.parseFloat(t_paramValue.trim());
					bb_std_lang.as(c_TBehaviourRandom.class, t_behave).m_speed*=2.0f;
					t_found = true;
				} else if (t_key.compareTo("wait")==0){
					int t_count=0;
					while (t_paramValue.compareTo("")!=0){
						bb_std_lang.as(c_TBehaviourRandom.class, t_behave).m_wait[t_count] = Integer.parseInt(bb_CommonFunctions.g_ccFirstStringToSub(t_paramValue,",").trim());
						t_paramValue = bb_CommonFunctions.g_ccChopStringToSub(t_paramValue,",");
						t_count+=1;
					}
					// A single wait value is copied to slot 1 so both slots hold it: wait=20 gives
					// [20, 20], while '10,30' gives [10, 30].
					if (t_count==1){
						bb_std_lang.as(c_TBehaviourRandom.class, t_behave).m_wait[1] = bb_std_lang.as(c_TBehaviourRandom.class, t_behave).m_wait[0];
					}
					t_found = true;
				}else if (t_key.compareTo("floor")==0){
					bb_std_lang.as(c_TBehaviourRandom.class, t_behave).m_floor = Float.parseFloat(t_paramValue.trim());
					bb_std_lang.as(c_TBehaviourRandom.class, t_behave).m_floor*=2.0f;
					t_found = true;
				} else if (t_key.compareTo("prefertop")==0){		
					bb_std_lang.as(c_TBehaviourRandom.class, t_behave).m_preferTop = bb_CommonFunctions.g_ccBooleanStringToInt(t_paramValue);
					t_found = true;
				}
			} else if (t_behave!=null && t_behave.m_name.compareTo("invaders.behaviours.Lurch")==0){
				String t_key = t_file.m_lastKey;
				if (t_key.compareTo("speed")==0){
					bb_std_lang.as(c_TBehaviourLurch.class, t_behave).m_speed = Float.parseFloat(t_paramValue.trim());
					bb_std_lang.as(c_TBehaviourLurch.class, t_behave).m_speed*=2.0f;
					t_found = true;
				}else if (t_key.compareTo("move")==0){
					bb_std_lang.as(c_TBehaviourLurch.class, t_behave).m_move = Integer.parseInt(t_paramValue.trim());
					t_found = true;
				} else if (t_key.compareTo("wait")==0){
					bb_std_lang.as(c_TBehaviourLurch.class, t_behave).m_wait = Integer.parseInt(t_paramValue.trim());
					t_found = true;
				} else if (t_key.compareTo("diagonal")==0){
					bb_std_lang.as(c_TBehaviourLurch.class, t_behave).m_diagonal = bb_CommonFunctions.g_ccBooleanStringToInt(t_paramValue);
					t_found = true;
				} else if (t_key.compareTo("homing")==0){
					bb_std_lang.as(c_TBehaviourLurch.class, t_behave).m_homing = bb_CommonFunctions.g_ccBooleanStringToInt(t_paramValue);
					t_found = true;
				} else if (t_key.compareTo("floor")==0){
					bb_std_lang.as(c_TBehaviourLurch.class, t_behave).m_floor = Float.parseFloat(t_paramValue.trim());
					bb_std_lang.as(c_TBehaviourLurch.class, t_behave).m_floor*=2.0f;
					t_found = true;
				} else if (t_key.compareTo("prefertop")==0){
					bb_std_lang.as(c_TBehaviourLurch.class, t_behave).m_preferTop = bb_CommonFunctions.g_ccBooleanStringToInt(t_paramValue);
					t_found = true;
				}
			} else if (t_behave!=null && t_behave.m_name.compareTo("invaders.behaviours.DiveBomb")==0){
				String t_key = t_file.m_lastKey;
				if (t_key.compareTo("speed")==0){
					bb_std_lang.as(c_TBehaviourDiveBomb.class, t_behave).m_speed = Float.parseFloat(t_paramValue.trim());
					bb_std_lang.as(c_TBehaviourDiveBomb.class, t_behave).m_speed*=2.0f;
					t_found = true;
				} else if (t_key.compareTo("acceleration")==0){
					bb_std_lang.as(c_TBehaviourDiveBomb.class, t_behave).m_acceleration = Float.parseFloat(t_paramValue.trim());
					bb_std_lang.as(c_TBehaviourDiveBomb.class, t_behave).m_acceleration*=2.0f;
					t_found = true;
				} else if (t_key.compareTo("distance")==0){
					bb_std_lang.as(c_TBehaviourDiveBomb.class, t_behave).m_distance = Float.parseFloat(t_paramValue.trim());
					bb_std_lang.as(c_TBehaviourDiveBomb.class, t_behave).m_distance*=2.0f;
					t_found = true;
				} else if (t_key.compareTo("rotation")==0){
					bb_std_lang.as(c_TBehaviourDiveBomb.class, t_behave).m_rotation = Float.parseFloat(t_paramValue.trim());
					t_found = true;
				} else if (t_key.compareTo("wait")==0){
					int t_count=0;
					while (t_paramValue.compareTo("")!=0){
						bb_std_lang.as(c_TBehaviourDiveBomb.class, t_behave).m_wait[t_count] = Integer.parseInt(bb_CommonFunctions.g_ccFirstStringToSub(t_paramValue,",").trim());
						t_paramValue = bb_CommonFunctions.g_ccChopStringToSub(t_paramValue,",");
						t_count+=1;
					}
					if (t_count==1){
						bb_std_lang.as(c_TBehaviourDiveBomb.class, t_behave).m_wait[1] = bb_std_lang.as(c_TBehaviourDiveBomb.class, t_behave).m_wait[0];
					}
					t_found = true;
				}
			} else if (t_behave!=null && t_behave.m_name.compareTo("invaders.behaviours.Galaxian")==0){
				String t_key = t_file.m_lastKey;
				if (t_key.compareTo("formationtime")==0){
					int t_count=0;
					while (t_paramValue.compareTo("")!=0){
						bb_std_lang.as(c_TBehaviourGalaxian.class, t_behave).m_formationTime[t_count] = Integer.parseInt(bb_CommonFunctions.g_ccFirstStringToSub(t_paramValue,",").trim());
						t_paramValue = bb_CommonFunctions.g_ccChopStringToSub(t_paramValue,",");
						t_count+=1;
					}
					t_found = true;
				} else if (t_key.compareTo("speed")==0){
					bb_std_lang.as(c_TBehaviourGalaxian.class, t_behave).m_speed = Float.parseFloat(t_paramValue.trim());
					bb_std_lang.as(c_TBehaviourGalaxian.class, t_behave).m_speed*=2.0f;
					t_found = true;
				} else if (t_key.compareTo("dodgetime")==0){
					int t_count=0;
					while (t_paramValue.compareTo("")!=0){
						bb_std_lang.as(c_TBehaviourGalaxian.class, t_behave).m_dodgeTime[t_count] = Integer.parseInt(bb_CommonFunctions.g_ccFirstStringToSub(t_paramValue,",").trim());
						t_paramValue = bb_CommonFunctions.g_ccChopStringToSub(t_paramValue,",");
						t_count+=1;
					}
					t_found = true;
				} else if (t_key.compareTo("dodge")==0){
					bb_std_lang.as(c_TBehaviourGalaxian.class, t_behave).m_dodge = Integer.parseInt(t_paramValue.trim());
					t_found = true;
				}
			} else if (t_behave!=null && t_behave.m_name.compareTo("invaders.behaviours.Centipede")==0){
				String t_key = t_file.m_lastKey;
				if (t_key.compareTo("speed")==0){
					bb_std_lang.as(c_TBehaviourCentipede.class, t_behave).m_speed = Float.parseFloat(t_paramValue.trim());
					bb_std_lang.as(c_TBehaviourCentipede.class, t_behave).m_speed*=2.0f;
					t_found = true;
				} else if (t_key.compareTo("podappearance")==0){
					bb_std_lang.as(c_TBehaviourCentipede.class, t_behave).m_podAppearance = t_paramValue;
					t_found = true;
				} else if (t_key.compareTo("podtime")==0){
					bb_std_lang.as(c_TBehaviourCentipede.class, t_behave).m_podTime = Integer.parseInt(t_paramValue.trim());
					t_found = true;
				} else if (t_key.compareTo("podbomb")==0){
					bb_std_lang.as(c_TBehaviourCentipede.class, t_behave).m_podBomb = t_paramValue;
					t_found = true;
				} else if (t_key.compareTo("podemitter")==0){
					bb_std_lang.as(c_TBehaviourCentipede.class, t_behave).m_podEmitter = t_paramValue;
					t_found = true;
				}
			}
			if (!t_found){
				String t_key = t_file.m_lastKey;
				// Known class names create the matching behaviour; the name is stored on it for
				// the dispatch above, and it becomes the object's m_behaviourTemplate.
				if (t_key.compareTo("class")==0){
					if (t_paramValue.compareTo("invaders.behaviours.LeftRight")==0){
						t_behave = new c_TBehaviourLeftRight().m_TBehaviourLeftRight_new();
					} else if (t_paramValue.compareTo("invaders.behaviours.Static")==0){
						t_behave = new c_TBehaviourStatic().m_TBehaviourStatic_new();
					} else if (t_paramValue.compareTo("invaders.behaviours.Bounce")==0){
						t_behave = new c_TBehaviourBounce().m_TBehaviourBounce_new();
					} else if (t_paramValue.compareTo("invaders.behaviours.Rotating")==0){
						t_behave = new c_TBehaviourRotating().m_TBehaviourRotating_new();
					} else if (t_paramValue.compareTo("invaders.behaviours.Random")==0){
						t_behave = new c_TBehaviourRandom().m_TBehaviourRandom_new();
					} else if (t_paramValue.compareTo("invaders.behaviours.Centipede")==0){																		
						t_behave = new c_TBehaviourCentipede().m_TBehaviourCentipede_new();
					} else if (t_paramValue.compareTo("invaders.behaviours.DiveBomb")==0){																		
						t_behave = new c_TBehaviourDiveBomb().m_TBehaviourDiveBomb_new();
					} else if (t_paramValue.compareTo("invaders.behaviours.Galaxian")==0){																		
						t_behave = new c_TBehaviourGalaxian().m_TBehaviourGalaxian_new();	
					} else if (t_paramValue.compareTo("invaders.behaviours.Lurch")==0){																		
						t_behave = new c_TBehaviourLurch().m_TBehaviourLurch_new();
					} else if (t_paramValue.compareTo("invaders.behaviours.SquareRotating")==0){
						t_behave = new c_TBehaviourSquareRotating().m_TBehaviourSquareRotating_new();										
					} 
					if (t_behave == null) {
						if (bb_Game.g_DEBUG != 0) {
							bb_std_lang.error("Game Object \'" + t_object.m_name + "\' has an invalid behaviour: " + t_paramValue);
						}
					}
					t_behave.m_name = t_paramValue;
					t_object.m_behaviourTemplate = t_behave;
				} else if (t_key.compareTo("radius")==0){
					// Radius is doubled, and gap takes the doubled radius if no gap has been set
					// yet; a gap key read later overrides it, and one read earlier is kept.
					t_behave.m_radius = Float.parseFloat(t_paramValue.trim());
					t_behave.m_radius*=2.0f;
					if (t_behave.m_gap==0){
						t_behave.m_gap=t_behave.m_radius;
					}
				} else if (t_key.compareTo("gap")==0){
					t_behave.m_gap = Float.parseFloat(t_paramValue.trim());
					t_behave.m_gap*=2.0f;
				} else if (t_key.compareTo("hitpoints")==0){
					// Hitpoints go on the behaviour when one exists, else on the object itself, so
					// where this key sits relative to class matters.
					if (t_behave!=null){
						t_behave.m_hitPoints = Integer.parseInt(t_paramValue.trim());
					} else {
						t_object.m_hitPoints = Integer.parseInt(t_paramValue.trim());
					}
				} else if (t_key.compareTo("explosion")==0){
					// Explosion emitters come from the enemy emitter bank and ricochet emitters
					// from the general one.
					t_behave.m_explosion = bb_globals.g_enemyParticleEmitterBank.p_Find8(t_paramValue,1);
				} else if (t_key.compareTo("ricochet")==0){
					t_behave.m_ricochet = bb_globals.g_particleEmitterBank.p_Find8(t_paramValue,1);
				} else if (t_key.compareTo("isslave")==0){
					t_behave.m_isSlave = bb_CommonFunctions.g_ccBooleanStringToInt(t_paramValue);
				} else if (t_key.compareTo("numslaves")==0){
					t_behave.m_numSlaves = Integer.parseInt(t_paramValue.trim());
				} else if (t_key.compareTo("points")==0){
					t_behave.m_points = Integer.parseInt(t_paramValue.trim());
				} else if (t_key.compareTo("boss")==0){
					t_behave.m_boss = bb_CommonFunctions.g_ccBooleanStringToInt(t_paramValue);
				} else if (t_key.compareTo("sound")==0){
					t_behave.m_sound = bb_functions.g_Left(t_paramValue, t_paramValue.indexOf(".", 0));
				} else if (t_key.compareTo("powerdisplayy")==0){
					// powerdisplayy is negated and doubled: 12 gives -24.
					t_behave.m_powerDisplayY=(int)(-Integer.parseInt(t_paramValue.trim())*2.0f);
				} else if (t_key.compareTo("layer")==0){
					t_object.m_layer=Integer.parseInt(t_paramValue.trim());
				} else if (t_key.compareTo("x")==0){
					t_object.m_creationX = Float.parseFloat(t_paramValue.trim())*2.0f;
				} else if (t_key.compareTo("y")==0){
					// y is negated and doubled: 30 gives a creationY of -60.
					t_object.m_creationY = 0.0f-Float.parseFloat(t_paramValue.trim())*2.0f;
				} else if (t_key.compareTo("bullet")==0){
					t_object.m_turretBulletTemplate = bb_std_lang.as(c_TEnemyBullet.class, bb_globals.g_enemyBulletBank.p_Find7(t_paramValue));
				} else if (t_key.compareTo("")!=0) {
					if (bb_Game.g_DEBUG != 0) {
						bb_std_lang.error("Game Object \'" + t_object.m_name + "\' key \'" + t_file.m_lastKey + "\' not known!");
					}
				}
			}
		}
		t_file.p_GetNextTag(1, 1);
		// Children are read until the object's own closing tag, /instance or /turret, because the
		// same method parses both.
		while (t_file.m_lastTag.compareTo("/instance")!=0 && t_file.m_lastTag.compareTo("/turret")!=0) {
			String t_tag = t_file.m_lastTag;
			if (t_tag.compareTo("appearance")==0){
				bb_CommonFunctions.g_ccDebugLog("READING APPEARANCE");
				t_file.p_GetNextTag(1, 1);
				if (t_file.m_lastTag.compareTo("layers")==0){
					g_CreateLayers(t_file, t_object, t_enemy);
				} else {
					if (bb_Game.g_DEBUG != 0) {
						bb_std_lang.error("Game Object \'" + t_object.m_name + "\' appearance tag doesn't have layers as next tag.");
					}
				}
			} else if (t_tag.compareTo("shootBrain")==0){
				t_file.p_GetNextTag(1, 1);
				if (t_file.m_lastTag.compareTo("shoot")==0){
					bb_CommonFunctions.g_ccDebugLog("CREATING SHOOTBRAIN");
					c_TShootBrain t_brain = new c_TShootBrain().m_TShootBrain_new();
					String t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
					int t_count=0;
					while (t_paramValue.compareTo("")!=0){
						// range is a comma list written in order into m_range; the next parameter
						// names an enemy bullet template, which must already be loaded.
						t_brain.m_range[t_count] = Integer.parseInt(bb_CommonFunctions.g_ccFirstStringToSub(t_paramValue,",").trim());
						t_paramValue = bb_CommonFunctions.g_ccChopStringToSub(t_paramValue,",");
						t_count+=1;
					}
					t_brain.m_enemyBulletTemplate = bb_std_lang.as(c_TEnemyBullet.class, bb_globals.g_enemyBulletBank.p_Find7(t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG)));
					// A brain is only attached to a behaviour; with no class parameter it is built
					// and dropped.
					if (t_behave != null) {
						t_behave.m_shootBrain = t_brain;
					}
				}
				// Skips any remaining tags so the outer loop's advance lands past the block.
				while (t_file.m_lastTag.compareTo("/shootBrain")!=0){
					t_file.p_GetNextTag(1,1);
				}
			} else if (t_tag.compareTo("laserBrain")==0){
				t_file.p_GetNextTag(1, 1);
				if (t_file.m_lastTag.compareTo("laser")==0){
					bb_CommonFunctions.g_ccDebugLog("CREATING LASERBRAIN");
					c_TLaserBrain t_brain = new c_TLaserBrain().m_TLaserBrain_new();
					String t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
					int t_count=0;
					while (t_paramValue.compareTo("")!=0){
						t_brain.m_range[t_count] = Integer.parseInt(bb_CommonFunctions.g_ccFirstStringToSub(t_paramValue,",").trim());
						t_paramValue = bb_CommonFunctions.g_ccChopStringToSub(t_paramValue,",");
						t_count+=1;
					}
					t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
					// Colour is r,g,b,a with alpha from 0 to 255 turned into a fraction, so
					// '255,0,0,128' gives red with an alpha of about 0.502.
					int t_r = Integer.parseInt(bb_CommonFunctions.g_ccFirstStringToSub(t_paramValue,",").trim());
					t_paramValue = bb_CommonFunctions.g_ccChopStringToSub(t_paramValue,",");
					int t_g = Integer.parseInt(bb_CommonFunctions.g_ccFirstStringToSub(t_paramValue,",").trim());
					t_paramValue = bb_CommonFunctions.g_ccChopStringToSub(t_paramValue,",");
					int t_b = Integer.parseInt(bb_CommonFunctions.g_ccFirstStringToSub(t_paramValue,",").trim());
					t_paramValue = bb_CommonFunctions.g_ccChopStringToSub(t_paramValue,",");
					int t_a = Integer.parseInt(bb_CommonFunctions.g_ccFirstStringToSub(t_paramValue,",").trim());
					bb_CommonFunctions.g_ccChopStringToSub(t_paramValue,",");
					t_brain.m_color = new c_TColor().m_TColor_new(t_r,t_g,t_b,t_a/255.0f);
					// Duration, delay and width follow in that order, each the next parameter
					// whatever its key; width is doubled.
					t_brain.m_duration = Integer.parseInt(t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG).trim());
					t_brain.m_delay = Integer.parseInt(t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG).trim());	
					t_brain.m_width = Float.parseFloat(t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG).trim());
					t_brain.m_width *= 2.0f;
					if (t_behave != null) {
						t_behave.m_laserBrain = t_brain;
					}
				}
				while (t_file.m_lastTag.compareTo("/laserBrain")!=0) {
					t_file.p_GetNextTag(1,1);
				}
			} else if (t_tag.compareTo("slave")==0){
				c_TEnemyObject t_objTemplate = null;
				t_file.p_GetNextTag(1, 1);
				if (t_file.m_lastTag.compareTo("instance")==0){
					bb_CommonFunctions.g_ccDebugLog("CREATING SLAVE");
					t_objTemplate = g_CreateGameObject(t_file,t_enemy);
				}
				// Reads up to /slave, passing the nested object's /instance and anything else
				// inside the block.
				for(;;){
					if (t_file.m_lastTag.compareTo("/slave")==0){
						break;
					}
					t_file.p_GetNextTag(1, 1);
				}
				t_object.m_slaveTemplate = t_objTemplate;
			} else if (t_tag.compareTo("turret")==0){
				bb_CommonFunctions.g_ccDebugLog("CREATING TURRET");
				// A turret tag is parsed as a whole object whose closing /turret ends the
				// recursive call, and the outer advance moves past it; the turret is also filed in
				// the object bank like any other object.
				c_TEnemyObject t_turret = g_CreateGameObject(t_file,t_enemy);
				if (t_object.m_turretTemplates==null){
					t_object.m_turretTemplates = (new c_List6()).m_List_new();
				}
				t_object.m_turretTemplates.p_AddLast6(t_turret);
			}
			t_file.p_GetNextTag(1, 1);
		}
		if (t_enemy != 0) {
			bb_globals.g_enemyGameObjectBank.p_Add9(t_object);
		} else {
			bb_globals.g_gameObjectBank.p_Add9(t_object);
		}
		// The behaviour is stored separately in g_behaviourBank, which g_UnloadWorld clears.
		if (t_behave != null) {
			bb_globals.g_behaviourBank.p_Add11(t_behave);
		}
		return t_object;
	}
	
	/**
	 * Parses a top-level layers tag as a named object that has sprite layers and no behaviour, and
	 * files it in the enemy or general object bank.
	 */
	public static c_TEnemyObject  g_CreateGameObjectLayers(c_TFileString t_file,int t_enemy){
		c_TEnemyObject  t_instance = new c_TEnemyObject().m_TEnemyObject_new();
		t_instance.m_name = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
		if (t_file.m_lastKey.compareTo("name")!=0){
			if (bb_Game.g_DEBUG != 0) {
				bb_std_lang.error("Game Object Layers doesn't have name as first param");
			}
		}
		bb_CommonFunctions.g_ccDebugLog("CREATING GAME OBJECT LAYERS: "+t_instance.m_name);	
		// The name has already been chopped, so the scale that g_CreateLayers reads must be the
		// tag's second parameter.
		g_CreateLayers(t_file,t_instance,t_enemy);
		if (t_enemy != 0) {
			bb_globals.g_enemyGameObjectBank.p_Add9(t_instance);
		} else {
			bb_globals.g_gameObjectBank.p_Add9(t_instance);
		}
		return t_instance;
	}
	
	/**
	 * Reads a layers tag into sprites on t_go. The scale, 1 unless the first parameter's key is
	 * scale, is doubled and applied to the object and to each sprite. Each sprite child's
	 * parameters set name, layer, sublayer, image, animation and offset. t_enemy picks the enemy
	 * or general banks for images and animations.
	 */
	public static void g_CreateLayers(c_TFileString t_file, c_TGameObject t_go, int t_enemy) {
		float t_scale = 1.0f;

		// This consumes the first parameter even when its key is not scale, and that value is then
		// left unused.
		String t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
		if (t_file.m_lastKey.compareTo("scale")==0){
			t_scale = Float.parseFloat(t_paramValue.trim());
		}		
		t_scale*=2.0f;

		t_go.p_SetScale(t_scale);
		t_file.p_GetNextTag(1,1);
		while (t_file.m_lastTag.compareTo("/layers")!=0){
			if (t_file.m_lastTag.compareTo("sprite")==0){
				c_TSprite t_sprite = new c_TSprite().m_TSprite_new(0.0f,0.0f);
				t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
				// Loops until a chop leaves an empty key, which means the sprite's parameters are
				// used up.
				while (t_file.m_lastKey.compareTo("")!=0){
					String t_key = t_file.m_lastKey;
					if (t_key.compareTo("id")==0){
						t_sprite.m_name = t_paramValue;
					} else if (t_key.compareTo("layer")==0){
						t_sprite.m_layer = Integer.parseInt(t_paramValue.trim());
					} else if (t_key.compareTo("sublayer")==0){
						t_sprite.m_z = Integer.parseInt(t_paramValue.trim());
						// A sublayer of -99 hides the sprite, which is still added.
						if (t_sprite.m_z==-99){
							t_sprite.m_visible = 0;
						}
					} else if (t_key.compareTo("image")==0){
						t_paramValue = bb_std_lang.slice(t_paramValue, t_paramValue.indexOf(".", 0) + 1);
						c_TGameImage t_image;
						if (t_enemy != 0) {
							t_image = bb_globals.g_enemyImageBank.p_Find8(t_paramValue, 1);
						} else {
							t_image = bb_globals.g_imageBank.p_Find8(t_paramValue, 1);
						}
						// image also replaces any id given earlier as the sprite name, and copies
						// the image's mid-handle and additive-blend settings, which g_LoadHotSpots
						// and g_LoadGlowing change, so those must run before objects load.
						t_sprite.p_SetMainImage(t_image, t_image.m_midHandled, 0);
						t_sprite.m_additiveBlend = t_image.m_additiveBlend;
						t_sprite.m_name = t_paramValue;
					} else if (t_key.compareTo("animation")==0){
						if (t_enemy != 0) {
							t_sprite.m_animSequence = bb_globals.g_enemyAnimSequenceBank.p_Find8(t_paramValue, 1);
						} else {
							t_sprite.m_animSequence = bb_globals.g_animSequenceBank.p_Find8(t_paramValue, 1);
						}
					} else if (t_key.compareTo("offset")==0){
						// offset is 'x,y' with y negated and neither value doubled: '4,6' gives
						// (4, -6).
						t_sprite.m_offsetX = Integer.parseInt(bb_CommonFunctions.g_ccFirstStringToSub(t_paramValue,",").trim());
						t_sprite.m_offsetY = -Integer.parseInt(bb_CommonFunctions.g_ccLastStringFromSub(t_paramValue,",").trim());
					}
					t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
				}
				t_sprite.p_SetScale(t_scale);
				t_go.p_AddSprite(t_sprite);
			}
			t_file.p_GetNextTag(1,1);
		}
		// Sorts once every sprite is added, so the sublayer values read above decide the order
		// rather than the file order.
		t_go.p_SortZ();
	}
	
	/**
	 * Runs as the last step of g_LoadGame; the new player is in bb_globals before
	 * bb_Game.g_myGame.p_LoadData is called.
	 */
	public static void g_CreatePlayer(){
		bb_globals.g_player=new c_TPlayer().m_TPlayer_new();
		bb_Game.g_myGame.p_LoadData();
	}
	
	/**
	 * Builds a player bullet template from a bullet tag, with the name as the first parameter,
	 * then attributes and an optional appearance child, and files it in g_playerBulletBank. Layers
	 * always use the general image bank.
	 */
	public static c_TBullet g_CreatePlayerBullet(c_TFileString t_file){
		c_TBullet t_bullet = new c_TBullet().m_TBullet_new();
		t_bullet.m_template = 1;
		String t_paramValue;
		t_bullet.m_name = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
		if (t_file.m_lastKey.compareTo("name")!=0){
			if (bb_Game.g_DEBUG != 0) {
				bb_std_lang.error("Player Bullet doesn't have name as first param");
			}
		}
		bb_CommonFunctions.g_ccDebugLog("CREATING PLAYER BULLET: "+t_bullet.m_name);
		t_bullet.m_discardImages = 0;
		while (t_file.m_lastTagParams.compareTo("")!=0){
			t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
			String t_key = t_file.m_lastKey;
			if (t_key.compareTo("sound")==0){
				t_bullet.m_sound = bb_functions.g_Left(t_paramValue,t_paramValue.indexOf(".",0));
			} else if (t_key.compareTo("velocity")==0){
				t_bullet.m_velocity = Float.parseFloat(t_paramValue.trim());
				t_bullet.m_velocity*=2.0f;
			} else if (t_key.compareTo("acceleration")==0){
				t_bullet.m_acceleration = Float.parseFloat(t_paramValue.trim());
				t_bullet.m_acceleration*=2.0f;
			} else if (t_key.compareTo("radius")==0){
				t_bullet.m_radius = Float.parseFloat(t_paramValue.trim());
				t_bullet.m_radius*=2.0f;
			} else if (t_key.compareTo("trail")==0){
				// The trail emitter is looked up in the general bank, so emitters must be loaded
				// first; g_LoadGame loads them a step before objects.
				t_bullet.m_trailEmitter = bb_globals.g_particleEmitterBank.p_Find8(t_paramValue,1);
			} else if (t_key.compareTo("damage")==0){
				t_bullet.m_damage = Integer.parseInt(t_paramValue.trim());
			} else if (t_key.compareTo("power")==0){
				t_bullet.m_power = Integer.parseInt(t_paramValue.trim());
			} else if (t_key.compareTo("count")==0){
				// count is read as a text flag through ccBooleanStringToInt, not as a number.
				t_bullet.m_count = bb_CommonFunctions.g_ccBooleanStringToInt(t_paramValue);
			}
		}
		t_file.p_GetNextTag(1,1);
		while (t_file.m_lastTag.compareTo("/bullet")!=0){
			if (t_file.m_lastTag.compareTo("appearance")==0){
				t_file.p_GetNextTag(1,1);
				if (t_file.m_lastTag.compareTo("layers")==0){
					g_CreateLayers(t_file,t_bullet,0);
				} else {
					if (bb_Game.g_DEBUG != 0) {
						bb_std_lang.error("Player Bullet '" + t_bullet.m_name + "' appearance tag doesn't have layers as next tag.");
					}
				}
			}
			t_file.p_GetNextTag(1,1);
		}
		bb_globals.g_playerBulletBank.p_Add9(t_bullet);
		return t_bullet;
	}
	
	/**
	 * Builds a powerup template from an instance tag with an optional collect emitter, a main
	 * appearance and an optional ground appearance, and files it in g_powerupBank.
	 */
	public static c_TPowerup g_CreatePowerup(c_TFileString t_file){
		c_TPowerup t_powerup = new c_TPowerup().m_TPowerup_new();
		t_powerup.m_template = 1;
		String t_paramValue;
		t_powerup.m_name = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
		if (t_file.m_lastKey.compareTo("name")!=0){
			if (bb_Game.g_DEBUG != 0) {
				bb_std_lang.error("Powerup doesn't have name as first param");
			}
		}
		// The name is cut before its first dot, so 'shield.powerup' becomes 'shield'.
		t_powerup.m_name = bb_functions.g_Left(t_powerup.m_name, t_powerup.m_name.indexOf(".", 0));
		bb_CommonFunctions.g_ccDebugLog("CREATING POWERUP: "+t_powerup.m_name);
		t_powerup.m_discardImages = 0;
		while (t_file.m_lastTagParams.compareTo("")!=0){
			t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
			String t_key = t_file.m_lastKey;
			if (t_key.compareTo("collectemitter")==0){
				t_powerup.m_collectEmitterTemplate = bb_globals.g_particleEmitterBank.p_Find8(t_paramValue,1);
			}
		}
		t_file.p_GetNextTag(1,1);
		while (t_file.m_lastTag.compareTo("/instance")!=0){
			String t_tag = t_file.m_lastTag;
			if (t_tag.compareTo("appearance")==0){
				t_file.p_GetNextTag(1,1);
				if (t_file.m_lastTag.compareTo("layers")==0){
					g_CreateLayers(t_file,t_powerup,0);
				} else {
					if (bb_Game.g_DEBUG != 0) {
						bb_std_lang.error("Powerup '" + t_powerup.m_name + "' appearance tag doesn't have layers as next tag.");
					}
				}
			} else if (t_tag.compareTo("groundAppearance")==0){
				t_file.p_GetNextTag(1,1);
				if (t_file.m_lastTag.compareTo("layers")==0){
					// The ground appearance is a separate c_TGameObject whose layers are built the
					// same way as the main ones.
					t_powerup.m_groundAppearance = new c_TGameObject().m_TGameObject_new();
					g_CreateLayers(t_file,t_powerup.m_groundAppearance,0);
				} else {
					if (bb_Game.g_DEBUG != 0) {
						bb_std_lang.error("Powerup '" + t_powerup.m_name + "' appearance tag doesn't have layers as next tag.");
					}
				}
			}
			t_file.p_GetNextTag(1,1);
		}
		bb_globals.g_powerupBank.p_Add9(t_powerup);
		return t_powerup;
	}
	
	/**
	 * Both files go into the general banks and use general images, with no target banks.
	 */
	public static void g_LoadAnimations() {
		bb_CommonFunctions.g_ccDebugLog("////////////////////////");
		bb_CommonFunctions.g_ccDebugLog("LOADING ANIMATIONS:");
		g_LoadXMLAnimations("xml/animation/animation.xml", 0, 0, null, null);
		g_LoadXMLAnimations("xml/animation/animation_backgrounds.xml", 0, 0, null, null);
	}
	
	/**
	 * After both files load, fixed emitter names are fetched into static fields on c_TPlayer and
	 * c_TAlienLaserEffect, so those emitters must be defined in one of the two files.
	 */
	public static void g_LoadEmitters(){
		bb_CommonFunctions.g_ccDebugLog("////////////////////////");
		bb_CommonFunctions.g_ccDebugLog("LOADING EMITTERS:");
		g_LoadXMLEmitters("xml/gameobjects/particles/emitters.xml", 0);
		// Only emitter tags in this file are read, and they go to the general bank.
		g_LoadXMLEmitters("xml/gameobjects/particles/enemybullets.xml", 0);

		c_TPlayer.m_ricochetEmitter = bb_globals.g_particleEmitterBank.p_Find8("invaders.ricochet.emitter", 1);
		c_TPlayer.m_laserRicochetEmitter = bb_globals.g_particleEmitterBank.p_Find8("invaders.ricochet.laser.emitter", 1);

		c_TAlienLaserEffect.m_groundEmitter = bb_globals.g_particleEmitterBank.p_Find8("laser.ground.emitter", 1);
	}
	
	public static void g_LoadFonts(){
		// Each font is built from a sheet image and numeric layout arguments; the main font also
		// becomes the game font and, when DEBUG is on, the debug button font.
		bb_globals.g_mainFont=(new c_TGameFont()).m_TGameFont_new("font.png",18,22,96,32,2,4);
		bb_globals.g_medFont=(new c_TGameFont()).m_TGameFont_new("medfont.png",27,33,96,32,3,6);
		bb_globals.g_bigFont=(new c_TGameFont()).m_TGameFont_new("bigfont.png",72,88,96,32,8,16);
		
		bb_Game.g_myGame.p_SetGameFont(bb_globals.g_mainFont);
		if (bb_Game.g_DEBUG != 0){			
			bb_Game.g_myGame.p_ChangeDebugButtonFont(bb_globals.g_mainFont,1.0f,1.0f,6);
			bb_Game.g_myGame.p_SetDebugFont(null,2.0f,2.0f);
		}
	}
	
	/**
	 * Performs one loading step chosen by t_loadState, timing and printing most of them. Steps
	 * rely on earlier results, so they are meant to run in ascending order: images, then hotspots,
	 * glowing and animations, then emitters, game objects, six batches of sounds and finally the
	 * player. Values outside 0 to 10 do nothing.
	 */
	public static void g_LoadGame(int t_loadState) {
		// When DEBUG is off, the XML debug flag passed to every p_ChopFirstTagParam call is forced
		// off.
		if (bb_Game.g_DEBUG == 0) {
			bb_globals.g_XML_DEBUG = 0;
		}
		if (t_loadState == 0) {
			int t_time = bb_app.g_Millisecs();
			g_LoadImages();
			bb_std_lang.print("IMAGES LOADING =" + String.valueOf(bb_app.g_Millisecs() - t_time));
		} else if (t_loadState == 1) {
			int t_time = bb_app.g_Millisecs();
			// Hotspots and glowing flags need the atlas from step 0 and must be set before any
			// layers copy image settings.
			g_LoadHotSpots("general", 0);
			g_LoadGlowing("general", 0);
			g_LoadAnimations();
			bb_std_lang.print("ANIMATION LOADING =" + String.valueOf(bb_app.g_Millisecs() - t_time));
		} else if (t_loadState == 2) {
			int t_time = bb_app.g_Millisecs();
			g_LoadEmitters();
			bb_std_lang.print("EMITTER LOADING =" + String.valueOf(bb_app.g_Millisecs() - t_time));
		} else if (t_loadState == 3) {
			int t_time = bb_app.g_Millisecs();
			g_LoadGameObjects();
			bb_std_lang.print("OBJECT LOADING =" + String.valueOf(bb_app.g_Millisecs() - t_time));
		} else if (t_loadState == 4) {
			int t_time = bb_app.g_Millisecs();
			g_LoadSounds(1);
			bb_std_lang.print("SOUND LOADING =" + String.valueOf(bb_app.g_Millisecs() - t_time));
		} else if (t_loadState == 5) {
			int t_time = bb_app.g_Millisecs();
			g_LoadSounds(2);
			bb_std_lang.print("SOUND LOADING =" + String.valueOf(bb_app.g_Millisecs() - t_time));
		} else if (t_loadState == 6) {
			int t_time = bb_app.g_Millisecs();
			g_LoadSounds(3);
			bb_std_lang.print("SOUND LOADING =" + String.valueOf(bb_app.g_Millisecs() - t_time));
		} else if (t_loadState == 7) {
			int t_time = bb_app.g_Millisecs();
			g_LoadSounds(4);
			bb_std_lang.print("SOUND LOADING =" + String.valueOf(bb_app.g_Millisecs() - t_time));
		} else if (t_loadState == 8) {
			int t_time = bb_app.g_Millisecs();
			g_LoadSounds(5);
			bb_std_lang.print("SOUND LOADING =" + String.valueOf(bb_app.g_Millisecs() - t_time));
		} else if (t_loadState == 9) {
			int t_time = bb_app.g_Millisecs();
			g_LoadSounds(6);
			bb_std_lang.print("SOUND LOADING =" + String.valueOf(bb_app.g_Millisecs() - t_time));
		} else if (t_loadState == 10) {
			g_CreatePlayer();
		}
	}
	
	/**
	 * Player objects come first, then player bullets, powerups and patterns, then the general
	 * enemy objects, and finally meteors.
	 */
	public static void g_LoadGameObjects(){
		bb_CommonFunctions.g_ccDebugLog("////////////////////////");
		bb_CommonFunctions.g_ccDebugLog("LOADING GAME OBJECTS:");
		g_LoadXMLGameObjects("xml/gameobjects/player.xml", 0);
		g_LoadXMLPlayerBullets("xml/gameobjects/bullets.xml");
		g_LoadXMLPowerups("xml/gameobjects/powerups.xml");
		g_LoadXMLGalaxianPatterns("xml/gameobjects/patterns.xml");
		g_LoadXMLGameObjects("xml/gameobjects/gidrahs.xml", 0);

		// Meteors are parsed as enemy bullets with the meteor flag, so they go to
		// g_meteorBulletBank with layers from general images.
		g_LoadXMLEnemyBullets("xml/gameobjects/meteors.xml", 1);	
	}
	
	/**
	 * Reads a text file in which each line's first word is an image name prefix; every image in
	 * the chosen bank whose name starts with that lowercased word gets additive blending. 'engine'
	 * would match both 'engine.01' and 'engine.glow'. A word with no match is logged, not treated
	 * as an error.
	 */
	public static void g_LoadGlowing(String t_packetName, int t_useEnemyImageBank) {
		c_TFileString t_file = new c_TFileString().m_TFileString_new();
		t_file.p_Load5("graphics/glowing-" + t_packetName + ".txt");
		// Lines are taken from m_data, so the loop ends once the file is used up.
		while (t_file.m_data.compareTo("") != 0) {
			String t_line = bb_CommonFunctions.g_ccTrim(t_file.p_GetNextLine());
			// A // anywhere in a line skips the whole line, not just the text after it.
			if (t_line.indexOf("//") != -1 || t_line.compareTo("") == 0) {
				continue;
			}
			String t_name = bb_CommonFunctions.g_ccFirstStringToSub(t_line, " ");
			t_name = t_name.toLowerCase();
			boolean t_found = false;
			int t_length = t_name.length();
			c_Enumerator3 t_enum;
			if (t_useEnemyImageBank != 0) {
				t_enum = bb_globals.g_enemyImageBank.m_imageList.p_ObjectEnumerator();
			} else {
				t_enum = bb_globals.g_imageBank.m_imageList.p_ObjectEnumerator();
			}
			while (t_enum.p_HasNext()) {
				c_TGameImage t_image = t_enum.p_NextObject();
				// Matching compares the first t_length characters, so one line can mark many
				// images.
				if (bb_functions.g_Left(t_image.m_name, t_length).compareTo(t_name) == 0) {
					t_image.m_additiveBlend = 1;
					t_found = true;
				}
			}
			if (!t_found) {
				bb_CommonFunctions.g_ccDebugLog("Glowing image not found: " + t_name);
			}
		}
	}
	
	/**
	 * Reads a text file of 'name hx hy' lines and sets the handle of every image in the chosen
	 * bank whose name starts with that lowercased name. Comment and blank lines are skipped as in
	 * g_LoadGlowing, and names with no match are logged.
	 */
	public static void g_LoadHotSpots(String t_packetName, int t_useEnemyImageBank) {
		c_TFileString t_file = new c_TFileString().m_TFileString_new();
		t_file.p_Load5("graphics/hotspots-" + t_packetName + ".txt");
		while (t_file.m_data.compareTo("") != 0) {
			String t_line = bb_CommonFunctions.g_ccTrim(t_file.p_GetNextLine());
			if (t_line.indexOf("//") != -1 || t_line.compareTo("") == 0) {
				continue;
			}
			String t_name = bb_CommonFunctions.g_ccFirstStringToSub(t_line, " ");
			t_name = t_name.toLowerCase();
			String t_params = bb_CommonFunctions.g_ccChopStringToSub(t_line, " ");
			// hx is the second word and hy the third, both integers; a line missing either throws
			// NumberFormatException.
			int t_hx = Integer.parseInt(bb_CommonFunctions.g_ccFirstStringToSub(t_params, " ").trim());
			int t_hy = Integer.parseInt(bb_CommonFunctions.g_ccFirstStringToSub(bb_CommonFunctions.g_ccChopStringToSub(t_params, " "), " ").trim());
			boolean t_found = false;
			int t_length = t_name.length();
			c_Enumerator3 t_enum;
			if (t_useEnemyImageBank != 0) {
				t_enum = bb_globals.g_enemyImageBank.m_imageList.p_ObjectEnumerator();
			} else {
				t_enum = bb_globals.g_imageBank.m_imageList.p_ObjectEnumerator();
			}
			while (t_enum.p_HasNext()) {
				c_TGameImage t_image = t_enum.p_NextObject();
				if (bb_functions.g_Left(t_image.m_name, t_length).compareTo(t_name) == 0) {
					t_image.m_midHandled = 0;
					// m_midHandled is cleared so later users take this handle, and hy is counted
					// from the opposite edge: an image 32 high with hy 8 gets a handle y of its
					// texture offset plus 24.
					t_image.m_image.p_SetHandle(t_image.m_textureOffsetX + t_hx, t_image.m_textureOffsetY + (t_image.m_height - t_hy));
					t_found = true;
				}
			}
			if (!t_found) {
				bb_CommonFunctions.g_ccDebugLog("Hotspot image not found: " + t_name);
			}
		}
	}
	
	/**
	 * Loads the general atlas into g_imageBank, resets the handles of a fixed set of HUD images,
	 * builds the numeric and floating fonts from number images already in the bank and loads two
	 * boss gauge images. The fonts need the atlas loaded first.
	 */
	public static void g_LoadImages() {
		bb_globals.g_imageBank.p_LoadTextureAtlas("graphics/texture_atlases/general.png", 1);

		bb_globals.g_imageBank.p_Find8("bombdit", 1).p_SetOriginalHandle();
		bb_globals.g_imageBank.p_Find8("hud.line", 1).p_SetOriginalHandle();
		bb_globals.g_imageBank.p_Find8("hud.gradient", 1).p_SetOriginalHandle();
		bb_globals.g_imageBank.p_Find8("label.cash", 1).p_SetOriginalHandle();
		bb_globals.g_imageBank.p_Find8("label.score", 1).p_SetOriginalHandle();
		bb_globals.g_imageBank.p_Find8("label.hi", 1).p_SetOriginalHandle();
		bb_globals.g_imageBank.p_Find8("label.hi.large", 1).p_SetOriginalHandle();
		bb_globals.g_imageBank.p_Find8("label.x", 1).p_SetOriginalHandle();
		bb_globals.g_imageBank.p_Find8("dollar", 1).p_SetOriginalHandle();
		bb_globals.g_imageBank.p_Find8("shop.tank.02", 1).p_SetOriginalHandle();

		bb_globals.g_multiplierFont = new c_TNumericFont().m_TNumericFont_new("number.large.0", 50, 42, 0, 0, bb_globals.g_imageBank);
		bb_globals.g_HUDFont = new c_TNumericFont().m_TNumericFont_new("number.0", 20, 24, 0, 0, bb_globals.g_imageBank);
		
		// Populate floater font
		bb_globals.g_floatingFont = new c_TFixedWidthFont().m_TFixedWidthFont_new("", 20, 24, 0, 0, null);
		bb_globals.g_floatingFont.p_LoadNumberImages("number.0", bb_globals.g_imageBank);
		// Character codes 36 and 120 are ASCII '$' and 'x', mapped to the dollar and x.lower
		// images.
		bb_globals.g_floatingFont.p_LoadCharImage(36, "dollar", bb_globals.g_imageBank);
		bb_globals.g_floatingFont.p_LoadCharImage(120, "x.lower", bb_globals.g_imageBank);

		bb_globals.g_imageBank.p_LoadImage2("boss_gauge/boss.shields.off.png", "", 1, 1, 0, 0);
		bb_globals.g_imageBank.p_LoadImage2("boss_gauge/boss.shields.on.png", "", 1, 1, 0, 0);
		
		g_LoadParticles();
	}

	/**
	 * Reads levels.<packet>.xml into c_TLevelData entries appended to bb_globals.g_levelTemplates.
	 * Each level lists its enemy types, in order, with gidrah tags, and then rows of characters: a
	 * digit picks a type by its position in that list, and a space or '.' leaves a 32-unit gap.
	 * Rows are centred horizontally and placed 64 units apart from y 0. The enemy objects must
	 * already be in g_enemyGameObjectBank.
	 */
	public static void g_LoadLevels(String t_packet) {
		bb_CommonFunctions.g_ccDebugLog("////////////////////////");
		bb_CommonFunctions.g_ccDebugLog("*LOAD LEVELS XML");
		c_TFileString t_file = (new c_TFileString()).m_TFileString_new();
		t_file.p_Load5("xml/other/levels." + t_packet + ".xml");
		t_file.p_MoveToTag("<resources>");
		while (t_file.m_data.compareTo("") != 0) {
			String t_paramValue;
			t_file.p_GetNextTag(1, 1);
			String t_tag = t_file.m_lastTag;
			if (t_tag.compareTo("level") == 0) {
				// The type list is per level and starts empty for each level tag.
				c_TEnemyObject[] t_types = new c_TEnemyObject[0];
				c_TLevelData t_lvldata = new c_TLevelData().m_TLevelData_new();
				while (t_file.m_lastTagParams.compareTo("") != 0) {
					t_paramValue = t_file.p_ChopFirstTagParam(bb_globals.g_XML_DEBUG);
					String t_key = t_file.m_lastKey;
					if (t_key.compareTo("background") == 0) {
						t_lvldata.m_background = t_paramValue;
					} else if (t_key.compareTo("meteorfrequency") == 0) {
						t_lvldata.m_meteorFrequency = Integer.parseInt(t_paramValue.trim());
					} else if (t_key.compareTo("boss") == 0) {
						t_lvldata.m_boss = bb_std_lang.as(c_TEnemyObject.class, bb_globals.g_enemyGameObjectBank.p_Find7(t_paramValue));
					}
				}
				int t_count = 0;
				float t_y = 0.0f;
				t_file.p_GetNextTag(1, 1);
				while (t_file.m_lastTag.compareTo("/level") != 0) {
					String t_tag2 = t_file.m_lastTag;
					if (t_tag2.compareTo("gidrah") == 0) {
						t_types = (c_TEnemyObject[]) bb_std_lang.resize(t_types, bb_std_lang.length(t_types) + 1, c_TEnemyObject.class);
						t_types[bb_std_lang.length(t_types) - 1] = bb_std_lang.as(c_TEnemyObject.class, bb_globals.g_enemyGameObjectBank.p_Find7(t_file.m_lastTagContent));
					} else if (t_tag2.compareTo("row") == 0) {
						String t_line = t_file.m_lastTagContent;
						float t_width = 0.0f;
						float t_badWidth = 0.0f;
						int t_idx2 = 0;
						// The first pass measures the row: each enemy adds its doubled gap plus 8
						// and each blank adds 32. t_badWidth is the same except that it leaves out
						// an enemy in the last position.
						while (t_idx2 <= t_line.length() - 1) {
							int t_c = (int) t_line.charAt(t_idx2);
							if (t_c != 32 && t_c != 46) {
								// The character's code minus 48 is the index, so '0' picks the
								// first gidrah listed and '3' the fourth.
								c_TEnemyObject t_obj = t_types[t_c - 48];
								t_width += t_obj.m_behaviourTemplate.m_gap * 2.0f + 8.0f;
								if (t_idx2 < t_line.length() - 1) {
									t_badWidth += t_obj.m_behaviourTemplate.m_gap * 2.0f + 8.0f;
								}
							} else {
								t_width += 32.0f;
								t_badWidth += 32.0f;
							}
							t_idx2 += 1;
						}
						t_idx2 = 0;
						// With a gap of 20 and row '0.0', t_width is 48+32+48 = 128 and t_badWidth
						// is 48+32 = 80, so x starts at (SCREEN_WIDTH-128)/2 and badStartX at
						// (SCREEN_WIDTH-80)/2.
						float t_x = (bb_framework.g_SCREEN_WIDTH - t_width) / 2.0f;
						float t_badStartX = (bb_framework.g_SCREEN_WIDTH - t_badWidth) / 2.0f;
						// The second pass places enemies at the running x plus their radius and
						// steps by doubled radius plus 8; it uses radius where the first pass used
						// gap, and the two agree when gap was left to default to radius.
						while (t_idx2 <= t_line.length() - 1) {
							int t_c2 = (int) t_line.charAt(t_idx2);
							if (t_c2 == 32 || t_c2 == 46) {
								t_x += 32.0f;
								t_badStartX += 32.0f;
							} else {
								c_TEnemyPosition t_pos = (new c_TEnemyPosition()).m_TEnemyPosition_new();
								t_pos.m_gidrahType = t_types[t_c2 - 48];
								t_pos.m_x = t_pos.m_gidrahType.m_behaviourTemplate.m_radius + t_x;
								// m_badX records the other running start, without the radius
								// added.
								t_pos.m_badX = t_badStartX;
								t_pos.m_y = t_y;
								t_pos.m_initialRow = t_count;
								t_lvldata.m_gidrahs.p_AddLast18(t_pos);
								t_x += t_pos.m_gidrahType.m_behaviourTemplate.m_radius * 2.0f + 8.0f;
								t_badStartX += t_pos.m_gidrahType.m_behaviourTemplate.m_radius * 2.0f + 8.0f;
							}
							t_idx2 += 1;
						}
						t_count += 1;
						t_y += 64.0f;
					}
					t_file.p_GetNextTag(1, 1);
				}
				// The level is appended only after its /level tag, so a level's index in the array
				// follows its order in the file.
				bb_globals.g_levelTemplates = (c_TLevelData[]) bb_std_lang.resize(bb_globals.g_levelTemplates, bb_std_lang.length(bb_globals.g_levelTemplates) + 1, c_TLevelData.class);
				bb_globals.g_levelTemplates[bb_std_lang.length(bb_globals.g_levelTemplates) - 1] = t_lvldata;
			}
		}
	}
	
	public static void g_LoadParticles() {
	}
	
	/**
	 * Loads one batch of named sounds for each state from 1 to 6, which g_LoadGame calls as its
	 * steps 4 to 9; other values load nothing.
	 */
	public static void g_LoadSounds(int t_loadState) {
		if (t_loadState == 1) {
			bb_globals.g_soundBank.p_LoadSound("button_hover", "", 0);
			bb_globals.g_soundBank.p_LoadSound("button_click", "", 0);
			bb_globals.g_soundBank.p_LoadSound("playerShoot", "", 0);
			bb_globals.g_soundBank.p_LoadSound("addon1-bullet", "", 0);
			bb_globals.g_soundBank.p_LoadSound("addon2-bullet", "", 0);
			bb_globals.g_soundBank.p_LoadSound("rocket", "", 0);
			bb_globals.g_soundBank.p_LoadSound("laserBeam", "", 0);
			bb_globals.g_soundBank.p_LoadSound("ricochet", "", 0);
			bb_globals.g_soundBank.p_LoadSound("playerDamaged", "", 0);
			bb_globals.g_soundBank.p_LoadSound("playerDeath", "", 0);
		} else if (t_loadState == 2) {
			bb_globals.g_soundBank.p_LoadSound("smartBomb", "", 0);
			bb_globals.g_soundBank.p_LoadSound("shield", "shield", 1);
			bb_globals.g_soundBank.p_LoadSound("collectPowerup", "", 0);
			bb_globals.g_soundBank.p_LoadSound("missPowerup", "", 0);
			bb_globals.g_soundBank.p_LoadSound("enemyDeathBounce", "", 0);
			bb_globals.g_soundBank.p_LoadSound("enemyDeathCentipede", "", 0);
			bb_globals.g_soundBank.p_LoadSound("enemyDeathGalaxian", "", 0);
			bb_globals.g_soundBank.p_LoadSound("enemyDeathLeftRight", "", 0);
			bb_globals.g_soundBank.p_LoadSound("enemyDeathLurch", "", 0);
			bb_globals.g_soundBank.p_LoadSound("enemyDeathRandom", "", 0);
		} else if (t_loadState == 3) {
			bb_globals.g_soundBank.p_LoadSound("enemyDeathRotating", "", 0);
			bb_globals.g_soundBank.p_LoadSound("enemyDeathStatic", "", 0);
			bb_globals.g_soundBank.p_LoadSound("enemyBomb", "", 0);
			bb_globals.g_soundBank.p_LoadSound("enemyBombDetonated", "", 0);
			bb_globals.g_soundBank.p_LoadSound("enemyMine", "", 0);
			bb_globals.g_soundBank.p_LoadSound("enemyMineBomb", "", 0);
			bb_globals.g_soundBank.p_LoadSound("enemyMineLanded", "", 0);
			bb_globals.g_soundBank.p_LoadSound("enemyShoot", "", 0);
			bb_globals.g_soundBank.p_LoadSound("enemyShoot2", "", 0);
			bb_globals.g_soundBank.p_LoadSound("alienLaser", "", 0);
		} else if (t_loadState == 4) {
			bb_globals.g_soundBank.p_LoadSound("alienLaserPowerup", "", 0);
			bb_globals.g_soundBank.p_LoadSound("critical", "", 0);
			bb_globals.g_soundBank.p_LoadSound("skillBonus", "", 0);
			bb_globals.g_soundBank.p_LoadSound("bonusDeactivated", "", 0);
			bb_globals.g_soundBank.p_LoadSound("collectParachute", "", 0);
			bb_globals.g_soundBank.p_LoadSound("killParachute", "", 0);
			bb_globals.g_soundBank.p_LoadSound("missParachute", "", 0);
			bb_globals.g_soundBank.p_LoadSound("saucer", "saucer", 1);
			bb_globals.g_soundBank.p_LoadSound("saucerDeath", "", 0);
			bb_globals.g_soundBank.p_LoadSound("teleport", "", 0);
		} else if (t_loadState == 5) {
			bb_globals.g_soundBank.p_LoadSound("earthBoss", "", 1);
			bb_globals.g_soundBank.p_LoadSound("moonBoss", "", 1);
			bb_globals.g_soundBank.p_LoadSound("marsBoss", "", 1);
			bb_globals.g_soundBank.p_LoadSound("saturnBoss", "", 1);
			bb_globals.g_soundBank.p_LoadSound("titanBoss", "", 1);
			bb_globals.g_soundBank.p_LoadSound("waveCompleted", "", 0);
			bb_globals.g_soundBank.p_LoadSound("wellDoneCommander", "", 0);
			bb_globals.g_soundBank.p_LoadSound("challengeBonus1", "", 0);
			bb_globals.g_soundBank.p_LoadSound("challengeBonus2", "", 0);
			bb_globals.g_soundBank.p_LoadSound("challengeComplete", "", 0);
			bb_globals.g_soundBank.p_LoadSound("challengePerfect", "", 0);
		} else if (t_loadState == 6) {
			// Loads times2MultiplierActive through times9MultiplierActive, eight sounds.
			for (int i = 2; i <= 9; i = i + 1) {
				bb_globals.g_soundBank.p_LoadSound("times" + String.valueOf(i) + "MultiplierActive", "", 0);
			}
		}
	}

	/**
	 * Loads the enemy data for one world, 0 to 4, unloading any world loaded before. Shared enemy
	 * animations come first, then for the world its atlas, hotspots, glowing, animations,
	 * emitters, enemy bullets, objects, levels and backgrounds, each step able to find what
	 * earlier steps filed. Any other value loads only the shared animations but still marks a
	 * world as loaded.
	 */
	public static void g_LoadWorld(int t_whichWorld){
		if (bb_globals.g_worldLoaded != 0) {
			g_UnloadWorld();
		}
		// These go into the enemy banks but their frame arrays are built from general images.
		g_LoadXMLAnimations("xml/animation/animation_gidrah.xml", 1, 0, null, null);
		g_LoadXMLAnimations("xml/animation/animation.bullets.xml", 1, 0, null, null);
		if (t_whichWorld == 0) {
			bb_globals.g_enemyImageBank.p_LoadTextureAtlas("graphics/texture_atlases/earth.png", 1);
			g_LoadHotSpots("earth", 1);
			g_LoadGlowing("earth", 1);
			g_LoadXMLAnimations("xml/animation/gidrahs.earth.anim.xml", 1, 1, null, null);
			g_LoadXMLAnimations("xml/animation/gidrahs.earth.particles.anim.xml", 1, 0, null, null);
			g_LoadXMLEmitters("xml/gameobjects/particles/emitters.earth.xml", 1);
			// Enemy bullets load with the meteor flag off, so they go to g_enemyBulletBank and use
			// enemy images for their layers.
			g_LoadXMLEnemyBullets("xml/gameobjects/enemybullets.earth.xml", 0);
			g_LoadXMLGameObjects("xml/gameobjects/gidrahs.earth.xml", 1);
			g_LoadLevels("earth");
			g_LoadXMLBackgrounds("xml/gameobjects/backgrounds.earth.xml");
		} else if (t_whichWorld == 1) {
			bb_globals.g_enemyImageBank.p_LoadTextureAtlas("graphics/texture_atlases/moon.png", 1);
			g_LoadHotSpots("moon", 1);
			g_LoadGlowing("moon", 1);
			g_LoadXMLAnimations("xml/animation/gidrahs.moon.anim.xml", 1, 1, null, null);
			g_LoadXMLAnimations("xml/animation/gidrahs.moon.particles.anim.xml", 1, 0, null, null);
			g_LoadXMLEmitters("xml/gameobjects/particles/emitters.moon.xml", 1);
			g_LoadXMLEnemyBullets("xml/gameobjects/enemybullets.moon.xml", 0);
			g_LoadXMLGameObjects("xml/gameobjects/gidrahs.moon.xml", 1);
			g_LoadLevels("moon");
			g_LoadXMLBackgrounds("xml/gameobjects/backgrounds.moon.xml");
		} else if (t_whichWorld == 2) {
			bb_globals.g_enemyImageBank.p_LoadTextureAtlas("graphics/texture_atlases/mars.png", 1);
			g_LoadHotSpots("mars", 1);
			g_LoadGlowing("mars", 1);
			g_LoadXMLAnimations("xml/animation/gidrahs.mars.anim.xml", 1, 1, null, null);
			g_LoadXMLAnimations("xml/animation/gidrahs.mars.particles.anim.xml", 1, 0, null, null);
			g_LoadXMLEmitters("xml/gameobjects/particles/emitters.mars.xml", 1);
			g_LoadXMLEnemyBullets("xml/gameobjects/enemybullets.mars.xml", 0);
			g_LoadXMLGameObjects("xml/gameobjects/gidrahs.mars.xml", 1);
			g_LoadLevels("mars");
			g_LoadXMLBackgrounds("xml/gameobjects/backgrounds.mars.xml");
		} else if (t_whichWorld == 3) {
			bb_globals.g_enemyImageBank.p_LoadTextureAtlas("graphics/texture_atlases/jupiter.png", 1);
			g_LoadHotSpots("jupiter", 1);
			g_LoadGlowing("jupiter", 1);
			g_LoadXMLAnimations("xml/animation/gidrahs.jupiter.anim.xml", 1, 1, null, null);
			g_LoadXMLAnimations("xml/animation/gidrahs.jupiter.particles.anim.xml", 1, 0, null, null);
			g_LoadXMLEmitters("xml/gameobjects/particles/emitters.jupiter.xml", 1);
			g_LoadXMLEnemyBullets("xml/gameobjects/enemybullets.jupiter.xml", 0);
			g_LoadXMLGameObjects("xml/gameobjects/gidrahs.jupiter.xml", 1);
			g_LoadLevels("jupiter");
			g_LoadXMLBackgrounds("xml/gameobjects/backgrounds.jupiter.xml");
		} else if (t_whichWorld == 4) {
			bb_globals.g_enemyImageBank.p_LoadTextureAtlas("graphics/texture_atlases/titan.png", 1);
			// A second atlas goes into the same enemy image bank, so both are searched by the
			// lookups that follow.
			bb_globals.g_enemyImageBank.p_LoadTextureAtlas("graphics/texture_atlases/titanboss.png", 1);
			g_LoadHotSpots("titan", 1);
			g_LoadGlowing("titan", 1);
			g_LoadXMLAnimations("xml/animation/gidrahs.titan.anim.xml", 1, 1, null, null);
			g_LoadXMLAnimations("xml/animation/gidrahs.titan.particles.anim.xml", 1, 0, null, null);
			g_LoadXMLEmitters("xml/gameobjects/particles/emitters.titan.xml", 1);
			g_LoadXMLEnemyBullets("xml/gameobjects/enemybullets.titan.xml", 0);
			g_LoadXMLGameObjects("xml/gameobjects/gidrahs.titan.xml", 1);
			g_LoadLevels("titan");
			g_LoadXMLBackgrounds("xml/gameobjects/backgrounds.titan.xml");
		}
		
		// Recording the world lets the next call know to unload it first.
		bb_globals.g_lastWorldLoaded = t_whichWorld;
		bb_globals.g_worldLoaded = 1;
	}
	
	/**
	 * Loads a resources file and passes each array or animation tag to its builder in file order,
	 * handing the flags and optional target banks through unchanged. Other tags at this level,
	 * closing tags included, are passed over.
	 */
	public static void g_LoadXMLAnimations(String t_resourceName, int t_isEnemy, int t_useEnemyImagesForFrameArrays, c_TAnimSequenceBank t_targetSeqBank, c_TImageBank t_targetImageBank) {
		bb_CommonFunctions.g_ccDebugLog("*LOAD ANIMATION XML: " + t_resourceName);
		c_TFileString t_file = new c_TFileString().m_TFileString_new();
		t_file.p_Load5(t_resourceName);
		t_file.p_MoveToTag("<resources>");
		while (t_file.m_data.compareTo("") != 0) {
			t_file.p_GetNextTag(1, 1);
			String t_tag = t_file.m_lastTag;
			if (t_tag.compareTo("array") == 0) {
				g_CreateAnimArray(t_file, t_isEnemy, t_useEnemyImagesForFrameArrays);
			} else if (t_tag.compareTo("animation") == 0) {
				g_CreateAnimSequence(t_file, t_isEnemy, t_useEnemyImagesForFrameArrays, t_targetSeqBank, t_targetImageBank);
			}
		}
	}
	
	public static void g_LoadXMLBackgrounds(String t_name){
		bb_CommonFunctions.g_ccDebugLog("*LOAD BACKGROUNDS XML: "+t_name);
		c_TFileString t_file = new c_TFileString().m_TFileString_new();
		t_file.p_Load5(t_name);
		t_file.p_MoveToTag("<resources>");
		int t_istitle=0;
		// Any path containing 'title' is parsed with title placement.
		if (t_name.indexOf("title")!=-1){
			t_istitle=1;
		}
		while (t_file.m_data.compareTo("")!=0){
			t_file.p_GetNextTag(1,1);
			if (t_file.m_lastTag.compareTo("background")==0){
				g_CreateBackgroundTemplate(t_file,t_istitle);
			}
		}
	}
	
	/**
	 * Every emitter tag at this level goes to g_CreateEmitterTemplate with the background flag
	 * off.
	 */
	public static void g_LoadXMLEmitters(String t_name,int t_isEnemy){
		bb_CommonFunctions.g_ccDebugLog("*LOAD EMITTERS XML: "+t_name);
		c_TFileString t_file = (new c_TFileString()).m_TFileString_new();
		t_file.p_Load5(t_name);
		t_file.p_MoveToTag("<resources>");
		while (t_file.m_data.compareTo("")!=0){
			t_file.p_GetNextTag(1,1);
			if (t_file.m_lastTag.compareTo("emitter")==0){
				g_CreateEmitterTemplate(t_file,t_isEnemy,0);
			}
		}		
	}
	
	/**
	 * t_isMeteor decides which bullet bank each bullet goes to and which image bank its layers
	 * use.
	 */
	public static void g_LoadXMLEnemyBullets(String t_name,int t_isMeteor){
		bb_CommonFunctions.g_ccDebugLog("*LOAD ENEMY BULLETS XML: "+t_name);
		c_TFileString t_file = (new c_TFileString()).m_TFileString_new();
		t_file.p_Load5(t_name);
		t_file.p_MoveToTag("<resources>");
		while (t_file.m_data.compareTo("")!=0){
			t_file.p_GetNextTag(1,1);
			if (t_file.m_lastTag.compareTo("enemybullet")==0){
				g_CreateEnemyBullet(t_file,t_isMeteor);
			}
		}				
	}
	
	public static void g_LoadXMLGalaxianPatterns(String t_name){
		bb_CommonFunctions.g_ccDebugLog("*LOAD PATTERNS XML: "+t_name);
		// Patterns are reset on every call, so loading again replaces the list instead of adding
		// to it.
		c_TPattern.m_PATTERNS = (new c_List7()).m_List_new();
		c_TFileString t_file = (new c_TFileString()).m_TFileString_new();
		t_file.p_Load5(t_name);
		t_file.p_MoveToTag("<resources>");
		while (t_file.m_data.compareTo("")!=0){
			t_file.p_GetNextTag(1,1);
			if (t_file.m_lastTag.compareTo("pattern")==0){
				g_CreateGalaxianPattern(t_file);
			}
		}					
	}
	
	/**
	 * instance tags become full objects, and layers tags become objects with only sprite layers.
	 */
	public static void g_LoadXMLGameObjects(String t_name,int t_isEnemy){
		bb_CommonFunctions.g_ccDebugLog("*LOAD GAME OBJECTS XML: "+t_name);
		c_TFileString t_file = (new c_TFileString()).m_TFileString_new();
		t_file.p_Load5(t_name);
		t_file.p_MoveToTag("<resources>");
		while (t_file.m_data.compareTo("")!=0){
			t_file.p_GetNextTag(1,1);
			String t_tag = t_file.m_lastTag;
			if (t_tag.compareTo("instance")==0){
				g_CreateGameObject(t_file,t_isEnemy);
			} else if (t_tag.compareTo("layers")==0){
				g_CreateGameObjectLayers(t_file,t_isEnemy);
			}
		}					
	}
	
	/**
	 * Every bullet tag at this level becomes a player bullet template in g_playerBulletBank.
	 */
	public static void g_LoadXMLPlayerBullets(String t_name){
		bb_CommonFunctions.g_ccDebugLog("*LOAD PLAYER BULLETS XML: "+t_name);
		c_TFileString t_file = (new c_TFileString()).m_TFileString_new();
		t_file.p_Load5(t_name);
		t_file.p_MoveToTag("<resources>");
		while (t_file.m_data.compareTo("")!=0){
			t_file.p_GetNextTag(1,1);
			if (t_file.m_lastTag.compareTo("bullet")==0){
				g_CreatePlayerBullet(t_file);
			}
		}				
	}
	
	/**
	 * Every instance tag at this level becomes a powerup template in g_powerupBank.
	 */
	public static void g_LoadXMLPowerups(String t_name){
		bb_CommonFunctions.g_ccDebugLog("*LOAD POWERUPS XML: "+t_name);
		c_TFileString t_file = (new c_TFileString()).m_TFileString_new();
		t_file.p_Load5(t_name);
		t_file.p_MoveToTag("<resources>");
		while (t_file.m_data.compareTo("")!=0){
			t_file.p_GetNextTag(1,1);
			if (t_file.m_lastTag.compareTo("instance")==0){
				g_CreatePowerup(t_file);
			}
		}
	}
	
	/**
	 * Drops what g_LoadWorld added: level templates are deleted one by one and replaced with an
	 * empty array, each enemy bank is deleted, and the behaviour bank, world backgrounds and
	 * glowing draw batch are cleared. General banks are left alone.
	 */
	public static void g_UnloadWorld(){
		// The loop is skipped when no level templates are loaded.
		if (bb_globals.g_levelTemplates.length != 0){
			for (int lvl = 0; lvl <= bb_std_lang.length(bb_globals.g_levelTemplates) - 1; lvl = lvl + 1) {
				bb_globals.g_levelTemplates[lvl].p_Delete();
				bb_globals.g_levelTemplates[lvl] = null;
			}
			bb_globals.g_levelTemplates = new c_TLevelData[0];
		}	
		bb_globals.g_enemyImageBank.p_Delete2(0);
		bb_globals.g_enemyAnimArrayBank.p_Delete2(0);
		bb_globals.g_enemyAnimSequenceBank.p_Delete2(0);
		bb_globals.g_enemyGameObjectBank.p_Delete2(0);
		bb_globals.g_behaviourBank.p_Delete();
		bb_globals.g_enemyBulletBank.p_Delete2(0);
		bb_globals.g_enemyParticleEmitterBank.p_Delete2(0);
		bb_globals.g_worldBackgrounds.p_Clear();
		bb_globals.g_glowingDrawBatch.p_Clear();
		bb_globals.g_worldLoaded = 0;
	}

}
