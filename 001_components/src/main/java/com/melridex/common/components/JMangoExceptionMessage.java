/*
 * Jackson-mapped message text for one error code in one culture, with an enum code; the fields map
 * to the short keys P0 to P3, unknown keys are ignored when reading, and JMangoExceptionHelper
 * builds the same shape as its fallback.
 */
package com.melridex.common.components;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Unlike the NON_DEFAULT classes here, NON_NULL still writes an errorCode of 0 because an int is
 * never null; only null strings are dropped.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class JMangoExceptionMessage {
	@JsonProperty(value = "P0")
	private int errorCode;
	@JsonProperty(value = "P1")
	private String errorMessage;
	@JsonProperty(value = "P2")
	private String cultureCode;
	@JsonProperty(value = "P3")
    private String enumCode;
	
	public int getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	public String getCultureCode() {
		return cultureCode;
	}
	public void setCultureCode(String cultureCode) {
		this.cultureCode = cultureCode;
	}
	public String getEnumCode() {
		return enumCode;
	}
	public void setEnumCode(String enumCode) {
		this.enumCode = enumCode;
	}
	
	@JsonIgnore
	public String toJsonString()  throws Exception{
		// A fresh ObjectMapper with default settings is built on each call, so only these
		// annotations shape the output.
		ObjectMapper mapper = new ObjectMapper();
		return mapper.writeValueAsString(this);
	}
	
}
