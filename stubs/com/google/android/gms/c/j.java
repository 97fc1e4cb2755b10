package com.google.android.gms.c;

import java.util.concurrent.Executor;

/** Stand-in for the Task library's failure entry: runs the listener on its executor when the task failed. */
final class j<TResult> implements n<TResult> {
    private final Executor executor;
    private final b listener;

    j(Executor executor, b listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void a(e<TResult> task) {
        if (!task.a()) {
            executor.execute(() -> listener.a(task.c()));
        }
    }
}
