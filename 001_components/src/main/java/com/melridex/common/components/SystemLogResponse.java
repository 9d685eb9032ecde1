/*
 * Returns log data on top of KResult. It carries either one SystemLog or a list of them under keys
 * P0 and P1, and toJsonString serializes the whole object with a new default ObjectMapper.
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
public class SystemLogResponse extends KResult {
    
    /**
     * P0 and P1 are independent; nothing here prevents setting both or neither, and a null one is
     * simply omitted from JSON.
     */
    @JsonProperty("P0")
    private SystemLog singleSystemLog;
    
    @JsonProperty("P1")
    private List<SystemLog> systemLogs;
    
    @JsonIgnore
    public String toJsonString() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        return mapper.writeValueAsString(this);
    }

    public SystemLog getSingleSystemLog() {
        return singleSystemLog;
    }

    public void setSingleSystemLog(SystemLog singleSystemLog) {
        this.singleSystemLog = singleSystemLog;
    }

    public List<SystemLog> getSystemLogs() {
        return systemLogs;
    }

    public void setSystemLogs(List<SystemLog> systemLogs) {
        this.systemLogs = systemLogs;
    }
}
