/*
 * Contract of getter and setter pairs for the SU and SP strings, the EnPass flag, a token key and
 * client device details: operating system, its version, device company and device model.
 */
package com.melridex.common.components;

public interface IUseBaseCred {
	String getSU();
	void setSU(String su);
	
	String getSP();
	void setSP(String sp);
	
	boolean isEnPass();
	void setEnPass(boolean enPass);
	String getTokenKey();
	void setTokenKey(String tokenKey);
	
	String getOperatingSystem();
	void setOperatingSystem(String operatingSystem);
	
	String getOperatingSystemVersion();
	void setOperatingSystemVersion(String operatingSystemVersion);
	
	String getDeviceCompany();
	void setDeviceCompany(String deviceCompany);
	
	String getDeviceModel();
	void setDeviceModel(String deviceModel);
}
