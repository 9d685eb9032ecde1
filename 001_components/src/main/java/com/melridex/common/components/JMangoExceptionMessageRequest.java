/*
 * Request payload extending KRequest with one JMangoExceptionMessage under P0 and a list of items
 * under P1; the filter has the same type as the filter argument of JMangoExceptionMessage_GetList,
 * and unknown keys are ignored when reading.
 */
package com.melridex.common.components;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

/**
 * NON_NULL leaves a null filter or a null item list out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class JMangoExceptionMessageRequest extends KRequest{
	@JsonProperty(value = "P0")
	private JMangoExceptionMessage filter;
	@JsonProperty(value = "P1")
	private List<JMangoExceptionMessage> items;
	
	@JsonIgnore
	public String toJsonString()  throws Exception{
		ObjectMapper mapper = new ObjectMapper();
		return mapper.writeValueAsString(this);
	}
	public JMangoExceptionMessage getFilter() {
		return filter;
	}
	public void setFilter(JMangoExceptionMessage filter) {
		this.filter = filter;
	}
	public List<JMangoExceptionMessage> getItems() {
		return items;
	}
	public void setItems(List<JMangoExceptionMessage> items) {
		this.items = items;
	}
	
	
}
