package com.google.android.gms.c;

/** Stand-in for the Task library's completion listener. */
public interface a<TResult> {
    void a(e<TResult> task);
}
