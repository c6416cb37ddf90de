/*
 * Static helpers that convert dp to pixels using the context's display density and look up a
 * drawable resource id by name in the app's own package.
 */
package com.galravan.authbase;

import android.content.Context;
import android.text.TextUtils;

public class Utils {

    /**
     * 获取dp转px
     */
    public static int dip2px(Context context, float dipValue) {
        try {
            if (context == null) {
                return (int) dipValue;
            }
            float scale = context.getResources().getDisplayMetrics().density;
            // Adds 0.5 before truncating to round: 10dp at density 2.75 gives 27.5 + 0.5 = 28 px.
            return (int) (dipValue * scale + 0.5f);
        } catch (Exception e) {
            return (int) dipValue;
        }

    }


    public static int getResourceId(Context context, String resourcesName){
        if(null != context && !TextUtils.isEmpty(resourcesName)) {
            return context.getResources().getIdentifier(resourcesName,
                    "drawable", context.getPackageName());
        }

        return -1;
    }


}
