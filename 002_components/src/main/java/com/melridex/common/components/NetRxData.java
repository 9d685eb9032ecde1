/*
 * Collects the parts of one HTTP request through chained calls that each return the same object,
 * as in init().withUrl(...).withMethod(...).addHeader(...). URL params and headers live in two
 * maps that start empty; adding an existing key replaces its value. The map getters return the
 * maps themselves, so changes made through them show in this object.
 */
package com.melridex.common.components;

import java.util.HashMap;

/**
 * The request description that NetRxHelper.execute reads: url, method, payload, content type, url
 * params and headers.
 */
public class NetRxData implements IUseNetRxData {
    /**
     * Stays null until withUrl is called; the helper tests expect execute then to fail with
     * "url=null".
     */
    private String url;
    private String method;
    private String payload;
    private String contentType;
    private HashMap<String, String> urlParams = new HashMap<>();
    private HashMap<String, String> headers = new HashMap<>();

    public static NetRxData init() {
        return new NetRxData();
    }

    @Override
    public IUseNetRxData addUrlParam(String key, String value) {
        // Same as the conditional form with isActive true.
        return addUrlParam(true, key, value);
    }

    /**
     * Adds the param only when isActive.
     */
    @Override
    public IUseNetRxData addUrlParam(boolean isActive, String key, String value) {
        // With isActive false nothing is stored, yet this is still returned, so a conditional
        // param keeps the chain going.
        if (isActive) urlParams.put(key, value);
        return this;
    }

    @Override
    public HashMap<String, String> getUrlParams() {
        return urlParams;
    }

    @Override
    public IUseNetRxData withUrl(String input) {
        url = input;
        return this;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public IUseNetRxData addHeader(String key, String value) {
        // Same as the conditional form with isActive true.
        return addHeader(true, key, value);
    }

    /**
     * Adds the header only when isActive.
     */
    @Override
    public IUseNetRxData addHeader(boolean isActive, String key, String value) {
        // With isActive false nothing is stored, but the chain continues.
        if (isActive) headers.put(key, value);
        return this;
    }

    @Override
    public HashMap<String, String> getHeaders() {
        return headers;
    }

    @Override
    public IUseNetRxData withMethod(String method) {
        this.method = method;
        return this;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public IUseNetRxData withPayload(String payload) {
        this.payload = payload;
        return this;
    }

    @Override
    public String getPayload() {
        return payload;
    }

    @Override
    public IUseNetRxData withContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    @Override
    public String getContentType() {
        return contentType;
    }
}
