/*
 * Builds a form POST from a map of fields and optional headers, runs it synchronously on this
 * helper's OkHttp client, and wraps either the Gson-parsed reply or the failure in a JsonResult.
 * Failures are not thrown. A status outside 200 to 299 becomes an IOException naming the code, and
 * any IOException or RuntimeException raised while building, sending or parsing goes into the
 * error slot.
 */
package com.galravan.authbase.netutils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts forms with OkHttp and turns the JSON reply into the asked class with Gson.
 */
public class OkHttpHelper implements IHttpHelper {

    /**
     * One client and one Gson per helper are reused by every post, so calls share OkHttp's
     * connection pool.
     */
    private final OkHttpClient client = new OkHttpClient();

    private final Gson gson = new Gson();

    @Override
    public <T extends JsonRequestResult> JsonResult<T> post(String url, Map<String, String> formBodyMap, Map<String,
            String> headerMap, Class<T> jsonClass) {
        FormBody.Builder formBody = new FormBody.Builder();
        if (formBodyMap != null) {
            for (Map.Entry<String, String> entry : formBodyMap.entrySet()) {
                // A field without a value is left out of the form.
                if (entry.getValue() != null) {
                    formBody.add(entry.getKey(), entry.getValue());
                }
            }
        }
        try {
            // Building the request sits inside the try, so a url OkHttp rejects with an
            // IllegalArgumentException comes back as an error result.
            Request.Builder request = new Request.Builder().url(url).post(formBody.build());
            if (headerMap != null) {
                for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                    // header replaces any earlier value under the same name.
                    request.header(entry.getKey(), entry.getValue());
                }
            }
            // try-with-resources closes the response and its body on each of the three returns.
            try (Response response = client.newCall(request.build()).execute()) {
                if (!response.isSuccessful()) {
                    return new JsonResult<>(null, new IOException("HTTP " + response.code()));
                }
                if (jsonClass == null) {
                    return new JsonResult<>(null, null);
                }
                // A reply whose JSON doesn't fit jsonClass makes Gson throw a RuntimeException,
                // which the catch below turns into an error result.
                return new JsonResult<>(gson.fromJson(response.body().string(), jsonClass), null);
            }
        } catch (IOException | RuntimeException e) {
            return new JsonResult<>(null, e);
        }
    }
}
