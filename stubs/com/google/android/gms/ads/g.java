package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

// Stand-in for Google Mobile Ads' ad size (shrunk name g): an adaptive banner size in dp.
public class g {
    final int width;
    final int height;

    private g(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** 15 % of the screen height in dp, at least 50 and at most 90. */
    public static g a(Context context, int widthDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int heightDp = (int) (metrics.heightPixels / metrics.density * 0.15f);
        return new g(widthDp, Math.max(50, Math.min(90, heightDp)));
    }
}
