package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ax;

/** Stand-in for the services API type: its client builder b and client f. */
public final class a {
    public abstract static class b {
        public abstract f a(Context context, Looper looper, ax settings, Object options, e.b callbacks, e.c failedListener);
    }

    public interface f {
    }
}
