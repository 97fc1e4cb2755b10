package com.google.android.gms.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the ad SDK's marker annotation on its classes. */
@Retention(RetentionPolicy.CLASS)
public @interface bjn {
}
