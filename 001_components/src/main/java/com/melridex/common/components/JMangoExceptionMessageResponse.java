/*
 * Response payload that adds one JMangoExceptionMessage under P0 and a list under P1 to the err,
 * ok and msg status KResult handles, matching the return types of the single Get and GetList
 * data-access calls. KResult.SetError passes a JMangoException's code and jmangoMessage on to its
 * two-argument SetError.
 */
package com.melridex.common.components;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

/**
 * NON_NULL leaves out whichever of the two members is null, so a reply holding only a single
 * message carries no P1 key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class JMangoExceptionMessageResponse extends KResult {
	@JsonProperty(value = "P0")
	private JMangoExceptionMessage singleJMangoExceptionMessage;
	@JsonProperty(value = "P1")
	private List<JMangoExceptionMessage> jmangoExceptionMessages;
	
	@JsonIgnore
	public String toJsonString() throws Exception{
		ObjectMapper mapper = new ObjectMapper();
		return mapper.writeValueAsString(this);
	}
	
	public JMangoExceptionMessage getSingleJMangoExceptionMessage() {
		return singleJMangoExceptionMessage;
	}
	public void setSingleJMangoExceptionMessage(JMangoExceptionMessage singleJMangoExceptionMessage) {
		this.singleJMangoExceptionMessage = singleJMangoExceptionMessage;
	}
	public List<JMangoExceptionMessage> getJMangoExceptionMessages() {
		return jmangoExceptionMessages;
	}
	public void setJMangoExceptionMessages(List<JMangoExceptionMessage> jmangoExceptionMessages) {
		this.jmangoExceptionMessages = jmangoExceptionMessages;
	}

}
