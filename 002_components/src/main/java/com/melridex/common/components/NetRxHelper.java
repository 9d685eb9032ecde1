/*
 * Sends HTTP requests through HttpURLConnection, built by init() and chained options and then run
 * with execute(metaObject). Each attempt builds the final URL with encoded query parameters and
 * sends headers and payload. It then reads the status, body and, on request, the error text and
 * headers into a NetResponse. Any exception starts another attempt, up to maxRetries more, with an
 * optional sleep and retry callbacks. After success the on-completed code runs, or else the result
 * is logged. Each call overwrites the instance fields rxData, method, executeUrl and mainData,
 * which the callbacks read through their RxRunnable context, so one instance holds the state of
 * its latest call.
 */
package com.melridex.common.components;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetRxHelper {
    private static Logger logger = LoggerFactory.getLogger(NetRxHelper.class);
    /**
     * Used as the response code when reading the status times out. That case returns at once, with
     * no retry.
     */
    public static final int TIMEOUT_EROR_CODE = 2100;
    public static final String ContentType_ApplicationJson = "application/json";
    public static final String ContentType_ApplicationUrlencoded = "application/x-www-form-urlencoded";
    public static final String ContentType_TextXml = "text/xml";
    public static final String ContentType_TextPlain = "text/plain";
    public static final String POST = "POST";
    public static final String PUT = "PUT";
    public static final String GET = "GET";
    public static final String DELETE = "DELETE";

    private String method;
    /**
     * When true, the error stream is read into the response error text.
     */
    private boolean getErrorMessage;
    private boolean getResponseHeader;
    private NetLogConfig logConfig;
    /**
     * The default 0 gives one attempt. A value of n allows up to n+1 attempts.
     */
    private int maxRetries;
    /**
     * Milliseconds to wait before each retry. 0 or less means no wait.
     */
    private int sleepTime;
    private RxRunnable firstRetryCode;
    private RxRunnable eachRetryCode;
    private RxRunnable onCompletedCode;
    private String executeUrl;
    private IUseNetRxData rxData;
    private NetResponse mainData;
    /**
     * -1 leaves the connection's default timeouts. Any other value is used in milliseconds for
     * both the connect and the read timeout.
     */
    private int connectionTimeout = -1;




    private static boolean isNullOrEmpty(String s){
        return s == null || s.length() == 0;
    }

    /**
     * Keeps only the first value of a header. Returns null for a null or empty list.
     */
    private static String extractHeaderValue(List<String> headerValues){
        if(headerValues == null) return  null;
        if(headerValues.size() == 0) return null;
        return headerValues.get(0);
    }

    /**
     * Flattens the multi-valued header map. The null key, which HttpURLConnection uses for the
     * status line in the response headers, is skipped.
     */
    private static HashMap<String,String> convertHashMap(Map<String,List<String>> inputMap){
        HashMap<String,String> hashMap = new HashMap<>();
        for (Map.Entry<String,List<String>> entry : inputMap.entrySet())
        {
            try{
                if(entry.getKey() == null) continue;
                hashMap.put(entry.getKey(), extractHeaderValue(entry.getValue()));
            }catch (Exception ex){

            }
        }
        return  hashMap;
    }

    /**
     * Each line is trimmed and joined with no separator, so "a \n b" becomes "ab". A read error is
     * swallowed and the text read so far is returned.
     */
    private static String getStringFromStreamReader(InputStreamReader inputStream){
        StringBuilder sb = new StringBuilder();
        try{
            BufferedReader bufferReader = new BufferedReader(inputStream);
            String line;
            while ((line = bufferReader.readLine()) != null) {
                sb.append(line.trim());
            }
            bufferReader.close();
        }catch (Exception ex){}

        return  sb.toString();
    }


    private static String serialize(Object object) throws Exception{
        ObjectMapper mapper = new ObjectMapper();
        return mapper.writeValueAsString(object);
    }

    
    public static NetRxHelper init(){
        return new NetRxHelper();
    }

    public NetRxHelper withLogConfig(NetLogConfig _logConfig){
        logConfig = _logConfig;
        return this;
    }

    /**
     * When on, execute reads the error stream, falling back to the status message when that text
     * is empty.
     */
    public NetRxHelper getErrorMessage(boolean b){
        getErrorMessage = b;
        return this;
    }

    public NetRxHelper getResponseHeader(boolean b){
        getResponseHeader = b;
        return this;
    }

    public NetRxHelper maxRetries(int i){
        maxRetries =i;
        return this;
    }

    public NetRxHelper sleepBetweenRetries(int i){
        sleepTime = i;
        return this;
    }

    public NetRxHelper onFirstRetries(RxRunnable runnable){
        firstRetryCode = runnable;
        return this;
    }

    public NetRxHelper onEachRetries(RxRunnable runnable){
        eachRetryCode = runnable;
        return this;
    }

    public NetRxHelper onCompleted(RxRunnable runnable){
        onCompletedCode = runnable;
        return this;
    }

    public NetRxHelper connectionTimeout(int i){
        connectionTimeout = i;
        return  this;
    }

    public IUseNetRxData getRxData(){
        return rxData;
    }

    public NetResponse getMainData() {
        return mainData;
    }

    /**
     * Returns null when no config is given, before the first successful execute, or when
     * formatting throws.
     */
    public String generateLogFrom(NetLogConfig privateLogConfig){
        try{
            if(privateLogConfig == null) return  null;
            if(mainData == null) return  null;

            return mainData.generateLogFrom(privateLogConfig);
        }catch (Exception ex){return  null;}
    }

    /**
     * Every exception is retried, including the checks for null meta-object, url and method, so
     * those surface only after the last retry; a failure of the on-completed code or an interrupt
     * between retries is thrown at once. HTTP error statuses are not exceptions here.
     */
    public NetResponse execute(IUseNetRxData metaObject) throws Exception {
        boolean isFirstRetry = true;
        boolean completed = false;
        int count = 0;
        while (true) {
            try{
                long startPoint = System.currentTimeMillis();

                // Stored before the null check so that retry callbacks can read the meta-object of
                // the current call.
                rxData = metaObject;

                if(metaObject == null) throw new Exception("meta-object = null");

                String url = metaObject.getUrl();
                if(isNullOrEmpty(url)) throw new Exception("url=null");

                method = metaObject.getMethod();
                if(isNullOrEmpty(method)) throw new Exception("method=null");


                HashMap<String,String> headers =metaObject.getHeaders();
                // Null headers are treated as none.
                if(headers == null) headers = new HashMap<>();

                byte[] payloadData = null;
                String payload = metaObject.getPayload();
                // The payload is sent as UTF-8. A null or empty payload sends no body.
                if(!isNullOrEmpty(payload)) payloadData = payload.getBytes("UTF-8");


                executeUrl = url;

                //region parse url-params
                HashMap<String,String> urlParams = metaObject.getUrlParams();
                // Example: URL "u?x=1" with params {a: "b c"} becomes "u?x=1&a=b+c". Values are
                // URL-encoded, a null value becomes "null", names are not encoded, and the order
                // follows HashMap iteration.
                if(urlParams!=null && urlParams.size()>0){
                    StringBuilder urlBuilder = new StringBuilder();
                    urlBuilder.append(url);

                    // A URL already ending in "?" gets no separator. One that holds a "?"
                    // elsewhere gets "&".
                    if(!url.endsWith("?"))  urlBuilder.append(url.contains("?") ? "&" : "?");

                    int index = 0;
                    for (String name: urlParams.keySet()){
                        if(index>0) urlBuilder.append("&");
                        urlBuilder.append(String.format("%s=%s",name,URLEncoder.encode(String.valueOf(urlParams.get(name)), "UTF-8")));
                        index++;
                    }

                    executeUrl = urlBuilder.toString();
                }
                //endregion




                NetResponse netResponse = new NetResponse();
                netResponse.setRequestUrl(executeUrl);
                netResponse.setRequestMethod(method);
                netResponse.setRequestPayload(payload);
                netResponse.setRequestHeaders(new HashMap<>());



                HttpURLConnection http = ((HttpURLConnection)new URL(executeUrl).openConnection());
                http.setDoOutput(true);
                http.setDoInput(true);
                http.setUseCaches(false);
                if(connectionTimeout>-1){
                    http.setConnectTimeout(connectionTimeout);
                    http.setReadTimeout(connectionTimeout);
                }

                String contentType = metaObject.getContentType();
                if(!isNullOrEmpty(contentType)){
                    http.setRequestProperty("Content-Type", contentType);
                    // Accept is set to the same type. Explicit headers are applied after this and
                    // replace either one when they use the same name.
                    http.setRequestProperty("Accept", contentType);
                }

                for(String headerKey : headers.keySet()){
                    http.setRequestProperty(headerKey, headers.get(headerKey));
                }


                http.setRequestMethod(method);
                // Recorded from the connection after the headers are applied, so the log shows
                // what was actually set.
                netResponse.setRequestHeaders(convertHashMap(http.getRequestProperties()));




                // Writing the body here means a timeout or I/O error in this step takes the retry
                // path, not the 2100 path.
                if(payloadData!=null && payloadData.length>0){
                    OutputStream outputStream = http.getOutputStream();
                    outputStream.write(payloadData);
                    outputStream.close();
                }

                //region get response data
                try{netResponse.setResponseCode(http.getResponseCode());}
                catch (SocketTimeoutException ex){
                    logger.error(String.format("\n--> [%s] %s timeout ... \n    (%s)\n",method, executeUrl,ex.getMessage()));
                    netResponse.setResponseCode(TIMEOUT_EROR_CODE);
                    http.disconnect();
                    return netResponse;
                }

                // getInputStream throws for error statuses, so the body stays null there and only
                // the error text can carry the server's message.
                try {netResponse.setResponseBody(getStringFromStreamReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)));}
                catch (Exception ex){}

                if(getErrorMessage){
                    // Decoded with the platform default charset. For a success status the error
                    // stream is null, the read fails silently, and the fallback stores the status
                    // message.
                    try{ netResponse.setResponseErrorMessage(getStringFromStreamReader(new InputStreamReader(http.getErrorStream())));}
                    catch (Exception ex){}
                    if(isNullOrEmpty(netResponse.getResponseErrorMessage())){
                        netResponse.setResponseErrorMessage(http.getResponseMessage());
                    }
                }

                if(getResponseHeader){
                    // Keeps the first value of each response header name.
                    netResponse.setResponseReaders(convertHashMap(http.getHeaderFields()));
                }
                //endregion



                //region disconnect HTTP

                http.disconnect();


                //endregion



                netResponse.setExecuteTime(System.currentTimeMillis() - startPoint);


                // Updated only on the success path, so after a failed call it still holds the
                // previous result.
                mainData = netResponse;




                // call "on completed" code
                // when successful received data

                // A failure in it is not retried: the request was already answered.
                completed = true;
                raiseOnCompletedCode();



                return netResponse;
            }catch (Exception ex){
                // method and executeUrl may still hold values from an earlier attempt or call when
                // this attempt failed before setting them.
                logger.debug(String.format("\n--> [%s] %s failed ... \n    (%s)\n",method, executeUrl,ex.toString()));
                // Rethrows the last failure once the retry budget is used up, or when the
                // on-completed code failed.
                if(count==maxRetries || completed){
                    logger.debug(ex.toString());
                    throw ex;
                }
                // The sleep comes before the counter rises and the callbacks run.
                if(sleepTime >0){
                    try{Thread.sleep(sleepTime);}
                    catch (InterruptedException ex2){
                        // Cancelled: keep the interrupt and stop retrying.
                        logger.debug(ex2.toString());
                        Thread.currentThread().interrupt();
                        throw ex;
                    }
                }
                // With maxRetries 2, counts 0, 1 and 2 give three attempts. The third failure is
                // rethrown, after first-retry code ran once and each-retry code ran twice.
                count++;
                logger.debug(String.format("\nretry %d --> [%s] %s  ... \n",count, method, executeUrl));

                //region callback "on-retry" code
                if(isFirstRetry && firstRetryCode!=null){
                    firstRetryCode.setContext(this);
                    isFirstRetry = false;
                    firstRetryCode.run();
                }
                if(eachRetryCode != null){
                    eachRetryCode.setContext(this);
                    eachRetryCode.run();
                }
                //endregion
            }
        }
    }


    /**
     * Observable.create is lazy: each subscription runs execute again on the subscribing thread.
     * Success emits one response and then completes, and any failure goes to onError.
     */
    public Observable<NetResponse> executeAndReturnStream(IUseNetRxData metaObject){


        return  Observable.create(emitter -> {
            try {
                emitter.onNext(execute(metaObject));
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }



    /**
     * An on-completed runnable takes over and the default logging is skipped. Without one,
     * mainData is logged at debug level through the config's logger, and any failure there, such
     * as mainData being null, is caught and logged.
     */
    public void raiseOnCompletedCode() {
        if(onCompletedCode != null){
            onCompletedCode.setContext(this);
            onCompletedCode.run();
        }else{
            if(logConfig != null &&
                    logConfig.getLogger() != null){
                try{
                    logConfig.getLogger().debug(mainData.generateLogFrom(logConfig));
                }catch (Exception ex){
                    logger.debug("internal log failed.");
                    logger.debug(ex.getMessage());
                }
            }
        }
    }


}
