package com.google.android.gms.c;

/** Stand-in for the Task library's exception for reading the result of a failed task. */
public class d extends RuntimeException {
    public d(Throwable cause) {
        super(cause);
    }
}
