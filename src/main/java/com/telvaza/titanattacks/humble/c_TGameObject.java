/*
 * Builds a sprite that owns a list of child sprites and a list of nested sub-objects, and passes
 * its own position, movement, update, draw, flash, visibility, rotation, alpha, offset and delete
 * calls on to them. Each child added through p_AddSprite or p_AddSubObject gets this object as its
 * m_parent. Position changes reach children as deltas, so each child keeps its distance from the
 * parent. p_Copy2 fills another object with fresh sprites that share this object's images, and
 * p_SortZ orders the sprite list so p_Draw paints it by ascending z.
 */
package com.telvaza.titanattacks.humble;

class c_TGameObject extends c_TSprite {
	c_TSprite[] m_sprites = new c_TSprite[0];
	int m_template=0;
	float m_creationX=0.0f;
	float m_creationY=0.0f;
	/**
	 * Nested objects receive the same forwarded calls, recursively through their own sprites and
	 * sub-objects.
	 */
	c_TGameObject[] m_subObjects = new c_TGameObject[0];
	/**
	 * When nonzero, p_SetOffset is passed on to sub-objects; m_flashSubObjects gates p_SetFlash
	 * the same way, and both default to on.
	 */
	int m_offsetSubObjects=1;
	int m_flashSubObjects=1;
	
	public c_TGameObject() {
	}
	/**
	 * Starts at (0,0) with m_discardImages cleared; p_Copy2 hands this flag on to every sprite it
	 * builds.
	 */
	public final c_TGameObject m_TGameObject_new() {
		super.m_TSprite_new(0.0f,0.0f);
		m_discardImages=0;
		return this;
	}
	/**
	 * Grows the array by one slot per call, with no duplicate check, so a sprite added twice is
	 * moved and drawn twice.
	 */
	public final void p_AddSprite(c_TSprite sprite) {
		m_sprites=(c_TSprite[])bb_std_lang.resize(m_sprites,bb_std_lang.length(m_sprites)+1,c_TSprite.class);
		m_sprites[bb_std_lang.length(m_sprites)-1]=sprite;
		sprite.m_parent=this;
	}
	public final void p_AddSubObject(c_TGameObject subObject) {
		m_subObjects=(c_TGameObject[])bb_std_lang.resize(m_subObjects,bb_std_lang.length(m_subObjects)+1,c_TGameObject.class);
		m_subObjects[bb_std_lang.length(m_subObjects)-1]=subObject;
		subObject.m_parent=this;
	}
	/**
	 * The destination's position is shifted by the creation offset, not replaced: a destination at
	 * (100,50) with creation (10,-5) ends at (110,45).
	 */
	public void p_Copy2(c_TGameObject destObject,int copyMembers) {
		c_TSprite sprite,newSprite;
		destObject.m_name=m_name;
		destObject.m_creationX=m_creationX;
		destObject.m_creationY=m_creationY;
		destObject.m_x=destObject.m_x+m_creationX;
		destObject.m_y=destObject.m_y+m_creationY;
		destObject.m_discardImages=m_discardImages;
		for(int spriteCount=0;spriteCount<=bb_std_lang.length(m_sprites)-1;spriteCount=spriteCount+1) {
			sprite=m_sprites[spriteCount];
			// Each copy is a new sprite, but p_SetMainImage is given the same image object as the
			// source, so images are shared between copies.
			newSprite=(new c_TSprite().m_TSprite_new(0.0f,0.0f));
			newSprite.m_parent=destObject;
			newSprite.m_discardImages=m_discardImages;
			if(sprite.m_mainImage!=null)
				newSprite.p_SetMainImage(sprite.m_mainImage,sprite.m_midHandled,0);
			newSprite.m_additiveBlend=sprite.m_additiveBlend;
			newSprite.m_animSequence=sprite.m_animSequence;
			newSprite.p_SetScale2(sprite.m_scaleX,sprite.m_scaleY);
			newSprite.m_layer=sprite.m_layer;
			newSprite.m_z=sprite.m_z;
			//Scale the offsets along with the sprite
			newSprite.m_offsetX=sprite.m_offsetX*sprite.m_scaleX;
			// For example, an offset of 6 at scale 0.5 is stored as 3 on the copy.
			newSprite.m_offsetY=sprite.m_offsetY*sprite.m_scaleY;
			newSprite.m_name=sprite.m_name;
			// Uses the destination position after the creation shift above.
			newSprite.p_MoveTo(destObject.m_x,destObject.m_y);
			newSprite.m_visible=sprite.m_visible;
			destObject.p_AddSprite(newSprite);
		}
		// This pass walks every sprite on the destination, including any it held before the copy.
		for(int spriteCount2=0;spriteCount2<=bb_std_lang.length(destObject.m_sprites)-1;spriteCount2=spriteCount2+1){
			if(destObject.m_sprites[spriteCount2].m_animSequence!=null)
				//Reapply the anim sequence now the sprite has been set up
				destObject.m_sprites[spriteCount2].p_SetAnimSequence(destObject.m_sprites[spriteCount2].m_animSequence);
			// A nonzero copyMembers also recalculates each sprite's size.
			if(copyMembers!=0)
				destObject.m_sprites[spriteCount2].p_CalcSize();
		}
	}
	public void p_SetOffset(float offsetX2,float offsetY2) {
		this.m_offsetX=offsetX2;
		this.m_offsetY=offsetY2;
		for(int spriteCount=0;spriteCount<=bb_std_lang.length(m_sprites)-1;spriteCount=spriteCount+1)
			m_sprites[spriteCount].p_SetOffset(offsetX2,offsetY2);
		if(m_offsetSubObjects!=0) {
			for(int subCount=0;subCount<=bb_std_lang.length(m_subObjects)-1;subCount=subCount+1){
				m_subObjects[subCount].p_SetOffset(offsetX2,offsetY2);
			}
		}
	}
	/**
	 * Flashes this object and its sprites always, and its sub-objects only while m_flashSubObjects
	 * is nonzero.
	 */
	public void p_SetFlash(int flashStage,c_TColor colour) {
		super.p_SetFlash(flashStage,colour);
		for(int spriteCount=0;spriteCount<=bb_std_lang.length(m_sprites)-1;spriteCount=spriteCount+1){
			m_sprites[spriteCount].p_SetFlash(flashStage,colour);
		}
		if(m_flashSubObjects!=0) {
			for(int subCount=0;subCount<=bb_std_lang.length(m_subObjects)-1;subCount=subCount+1){
				m_subObjects[subCount].p_SetFlash(flashStage,colour);
			}
		}
	}
	/**
	 * Sprites get the field set directly, while sub-objects recurse; unlike offset and flash, no
	 * flag gates this.
	 */
	public final void p_SetVisible(int visible) {
		this.m_visible=visible;
		for(int spriteCount=0;spriteCount<=bb_std_lang.length(m_sprites)-1;spriteCount=spriteCount+1)
			m_sprites[spriteCount].m_visible=visible;
		for(int subCount=0;subCount<=bb_std_lang.length(m_subObjects)-1;subCount=subCount+1)
			m_subObjects[subCount].p_SetVisible(visible);
	}
	/**
	 * Bubble sort by ascending m_z that swaps only on strictly greater z, so equal z keeps
	 * insertion order. Each pass ends at the last swap position: [3,1,2] swaps at 1 and 2 to give
	 * [1,2,3], the next pass checks only index 1, finds no swap and stops.
	 */
	public final void p_SortZ() {
		int changeMade,zValue,sortLength;
		sortLength=bb_std_lang.length(m_sprites);
		do{
			changeMade=0;
			for(int spriteCount=1;spriteCount<=sortLength-1;spriteCount=spriteCount+1) {
				zValue=m_sprites[spriteCount].m_z;
				//Move it back one since it should fit before the now backwardsItem
				if(m_sprites[spriteCount-1].m_z>zValue) {
					c_TSprite temp=null;
					temp=m_sprites[spriteCount-1];
					m_sprites[spriteCount-1]=m_sprites[spriteCount];
					m_sprites[spriteCount]=temp;
					changeMade=spriteCount;
				}
			}
			//If some were swapped we need to do the whole thing again to put the new item
			//in the right place
			sortLength=changeMade;
		}while(!(sortLength==0));
	}
	/**
	 * Updates itself, then sprites, then sub-objects, and returns 1 whatever the children return.
	 */
	@Override public int p_Update() {
		super.p_Update();
		for (int i=0; i<=bb_std_lang.length(m_sprites)-1; i++) {
			m_sprites[i].p_Update();
		}
		for (int i=0; i<=bb_std_lang.length(m_subObjects)-1;i++) {
			m_subObjects[i].p_Update();
		}
		return 1;
	}
	@Override
	public void p_Draw() {
		super.p_Draw();
		for (int i=0; i<=bb_std_lang.length(m_sprites)-1; i++) {
			m_sprites[i].p_Draw();
		}
		for (int i=0; i<=bb_std_lang.length(m_subObjects)-1;i++) {
			m_subObjects[i].p_Draw();
		}
	}
	/**
	 * Replaces the array with the result from c_ArrayUtil; the removed object's m_parent is left
	 * unchanged.
	 */
	public final void p_RemoveSubObject(c_TGameObject subObject) {
		m_subObjects=c_ArrayUtil.m_RemoveArrayElement(m_subObjects, subObject);
	}
	public final void p_RemoveFromParent() {
		if(m_parent!=null)
			bb_std_lang.as(c_TGameObject.class,m_parent).p_RemoveSubObject(this);
	}
	/**
	 * Clamps the position to the screen and then moves through p_MoveTo, so children shift with
	 * it. Mid-handled objects use the hit-box extents; for example, with a width of 800 and
	 * m_hitBoxX2 of 20, x=790 becomes 780. Others use width and height from the top-left corner.
	 * Positions already in bounds still lose their fractional part.
	 */
	@Override
	public void p_BoundsCheckHitBox() {
		int x2,y2;
		x2=(int)m_x;
		y2=(int)m_y;
		//Bounds screen for x && y
		if(m_midHandled!=0) {
			if(m_x<0-m_hitBoxX)
				x2=0-m_hitBoxX;
			if(m_x>bb_framework.g_SCREEN_WIDTH-m_hitBoxX2)
				x2=(int)(bb_framework.g_SCREEN_WIDTH-m_hitBoxX2);
			if(m_y<0-m_hitBoxY)
				y2=0-m_hitBoxY;
			if(m_y>bb_framework.g_SCREEN_HEIGHT-m_hitBoxY2)
				y2=(int)(bb_framework.g_SCREEN_HEIGHT-m_hitBoxY2);
		}else{
			if(m_x<0.0f)
				x2=0;
			if(m_x>bb_framework.g_SCREEN_WIDTH-m_width)
				x2=(int)(bb_framework.g_SCREEN_WIDTH-m_width);
			if(m_y<0.0)
				y2=0;
			if(m_y>bb_framework.g_SCREEN_HEIGHT-m_height)
				y2=(int)(bb_framework.g_SCREEN_HEIGHT-m_height);
		}
		p_MoveTo(x2,y2);
	}
	public final void p_MoveBy(float xChange,float yChange) {
		super.p_MoveBy(xChange,yChange);
		for(int spriteCount=0;spriteCount<=bb_std_lang.length(m_sprites)-1;spriteCount=spriteCount+1)
			m_sprites[spriteCount].p_MoveBy(xChange,yChange);
		for(int subCount=0;subCount<=bb_std_lang.length(m_subObjects)-1;subCount=subCount+1)
			m_subObjects[subCount].p_MoveBy(xChange,yChange);
	}
	/**
	 * Each child runs its own p_Move; only this object's result is returned.
	 */
	public final int p_Move() {
		int result=super.p_Move();
		//Move the children as well
		for(int spriteCount=0;spriteCount<=bb_std_lang.length(m_sprites)-1;spriteCount=spriteCount+1)
			m_sprites[spriteCount].p_Move();
		for(int subCount=0;subCount<=bb_std_lang.length(m_subObjects)-1;subCount=subCount+1)
			m_subObjects[subCount].p_Move();
		return(result);
	}
	
	/**
	 * Emptying both arrays after deleting means a second call finds no children to delete again.
	 */
	@Override
	public void p_Delete() {
		super.p_Delete();

		int spriteCount;
		for(spriteCount=0;spriteCount<=bb_std_lang.length(m_sprites)-1;spriteCount=spriteCount+1)
			m_sprites[spriteCount].p_Delete();
		m_sprites=(c_TSprite[])bb_std_lang.sliceArray(m_sprites, 0,0);
		for(spriteCount=0;spriteCount<=bb_std_lang.length(m_subObjects)-1;spriteCount=spriteCount+1)
			m_subObjects[spriteCount].p_Delete();
		m_subObjects=(c_TGameObject[])bb_std_lang.sliceArray(m_subObjects, 0,0);
	}
	/**
	 * Sprites get the field directly; sub-objects recurse.
	 */
	public final void p_SetRotation(float angle) {
		this.m_rotation=angle;
		for(int spriteCount=0;spriteCount<=bb_std_lang.length(m_sprites)-1;spriteCount=spriteCount+1)
			m_sprites[spriteCount].m_rotation=angle;
		for(int subCount=0;subCount<=bb_std_lang.length(m_subObjects)-1;subCount=subCount+1)
			m_subObjects[subCount].p_SetRotation(angle);
	}
	public final void p_SetInstanceAlpha(float alpha2) {
		super.p_SetInstanceAlpha(alpha2);
		for(int spriteCount=0;spriteCount<=bb_std_lang.length(m_sprites)-1;spriteCount=spriteCount+1)
			m_sprites[spriteCount].p_SetInstanceAlpha(alpha2);
		for(int subCount=0;subCount<=bb_std_lang.length(m_subObjects)-1;subCount=subCount+1)
			m_subObjects[subCount].p_SetInstanceAlpha(alpha2);
	}
	/**
	 * The delta must be taken before super.p_MoveTo changes m_x, or it would be zero. Moving from
	 * (10,10) to (15,8) shifts every child by (5,-2).
	 */
	public final void p_MoveTo(float x,float y) {
		float xChange=x-m_x;
		float yChange=y-m_y;
		super.p_MoveTo(x,y);
		//Move out sprites as well
		for(int spriteCount=0;spriteCount<=bb_std_lang.length(m_sprites)-1;spriteCount=spriteCount+1)
			m_sprites[spriteCount].p_MoveBy(xChange,yChange);
		for(int subCount=0;subCount<=bb_std_lang.length(m_subObjects)-1;subCount=subCount+1)
			m_subObjects[subCount].p_MoveBy(xChange,yChange);
	}
}
