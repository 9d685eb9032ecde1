/*
 * Holds one email record, including its addressing, timestamps, SMTP settings and attachment
 * paths, as a plain bean that Jackson maps to and from JSON. Each field is written under a short
 * key from P0 to P25 instead of its Java name. Values equal to their defaults (null, 0, false) are
 * left out of the output, and unknown keys are ignored when reading. The four date fields use
 * `JMDateSerializer` and `JMDateDeserializer`. `toJsonString` serializes the current state with a
 * fresh `ObjectMapper`.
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
import java.util.List;
import java.util.UUID;

/**
 * With class-level `NON_DEFAULT`, defaults come from an instance built by the no-arg constructor,
 * so a 0 `status`, a 0 `emailType` or a false `smtpEnableSLL` are omitted and read back as the
 * same defaults.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
public class EmailObject {
    /**
     * The JSON keys come from these annotations, not the field names, so renaming a field keeps
     * the JSON the same while changing a key breaks reading of JSON written with the old key.
     */
    @JsonProperty("P0")
    private UUID id;

    @JsonProperty("P1")
    private String subject;

    @JsonProperty("P2")
    private String body;

    @JsonProperty("P3")
    private String fromDisplayName;

    @JsonProperty("P4")
    private String fromEmail;

    /**
     * The field-level `NON_NULL` here applies to this date instead of the class rule, so it is
     * left out only when null.
     */
    @JsonProperty("P5")
    @JsonSerialize(using = JMDateSerializer.class)
    @JsonDeserialize(using = JMDateDeserializer.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Date transactionDate;

    @JsonProperty("P6")
    @JsonSerialize(using = JMDateSerializer.class)
    @JsonDeserialize(using = JMDateDeserializer.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Date createdTime;

    @JsonProperty("P7")
    private String senderDisplayName;

    @JsonProperty("P8")
    private String senderEmail;

    @JsonProperty("P9")
    private String toEmail;

    /**
     * Holds the Cc addresses as a single string, not a list.
     */
    @JsonProperty("P10")
    private String toCCList;

    /**
     * A 0 status is omitted from the JSON, and none of the `EmailObjectStatus` values is 0.
     */
    @JsonProperty("P11")
    private int status;

    @JsonProperty("P12")
    @JsonSerialize(using = JMDateSerializer.class)
    @JsonDeserialize(using = JMDateDeserializer.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Date sendTime;

    /**
     * A 0 type is likewise omitted, and the `EmailObjectType` values start at 1.
     */
    @JsonProperty("P13")
    private int emailType;

    //region Properties
    @JsonProperty("P14")
    private String productCode;

    @JsonProperty("P15")
    private String productInstanceCode;

    @JsonProperty("P16")
    private String routeCode;
    //endregion

    @JsonProperty("P17")
    private String smtpHost;

    /**
     * Held as a string here, while `EmailHelper.withPort` takes an int, so any conversion happens
     * outside these two classes.
     */
    @JsonProperty("P18")
    private String smtpPort;

    /**
     * False is omitted from the JSON by the class-level rule and read back as false.
     */
    @JsonProperty("P19")
    private boolean smtpEnableSLL;

    @JsonProperty("P20")
    private String smtpUserName;

    @JsonProperty("P21")
    private String smtpDisplayName;

    @JsonProperty("P22")
    @JsonSerialize(using = JMDateSerializer.class)
    @JsonDeserialize(using = JMDateDeserializer.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Date lastUpdatedTime;

    @JsonProperty("P23")
    private String smtpPassword;

    /**
     * Holds file paths rather than file contents, and a null list is left out of the JSON.
     */
    @JsonProperty("P24")
    private List<String> attachmentFilePaths;

    @JsonProperty("P25")
    private String bccList;

    /**
     * A new `ObjectMapper` is made on every call, so only these annotations shape the output, and
     * any Jackson error propagates to the caller.
     */
    @JsonIgnore
    public String toJsonString() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        return mapper.writeValueAsString(this);
    }

    /**
     * Jackson needs this no-arg constructor both to create instances when reading and to find the
     * default values compared by `NON_DEFAULT`.
     */
    public EmailObject() {

    }

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getFromDisplayName() {
        return fromDisplayName;
    }

    public void setFromDisplayName(String fromDisplayName) {
        this.fromDisplayName = fromDisplayName;
    }

    public String getFromEmail() {
        return fromEmail;
    }

    public void setFromEmail(String fromEmail) {
        this.fromEmail = fromEmail;
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public String getSenderDisplayName() {
        return senderDisplayName;
    }

    public void setSenderDisplayName(String senderDisplayName) {
        this.senderDisplayName = senderDisplayName;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public String getToEmail() {
        return toEmail;
    }

    public void setToEmail(String toEmail) {
        this.toEmail = toEmail;
    }

    public String getToCCList() {
        return toCCList;
    }

    public void setToCCList(String toCCList) {
        this.toCCList = toCCList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public int getEmailType() {
        return emailType;
    }

    public void setEmailType(int emailType) {
        this.emailType = emailType;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductInstanceCode() {
        return productInstanceCode;
    }

    public void setProductInstanceCode(String productInstanceCode) {
        this.productInstanceCode = productInstanceCode;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public String getSmtpHost() {
        return smtpHost;
    }

    public void setSmtpHost(String smtpHost) {
        this.smtpHost = smtpHost;
    }

    public String getSmtpPort() {
        return smtpPort;
    }

    public void setSmtpPort(String smtpPort) {
        this.smtpPort = smtpPort;
    }

    public boolean isSmtpEnableSLL() {
        return smtpEnableSLL;
    }

    public void setSmtpEnableSLL(boolean smtpEnableSLL) {
        this.smtpEnableSLL = smtpEnableSLL;
    }

    public String getSmtpUserName() {
        return smtpUserName;
    }

    public void setSmtpUserName(String smtpUserName) {
        this.smtpUserName = smtpUserName;
    }

    public String getSmtpDisplayName() {
        return smtpDisplayName;
    }

    public void setSmtpDisplayName(String smtpDisplayName) {
        this.smtpDisplayName = smtpDisplayName;
    }

    public Date getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public void setLastUpdatedTime(Date lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public String getSmtpPassword() {
        return smtpPassword;
    }

    public void setSmtpPassword(String smtpPassword) {
        this.smtpPassword = smtpPassword;
    }

    public List<String> getAttachmentFilePaths() {
        return attachmentFilePaths;
    }

    public void setAttachmentFilePaths(List<String> attachmentFilePaths) {
        this.attachmentFilePaths = attachmentFilePaths;
    }

    public String getBccList() {
        return bccList;
    }

    public void setBccList(String bccList) {
        this.bccList = bccList;
    }
}
