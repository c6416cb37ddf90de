/*
 * Tests IAuthAbstract with a minimal subclass whose requests finish on worker threads. Results
 * must reach the listeners only through the main looper, not on the worker. init must throw for a
 * null config and otherwise return the subclass's getISPType.
 */
package com.galravan.authbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IAuthAbstractTest {

    /** The smallest operator: each request reports its outcome from a worker thread. */
    static class WorkerOperator extends IAuthAbstract {
        /**
         * Holds every started worker so the test can join them before checking results.
         */
        final List<Thread> workers = new ArrayList<>();

        @Override
        public void offerNumber(IOfferNumberListener listener) {
            // The listener reaches the base class only through this super call, so the later
            // callOffNumberResultListener has it to deliver to.
            super.offerNumber(listener);
            work(() -> callOffNumberResultListener("number ok"));
        }

        @Override
        public void openLoginAuth(ITokenListener listener) {
            super.openLoginAuth(listener);
            work(() -> callTokenResultListener("token ok"));
        }

        private void work(Runnable job) {
            Thread worker = new Thread(job);
            workers.add(worker);
            worker.start();
        }

        @Override
        public void closeAuthActivity() {
        }

        @Override
        public int getISPType() {
            return ISPType.TYPE_CTCC;
        }

        @Override
        public Map<String, String> getRequestBodyMap() {
            return null;
        }
    }

    @Test
    public void resultsFromWorkerReachListenersOnMainLooper() throws InterruptedException {
        WorkerOperator operator = new WorkerOperator();
        operator.init(new AuthManagerConfig.Builder().appId("app")
                .context(RuntimeEnvironment.getApplication()).build());
        List<String> results = new ArrayList<>();
        // Each listener compares its own thread to this one and tags the result with @main when
        // they match.
        Thread main = Looper.getMainLooper().getThread();

        operator.offerNumber(msg -> results.add(msg + (Thread.currentThread() == main ? "@main" : "")));
        operator.openLoginAuth(msg -> results.add(msg + (Thread.currentThread() == main ? "@main" : "")));
        // Joining guarantees both call methods have run before the emptiness check.
        for (Thread worker : operator.workers) {
            worker.join();
        }
        // Still empty after both workers ended, because delivery was posted to the main looper and
        // Robolectric has not run it yet.
        assertTrue(results.isEmpty());

        // idle runs the queued deliveries on the main thread. Sorting removes the race between the
        // two workers over which result lands first.
        shadowOf(Looper.getMainLooper()).idle();
        Collections.sort(results);
        assertEquals("[number ok@main, token ok@main]", results.toString());
    }

    @Test
    public void initRefusesNullAndReturnsTheOperatorsIspType() {
        WorkerOperator operator = new WorkerOperator();
        // A null config is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> operator.init(null));
        assertEquals(ISPType.TYPE_CTCC, operator.init(new AuthManagerConfig.Builder().appId("app")
                .context(RuntimeEnvironment.getApplication()).build()));
    }
}
