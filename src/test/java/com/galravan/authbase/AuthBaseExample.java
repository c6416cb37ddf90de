/*
 * Drives the library as an app would, under Robolectric. It builds a UIConfig and an
 * AuthManagerConfig and prints the resource id each default drawable name resolves to. It then
 * initialises a minimal operator and fires both requests, stepping the main looper until both
 * listeners have answered. Last, it posts the operator's request body to the log endpoint and
 * prints the reply. Nothing is asserted: the printed lines are the outcome.
 */
package com.galravan.authbase;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.galravan.authbase.netutils.HttpUtils;
import com.galravan.authbase.netutils.JsonRequestResult;
import com.galravan.authbase.netutils.JsonResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The library's start, not a test: it does what a caller does and prints what comes back. Run it
 * while stubs/LogServer.java runs, as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthBaseExample {

    /** The smallest operator: each request reports its stage and outcome from a worker thread. */
    static class ExampleOperator extends IAuthAbstract {

        @Override
        public void offerNumber(IOfferNumberListener listener) {
            super.offerNumber(listener);
            work(STAGE_OFFNUM, () -> callOffNumberResultListener("number offered"));
        }

        @Override
        public void openLoginAuth(Context context, ITokenListener listener) {
            super.openLoginAuth(context, listener);
            work(STAGE_AUTH, () -> callTokenResultListener("token granted"));
        }

        /**
         * The interval is measured from the request call to the moment the worker reports. The
         * outcome runs only after postResult returns, so each listener fires after its stage
         * report was handed off.
         */
        private void work(int stage, Runnable outcome) {
            long start = System.currentTimeMillis();
            new Thread(() -> {
                // success is true and log is null, so each report goes out with status=1 and no
                // log field, the case HttpUtilsTest checks.
                HttpUtils.getInstance().postResult(stage, authManagerConfig.getAppId(), "example", true, null,
                        System.currentTimeMillis() - start);
                outcome.run();
            }).start();
        }

        @Override
        public void closeAuthActivity() {
        }

        @Override
        public int getISPType() {
            return ISPType.TYPE_UNKNOW;
        }

        @Override
        public Map<String, String> getRequestBodyMap() {
            // These three fields form the body of the final post to the log server.
            Map<String, String> body = new HashMap<>();
            body.put("appid", authManagerConfig.getAppId());
            body.put("source", "example");
            body.put("client", "android");
            return body;
        }
    }

    /** The log server's reply. */
    static class LogReply implements JsonRequestResult {
        boolean success;
        int count;

        @Override
        public boolean success() {
            return success;
        }
    }

    @Test
    public void run() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        UIConfig uiConfig = new UIConfig.Builder().navText("Sign in").build();
        AuthManagerConfig config = new AuthManagerConfig.Builder().appId("example-app").context(context)
                .uiConfig(uiConfig).build();
        // An unknown name gives -1, which %x prints as ffffffff.
        for (String name : new String[]{uiConfig.getNavReturnDrawable(), uiConfig.getLoginBtnImageDrawable(),
                uiConfig.getPrivacyCheckImg(), uiConfig.getPrivacyUnCheckImg()}) {
            System.out.printf("drawable %s -> 0x%x%n", name, Utils.getResourceId(context, name));
        }

        ExampleOperator operator = new ExampleOperator();
        // init returns the operator's getISPType, here TYPE_UNKNOW.
        System.out.println("init -> ISP type " + operator.init(config));
        List<String> results = new ArrayList<>();
        operator.offerNumber(msg -> results.add("offerNumber listener: " + msg));
        operator.openLoginAuth(context, msg -> results.add("token listener: " + msg));
        // Listener results are delivered through the main looper, which Robolectric runs only when
        // idled. The loop therefore alternates sleeping and idling until both results arrive, or
        // until 250 rounds of 20 ms, about 5 seconds, have passed.
        for (int i = 0; i < 250 && results.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        results.forEach(System.out::println);
        Thread.sleep(500); // postResult reports in the background: give the stage reports time to land

        // LogServer answers with the number of reports it holds, counting this one. After the two
        // stage reports land, a fresh server gives count 3. Reports kept from earlier runs raise
        // it.
        JsonResult<LogReply> reply = HttpUtils.getInstance().post(System.getProperty("authbase.url")
                + "login/index/logs", operator.getRequestBodyMap(), operator.getRequestHeaderMap(), LogReply.class);
        // Gson fills success and count from the JSON keys of the same names.
        System.out.println(reply.getError() != null ? "post failed: " + reply.getError()
                : "log server: success=" + reply.getResult().success() + ", reports held=" + reply.getResult().count);
    }
}
