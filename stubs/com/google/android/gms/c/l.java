package com.google.android.gms.c;

import java.util.concurrent.Executor;

/** Stand-in for the Task library's success entry: runs the listener on its executor with the result. */
final class l<TResult> implements n<TResult> {
    private final Executor executor;
    private final c<? super TResult> listener;

    l(Executor executor, c<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void a(e<TResult> task) {
        if (task.a()) {
            executor.execute(() -> listener.a(task.b()));
        }
    }
}
