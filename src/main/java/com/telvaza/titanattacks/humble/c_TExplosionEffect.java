/*
 * Draws an expanding, fading explosion ring. Init6 sets the maximum radius, the expansion duration
 * and the fade duration. Each Update advances m_tick and ramps m_outerRadius from 0 to m_radius
 * over the duration. Draw then scales the texture to that radius and fades alpha out over the fade
 * period.
 */
package com.telvaza.titanattacks.humble;

class c_TExplosionEffect extends c_TSprite
{
	int m_duration = 0;
	int m_fadeDuration = 0;
	c_TGameImage m_texture = null;
	int m_tick = 0;
	float m_outerRadius = .0f;
	float m_innerRadius = .0f;
	public final c_TExplosionEffect m_TExplosionEffect_new()
	{
		super.m_TSprite_new(0.0f,0.0f);
		return this;
	}
	public final c_TExplosionEffect p_CloneExplosionEffect()
	{
		c_TExplosionEffect t_result = new c_TExplosionEffect().m_TExplosionEffect_new();
		// Only the settings are cloned, so the new effect starts at tick 0 with zero radii.
		t_result.p_Init6((int)m_radius,m_duration,m_fadeDuration,m_texture);
		return t_result;
	}
	@Override
	public final void p_Delete()
	{
		super.p_Delete();
		m_texture=null;
	}
	@Override
	public final void p_Draw()
	{
		// Alpha falls from 1 toward 0 as m_tick goes from m_duration to m_duration plus
		// m_fadeDuration. The scale is the outer radius over 32, so a radius of 64 draws at double
		// size.
		m_alpha=bb_CommonFunctions.g_ccLinearInterpolate(1.0f,0.0f,(float)(m_tick-m_duration)/(float)m_fadeDuration);
		p_SetScale(m_outerRadius/32.0f);
		super.p_Draw();
	}
	public final float p_GetRadius()
	{
		return m_outerRadius;
	}
	public final void p_Init6(int t_radius,int t_duration,int t_fadeDuration,c_TGameImage t_texture)
	{
		m_radius=(float)(t_radius);
		m_duration=t_duration;
		m_fadeDuration=t_fadeDuration;
		m_texture=t_texture;
		m_mainImage=t_texture;
		m_discardImages=0;
	}
	public final int p_IsActive()
	{
		// Active until the fade ends. IsExploding is true only during the main duration.
		return ((m_tick<m_duration+m_fadeDuration)?1:0);
	}
	public final int p_IsExploding()
	{
		return ((m_tick<m_duration)?1:0);
	}
	@Override
	public final int p_Update()
	{
		super.p_Update();
		m_tick+=1;
		m_outerRadius=bb_CommonFunctions.g_ccFastRampInterpolate(0.0f,m_radius,(float)m_tick/(float)m_duration);
		m_innerRadius=bb_CommonFunctions.g_ccFastRampInterpolate(0.0f,m_radius,(float)(m_tick-m_duration)/(float)m_fadeDuration);
		return 1;
	}
}
