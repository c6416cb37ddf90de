package com.galravan.authbase;

/**
 * Callback that IAuthAbstract calls on the main thread with the token errorMsg.
 */
public interface ITokenListener {
    void onTokenResult(String errorMsg);

}
