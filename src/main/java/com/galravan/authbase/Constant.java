package com.galravan.authbase;

public class Constant {
     /**
      * Default timeout, the one AuthManagerConfig.Builder starts with.
      */
     public static final int DEFAULT_TIMEOUT = 8000;//默认超时时长
    public static final String DEFAULT_CLAUSE_START="登录即同意";

    public static final  String DEFAULT_CLAUSE_END="并使用本机号码登录";

    public static final int DEFALUT_TITLE_HEIGHT = 45;

}
