/*
 * JUnit checks of the generated collections. One test covers list order, removal while
 * enumerating, backward walks, front insertion, First, Last and ToArray. The other covers 200
 * shuffled keys in two string maps, duplicate refusal, misses, sorted values, the smaller banks
 * and an IntMap.
 */
package com.telvaza.titanattacks.humble;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The Monkey List, Map and IntMap rules the game's object lists and banks rest on. */
public class CollectionsTest {
	/**
	 * Fresh, distinct objects, so the assertions below can tell them apart by identity.
	 */
	static c_TEnemyObject[] enemies(int t_n){
		c_TEnemyObject[] t_e=new c_TEnemyObject[t_n];
		for(int t_i=0;t_i<t_n;t_i++){
			t_e[t_i]=new c_TEnemyObject();
		}
		return t_e;
	}

	@Test
	public void listOrderAndRemovalWhileEnumerating() {
		c_TEnemyObject[] t_e=enemies(5);
		c_List6 t_list=new c_List6().m_List_new();
		for(c_TEnemyObject t_o : t_e){
			t_list.p_AddLast6(t_o);
		}
		// Removing the element just returned goes on with the next; a removed later one is skipped.
		List<c_TEnemyObject> t_seen=new ArrayList<>();
		// Trace: e0 is seen; e1 is seen and removed; e2 is seen and removes e3 ahead; e4 is seen.
		// The list keeps e0, e2 and e4.
		for(c_Enumerator5 t_it=t_list.p_ObjectEnumerator();t_it.p_HasNext();){
			c_TEnemyObject t_o=t_it.p_NextObject();
			t_seen.add(t_o);
			if(t_o==t_e[1]){
				t_list.p_RemoveFirst5(t_o);
			}else if(t_o==t_e[2]){
				t_list.p_RemoveFirst5(t_e[3]);
			}
		}
		assertEquals(Arrays.asList(t_e[0],t_e[1],t_e[2],t_e[4]),t_seen);
		assertEquals(3,t_list.p_Count());
		t_seen.clear();
		// The backward walk removes each element right after returning it and still reaches the
		// front.
		for(c_BackwardsEnumerator2 t_it=t_list.p_Backwards().p_ObjectEnumerator();t_it.p_HasNext();){
			c_TEnemyObject t_o=t_it.p_NextObject();
			t_seen.add(t_o);
			t_list.p_RemoveFirst5(t_o);
		}
		assertEquals(Arrays.asList(t_e[4],t_e[2],t_e[0]),t_seen);
		assertEquals(0,t_list.p_Count());
		t_list.p_AddLast6(t_e[1]);
		// After p_Clear no enumerator may find anything, even though a node was just added.
		t_list.p_Clear();
		assertFalse(t_list.p_ObjectEnumerator().p_HasNext());

		c_List11 t_first=new c_List11().m_List_new();
		c_TEnemyBullet t_a=new c_TEnemyBullet(),t_b=new c_TEnemyBullet();
		// Each p_AddFirst2 goes in front, so t_b, added second, is enumerated first.
		t_first.p_AddFirst2(t_a);
		t_first.p_AddFirst2(t_b);
		c_Enumerator7 t_it=t_first.p_ObjectEnumerator();
		assertSame(t_b,t_it.p_NextObject());
		assertSame(t_a,t_it.p_NextObject());
		assertFalse(t_it.p_HasNext());

		c_List2 t_sprites=new c_List2().m_List_new();
		assertTrue(t_sprites.p_IsEmpty());
		t_sprites.p_AddLast2(t_e[0]);
		t_sprites.p_AddLast2(t_e[1]);
		assertSame(t_e[1],t_sprites.p_Last());
		assertFalse(t_sprites.p_IsEmpty());

		c_List7 t_patterns=new c_List7().m_List_new();
		c_TPattern[] t_p={new c_TPattern(),new c_TPattern(),new c_TPattern()};
		for(c_TPattern t_x : t_p){
			t_patterns.p_AddLast7(t_x);
		}
		// p_ToArray must return the elements in insertion order.
		assertArrayEquals(t_p,t_patterns.p_ToArray());
		c_List16 t_backs=new c_List16().m_List_new();
		c_TBackgroundData t_bg=new c_TBackgroundData();
		t_backs.p_AddLast16(t_bg);
		t_backs.p_AddLast16(new c_TBackgroundData());
		assertSame(t_bg,t_backs.p_First());
	}

	@Test
	public void mapsOrderKeepFirstAndLookUp() {
		// Inserted out of order, so the tree has to rebalance; values come back in key order.
		c_StringMap2 t_atlas=new c_StringMap2().m_StringMap_new();
		c_StringMap7 t_behaviours=new c_StringMap7().m_StringMap_new();
		List<String> t_keys=new ArrayList<>();
		for(int t_i=0;t_i<200;t_i++){
			// 37 and 200 share no factor, so i*37%200 hits each of 0 to 199 once in mixed order:
			// i=6 gives 222%200=22, key k022. Padding with %03d makes string order equal numeric
			// order.
			String t_k=String.format("k%03d",t_i*37%200);
			c_CSubTextureAtlas t_s=new c_CSubTextureAtlas();
			t_s.m_file=t_k;
			assertTrue(t_atlas.p_Add4(t_k,t_s));
			c_TBehaviour t_b=new c_TBehaviour();
			t_b.m_name=t_k;
			assertTrue(t_behaviours.p_Add12(t_k,t_b));
			t_keys.add(t_k);
		}
		// A repeated key is refused, and the lines below check that the first value's m_file is
		// still stored.
		assertFalse(t_atlas.p_Add4("k007",new c_CSubTextureAtlas()));
		assertFalse(t_behaviours.p_Add12("k007",new c_TBehaviour()));
		assertEquals("k007",t_atlas.p_Get("k007").m_file);
		assertEquals("k007",t_behaviours.p_Get("k007").m_name);
		assertNull(t_atlas.p_Get("k200"));
		// The test expects lookups to be case-sensitive: K007 differs from k007 only in case.
		assertNull(t_behaviours.p_Get("K007"));
		// Natural String order, which both value walks must reproduce.
		t_keys.sort(null);
		List<String> t_a=new ArrayList<>(),t_b=new ArrayList<>();
		for(c_ValueEnumerator t_it=t_atlas.p_Values().p_ObjectEnumerator();t_it.p_HasNext();){
			t_a.add(t_it.p_NextObject().m_file);
		}
		for(c_ValueEnumerator2 t_it=t_behaviours.p_Values().p_ObjectEnumerator();t_it.p_HasNext();){
			t_b.add(t_it.p_NextObject().m_name);
		}
		assertEquals(t_keys,t_a);
		assertEquals(t_keys,t_b);
		// A new, empty map's value enumerator has nothing to return.
		assertFalse(new c_StringMap2().m_StringMap_new().p_Values().p_ObjectEnumerator().p_HasNext());

		// The banks: a second entry of a name keeps the first, Clear empties.
		c_TAnimArray t_arr=new c_TAnimArray();
		c_StringMap3 t_arrays=new c_StringMap3().m_StringMap_new();
		t_arrays.p_Add5("walk",t_arr);
		assertFalse(t_arrays.p_Add5("walk",new c_TAnimArray()));
		assertSame(t_arr,t_arrays.p_Get("walk"));
		// After p_Clear a key added earlier is gone.
		t_arrays.p_Clear();
		assertNull(t_arrays.p_Get("walk"));
		c_TAnimSequence t_seq=new c_TAnimSequence();
		c_StringMap4 t_seqs=new c_StringMap4().m_StringMap_new();
		t_seqs.p_Add6("walk",t_seq);
		assertFalse(t_seqs.p_Add6("walk",new c_TAnimSequence()));
		assertSame(t_seq,t_seqs.p_Get("walk"));
		c_TParticleEmitterTemplate t_em=new c_TParticleEmitterTemplate();
		c_StringMap5 t_ems=new c_StringMap5().m_StringMap_new();
		t_ems.p_Add8("smoke",t_em);
		assertFalse(t_ems.p_Add8("smoke",new c_TParticleEmitterTemplate()));
		assertSame(t_em,t_ems.p_Get("smoke"));
		c_TGameObject t_go=new c_TGameObject();
		c_StringMap6 t_gos=new c_StringMap6().m_StringMap_new();
		t_gos.p_Add10("ship",t_go);
		assertFalse(t_gos.p_Add10("ship",new c_TGameObject()));
		assertSame(t_go,t_gos.p_Get("ship"));
		// A prefix of a stored key does not match.
		assertNull(t_gos.p_Get("shi"));

		c_IntMap t_modes=new c_IntMap().m_IntMap_new();
		// Each key packs two numbers, one shifted into the high 16 bits: 640<<16|960 is
		// 640*65536+960 = 41944000.
		assertTrue(t_modes.p_Insert(640<<16|960,null));
		assertTrue(t_modes.p_Insert(320<<16|480,null));
		assertTrue(t_modes.p_Insert(1024<<16|768,null));
		assertFalse(t_modes.p_Insert(320<<16|480,null));
		assertTrue(t_modes.p_Contains2(640<<16|960) && t_modes.p_Contains2(320<<16|480) && t_modes.p_Contains2(1024<<16|768));
		// 480<<16|320 is 320<<16|480 with its halves swapped and must count as a different key.
		assertFalse(t_modes.p_Contains2(480<<16|320));
	}
}
