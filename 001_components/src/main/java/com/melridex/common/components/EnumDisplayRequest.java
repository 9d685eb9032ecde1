/*
 * Request payload extending KRequest that carries one EnumDisplay under P0 and a list of
 * EnumDisplay items under P1. The NON_DEFAULT rule leaves null members out of the JSON, and
 * unknown keys are ignored when reading.
 */
package com.melridex.common.components;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
public class EnumDisplayRequest extends KRequest {
	/**
	 * This has the same type as the filter argument of EnumDisplay_GetList.
	 */
	@JsonProperty(value = "P0")
	private EnumDisplay filter;
	@JsonProperty(value = "P1")
	private List<EnumDisplay> items;

	@JsonIgnore
	public String toJsonString() throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		return mapper.writeValueAsString(this);
	}

	public EnumDisplay getFilter() {
		return filter;
	}

	public void setFilter(EnumDisplay filter) {
		this.filter = filter;
	}

	public List<EnumDisplay> getItems() {
		return items;
	}

	public void setItems(List<EnumDisplay> items) {
		this.items = items;
	}

}
