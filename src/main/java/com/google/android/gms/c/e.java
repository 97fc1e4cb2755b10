package com.google.android.gms.c;

import java.util.concurrent.Executor;

/**
 * Represents an asynchronous operation.
 *
 * @param <TResult> The type of the result of the operation.
 */
public abstract class e<TResult> {
    public e<TResult> a(Executor executor, a<TResult> listener) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    public abstract e<TResult> a(Executor executor, b listener);

    public abstract e<TResult> a(Executor executor, c<? super TResult> listener);

    public abstract Exception c();

    public abstract TResult b();

    public abstract boolean a();
}
