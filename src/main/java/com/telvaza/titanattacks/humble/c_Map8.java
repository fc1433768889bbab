/*
 * Maps string keys to c_TBehaviour values in a red-black tree ordered by p_Compare. p_Add12
 * descends to an empty slot, hangs a red node there and calls p_InsertFixup8, which recolours and
 * rotates to rebalance. p_Get repeats the descent without changes, p_Clear drops the tree, and
 * p_FirstNode gives the starting point for the in-order value walk that p_Values returns. The
 * rotations and the successor walk both rely on m_parent matching the child links.
 */
package com.telvaza.titanattacks.humble;

/**
 * Monkey Map: a red-black tree (colour -1 red, 1 black) ordered by the subclass's p_Compare.
 */
abstract class c_Map8 {
	c_Node14 m_root=null;
	public final c_Map8 m_Map_new() {
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	/**
	 * Returns false and keeps the old value when the key is already present.
	 */
	public final boolean p_Add12(String t_key,c_TBehaviour t_value) {
		c_Node14 t_node=m_root;
		c_Node14 t_parent=null;
		// Holds the comparison with the final t_parent, which puts the new node on the right when
		// positive and on the left otherwise.
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				return false;
			}
		}
		// New nodes are red (-1), keeping black heights equal, so only a red-red pair can break
		// the rules.
		t_node=new c_Node14().m_Node_new(t_key,t_value,-1,t_parent);
		if(t_parent!=null){
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			p_InsertFixup8(t_node);
		}else{
			m_root=t_node;
		}
		return true;
	}
	public final int p_Clear() {
		// One assignment empties the map, leaving the old nodes to the garbage collector.
		m_root=null;
		return 0;
	}
	public final c_TBehaviour p_Get(String t_key) {
		c_Node14 t_node=m_root;
		while(t_node!=null){
			int t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				return t_node.m_value;
			}
		}
		// Null covers both an absent key and a stored null value.
		return null;
	}
	public final c_MapValues2 p_Values() {
		return new c_MapValues2().m_MapValues_new(this);
	}
	/**
	 * The leftmost node has the smallest key under p_Compare; an empty tree gives null.
	 */
	public final c_Node14 p_FirstNode() {
		if(m_root==null){
			return null;
		}
		c_Node14 t_node=m_root;
		while(t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	/**
	 * The right child takes t_node's place with t_node as its left child. The child's old left
	 * subtree moves under t_node, so key order holds. It needs a non-null t_node.m_right.
	 */
	public final int p_RotateLeft8(c_Node14 t_node) {
		c_Node14 t_child=t_node.m_right;
		t_node.m_right=t_child.m_left;
		if(t_child.m_left!=null){
			t_child.m_left.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent!=null){
			if(t_node==t_node.m_parent.m_left){
				t_node.m_parent.m_left=t_child;
			}else{
				t_node.m_parent.m_right=t_child;
			}
		}else{
			m_root=t_child;
		}
		t_child.m_left=t_node;
		t_node.m_parent=t_child;
		return 0;
	}
	public final int p_RotateRight8(c_Node14 t_node) {
		c_Node14 t_child=t_node.m_left;
		t_node.m_left=t_child.m_right;
		if(t_child.m_right!=null){
			t_child.m_right.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent!=null){
			if(t_node==t_node.m_parent.m_right){
				t_node.m_parent.m_right=t_child;
			}else{
				t_node.m_parent.m_left=t_child;
			}
		}else{
			m_root=t_child;
		}
		t_child.m_right=t_node;
		t_node.m_parent=t_child;
		return 0;
	}
	public final int p_InsertFixup8(c_Node14 t_node) {
		// Runs while the parent is red and has a parent. A red uncle means recolouring and moving
		// two levels up; otherwise rotations repair the tree and stop the loop.
		while(t_node.m_parent!=null && t_node.m_parent.m_color==-1 && t_node.m_parent.m_parent!=null){
			if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
				c_Node14 t_uncle=t_node.m_parent.m_parent.m_right;
				if(t_uncle!=null && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						p_RotateLeft8(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateRight8(t_node.m_parent.m_parent);
				}
			}else{
				c_Node14 t_uncle=t_node.m_parent.m_parent.m_left;
				if(t_uncle!=null && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_left){
						t_node=t_node.m_parent;
						p_RotateRight8(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateLeft8(t_node.m_parent.m_parent);
				}
			}
		}
		// The root ends black after every insertion that reaches the fixup.
		m_root.m_color=1;
		return 0;
	}
}
