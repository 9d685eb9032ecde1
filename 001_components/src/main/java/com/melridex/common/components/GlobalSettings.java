/*
 * Keeps one shared, mutable settings instance holding the culture code, "en" by default; tests
 * that change it restore it afterwards.
 */
package com.melridex.common.components;

public class GlobalSettings {
	private static final GlobalSettings current = new GlobalSettings();
	
	private String cultureCode = "en";
	
	public static GlobalSettings getCurrent() {
		return current;
	}
	
	public String getCultureCode() {
		return cultureCode;
	}
	
	public void setCultureCode(String cultureCode) {
		this.cultureCode = cultureCode;
	}
}
