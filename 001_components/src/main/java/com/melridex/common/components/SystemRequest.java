/*
 * Carries a named system command, plus an app key and a clone source string, on top of KRequest as
 * short-keyed JSON. commandName is a plain string, so nothing here limits it to the
 * SystemExecuteCommand constants. Null fields are omitted on write, and unknown keys are ignored
 * on read.
 */
package com.melridex.common.components;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown=true)
public class SystemRequest extends KRequest {
	
	/**
	 * Serialized under key P0; any string, including one not in SystemExecuteCommand, passes
	 * through unchanged.
	 */
	@JsonProperty("P0")
	private String commandName;
	
	@JsonProperty("P1")
	private String appKey;

	@JsonProperty("P2")
	private String cloneAppSource;

	@JsonIgnore
	public String toJsonString() throws Exception{            
		ObjectMapper mapper = new ObjectMapper();
		return mapper.writeValueAsString(this);
	}

	public String getCommandName() {
		return commandName;
	}

	public void setCommandName(String commandName) {
		this.commandName = commandName;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getCloneAppSource() {
		return cloneAppSource;
	}

	public void setCloneAppSource(String cloneAppSource) {
		this.cloneAppSource = cloneAppSource;
	}
}
