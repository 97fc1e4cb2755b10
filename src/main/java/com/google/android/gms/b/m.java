/*
 * Subclasses a.b and overrides its factory method to build an amk from the context, looper,
 * settings and both callback objects.
 */
package com.google.android.gms.b;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ax;
import com.google.android.gms.internal.amk;

final class m extends com.google.android.gms.common.api.a.b {
    @Override
    public final com.google.android.gms.common.api.a.f a(Context context,
                                  Looper looper,
                                  ax settings,
                                  Object options,
                                  com.google.android.gms.common.api.e.b callbacks,
                                  com.google.android.gms.common.api.e.c failedListener) {
        // The options argument is not passed on, so any options supplied have no effect on the
        // client built here.
        return new amk(context, looper, settings, callbacks, failedListener);
    }
}
