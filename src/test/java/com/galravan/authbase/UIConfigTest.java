/*
 * Checks UIConfig.Builder defaults: the four drawable names, the privacy box starting checked, and
 * the two-entry size arrays. A size array of any other length is replaced by the default, while a
 * two-entry array is kept. The default privacy drawable must show different images for the checked
 * and unchecked states.
 */
package com.galravan.authbase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UIConfigTest {

    @Test
    public void defaultsApplyWhenNothingIsSet() {
        UIConfig config = new UIConfig.Builder().build();

        assertEquals("authbase_arrow_left", config.getNavReturnDrawable());
        assertEquals("authbase_auth_btn_login_selector", config.getLoginBtnImageDrawable());
        assertEquals("authbase_account_auth_privacy_checked", config.getPrivacyCheckImg());
        assertEquals("authbase_account_auth_privacy_uncheck", config.getPrivacyUnCheckImg());
        assertTrue(config.isPrivacyChecked());
        assertArrayEquals(new int[]{300, 42}, config.getLoginBtnSize());
        assertArrayEquals(new int[]{9, 9}, config.getPrivacyCheckSize());
    }

    @Test
    public void sizeArraysOfWrongLengthFallBackAndTwoEntriesAreKept() {
        // Both one entry and three entries miss the required two, so both arrays fall back to the
        // defaults.
        UIConfig config = new UIConfig.Builder().loginBtnSize(new int[]{200}).privacyCheckSize(new int[]{1, 2, 3})
                .build();
        assertArrayEquals(new int[]{300, 42}, config.getLoginBtnSize());
        assertArrayEquals(new int[]{9, 9}, config.getPrivacyCheckSize());

        config = new UIConfig.Builder().loginBtnSize(new int[]{200, 50}).privacyCheckSize(new int[]{12, 14}).build();
        assertArrayEquals(new int[]{200, 50}, config.getLoginBtnSize());
        assertArrayEquals(new int[]{12, 14}, config.getPrivacyCheckSize());
    }

    @Test
    public void defaultPrivacyCheckDrawableShowsCheckedAndUncheckedApart() {
        Context context = RuntimeEnvironment.getApplication();
        // getPrivacyCheckDrawable yields a resource id, which context.getDrawable loads.
        Drawable drawable = context.getDrawable(new UIConfig.Builder().build().getPrivacyCheckDrawable());

        // With state_checked a state-list drawable shows its checked child, and with an empty
        // state it shows the unchecked one. assertNotSame proves these are different children.
        drawable.setState(new int[]{android.R.attr.state_checked});
        Drawable checked = drawable.getCurrent();
        drawable.setState(new int[0]);
        assertNotSame(checked, drawable.getCurrent());
    }
}
