/*
 * Checks that LogHelper.i writes nothing until LogHelper.open(true) has been called, and
 * afterwards logs the message under the given tag prefixed with OperatorLogin-.
 */
package com.galravan.authbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogHelperTest {

    /**
     * The on switch is set through a static call, so each test closes it afterwards and the next
     * test starts with logging off.
     */
    @After
    public void closeLog() {
        LogHelper.open(false);
    }

    @Test
    public void logsUnderPrefixedTagOnlyOnceOpened() {
        LogHelper.i("Test", "before");
        assertTrue(ShadowLog.getLogsForTag("OperatorLogin-Test").isEmpty());

        LogHelper.open(true);
        LogHelper.i("Test", "after");
        assertEquals(1, ShadowLog.getLogsForTag("OperatorLogin-Test").size());
        assertEquals("after", ShadowLog.getLogsForTag("OperatorLogin-Test").get(0).msg);
    }
}
