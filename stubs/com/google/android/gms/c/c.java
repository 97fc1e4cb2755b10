package com.google.android.gms.c;

/** Stand-in for the Task library's success listener. */
public interface c<TResult> {
    void a(TResult result);
}
