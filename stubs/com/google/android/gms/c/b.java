package com.google.android.gms.c;

/** Stand-in for the Task library's failure listener. */
public interface b {
    void a(Exception exception);
}
