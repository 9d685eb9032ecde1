/*
 * Describes one HTTP request as chainable settings for URL, query parameters, headers, method,
 * payload and content type. NetRxHelper.execute reads it only through the getters, needs a
 * non-empty URL and method, and treats null headers, parameters, payload or content type as
 * absent.
 */
package com.melridex.common.components;

import java.util.HashMap;

public interface IUseNetRxData {
    public IUseNetRxData addUrlParam(String key, String value) throws Exception;
    public IUseNetRxData addUrlParam(boolean isActive, String key, String value) throws Exception;
    public HashMap<String,String> getUrlParams() throws Exception;

    public IUseNetRxData withUrl(String input) throws  Exception;
    public String getUrl() throws Exception;



    public IUseNetRxData addHeader(String key, String value) throws Exception;
    public IUseNetRxData addHeader(boolean isActive, String key, String value) throws Exception;
    public HashMap<String, String> getHeaders() throws Exception;

    public IUseNetRxData withMethod(String method) throws  Exception;
    public String getMethod() throws Exception;


    public IUseNetRxData withPayload(String payload) throws Exception;
    public String getPayload() throws Exception;

    public IUseNetRxData withContentType(String contentType) throws Exception;
    public String getContentType() throws Exception;

}
