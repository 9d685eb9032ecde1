/*
 * Holds switches that choose which request and response parts NetResponse.generateLogFrom writes,
 * plus the SLF4J logger that NetRxHelper.raiseOnCompletedCode writes that text to. The chained
 * enable and with methods and the bean setters write the same fields. Either style can be used on
 * one instance.
 */
package com.melridex.common.components;

import org.slf4j.Logger;

public class NetLogConfig {
    private boolean logRequestUrl;
    private boolean logRequestMethod;
    private boolean logRequestHeader;
    private boolean logRequestPayload;

    private boolean logResponseBody;
    private boolean logResponseErrorMessage;
    private boolean logResponseHeader;

    /**
     * Neither profile sets a logger, so withLogger must be called before NetRxHelper will log
     * anything by itself.
     */
    private Logger logger;


    /**
     * Logs method, URL, payload and response body, but no headers and no error text. Example
     * output: "\n\n--> [GET] u\n    payload null\n<-- 120 ms [200] {...}\n\n".
     */
    public static NetLogConfig standardProfile(){
        return new NetLogConfig()
                .enableLogRequestUrl(true)
                .enableLogRequestMethod(true)
                .enableLogRequestHeader(false)
                .enableLogRequestPayload(true)
                .enableResponseBody(true)
                .enableResponseErrorMessage(false)
                .enableResponseHeader(false);
    }

    /**
     * Turns on every part. The error text and the response headers are filled only when the helper
     * was told to read them, so otherwise they print as "null".
     */
    public static NetLogConfig fullProfile(){
        return new NetLogConfig()
                .enableLogRequestUrl(true)
                .enableLogRequestMethod(true)
                .enableLogRequestHeader(true)
                .enableLogRequestPayload(true)
                .enableResponseBody(true)
                .enableResponseErrorMessage(true)
                .enableResponseHeader(true);
    }


    public NetLogConfig enableLogRequestUrl(boolean b){
        logRequestUrl = b;
        return  this;
    }

    public NetLogConfig enableLogRequestMethod(boolean b){
        logRequestMethod = b;
        return  this;
    }

    public NetLogConfig enableLogRequestHeader(boolean b){
        logRequestHeader = b;
        return  this;
    }

    public NetLogConfig enableLogRequestPayload(boolean b){
        logRequestPayload = b;
        return  this;
    }

    public NetLogConfig enableResponseBody(boolean b){
        logResponseBody =b;
        return  this;
    }

    public NetLogConfig enableResponseErrorMessage(boolean b){
        logResponseErrorMessage = b;
        return  this;
    }

    public NetLogConfig enableResponseHeader(boolean b){
        logResponseHeader = b;
        return  this;
    }

    /**
     * Keeps the logger that receives the finished log text at debug level.
     */
    public NetLogConfig withLogger(Logger l){
        logger = l;
        return  this;
    }

    public boolean isLogRequestUrl() {
        return logRequestUrl;
    }

    public void setLogRequestUrl(boolean logRequestUrl) {
        this.logRequestUrl = logRequestUrl;
    }

    public boolean isLogRequestMethod() {
        return logRequestMethod;
    }

    public void setLogRequestMethod(boolean logRequestMethod) {
        this.logRequestMethod = logRequestMethod;
    }

    public boolean isLogRequestHeader() {
        return logRequestHeader;
    }

    public void setLogRequestHeader(boolean logRequestHeader) {
        this.logRequestHeader = logRequestHeader;
    }

    public boolean isLogRequestPayload() {
        return logRequestPayload;
    }

    public void setLogRequestPayload(boolean logRequestPayload) {
        this.logRequestPayload = logRequestPayload;
    }

    public boolean isLogResponseBody() {
        return logResponseBody;
    }

    public void setLogResponseBody(boolean logResponseBody) {
        this.logResponseBody = logResponseBody;
    }

    public boolean isLogResponseErrorMessage() {
        return logResponseErrorMessage;
    }

    public void setLogResponseErrorMessage(boolean logResponseErrorMessage) {
        this.logResponseErrorMessage = logResponseErrorMessage;
    }

    public boolean isLogResponseHeader() {
        return logResponseHeader;
    }

    public void setLogResponseHeader(boolean logResponseHeader) {
        this.logResponseHeader = logResponseHeader;
    }

    public Logger getLogger() {
        return logger;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }
}
