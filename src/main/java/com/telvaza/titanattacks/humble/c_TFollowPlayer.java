package com.telvaza.titanattacks.humble;

class c_TFollowPlayer extends c_IAnimCommandCallBack {

	public c_TFollowPlayer() {
	}
	public final c_TFollowPlayer m_TFollowPlayer_new() {
		super.m_IAnimCommandCallBack_new();
		return this;
	}
	@Override public final void p_Call4(c_TSprite sprite,int turnSpeed) {
		final float x1,y1;
		final float targetX,targetY;
		float angleTo2;
		
		x1 = sprite.m_x;
		y1 = sprite.m_y;
		//Follow the player while playing, otherwise follow the mouse
		if(bb_globals.g_level != null && bb_globals.g_level.m_playing != 0){
			targetX = bb_globals.g_player.m_x;
			targetY = bb_globals.g_player.m_y;
		} else {
			targetX = bb_input.g_MouseX();
			targetY = bb_input.g_MouseY();
		}
		
		//Find the angle and convert to degrees
		angleTo2=(float)(Math.atan2(-(targetY-y1),targetX-x1)*bb_std_lang.R2D);
		angleTo2=angleTo2%360;
		final float oldAngle,newAngle,realtiveAngleTo,newRotationSpeed;
		
		oldAngle=sprite.m_rotation%360;
		
		// turnSpeed is in 65536-per-turn units, so 512 means 2.8125 degrees per call.
		newRotationSpeed=c_TFixedPointMath.m_YaklyDegreesToDegrees(turnSpeed);
		
		//Find the angle between the sprite and player
		realtiveAngleTo=(bb_math.g_Abs2(angleTo2-oldAngle)%360.0f);
		if(realtiveAngleTo<newRotationSpeed) {
			//If within one turn step look straight at the target
			newAngle=angleTo2;
		}else if(realtiveAngleTo>180) {
			//The shortest route goes the other way round
			if(angleTo2<oldAngle){
				newAngle=oldAngle+newRotationSpeed;
			}else{
				newAngle=oldAngle-newRotationSpeed;
			}
		}else{
			//Turn directly towards the target
			if(angleTo2<oldAngle){
				newAngle=oldAngle-newRotationSpeed;
			}else{
				newAngle=oldAngle+newRotationSpeed;
			}
		}
		// The rotation is not wrapped here; the next call reduces it with %.
		sprite.m_rotation=newAngle;
	}
}
