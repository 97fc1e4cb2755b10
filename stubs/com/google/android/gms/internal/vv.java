package com.google.android.gms.internal;

import android.util.Log;

/** Stand-in for the ad SDK's logger. */
public final class vv {
    /** Logs an error with its cause. */
    public static void b(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
