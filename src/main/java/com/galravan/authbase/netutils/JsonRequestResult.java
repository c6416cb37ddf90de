/*
 * Lets a parsed JSON response report whether its request succeeded.
 */
package com.galravan.authbase.netutils;

public interface JsonRequestResult {

    boolean success();

}
