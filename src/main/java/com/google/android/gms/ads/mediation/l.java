/*
 * Declares one method, getVideoController, that returns an auw.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.internal.auw;

public interface l {
    public auw getVideoController();
}
