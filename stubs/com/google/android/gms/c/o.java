package com.google.android.gms.c;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Task library's listener queue: each entry runs once, when the queue is flushed. */
final class o<TResult> {
    private final List<n<TResult>> entries = new ArrayList<>();

    void a(n<TResult> entry) {
        synchronized (entries) {
            entries.add(entry);
        }
    }

    /** Runs and removes every entry for the completed task. */
    void a(e<TResult> task) {
        List<n<TResult>> due;
        synchronized (entries) {
            due = new ArrayList<>(entries);
            entries.clear();
        }
        for (n<TResult> entry : due) {
            entry.a(task);
        }
    }
}
