package com.google.android.gms.c;

import com.google.android.gms.common.internal.ad;

import java.util.concurrent.Executor;

/**
 * Task whose completion state c, result d and exception e are guarded by lock a; it can complete
 * only once.
 */
final class p<TResult> extends e<TResult> {
    private boolean c;
    private Exception e;
    private TResult d;
    private final o<TResult> b = new o<>();
    private final Object a = new Object();

    p() {}

    private final void d() {
        ad.a(this.c, "Task is not yet complete");
    }

    private final void e() {
        ad.a(!this.c, "Task is already complete");
    }

    /**
     * Listeners are run only after completion; the queue call sits outside the lock so callbacks
     * never run while it is held.
     */
    private final void f() {
        synchronized (this.a) {
            if (this.c) {
            } else {
                return;
            }
        }
        this.b.a(this);
    }

    @Override
    public final e<TResult> a(Executor executor, a<TResult> listener) {
        o<TResult> queue = this.b;
        queue.a(new h(executor, listener));
        // Flushes right away when the task has already completed, so late listeners still fire.
        f();
        return this;
    }

    @Override
    public final e<TResult> a(Executor executor, b listener) {
        o<TResult> queue = this.b;
        queue.a(new j(executor, listener));
        f();
        return this;
    }

    @Override
    public final e<TResult> a(Executor executor, c<? super TResult> listener) {
        o<TResult> queue = this.b;
        queue.a(new l(executor, listener));
        f();
        return this;
    }

    /**
     * Completes with a failure and throws if already complete; the listeners are flushed after the
     * lock is released.
     */
    public final void a(Exception exception) {
        ad.a(exception, "Exception must not be null");
        synchronized (this.a) {
            e();
            this.c = true;
            this.e = exception;
        }
        this.b.a(this);
    }

    public final void a(TResult result) {
        synchronized (this.a) {
            e();
            this.c = true;
            this.d = result;
        }
        this.b.a(this);
    }

    @Override
    public final boolean a() {
        boolean successful;
        synchronized (this.a) {
            // Success means complete with no exception, even when the result is null.
            successful = this.c && this.e == null;
        }
        return successful;
    }

    @Override
    public final TResult b() {
        TResult result;
        synchronized (this.a) {
            d();
            if (this.e != null) {
                // A failed task rethrows its exception wrapped in d when the result is read.
                throw new d(this.e);
            }
            result = this.d;
        }
        return result;
    }

    /**
     * Unlike a(Exception), this returns false instead of throwing when the task is already
     * complete.
     */
    public final boolean b(Exception exception) {
        ad.a(exception, "Exception must not be null");
        synchronized (this.a) {
            if (this.c) {
                return false;
            }
            this.c = true;
            this.e = exception;
        }
        this.b.a(this);
        return true;
    }

    @Override
    public final Exception c() {
        Exception exception;
        synchronized (this.a) {
            exception = this.e;
        }
        return exception;
    }
}
