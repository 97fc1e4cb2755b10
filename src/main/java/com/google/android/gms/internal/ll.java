/*
 * Interface with overloaded a() taking an lm or an lo, plus c() and d().
 */
package com.google.android.gms.internal;

public interface ll {
    void a(lm callback);

    void a(lo failedListener);

    void c();

    void d();
}
