package com.google.android.gms.common.internal;

/** Stand-in for the services client settings: only the type is used. */
public class ax {
}
