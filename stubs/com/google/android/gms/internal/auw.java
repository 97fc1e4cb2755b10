package com.google.android.gms.internal;

/** Stand-in for the ad SDK's video controller: only the type is used. */
public class auw {
}
