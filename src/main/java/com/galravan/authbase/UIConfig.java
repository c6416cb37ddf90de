/*
 * Holds the look of a phone-number login screen, covering the status and nav bars, logo,
 * switch-account text, login button, number and slogan offsets, the privacy checkbox and clause
 * texts, and optional custom views. Values are set only through the nested Builder: each Builder
 * setter stores one value and returns the builder for chaining. build() passes the builder to the
 * private constructor, which copies its values across, and the outer class then only exposes
 * getters. Builder fields start with defaults (texts, colors, sizes, offsets and drawable names),
 * so anything left unset takes them. The two size arrays instead fall back in their getters.
 * Custom views for the Ctcc page are collected as CustomViewCtccWrapper entries, each pairing an
 * int view id with a CustomOnClickListener callback.
 */
package com.galravan.authbase;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class UIConfig {
    /**
     * Fallback checkbox width and height (dp, per the builder's comments) that getPrivacyCheckSize
     * returns when no valid two-element size was set.
     */
    private static final int DEFAULT_CHECK_WIDTH = 9;
    private static final int DEFAULT_CHECK_HEIGTH = 9;
    /**
     * Fallback login button size, 300 by 42, that getLoginBtnSize returns when loginBtnSize is
     * null or does not hold exactly two elements.
     */
    private static final int DEFAULT_BTN_LOGIN_WIDTH = 300;
    private static final int DEFAULT_BTN_LOGIN_HEIGTH = 42;

    /**
     * Color ints here use the packed ARGB form seen in the Builder defaults, e.g. 0xff000000 for
     * opaque black; the status bar and nav colors start at -1 in the Builder.
     */
    private int statusBarColor;
    private int navColor;
    private int navLayoutId; //标题栏自定义
    /**
     * Drawable names, not ids, e.g. "authbase_arrow_left" by default; Utils.getResourceId can turn
     * such a name into a drawable id within the app package.
     */
    private String navReturnDrawable;
    private String navText;
    private int navTextColor;
    private int navTextSize;

    //切换账号 展示
    private boolean switchAccHidden; //切换账号是否隐藏
    private int switchTextColor; //切换账号字体颜色
    private int switchTextSize; //切换账号字体大小
    private int switchTextOffY; //切换账号Y轴的偏移量，单位：dp
    private String switchText;

    //logo
    private String logoDrawable;
    private int logoWidth; //单位dp
    private int logoHeight; //单位dp
    private int logoOffSet; //Y轴偏移量
    private boolean logoHidden; //是否隐藏

    //一键登录按钮 展示
    private String loginBtnImageDrawable;
    private int[] loginBtnSize; //一键登录按钮的宽高,0-宽,1-高,单位dp
    private int loginBtnOffSetY; //登录按钮Y轴方向的偏移量

    private int loginBtnTextColor;
    private int loginBtnTextSize; //登录按钮的字体
    private String loginBtnText;

    private int numberColor;
    private int numberSize;

    //一键登录的输入框，布置
    private int numberFieldOffSetY; //手机号输入框Y偏移
    private int sloganOffSetY; //slogan文字 Y偏移

    private int privacyOffYBottom; //隐私协议的栏 距底部的偏移

    private boolean privacyChecked; //隐私复选框默认是否勾选
    private String privacyCheckImg; //已经勾选的图片
    private String privacyUnCheckImg; //未勾选图片
    private int privacyCheckDrawable; //选择框选中和反选的时候drawable

    private int[] privacyCheckSize; //隐私勾选框的宽高，0-宽，1-高
    private int privacyTextSize;

    /**
     * Two clause text/link pairs, each content string matched with the url of the same suffix; the
     * Builder gives them no defaults, so unset ones stay null.
     */
    private String clauseUrl, clauseUrlTwo;
    private String clauseContent, clauseContentTwo;
    private String ctccClauseUrl, ctccClauseContent; // 电信单独字段

    private int privacyTextColor;
    private int customClauseColor; //自定义协议条款颜色，默认为#0085D0

    /**
     * Set together by Builder.addCusTomView or one at a time by customView and customViewId; both
     * are null when never set.
     */
    private View customView;
    private String customViewId;

    private List<CustomViewCtccWrapper> customViewCtccWrapperList; //电信授权页自定义view

    /**
     * Stored as the caller's array, and null if the builder never received one.
     */
    private String[] auxiliaryPrivacyWords; //辅助文案

    /**
     * Null unless Builder.clauseDefaultContent was called.
     */
    private String clauseDefaultContent;

    /**
     * Copies the builder's values one by one; the arrays, the list and the View are assigned by
     * reference, so a config and the builder that made it share those objects.
     */
    private UIConfig(Builder builder) {
        this.statusBarColor = builder.statusBarColor;
        this.navColor = builder.navColor;
        this.navReturnDrawable = builder.navReturnDrawable;
        this.navText = builder.navText;
        this.navTextColor = builder.navTextColor;
        this.navTextSize = builder.navTextSize;
        this.navLayoutId = builder.navLayoutId;

        this.switchAccHidden = builder.switchAccHidden;
        this.switchTextColor = builder.switchTextColor;
        this.switchTextSize = builder.switchTextSize;
        this.switchTextOffY = builder.switchTextOffY;
        this.switchText = builder.switchText;

        this.logoDrawable = builder.logoDrawable;
        this.loginBtnImageDrawable = builder.loginBtnImageDrawable;
        this.loginBtnSize = builder.loginBtnSize;

        this.loginBtnTextColor = builder.loginBtnTextColor;
        this.loginBtnTextSize = builder.loginBtnTextSize;
        this.loginBtnText = builder.loginBtnText;

        this.numberColor = builder.numberColor;
        this.numberSize = builder.numberSize;
        this.numberFieldOffSetY = builder.numberFieldOffSetY;
        this.loginBtnOffSetY = builder.loginBtnOffSetY;
        this.sloganOffSetY = builder.sloganOffSetY;
        this.logoOffSet = builder.logoOffSet;
        this.logoHeight = builder.logoHeight;
        this.logoWidth = builder.logoWidth;
        this.logoHidden = builder.logoHidden;

        this.privacyOffYBottom = builder.privacyOffYBottom;
        this.privacyUnCheckImg = builder.privacyUnCheckImg;
        this.privacyCheckImg = builder.privacyCheckImg;
        this.privacyCheckDrawable = builder.privacyCheckDrawable;
        this.privacyCheckSize = builder.privacyCheckSize;
        this.privacyChecked = builder.privacyChecked;
        this.privacyTextColor = builder.privacyTextColor;
        this.privacyTextSize = builder.privacyTextSize;

        this.clauseContent = builder.clauseContent;
        this.clauseUrl = builder.clauseUrl;
        this.clauseContentTwo = builder.clauseContentTwo;
        this.clauseUrlTwo = builder.clauseUrlTwo;

        this.customClauseColor = builder.customClauseColor;

        this.customViewCtccWrapperList = builder.customViewCtccWrapperList;

        this.customView = builder.customView;
        this.customViewId = builder.customViewId;

        this.auxiliaryPrivacyWords = builder.auxiliaryPrivacyWords;

        this.clauseDefaultContent = builder.clauseDefaultContent;

        this.ctccClauseUrl = builder.ctccClauseUrl;
        this.ctccClauseContent = builder.ctccClauseContent;

    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public int getNavColor() {
        return navColor;
    }

    public String getNavReturnDrawable() {
        return navReturnDrawable;
    }

    public String getLogoDrawable() {
        return logoDrawable;
    }

    public boolean isSwitchAccHidden() {
        return switchAccHidden;
    }

    public String getLoginBtnImageDrawable() {
        return loginBtnImageDrawable;
    }

    /**
     * Returns a fresh {300, 42} when the stored array is null or not of length 2, e.g. {280} falls
     * back; otherwise it returns the stored array itself, so writing into the result changes this
     * config.
     */
    public int[] getLoginBtnSize() {
        if (null == loginBtnSize || loginBtnSize.length != 2) {
            return new int[]{DEFAULT_BTN_LOGIN_WIDTH, DEFAULT_BTN_LOGIN_HEIGTH};
        } else {
            return loginBtnSize;
        }
    }

    public int getNumberColor() {
        return numberColor;
    }

    public int getNumberSize() {
        return numberSize;
    }

    public int getNumberFieldOffSetY() {
        return numberFieldOffSetY;
    }

    public int getLoginBtnOffSetY() {
        return loginBtnOffSetY;
    }

    public int getSloganOffSetY() {
        return sloganOffSetY;
    }

    public String getNavText() {
        return navText;
    }

    public int getNavLayoutId() {
        return navLayoutId;
    }

    /**
     * Null when no Ctcc view was ever added; otherwise the same list object the builder filled, in
     * the order the entries were added.
     */
    public List<CustomViewCtccWrapper> getCustomViewCtccWrapperList() {
        return customViewCtccWrapperList;
    }

    /**
     * Null unless a view was supplied through addCusTomView or customView.
     */
    public View getCustomView() {
        return customView;
    }

    public String getCustomViewId() {
        return customViewId;
    }

    public int getLogoOffSet() {
        return logoOffSet;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public int getNavTextColor() {
        return navTextColor;
    }

    public int getNavTextSize() {
        return navTextSize;
    }

    public boolean isLogoHidden() {
        return logoHidden;
    }

    public int getLoginBtnTextColor() {
        return loginBtnTextColor;
    }

    public int getLoginBtnTextSize() {
        return loginBtnTextSize;
    }

    public String getLoginBtnText() {
        return loginBtnText;
    }

    public int getSwitchTextColor() {
        return switchTextColor;
    }

    public int getSwitchTextSize() {
        return switchTextSize;
    }

    public int getSwitchTextOffY() {
        return switchTextOffY;
    }

    public String getSwitchText() {
        return switchText;
    }

    public int getPrivacyOffYBottom() {
        return privacyOffYBottom;
    }

    public String getPrivacyUnCheckImg() {
        return privacyUnCheckImg;
    }

    public String getPrivacyCheckImg() {
        return privacyCheckImg;
    }

    /**
     * Same fallback rule as getLoginBtnSize with a fresh {9, 9}; a valid array such as {12, 12}
     * comes back as the same instance.
     */
    public int[] getPrivacyCheckSize() {
        if (null == privacyCheckSize || privacyCheckSize.length != 2) {
            return new int[]{DEFAULT_CHECK_WIDTH, DEFAULT_CHECK_HEIGTH};
        } else {
            return privacyCheckSize;
        }
    }

    public boolean isPrivacyChecked() {
        return privacyChecked;
    }

    /**
     * An int resource id, unlike the string image names above; it defaults to
     * R.drawable.auth_base_privacy_check_drawable.
     */
    public int getPrivacyCheckDrawable() {
        return privacyCheckDrawable;
    }

    public String getClauseContent() {
        return clauseContent;
    }

    public String getClauseUrl() {
        return clauseUrl;
    }

    public String getClauseContentTwo() {
        return clauseContentTwo;
    }

    public String getClauseUrlTwo() {
        return clauseUrlTwo;
    }

    /**
     * Written by both Builder.privacyTextColor and Builder.operatorClauseColor, so it holds
     * whichever of those was called last, or 0xff666666 if neither was.
     */
    public int getPrivacyTextColor() {
        return privacyTextColor;
    }

    public int getCustomClauseColor(){
        return this.customClauseColor;
    }

    public int getPrivacyTextSize(){
        return this.privacyTextSize;
    }

    public String[] getAuxiliaryPrivacyWords(){
        return this.auxiliaryPrivacyWords;
    }

    public String getClauseDefaultContent(){
        return this.clauseDefaultContent;
    }

    /**
     * Kept apart from clauseUrl and clauseContent; null unless set on the builder.
     */
    public String getCtccClauseUrl() {
        return ctccClauseUrl;
    }

    public String getCtccClauseContent() {
        return ctccClauseContent;
    }

    /**
     * Mutable collector of the settings: setters can be called in any order and more than once,
     * with the last call for a field winning. build() can run repeatedly, each time producing a
     * new UIConfig from the current values.
     */
    public static final class Builder {
        private int statusBarColor = -1;
        private int navColor = -1;
        private String navText = "登录";
        public int navTextColor = 0xff000000;
        private String navReturnDrawable = "authbase_arrow_left";
        private int navTextSize = 20;
        private int navLayoutId = -1;

        private String logoDrawable = "";
        private int logoOffSet = 100;
        private int logoHeight = 71;
        private int logoWidth = 71;
        private boolean logoHidden = false;

        private boolean switchAccHidden = false;
        private int switchTextColor = 0xff8b8f93;
        private int switchTextSize = 14;
        private int switchTextOffY = 320;
        private String switchText = "手机号登录";

        private String loginBtnImageDrawable = "authbase_auth_btn_login_selector";
        /**
         * Left null by default, so getLoginBtnSize supplies {300, 42} unless an array is set.
         */
        private int[] loginBtnSize; //单位dp
        private int loginBtnTextColor = 0xffffffff;
        private int loginBtnTextSize = 20;
        private String loginBtnText = "本机号码一键登录";

        /**
         * With logoOffSet 100 and switchTextOffY 320, these defaults give rising Y offsets: number
         * field 160, slogan 240, button 260.
         */
        private int loginBtnOffSetY = 260; //按钮的y轴位置

        private int numberColor = 0xff000000;
        private int numberSize = 30;


        //布置
        private int numberFieldOffSetY = 160; //手机号的Y-off，偏移量
        private int sloganOffSetY = 240;

        //隐私协议条款设置
        private int privacyOffYBottom;

        private String privacyUnCheckImg = "authbase_account_auth_privacy_uncheck";
        private String privacyCheckImg = "authbase_account_auth_privacy_checked";
        private int privacyCheckDrawable = R.drawable.auth_base_privacy_check_drawable; //提供默认

        private int[] privacyCheckSize; //单位dp
        /**
         * The checkbox starts ticked unless privacyChecked(false) is called.
         */
        private boolean privacyChecked = true;
        private int privacyTextSize = 12;
        private int privacyTextColor = 0xff666666;

        private String clauseContent, clauseUrl;
        private String clauseContentTwo, clauseUrlTwo;

        private int customClauseColor = 0xff0085d0;

        private int setFlag = 0;

        private View customView;
        private String customViewId;

        /**
         * Stays null until addCtccCustomView creates it or customViewCtccWrapperList replaces it.
         */
        private List<CustomViewCtccWrapper> customViewCtccWrapperList;

        private String[] auxiliaryPrivacyWords;

        private String clauseDefaultContent;

        private String ctccClauseUrl;
        private String ctccClauseContent;


        public Builder statusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder navColor(int navColor) {
            this.navColor = navColor;
            return this;
        }

        public Builder navReturnDrawable(String navReturnDrawableName) {
            this.navReturnDrawable = navReturnDrawableName;
            return this;
        }

        public Builder navLayoutId(int navLayoutId) {
            this.navLayoutId = navLayoutId;
            return this;
        }

        public Builder logoDrawable(String logoDrawable) {
            this.logoDrawable = logoDrawable;
            return this;
        }

        /**
         * Y轴偏移量
         *
         * @param logoOffset
         * @return
         */
        public Builder logoOffSet(int logoOffset) {
            this.logoOffSet = logoOffset;
            return this;
        }

        public Builder switchAccHidden(boolean hidden) {
            this.switchAccHidden = hidden;
            return this;
        }

        public Builder switchTextColor(int switchTextColor) {
            this.switchTextColor = switchTextColor;
            return this;
        }

        public Builder switchTextSize(int switchTextSize) {
            this.switchTextSize = switchTextSize;
            return this;
        }

        /**
         * y轴偏移量
         *
         * @param switchTextOffY
         * @return
         */
        public Builder switchTextOffY(int switchTextOffY) {
            this.switchTextOffY = switchTextOffY;
            return this;
        }

        public Builder switchText(String switchText) {
            this.switchText = switchText;
            return this;
        }

        public Builder loginBtnImageDrawable(String loginBtnImageDrawable) {
            this.loginBtnImageDrawable = loginBtnImageDrawable;
            return this;
        }

        /**
         * Stores the array reference as given with no length check; only getLoginBtnSize tests for
         * exactly two elements.
         */
        public Builder loginBtnSize(int[] loginBtnSize) {
            this.loginBtnSize = loginBtnSize;
            return this;
        }

        public Builder loginBtnTextColor(int loginBtnTextColor) {
            this.loginBtnTextColor = loginBtnTextColor;
            return this;
        }

        public Builder loginBtnTextSize(int loginBtnTextSize) {
            this.loginBtnTextSize = loginBtnTextSize;
            return this;
        }

        public Builder loginBtnText(String loginBtnText) {
            this.loginBtnText = loginBtnText;
            return this;
        }

        public Builder numberColor(int numberColor) {
            this.numberColor = numberColor;
            return this;
        }

        public Builder numberSize(int numberSize) {
            this.numberSize = numberSize;
            return this;
        }

        /**
         * 手机号输入框的Y轴偏移量
         *
         * @param numberFieldOffSetY
         * @return
         */
        public Builder numberFieldOffSetY(int numberFieldOffSetY) {
            this.numberFieldOffSetY = numberFieldOffSetY;
            return this;
        }

        public Builder loginBtnOffSetY(int loginBtnOffSetY) {
            this.loginBtnOffSetY = loginBtnOffSetY;
            return this;
        }

        public Builder sloganOffSetY(int sloganOffSetY) {
            this.sloganOffSetY = sloganOffSetY;
            return this;
        }

        /**
         * 标题栏上的登录显示
         *
         * @param navText
         * @return
         */
        public Builder navText(String navText) {
            this.navText = navText;
            return this;
        }

        /**
         * Each call makes a new UIConfig from the current values; because references are shared,
         * adding to an already existing Ctcc list after build() also shows up in configs built
         * earlier.
         */
        public UIConfig build() {
            return new UIConfig(this);
        }

        /**
         * Creates the list on first use, then appends in call order; the same view id may be added
         * twice, giving two entries. If a list was handed to customViewCtccWrapperList earlier,
         * entries go into that caller-owned list, and an unmodifiable one throws
         * UnsupportedOperationException.
         */
        public Builder addCtccCustomView(int viewId, CustomOnClickListener onClickListener) {
            if (null == customViewCtccWrapperList) {
                customViewCtccWrapperList = new ArrayList<>();
            }

            customViewCtccWrapperList.add(new CustomViewCtccWrapper(viewId, onClickListener));
            return this;
        }

        /**
         * Sets the view and its string id in one step; a later customView or customViewId call
         * overrides just one of the two.
         */
        public Builder addCusTomView(View customView, String customViewId) {
            this.customView = customView;
            this.customViewId = customViewId;
            return this;
        }

        /**
         * 单位dp
         *
         * @param logoWidth
         * @return
         */
        public Builder logoWidth(int logoWidth) {
            this.logoWidth = logoWidth;
            return this;
        }

        /**
         * 单位dp
         *
         * @param logoHeight
         * @return
         */
        public Builder logoHeight(int logoHeight) {
            this.logoHeight = logoHeight;
            return this;
        }


        public Builder navTextColor(int navTextColor) {
            this.navTextColor = navTextColor;
            return this;
        }

        public Builder navTextSize(int navTextSize) {
            this.navTextSize = navTextSize;
            return this;
        }

        public Builder logoHidden(boolean logoHiddene) {
            this.logoHidden = logoHiddene;
            return this;
        }

        public Builder privacyOffYBottom(int privacyOffYBottom) {
            this.privacyOffYBottom = privacyOffYBottom;
            return this;
        }

        public Builder privacyUnCheckImg(String privacyUnCheckImg) {
            this.privacyUnCheckImg = privacyUnCheckImg;
            return this;
        }

        public Builder privacyCheckImg(String privacyCheckImg) {
            this.privacyCheckImg = privacyCheckImg;
            return this;
        }

        public Builder privacyCheckDrawable(int privacyCheckDrawable) {
            this.privacyCheckDrawable = privacyCheckDrawable;
            return this;
        }

        /**
         * 单位dp
         *
         * @param privacyCheckSize
         * @return
         */
        public Builder privacyCheckSize(int[] privacyCheckSize) {
            // Like loginBtnSize, the array is kept as given; getPrivacyCheckSize replaces anything
            // null or not of length 2 with {9, 9}.
            this.privacyCheckSize = privacyCheckSize;
            return this;
        }

        public Builder privacyChecked(boolean privacyChecked) {
            this.privacyChecked = privacyChecked;
            return this;
        }

        public Builder privacyTextColor(int privacyTextColor) {
            this.privacyTextColor = privacyTextColor;
            return this;
        }

        public Builder privacyTextSize(int privacyTextSize) {
            this.privacyTextSize = privacyTextSize;
            return this;
        }

        public Builder clauseContent(String clauseContent) {
            this.clauseContent = clauseContent;
            return this;
        }

        public Builder clauseUrl(String clauseUrl) {
            this.clauseUrl = clauseUrl;
            return this;
        }

        public Builder clauseContentTwo(String clauseContentTwo) {
            this.clauseContentTwo = clauseContentTwo;
            return this;
        }

        public Builder clauseUrlTwo(String clauseUrlTwo) {
            this.clauseUrlTwo = clauseUrlTwo;
            return this;
        }

        /**
         * Writes privacyTextColor, the same field the privacyTextColor setter writes, so the later
         * of the two calls decides the value.
         */
        public Builder operatorClauseColor(int operatorClauseColor) {
            this.privacyTextColor = operatorClauseColor;
            return this;
        }

        /**
         * 自定义增加协议条款颜色
         * @param customClauseColor
         * @return
         */
        public Builder customClauseColor(int customClauseColor) {
            this.customClauseColor = customClauseColor;
            return this;
        }

        /**
         * Replaces the whole list, dropping entries added before by addCtccCustomView; passing
         * null resets it so the next add starts a fresh list.
         */
        public Builder customViewCtccWrapperList(List<CustomViewCtccWrapper> customViewCtccWrapperList) {
            this.customViewCtccWrapperList = customViewCtccWrapperList;
            return this;
        }

        public Builder customView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder customViewId(String customViewId) {
            this.customViewId = customViewId;
            return this;
        }

        /**
         * Keeps the caller's array reference, so later edits to that array reach every config
         * built from this builder.
         */
        public Builder auxiliaryPrivacyWords(String[] auxiliaryPrivacyWords) {
            this.auxiliaryPrivacyWords = auxiliaryPrivacyWords;
            return this;
        }

        public Builder clauseDefaultContent(String clauseDefaultContent){
            this.clauseDefaultContent = clauseDefaultContent;
            return this;
        }

        public Builder ctccClauseUrl(String ctccClauseUrl) {
            this.ctccClauseUrl = ctccClauseUrl;
            return this;
        }

        public Builder ctccClauseContent(String ctccClauseContent) {
            this.ctccClauseContent = ctccClauseContent;
            return this;
        }
    }

    /**
     * Pairs a string view id with a click callback; both fields are public and can be reassigned
     * after construction.
     */
    public static class CustomViewCuccWrapper {

        public String viewId;
        public CustomOnClickListener customOnClickListener;

        public CustomViewCuccWrapper(String viewId, CustomOnClickListener onClickListener){
            this.viewId = viewId;
            this.customOnClickListener = onClickListener;
        }
    }

    /**
     * Adds the View object itself to the string-id wrapper, passing the id and callback up to the
     * parent constructor.
     */
    public static class CustomViewCmccWrapper extends CustomViewCuccWrapper {
        public View view;
        public CustomViewCmccWrapper(String viewId, View view, CustomOnClickListener onClickListener){
            super(viewId, onClickListener);
            this.view = view;
        }
    }

    /**
     * Int-id wrapper, the only wrapper type UIConfig stores; addCtccCustomView creates one per
     * call.
     */
    public static class CustomViewCtccWrapper {
        public int viewId;
        public CustomOnClickListener customOnClickListener;

        public CustomViewCtccWrapper(int viewId, CustomOnClickListener onClickListener) {
            this.viewId = viewId;
            this.customOnClickListener = onClickListener;
        }
    }

    /**
     * Callback with no arguments and no result, carried by all three wrapper types.
     */
    public interface CustomOnClickListener {
        public void onClick();
    }

}
