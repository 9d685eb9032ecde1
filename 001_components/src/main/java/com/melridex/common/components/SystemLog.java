/*
 * Describes one audit-style log entry and serializes it to JSON with Jackson under short keys P0
 * to P11, so the wire names do not follow the field names. At class level NON_DEFAULT compares
 * each property with a freshly constructed instance, where every field is null, so unset fields
 * are left out of the output. The static factory SystemLog_Generate is the usual way to build an
 * entry. It stamps a random id, the current date and time and the user name, then copies the
 * caller's strings unchanged. Unknown keys are skipped on read.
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
import java.util.UUID;

@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SystemLog {
	
    /**
     * Renaming a Java field leaves the JSON unchanged, but changing a P key breaks any reader that
     * expects the old key.
     */
    @JsonProperty("P0")
    private UUID uniqueId;

	/**
	 * Dates go through the JMDateSerializer and JMDateDeserializer pair in both directions. The
	 * property-level NON_NULL replaces the class rule here, so only a null date is dropped.
	 */
	@JsonProperty("P1")
    @JsonSerialize(using=JMDateSerializer.class)
    @JsonDeserialize(using=JMDateDeserializer.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Date transactionDate;

	/**
	 * Uses the same serializers as transactionDate. The factory fills it from its own new Date()
	 * call, so it can differ from transactionDate by the few milliseconds between the two calls.
	 */
	@JsonProperty("P2")
    @JsonSerialize(using=JMDateSerializer.class)
    @JsonDeserialize(using=JMDateDeserializer.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Date transactionTime;

    @JsonProperty("P3")
    private String userName;

    @JsonProperty("P4")
    private String action;

    /**
     * before and after are free-form strings taken as given from the factory's arguments; nothing
     * here checks or parses them.
     */
    @JsonProperty("P5")
    private String before;

    @JsonProperty("P6")
    private String after;

    @JsonProperty("P7")
    private String objectName;

    @JsonProperty("P8")
    private String requestIp;

    @JsonProperty("P9")
    private String requestHostName;

    @JsonProperty("P10")
    private String requestInfo;

    @JsonProperty("P11")
    private String description;

    /**
     * Jackson needs this no-arg constructor to build an instance before filling fields during
     * deserialization.
     */
    public SystemLog() {

    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(UUID uniqueId) {
        this.uniqueId = uniqueId;
    }

    public Date getTransactionDate() {

        return transactionDate;
    }

    public void setTransactionDate(Date transactionDate) {

        this.transactionDate = transactionDate;
    }

    public Date getTransactionTime() {

        return transactionTime;
    }

    public void setTransactionTime(Date transactionTime) {

        this.transactionTime = transactionTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBefore() {
        return before;
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public String getAfter() {
        return after;
    }

    public void setAfter(String after) {
        this.after = after;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getRequestIp() {
        return requestIp;
    }

    public void setRequestIp(String requestIp) {
        this.requestIp = requestIp;
    }

    public String getRequestHostName() {
        return requestHostName;
    }

    public void setRequestHostName(String requestHostName) {
        this.requestHostName = requestHostName;
    }

    public String getRequestInfo() {
        return requestInfo;
    }

    public void setRequestInfo(String requestInfo) {
        this.requestInfo = requestInfo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @JsonIgnore
    public String toJsonString() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        return mapper.writeValueAsString(this);
    }

	public static SystemLog SystemLog_Generate(BaseUser baseUser,
			String action, String before, String after, String objectName,
			String requestIp, String requestHostName, String requestInfo,
			String description) {

		// With a null user the entry is still built, and its user name is whatever a default
		// BaseUser returns.
		if (baseUser==null)baseUser = new BaseUser();
		SystemLog systemlog = new SystemLog();
		systemlog.setUniqueId(UUID.randomUUID());
		systemlog.setTransactionDate(new Date());
		systemlog.setTransactionTime(new Date());
		systemlog.setUserName(baseUser.getUserName());
		systemlog.setAction(action);
		systemlog.setBefore(before);
		systemlog.setAfter(after);
		systemlog.setObjectName(objectName);
		systemlog.setRequestIp(requestIp);
		systemlog.setRequestHostName(requestHostName);
		systemlog.setRequestInfo(requestInfo);
		systemlog.setDescription(description);

		return systemlog;
	}
}
