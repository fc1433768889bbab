/*
 * Plain record of an enemy slot: its m_gidrahType, coordinates and starting row.
 */
package com.telvaza.titanattacks.humble;

class c_TEnemyPosition
{
	c_TEnemyObject m_gidrahType = null;
	float m_x = .0f;
	float m_badX = .0f;
	float m_y = .0f;
	int m_initialRow = 0;
	public final c_TEnemyPosition m_TEnemyPosition_new()
	{
		return this;
	}
}
