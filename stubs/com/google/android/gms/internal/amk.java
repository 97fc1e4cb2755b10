package com.google.android.gms.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a;
import com.google.android.gms.common.api.e;
import com.google.android.gms.common.internal.ax;

/** Stand-in for a services API client: it connects to nothing. */
public class amk implements a.f {
    public amk(Context context, Looper looper, ax settings, e.b callbacks, e.c failedListener) {
    }
}
