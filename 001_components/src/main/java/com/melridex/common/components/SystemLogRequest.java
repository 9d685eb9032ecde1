/*
 * Carries a query for system log entries on top of KRequest. It holds a SystemLog used as a
 * filter, a list of entries and a date range, all under short JSON keys. Null fields are dropped
 * from the output.
 */
package com.melridex.common.components;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SystemLogRequest extends KRequest {

    @JsonProperty("P0")
    private SystemLog filter;

    @JsonProperty("P1")
    private List<SystemLog> items;

    /**
     * Unlike SystemLog, these dates have no custom serializer, so toJsonString's default
     * ObjectMapper writes them as epoch-millisecond numbers.
     */
    @JsonProperty("P2")
    private Date fromDate;

    @JsonProperty("P3")
    private Date toDate ;
    
    /**
     * Uses a new default ObjectMapper on each call, so serialization errors surface as Exception.
     */
    @JsonIgnore
    public String toJsonString() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        return mapper.writeValueAsString(this);
    }

    public SystemLog getFilter() {
        return filter;
    }

    public void setFilter(SystemLog filter) {
        this.filter = filter;
    }

    public List<SystemLog> getItems() {
        return items;
    }

    public void setItems(List<SystemLog> items) {
        this.items = items;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }
}
