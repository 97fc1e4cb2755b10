package com.google.android.gms.c;

/** Stand-in for the Task library's queue entry: runs its listener for a completed task. */
interface n<TResult> {
    void a(e<TResult> task);
}
