/*
 * Base class holding two boolean flags with setters and getters, a Bundle created per instance,
 * and a View field. The three view-taking methods and e() have empty bodies here. Nothing in this
 * class assigns d, so d() returns null unless a subclass sets it.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.bjn;

@bjn
public class f {
    protected boolean a;
    protected boolean b;
    /**
     * Never null after construction unless a subclass reassigns it, and c() returns this same
     * instance.
     */
    protected Bundle c;
    protected View d;

    public f() {
        this.c = new Bundle();
    }

    public void a(View view) {
    }

    public void b(View view) {
    }

    public void c(View view) {
    }

    public final void a(boolean a) {
        this.a = a;
    }

    public final boolean a() {
        return a;
    }

    public final void b(boolean b) {
        this.b = b;
    }

    public final boolean b() {
        return b;
    }

    public final Bundle c() {
        return c;
    }

    public View d() {
        return d;
    }

    public void e() {
    }
}
