/*
 * Holds one shared instance that sends form POST requests through an OkHttpHelper and reports
 * stage outcomes to a log endpoint. post hands its arguments straight to the helper, while
 * postResult builds the form on a new thread and returns at once.
 */
package com.galravan.authbase.netutils;

import java.util.HashMap;
import java.util.Map;

public class HttpUtils {

    /**
     * The log server's address, from the system property authbase.url; read once, when this class
     * is loaded.
     */
    private static final String url = System.getProperty("authbase.url", "https://open-api.example/");

    /**
     * Built from url when the class loads, so a later change to the property has no effect.
     */
    private static final String URL_POSTOFFER_ERROR = url + "login/index/logs";

    private static final HttpUtils ourInstance = new HttpUtils();

    private IHttpHelper iHttpHelper = new OkHttpHelper();

    public static HttpUtils getInstance() {
        return ourInstance;
    }

    private HttpUtils() {
    }

    public <T extends JsonRequestResult> JsonResult<T> post(String url, Map<String, String> formBodyMap, Map<String,
            String> headerMap, Class<T> jsonClass) {
        return iHttpHelper.post(url, formBodyMap, headerMap, jsonClass);
    }


    public void postResult(int stage, String appid, String source, boolean success, String error, long interval) {
        // Each call starts its own thread, so the caller is not blocked and never sees the
        // response.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> formbodyMap = new HashMap<>(4);
                formbodyMap.put("appid", appid);
                formbodyMap.put("source", source);
                formbodyMap.put("client", "android");
                formbodyMap.put("log", error);
                // true is sent as "1", false as "0".
                formbodyMap.put("status", String.valueOf(success ? 1 : 0));
                formbodyMap.put("stage", String.valueOf(stage));
                formbodyMap.put("interval", String.valueOf(interval));
                iHttpHelper.post(URL_POSTOFFER_ERROR, formbodyMap, null, null);
            }
        }).start();

    }

}
