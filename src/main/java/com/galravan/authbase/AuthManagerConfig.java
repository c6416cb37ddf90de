/*
 * Holds the settings a login service is started with: an app id, three id and key pairs, a
 * timeout, a log flag, an Android Context and a UIConfig. Instances come only from Builder, whose
 * setters each store one value and return the builder for chaining. Builder.build checks the
 * required values and copies every field into the private constructor. The class has no setters,
 * so a built config does not change, and IAuthAbstract.init keeps it for the service's lifetime.
 */
package com.galravan.authbase;

import android.content.Context;
import android.text.TextUtils;

public class AuthManagerConfig {
    private String appId;
    private String cmccAppId;
    private String cmccAppKey;
    private String ctccAppId;
    private String ctccAppKey;
    private String cuccAppId;
    private String cuccAppKey;
    /**
     * Always positive in a built config, because build rejects zero or negative values.
     */
    private int timeOut;

    private boolean logOpen;

    /**
     * Never null in a built config, since build checks it.
     */
    private Context context;

    /**
     * Not checked by build, so it may be null.
     */
    private UIConfig uiConfig;

    public String getCmccAppId() {
        return cmccAppId;
    }

    public String getCmccAppKey() {
        return cmccAppKey;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public boolean isLogOpen() {
        return logOpen;
    }

    public Context getContext() {
        return context;
    }

    public String getCtccAppId() {
        return ctccAppId;
    }

    public String getCtccAppKey() {
        return ctccAppKey;
    }

    public String getCuccAppId() {
        return cuccAppId;
    }

    public String getCuccAppKey() {
        return cuccAppKey;
    }

    public UIConfig getUiConfig() {
        return uiConfig;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Private, so every instance has passed build's checks; because each field is copied here,
     * later changes to the builder do not reach this instance.
     */
    private AuthManagerConfig(Builder builder) {
        appId = builder.appId;
        cmccAppId = builder.cmccAppId;
        cmccAppKey = builder.cmccAppKey;
        ctccAppId = builder.ctccAppId;
        ctccAppKey = builder.ctccAppKey;
        cuccAppId = builder.cuccAppId;
        cuccAppKey = builder.cuccAppKey;
        timeOut = builder.timeOut;
        logOpen = builder.logOpen;
        context = builder.context;
        uiConfig=builder.uiConfig;
    }


    /**
     * Only build validates anything, so setters may be called in any order, and a repeated call
     * simply overwrites the earlier value.
     */
    public final static class Builder {
        private String appId;
        private String cmccAppId;
        private String cmccAppKey;
        private String ctccAppId;
        private String ctccAppKey;
        private String cuccAppId;
        private String cuccAppKey;
        /**
         * A builder that never calls timeOut still passes the check in build.
         */
        private int timeOut = Constant.DEFAULT_TIMEOUT;
        private boolean logOpen;
        private Context context;
        private UIConfig uiConfig;


        /**
         * Accepts any int; a zero or negative value is rejected later, in build.
         */
        public Builder timeOut(int val) {
            timeOut = val;
            return this;
        }

        public Builder logOpen(boolean val) {
            logOpen = val;
            return this;
        }

        public Builder context(Context val) {
            context = val;
            return this;
        }

        public Builder uiConfig(UIConfig val) {
            uiConfig = val;
            return this;
        }

        /**
         * The checks run in the order appId, context, timeout, so a builder missing both appId and
         * context reports appId. TextUtils.isEmpty rejects both null and a zero-length id. The
         * builder can be reused, and each call returns a new config.
         */
        public AuthManagerConfig build() {
            if (TextUtils.isEmpty(appId)) {
                throw new IllegalStateException("appId must't be null");
            }

            if (context == null) {
                throw new IllegalStateException("context must't be null");
            }

            // For example, timeOut(-5) reaches this check and fails with the message "timeout
            // error:-5".
            if (timeOut <= 0) {
                throw new IllegalStateException("timeout error:" + timeOut);
            }
            return new AuthManagerConfig(this);
        }

        public Builder cmccAppId(String val) {
            cmccAppId = val;
            return this;
        }

        public Builder cmccAppKey(String val) {
            cmccAppKey = val;
            return this;
        }

        public Builder ctccAppId(String val) {
            ctccAppId = val;
            return this;
        }

        public Builder ctccAppKey(String val) {
            ctccAppKey = val;
            return this;
        }

        public Builder cuccAppId(String val) {
            cuccAppId = val;
            return this;
        }

        public Builder cuccAppKey(String val) {
            cuccAppKey = val;
            return this;
        }

        /**
         * The only id that build requires; the three id and key pairs stay optional and may be
         * null.
         */
        public Builder appId(String val) {
            appId = val;
            return this;
        }
    }
}
