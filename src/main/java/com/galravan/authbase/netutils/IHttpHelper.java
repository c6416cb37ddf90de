package com.galravan.authbase.netutils;

import java.util.Map;

/**
 * Posts a form and hands back the parsed JSON reply; HttpUtils delegates to it.
 */
public interface IHttpHelper {

    /**
     * headerMap and jsonClass may be null; with no jsonClass the reply is not read.
     */
    <T extends JsonRequestResult> JsonResult<T> post(String url, Map<String, String> formBodyMap, Map<String,
            String> headerMap, Class<T> jsonClass);
}
