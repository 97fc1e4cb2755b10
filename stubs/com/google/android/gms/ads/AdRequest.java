package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

/**
 * Stand-in for the ad SDK's AdRequest. No ad service is reached: every load fails with a network
 * error, posted on the main looper to the listener set by then.
 */
public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    void fail(Supplier<AdListener> source) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = source.get();
            if (listener != null) {
                listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
