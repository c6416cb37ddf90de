/*
 * Checks that Utils.getResourceId finds each default UIConfig drawable by name and gives -1 for
 * the default logo name, and that Utils.dip2px scales by screen density.
 */
package com.galravan.authbase;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void getResourceIdResolvesEachDefaultDrawableAndEmptyNameGivesMinusOne() {
        UIConfig config = new UIConfig.Builder().build();
        for (String name : new String[]{config.getNavReturnDrawable(), config.getLoginBtnImageDrawable(),
                config.getPrivacyCheckImg(), config.getPrivacyUnCheckImg()}) {
            int id = Utils.getResourceId(context, name);
            // Reading the entry name back from the id proves it points at that exact drawable, not
            // just at some resource.
            assertEquals(name, context.getResources().getResourceEntryName(id));
        }
        // The default logo name matches no resource, so the lookup returns -1.
        assertEquals(-1, Utils.getResourceId(context, config.getLogoDrawable()));
    }

    /**
     * xhdpi has density 2.0, so 10 dip gives 20 px. Without a context the dip value comes back
     * unchanged.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void dip2pxScalesByDensityAndKeepsDipWithoutContext() {
        assertEquals(20, Utils.dip2px(context, 10));
        assertEquals(10, Utils.dip2px(null, 10));
    }
}
