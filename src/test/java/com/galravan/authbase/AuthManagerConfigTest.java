/*
 * Checks that AuthManagerConfig.Builder passes each value it was given through to the built
 * config's getters, and that the timeout stays at Constant.DEFAULT_TIMEOUT when none is set. It
 * also checks that build throws IllegalStateException for an empty app id, a missing context or a
 * zero timeout.
 */
package com.galravan.authbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthManagerConfigTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void builtConfigKeepsWhatWasSet() {
        UIConfig uiConfig = new UIConfig.Builder().build();
        AuthManagerConfig config = new AuthManagerConfig.Builder().appId("app").context(context)
                .cmccAppId("cm").cmccAppKey("cmk").ctccAppId("ct").ctccAppKey("ctk").cuccAppId("cu")
                .cuccAppKey("cuk").logOpen(true).uiConfig(uiConfig).build();

        assertEquals("app", config.getAppId());
        // Joining the six carrier ids and keys in a fixed order checks them in one assertion and
        // catches a getter that returns a neighbour's value.
        assertEquals("cm|cmk|ct|ctk|cu|cuk", String.join("|", config.getCmccAppId(), config.getCmccAppKey(),
                config.getCtccAppId(), config.getCtccAppKey(), config.getCuccAppId(), config.getCuccAppKey()));
        assertEquals(Constant.DEFAULT_TIMEOUT, config.getTimeOut());
        assertTrue(config.isLogOpen());
        // assertSame shows the context and UI config are held by reference.
        assertSame(context, config.getContext());
        assertSame(uiConfig, config.getUiConfig());
    }

    @Test
    public void buildRefusesEmptyAppIdNullContextAndZeroTimeout() {
        assertThrows(IllegalStateException.class,
                () -> new AuthManagerConfig.Builder().appId("").context(context).build());
        // No context was set here, so build refuses rather than defaulting one.
        assertThrows(IllegalStateException.class, () -> new AuthManagerConfig.Builder().appId("app").build());
        assertThrows(IllegalStateException.class,
                () -> new AuthManagerConfig.Builder().appId("app").context(context).timeOut(0).build());
    }
}
