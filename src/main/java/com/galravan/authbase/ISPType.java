package com.galravan.authbase;

/**
 * Constant int codes for each ISP type, plus -1 for TYPE_UNKNOW.
 */
public class ISPType {
    public static final int TYPE_CMCC = 1;
    public static final int TYPE_CTCC = 2;
    public static final int TYPE_CUCC = 3;
    public static final int TYPE_UNKNOW = -1;
}
