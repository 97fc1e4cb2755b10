package com.google.android.gms.internal;

/** Stand-in for a connection callback type of the services client: only the type is used. */
public interface lm {
}
