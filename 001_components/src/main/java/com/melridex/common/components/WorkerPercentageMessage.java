/*
 * Reports a progress percentage for a worker id with an optional tag, serialized as short-keyed
 * JSON. Instances are built either through setters or through the three-argument constructor, and
 * toJsonString writes them with a new default ObjectMapper.
 */
package com.melridex.common.components;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;

/**
 * NON_NULL drops only null fields, so a percentage of zero is still written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkerPercentageMessage {
	@JsonProperty("P0")
	private String workerId;

	/**
	 * No range is enforced, so values below 0 or above 100 pass through as given.
	 */
	@JsonProperty("P1")
	private BigDecimal percentage;
	
	@JsonProperty("P2")
	private String tag;
    
    /**
     * Jackson uses this no-arg constructor when reading a message back.
     */
    public WorkerPercentageMessage() {}
    
    public WorkerPercentageMessage(String workerId, BigDecimal percentage, String tag) {
    	this.workerId = workerId;
    	this.percentage = percentage;
    	this.tag = tag;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getWorkerId() {
		return workerId;
	}

	public void setWorkerId(String workerId) {
		this.workerId = workerId;
	}

	public BigDecimal getPercentage() {
		return percentage;
	}

	public void setPercentage(BigDecimal percentage) {
		this.percentage = percentage;
	}

	@JsonIgnore
	public String toJsonString() throws Exception{            
		ObjectMapper mapper = new ObjectMapper();
		return mapper.writeValueAsString(this);
	}
	
}
