/*
 * Contract for a login service: init with a config, then request a number or open the login
 * screen, with results delivered through listener callbacks.
 */
package com.galravan.authbase;

import android.content.Context;

import java.util.Map;

public interface IAuth {
    String LOGIN_CANCEL = "用户取消";
    String LOGIN_PHONE_LOGIN = "其他方式登录";
    String LOGIN_SWITCH_ACCOUNT = "切换账号";



    //获取取号结果
    void offerNumber(IOfferNumberListener onOfferNumberResultListener);

    //开始授权认证
    @Deprecated
    void openLoginAuth(ITokenListener iTokenListener);


    /**
     * Preferred over the deprecated form; IAuthAbstract stores the listener identically for both.
     */
    void openLoginAuth(Context context,ITokenListener iTokenListener);
    //关闭授权界面
    void closeAuthActivity();



    //获取运营商类型
    int getISPType();

    /**
     * In IAuthAbstract, this returns whatever getISPType gives.
     */
    int init(AuthManagerConfig authManagerConfig);


    Map<String, String> getRequestHeaderMap();

    Map<String, String> getRequestBodyMap();
}
