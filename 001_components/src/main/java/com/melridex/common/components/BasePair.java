package com.melridex.common.components;

/**
 * A placeholder (display, e.g. "{0}") and the value that replaces it.
 */
public class BasePair {
	private String display;
	private String value;
	
	public String getDisplay() {
		return display;
	}
	
	public void setDisplay(String display) {
		this.display = display;
	}
	
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
}
