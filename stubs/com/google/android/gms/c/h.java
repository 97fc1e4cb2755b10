package com.google.android.gms.c;

import java.util.concurrent.Executor;

/** Stand-in for the Task library's completion entry: runs the listener on its executor. */
final class h<TResult> implements n<TResult> {
    private final Executor executor;
    private final a<TResult> listener;

    h(Executor executor, a<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void a(e<TResult> task) {
        executor.execute(() -> listener.a(task));
    }
}
