/*
 * Carries one HTTP exchange: the request as it was sent, the status, the body, optional error text
 * and headers, and the elapsed time. NetRxHelper.execute fills it. generateLogFrom renders it as a
 * two-arrow text block chosen by a NetLogConfig, and to() maps the body to a type through Jackson.
 */
package com.melridex.common.components;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

/**
 * When serialized, fields still at their default, such as a zero code or time or a null string,
 * are left out. On reading, unknown JSON properties are ignored.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
public class NetResponse {

    /**
     * Holds the HTTP status, or NetRxHelper.TIMEOUT_EROR_CODE (2100) when reading the status timed
     * out.
     */
    private int responseCode;
    private String responseBody;
    private String responseErrorMessage;
    /**
     * Holds the response headers, keeping only the first value of each name. Stays null unless the
     * helper was asked for response headers.
     */
    private HashMap<String, String> responseReaders;


    private String requestMethod;
    private String requestUrl;
    private String requestPayload;
    /**
     * Holds the headers the connection reported for the request, first value per name.
     */
    private HashMap<String, String> requestHeaders;

    /**
     * Holds the milliseconds from the start of the successful attempt to disconnect. Stays 0 for a
     * timed-out status read.
     */
    private long executeTime;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public String getResponseErrorMessage() {
        return responseErrorMessage;
    }

    public void setResponseErrorMessage(String responseErrorMessage) {
        this.responseErrorMessage = responseErrorMessage;
    }

    public HashMap<String, String> getResponseReaders() {
        return responseReaders;
    }

    public void setResponseReaders(HashMap<String, String> responseReaders) {
        this.responseReaders = responseReaders;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getRequestPayload() {
        return requestPayload;
    }

    public void setRequestPayload(String requestPayload) {
        this.requestPayload = requestPayload;
    }

    public HashMap<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public void setRequestHeaders(HashMap<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public long getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(long executeTime) {
        this.executeTime = executeTime;
    }


    /**
     * A new ObjectMapper is built on every call. A null map is written as the text "null".
     */
    private static String serialize(Object object) throws Exception{
        ObjectMapper mapper = new ObjectMapper();
        return mapper.writeValueAsString(object);
    }

    /**
     * Each &quot; gets a backslash before HTML unescaping, so the quote stays escaped inside JSON
     * strings: {"a":"x &quot;y&quot;"} becomes {"a":"x \"y\""}. A null or blank body makes Jackson
     * throw.
     */
    private static <T> T deserialize(String json, Class<T> clazz) throws Exception{
        ObjectMapper mapper = new ObjectMapper();
        if(StringUtils.isNotBlank(json)){
            json = StringEscapeUtils.unescapeHtml(
                    json.replaceAll("&quot;","\\\\&quot;"));
        }
        return mapper.readValue(json, clazz);
    }


    /**
     * Returns null when no config is given. Each part is added only if its flag is on, but the
     * arrows and the status line are always written. Example with the standard profile, POST to u
     * with payload p, 80 ms, status 201, body b: "\n\n--> [POST] u\n    payload p\n<-- 80 ms [201]
     * b\n\n".
     */
    public String generateLogFrom(NetLogConfig privateLogConfig) throws Exception {
        if(privateLogConfig == null){
            return null;
        }

        StringBuilder logString = new StringBuilder();
        // Two leading line breaks set the block apart from the log line's own prefix.
        logString.append("\n");
        logString.append("\n");

        logString.append("--> ");

        if(privateLogConfig.isLogRequestMethod()){
            logString.append(String.format("[%s] ",getRequestMethod()));
        }

        if(privateLogConfig.isLogRequestUrl()){
            logString.append(getRequestUrl());
        }

        logString.append("\n");

        if(privateLogConfig.isLogRequestHeader()){
            logString.append(String.format("    header %s", serialize(getRequestHeaders())));
            logString.append("\n");
        }

        if(privateLogConfig.isLogRequestPayload()){
            logString.append(String.format("    payload %s", getRequestPayload()));
            logString.append("\n");
        }


        // The time and status are written whatever the config says.
        logString.append(String.format("<-- %d ms [%d] ", getExecuteTime(), getResponseCode()));
        if(privateLogConfig.isLogResponseBody()){
            logString.append(getResponseBody());
        }

        if(privateLogConfig.isLogResponseErrorMessage()){
            logString.append(String.format(" %s",getResponseErrorMessage()));
        }


        logString.append("\n");


        // No line break follows the header text, so the final break below ends this line.
        if(privateLogConfig.isLogResponseHeader()){
            logString.append(String.format("    header %s",
                    serialize(getResponseReaders())));
        }

        logString.append("\n");


        return  logString.toString();
    }

    /**
     * Parses the stored body as JSON into clazz and throws on a null, blank or malformed body. The
     * body is null when the status was an error one.
     */
    public <T> T to(Class<T> clazz) throws Exception{
        return  deserialize(this.getResponseBody(), clazz);
    }

}
