package com.google.android.gms.internal;

/** Stand-in for a connection failure listener type of the services client: only the type is used. */
public interface lo {
}
