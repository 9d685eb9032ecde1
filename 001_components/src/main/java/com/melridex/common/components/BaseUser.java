/*
 * Mutable holder of one user name, passed to SystemLog_Generate.
 */
package com.melridex.common.components;

public class BaseUser {
	private String userName;
	
	public String getUserName() {
		return userName;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
}
