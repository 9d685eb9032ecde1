/*
 * Response payload that adds one EnumDisplay under P0 and a list under P1 to the err, ok and msg
 * status that KResult handles. These match the return types of EnumDisplay_Get and
 * EnumDisplay_GetList, and KResult.SetResult can merge another result's status into this one.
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
public class EnumDisplayResponse extends KResult{
	/**
	 * Either member may stay null, and the class-level NON_DEFAULT rule then leaves its key out of
	 * the JSON.
	 */
	@JsonProperty(value = "P0")
	private EnumDisplay singleEnumDisplay;
	@JsonProperty(value = "P1")
	private List<EnumDisplay> enumDisplays;

	@JsonIgnore
	public String toJsonString() throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		return mapper.writeValueAsString(this);
	}

	public EnumDisplay getSingleEnumDisplay() {
		return singleEnumDisplay;
	}

	public void setSingleEnumDisplay(EnumDisplay singleEnumDisplay) {
		this.singleEnumDisplay = singleEnumDisplay;
	}

	public List<EnumDisplay> getEnumDisplays() {
		return enumDisplays;
	}

	public void setEnumDisplays(List<EnumDisplay> enumDisplays) {
		this.enumDisplays = enumDisplays;
	}
	
}
