/*
 * Visual component holding an optional box, an optional header label and a list of buttons, which
 * p_AddButtonAuto places one after another along the step set by p_SetDirection. Moves and offsets
 * are passed on to the box, the header and every button as well as the base class. p_Draw reaches
 * the buttons only while visible, and p_Update only while visible and active. Only m_TMenu_new
 * creates the button list, so methods that walk it need that constructor.
 */
package com.telvaza.titanattacks.humble;

class c_TMenu extends c_TVisualComponent{
	c_TBox m_box = null;
	c_TLabel m_header = null;
	c_List19 m_buttonList = null;
	public final c_TMenu m_TMenu_new(float t_x,float t_y,c_TVisualComponent t_parent){
		super.m_TVisualComponent_new(0.0f,0.0f);
		m_buttonList=(new c_List19()).m_List_new();
		this.m_x=t_x;
		this.m_y=t_y;
		// The first auto-placed button goes at the menu's own position.
		m_nextX=t_x;
		m_nextY=t_y;
		this.m_parent=t_parent;
		return this;
	}
	public final c_TMenu m_TMenu_new2(){
		super.m_TVisualComponent_new(0.0f,0.0f);
		return this;
	}
	float m_nextX = .0f;
	float m_nextY = .0f;
	public final c_TButton p_AddButtonAuto(c_TButton t_button){
		t_button.p_MoveTo(m_nextX,m_nextY);
		m_buttonList.p_AddLast19(t_button);
		// Buttons take the menu's parent, not the menu itself, as their parent.
		t_button.m_parent=m_parent;
		// Both gaps are added each time; with p_SetDirection(0,60) on a menu at (100,200), buttons
		// land at (100,200), (160,200), (220,200), since the vertical gap stays 0.
		m_nextX+=(float)(m_gapX);
		m_nextY+=(float)(m_gapY);
		return t_button;
	}
	public final void p_Delete(){
		super.p_Delete();
		c_Enumerator17 t_=m_buttonList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TButton t_bt=t_.p_NextObject();
			t_bt.p_Delete();
		}
		m_buttonList.p_Clear();
		m_buttonList=null;
		if(m_header!=null){
			m_header.p_Delete();
		}
		m_header=null;
	}
	public final void p_Draw(){
		if(m_visible!=0){
			super.p_Draw();
			if(m_box!=null){
				m_box.p_Draw();
			}
			if(m_header!=null){
				m_header.p_Draw();
			}
			c_Enumerator17 t_=m_buttonList.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_TButton t_bt=t_.p_NextObject();
				t_bt.p_Draw();
			}
		}
	}
	public final c_TButton p_FindButton(String t_name){
		// The name is lower-cased before an exact compare, so only buttons whose stored names are
		// lower case can match; p_RemoveButtonByName compares the name as given.
		t_name=t_name.toLowerCase();
		c_Enumerator17 t_=m_buttonList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TButton t_bt=t_.p_NextObject();
			if(t_bt.m_name.compareTo(t_name)==0){
				return t_bt;
			}
		}
		return null;
	}
	public final void p_MoveBy(float t_x2,float t_y2){
		if(m_box!=null){
			m_box.p_MoveBy(t_x2,t_y2);
		}
		if(m_header!=null){
			m_header.p_MoveBy(t_x2,t_y2);
		}
		c_Enumerator17 t_=m_buttonList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TButton t_bt=t_.p_NextObject();
			t_bt.p_MoveBy(t_x2,t_y2);
		}
		// Children move by the same delta before the base component does.
		super.p_MoveBy(t_x2,t_y2);
	}
	public final void p_MoveTo(float t_newX,float t_newY){
		// Converting to a delta keeps every child at the same distance from the menu.
		p_MoveBy(t_newX-this.m_x,t_newY-this.m_y);
	}
	public final int p_RemoveButtonByName(String t_name){
		c_Enumerator17 t_=m_buttonList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TButton t_bt=t_.p_NextObject();
			if(t_bt.m_name.compareTo(t_name)==0){
				// Returns after the first match, so at most one button is removed.
				m_buttonList.p_RemoveFirst12(t_bt);
				return 1;
			}
		}
		return 0;
	}
	int m_direction = 0;
	int m_gapX = 0;
	int m_gapY = 0;
	public final void p_SetDirection(int t_dir,int t_gap){
		m_direction=t_dir;
		// Direction 0 sets the horizontal gap; any other value sets the vertical one, leaving the
		// other gap unchanged.
		if(m_direction==0){
			m_gapX=t_gap;
		}else{
			m_gapY=t_gap;
		}
	}
	public final void p_SetOffset(float t_x2,float t_y2){
		super.p_SetOffset(t_x2,t_y2);
		c_Enumerator17 t_=m_buttonList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TButton t_bt=t_.p_NextObject();
			t_bt.p_SetOffset(t_x2,t_y2);
		}
		if(m_box!=null){
			m_box.p_SetOffset(t_x2,t_y2);
		}
		if(m_header!=null){
			m_header.p_SetOffset(t_x2,t_y2);
		}
	}
	public final int p_Update(){
		if(m_visible!=0 && m_active!=0){
			c_Enumerator17 t_=m_buttonList.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_TButton t_bt=t_.p_NextObject();
				// The menu's sound flag applies to each button for this update only, then the
				// button is set back to 1.
				t_bt.m_useSound=m_useSound;
				t_bt.p_Update();
				t_bt.m_useSound=1;
			}
		}
		return 1;
	}
	public final int p_UpdateNoSound(){
		this.m_useSound=0;
		p_Update();
		this.m_useSound=1;
		return 1;
	}
}
