/*
 * Base for login services that turns results produced on any thread into listener calls on the
 * main thread. init stores the config and creates a single Handler on the main looper. Subclasses
 * report results through callOffNumberResultListener and callTokenResultListener, which log and
 * post a message; the handler then passes errorMsg to whichever listener is stored at delivery
 * time. offerNumber and both openLoginAuth methods only store the listener, so overrides must call
 * super. init has to run before any result is reported.
 */
package com.galravan.authbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public abstract class IAuthAbstract implements IAuth {
    private static final String TAG = "IAuthAbstract";
    /**
     * Message codes that tell the two callback kinds apart in the handler; they only need to
     * differ.
     */
    private static final int WHAT_OFFNUMBER = 0x2A3;
    private static final int WHAT_TOKEN = 0x1AA;

    protected static final int STAGE_OFFNUM = 1;
    protected static final int STAGE_AUTH = 2;

    protected AuthManagerConfig authManagerConfig;

    /**
     * Null until the first init; later init calls reuse it.
     */
    private Handler mainHandler;

    protected IOfferNumberListener onOfferNumberResultListener;

    protected  ITokenListener iTokenListener;


    @CallSuper
    @Override
    public int init(AuthManagerConfig authManagerConfig) {
        if (authManagerConfig == null) {
            throw new IllegalStateException("authManagerConfig must not be null!");
        }
        this.authManagerConfig = authManagerConfig;
        // Only the first init builds the handler; later calls replace the config but keep the same
        // handler.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    // The listener is read again here on the main thread, so a listener that is
                    // replaced or cleared after posting receives the result instead, or the result
                    // is dropped.
                    CallBackWrapper obj = (CallBackWrapper) msg.obj;
                    switch (msg.what) {
                        case WHAT_OFFNUMBER:
                            //预取号
                            if (onOfferNumberResultListener != null) {
                                onOfferNumberResultListener.onOfferNumberResult(obj.errorMsg);
                            }
                            break;
                        case WHAT_TOKEN:
                            //授权
                            if (iTokenListener != null) {
                                iTokenListener.onTokenResult(obj.errorMsg);
                            }
                            break;
                    }
                    return true;
                }
            });
        }
        // Subclasses overriding init must call super so that the handler exists.
        return getISPType();
    }

    /**
     * Nothing is posted when no listener is set at call time, and the listener is checked again on
     * delivery.
     */
    protected void callOffNumberResultListener(String errorMsg) {
        if (onOfferNumberResultListener != null) {
            LogHelper.i(TAG, String.format("OffNumber:%s", errorMsg));
            postMainHandler(WHAT_OFFNUMBER, null, errorMsg);
        }
    }

    protected void callTokenResultListener(String errorMsg) {
        if (iTokenListener != null) {
            LogHelper.i(TAG, String.format("token:%s", errorMsg));
            postMainHandler(WHAT_TOKEN, null, errorMsg);
        }
    }


    /**
     * Requires init to have run, because mainHandler is created there.
     */
    private void postMainHandler(int what, String result, String errorMsg) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = new CallBackWrapper(result, errorMsg);
        mainHandler.sendMessage(message);
    }

    /**
     * result is always null here; only errorMsg reaches listeners.
     */
    class CallBackWrapper {
        String result;
        String errorMsg;

        public CallBackWrapper(String result, String errorMsg) {
            this.result = result;
            this.errorMsg = errorMsg;
        }
    }

    @Override
    public Map<String, String> getRequestHeaderMap() {
        // A new map is built on each call, so a caller can change it without affecting later
        // calls.
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/x-www-form-urlencoded");
        headerMap.put("User-Agent", "android");
        return headerMap;

    }


    /**
     * Only stores the listener; the subclass override does the work and must call super so that
     * results reach this listener.
     */
    @CallSuper
    @Override
    public void offerNumber(IOfferNumberListener onOfferNumberResultListener) {
        this.onOfferNumberResultListener = onOfferNumberResultListener;
    }

    @CallSuper
    @Override
    public void openLoginAuth(ITokenListener iTokenListener) {
        this.iTokenListener = iTokenListener;

    }

    @CallSuper
    @Override
    public void openLoginAuth(Context context, ITokenListener iTokenListener) {
        this.iTokenListener = iTokenListener;

    }
}
