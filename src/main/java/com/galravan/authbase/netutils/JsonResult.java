package com.galravan.authbase.netutils;

/**
 * What post returns: the parsed reply, or what went wrong when the request or the parse failed.
 */
public class JsonResult<T extends JsonRequestResult> {

    private final T result;

    private final Exception error;

    /**
     * Both may be null at once: OkHttpHelper does that when the post succeeds but no result class
     * was asked for.
     */
    public JsonResult(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    /**
     * Null when the post failed or no result class was asked for.
     */
    public T getResult() {
        return result;
    }

    /**
     * Null when the post went through.
     */
    public Exception getError() {
        return error;
    }
}
