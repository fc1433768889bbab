package com.telvaza.titanattacks.humble;

class c_MyApp extends c_App {
	public final c_MyApp m_MyApp_new() {
		super.m_App_new();
		return this;
	}
}
