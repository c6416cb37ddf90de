package com.galravan.authbase;

/**
 * Callback that IAuthAbstract calls on the main thread with errorMsg.
 */
public interface IOfferNumberListener {
     void onOfferNumberResult(String errorMsg);

}
