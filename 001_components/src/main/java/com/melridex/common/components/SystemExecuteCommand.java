/*
 * Holds two string constants, Ping and ReloadSetting, each equal to its own name.
 */
package com.melridex.common.components;

public class SystemExecuteCommand {
	public static final String Ping ="Ping";
	public static final String ReloadSetting ="ReloadSetting";
}
