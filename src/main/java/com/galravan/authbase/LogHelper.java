/*
 * Static logger that drops every message until open(true) is called, and prefixes each tag with
 * "OperatorLogin-".
 */
package com.galravan.authbase;

import android.util.Log;

public class LogHelper {
    private final static String TAG = "OperatorLogin-";
    public static boolean openLog;

    private LogHelper() {
    }

    public static void i(String tagSuffix, String content) {
        if (!openLog) return;
        Log.i(TAG + tagSuffix, content);
    }

    public static void open(boolean open) {
        openLog = open;
    }
}
