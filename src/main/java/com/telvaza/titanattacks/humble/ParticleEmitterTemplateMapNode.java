/*
 * Tree node pairing a String key with a c_TParticleEmitterTemplate; besides key and value it keeps
 * left, right and parent links and an int colour, and m_Node_new sets all but the children.
 */
package com.telvaza.titanattacks.humble;

class ParticleEmitterTemplateMapNode {
	String m_key = "";
	ParticleEmitterTemplateMapNode m_right = null;
	ParticleEmitterTemplateMapNode m_left = null;
	c_TParticleEmitterTemplate m_value = null;
	int m_color = 0;
	ParticleEmitterTemplateMapNode m_parent = null;
	public final ParticleEmitterTemplateMapNode m_Node_new(String t_key,c_TParticleEmitterTemplate t_value,int t_color,ParticleEmitterTemplateMapNode t_parent) {
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
	public final ParticleEmitterTemplateMapNode m_Node_newDefault() {
		return this;
	}
}
