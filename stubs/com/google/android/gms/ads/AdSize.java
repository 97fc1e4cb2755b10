package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad SDK's AdSize: a size in dp, given in pixels for a context. */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    private static int pixels(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return pixels(height, context);
    }

    public int getWidthInPixels(Context context) {
        return pixels(width, context);
    }
}
