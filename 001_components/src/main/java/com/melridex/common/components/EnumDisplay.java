/*
 * Jackson-mapped record of enumType, enumName, enumValue, languageCode, display text and an
 * optional lastUpdatedTime, written under the short keys P0 to P5. The first four fields are the
 * lookup key that IUseEnumDisplayDataAccess.EnumDisplay_Get takes, and unknown keys are ignored
 * when reading.
 */
package com.melridex.common.components;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

/**
 * NON_DEFAULT drops every field still equal to a freshly constructed instance's value, so an
 * enumValue of 0 and any null string are left out, and reading JSON without P2 gives 0 again.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
public class EnumDisplay{
	@JsonProperty(value = "P0")
	private String enumType;
	@JsonProperty(value = "P1")
	private String enumName;
	@JsonProperty(value = "P2")
	private int enumValue;
	@JsonProperty(value = "P3")
	private String languageCode;
	@JsonProperty(value = "P4")
	private String display;
	/**
	 * The field-level NON_NULL overrides the class rule for the date, and the JMDateSerializer and
	 * JMDateDeserializer pair converts it in both directions.
	 */
	@JsonProperty(value = "P5")
	@JsonSerialize(using = JMDateSerializer.class)
	@JsonDeserialize(using = JMDateDeserializer.class)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private Date lastUpdatedTime;

	public String getEnumType() {
		return enumType;
	}

	public void setEnumType(String enumType) {
		this.enumType = enumType;
	}

	public String getEnumName() {
		return enumName;
	}

	public void setEnumName(String enumName) {
		this.enumName = enumName;
	}

	public int getEnumValue() {
		return enumValue;
	}

	public void setEnumValue(int enumValue) {
		this.enumValue = enumValue;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public Date getLastUpdatedTime() {
		return lastUpdatedTime;
	}

	public void setLastUpdatedTime(Date lastUpdatedTime) {
		this.lastUpdatedTime = lastUpdatedTime;
	}

	@JsonIgnore
	public String toJsonString() throws Exception {
		// A new ObjectMapper with default settings is built on each call, so only the annotations
		// on this class shape the output.
		ObjectMapper mapper = new ObjectMapper();
		return mapper.writeValueAsString(this);
	}

}
