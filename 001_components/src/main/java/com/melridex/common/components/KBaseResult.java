package com.melridex.common.components;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A new result is ok; SetError records the error code and message and makes it not ok.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
public class KBaseResult {
	@JsonProperty(value = "err")
	protected int err;
	@JsonProperty(value = "ok")
	protected boolean ok = true;
	@JsonProperty(value = "msg")
	protected String msg;
	
	public void SetError(int errorCode, String message) {
		this.err = errorCode;
		this.msg = message;
		this.ok = false;
	}
}
