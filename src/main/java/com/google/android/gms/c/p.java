/*
 * Stores one outcome: either a result from a(TResult), or an exception from a(Exception) or
 * b(Exception). The accessors a(), b() and c() report that outcome. Each listener add wraps the
 * executor and listener in h, j or l, hands the wrapper to listeners.a, then calls
 * flushIfComplete. Completing also passes this task to listeners.a, so a listener added either
 * before or after completion reaches that call. State changes happen under lock, and the calls
 * into listeners happen after it is released.
 */
package com.google.android.gms.c;

import com.google.android.gms.common.internal.ad;

import java.util.concurrent.Executor;

/**
 * Task whose completion state, result and exception are guarded by its lock; it can complete only
 * once.
 */
final class p<TResult> extends e<TResult> {
    private boolean complete;
    private Exception exception;
    private TResult result;
    private final o<TResult> listeners = new o<>();
    private final Object lock = new Object();

    p() {}

    private final void checkComplete() {
        ad.a(this.complete, "Task is not yet complete");
    }

    private final void checkNotComplete() {
        ad.a(!this.complete, "Task is already complete");
    }

    private final void flushIfComplete() {
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
        }
        // Called outside the synchronized block, so code reached through listeners.a does not run
        // while lock is held.
        this.listeners.a(this);
    }

    @Override
    public final e<TResult> a(Executor executor, a<TResult> listener) {
        this.listeners.a(new h(executor, listener));
        flushIfComplete();
        return this;
    }

    @Override
    public final e<TResult> a(Executor executor, b listener) {
        this.listeners.a(new j(executor, listener));
        flushIfComplete();
        return this;
    }

    @Override
    public final e<TResult> a(Executor executor, c<? super TResult> listener) {
        this.listeners.a(new l(executor, listener));
        flushIfComplete();
        return this;
    }

    public final void a(Exception exception) {
        ad.a(exception, "Exception must not be null");
        synchronized (this.lock) {
            checkNotComplete();
            this.complete = true;
            this.exception = exception;
        }
        this.listeners.a(this);
    }

    public final void a(TResult result) {
        synchronized (this.lock) {
            checkNotComplete();
            this.complete = true;
            this.result = result;
        }
        this.listeners.a(this);
    }

    @Override
    public final boolean a() {
        synchronized (this.lock) {
            // False both before completion and after completion with an exception.
            return this.complete && this.exception == null;
        }
    }

    @Override
    public final TResult b() {
        synchronized (this.lock) {
            checkComplete();
            if (this.exception != null) {
                // A stored exception is rethrown wrapped in d instead of returning a null result.
                throw new d(this.exception);
            }
            return this.result;
        }
    }

    public final boolean b(Exception exception) {
        ad.a(exception, "Exception must not be null");
        synchronized (this.lock) {
            if (this.complete) {
                // Unlike a(Exception), an already completed task is left untouched, and the call
                // reports this by returning false.
                return false;
            }
            this.complete = true;
            this.exception = exception;
        }
        this.listeners.a(this);
        return true;
    }

    @Override
    public final Exception c() {
        synchronized (this.lock) {
            return this.exception;
        }
    }
}
