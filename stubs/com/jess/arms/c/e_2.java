// Stand-in for MVPArms (not served): DeviceUtils, as the code names it.
package com.jess.arms.c;

import android.content.Context;

public final class e_2 {

    private e_2() {
    }

    /**
     * dp to px for the context's display density.
     */
    public static float a(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }
}
