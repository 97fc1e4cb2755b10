/*
 * Sizes and places a single ad child inside a ViewGroup, while the ad's listener, size and unit id
 * live in an avh delegate. The getters and setters pass straight through to that delegate.
 * onMeasure reads the size back through getAdSize when there is no visible first child. Only the
 * child at index 0 is measured and placed; any further children are neither measured nor laid out
 * here.
 */
package com.google.android.gms.ads.d;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.avh;
import com.google.android.gms.internal.bjn;
import com.google.android.gms.internal.vv;

@bjn
public final class b extends ViewGroup {
    /**
     * Created once in the constructor and never replaced, so every getter and setter reaches the
     * same avh instance.
     */
    private avh delegate;

    protected b(Context context) {
        super(context);
        this.delegate = new avh();
    }

    public final AdListener getAdListener() {
        return this.delegate.b();
    }

    public final AdSize getAdSize() {
        return this.delegate.c();
    }

    public final String getAdUnitId() {
        return this.delegate.e();
    }

    // Centers the first child when it is not gone.
    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View childAt = getChildAt(0);
        if (childAt != null && childAt.getVisibility() != View.GONE) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // Offsets are relative to this view, so only the width and height matter. For a 320
            // wide parent and a 300 wide child, childLeft is (320 - 300) / 2 = 10, and an odd gap
            // such as 21 truncates to 10. A child larger than the parent gets a negative offset.
            int childLeft = ((right - left) - measuredWidth) / 2;
            int childTop = ((bottom - top) - measuredHeight) / 2;
            childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }

    // Without a visible child the size falls back to the ad size.
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;
        View childAt = getChildAt(0);
        // A missing or gone child is measured from the ad size instead.
        if (childAt == null || childAt.getVisibility() == View.GONE) {
            AdSize adSize;
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                vv.b("Unable to retrieve ad size.", e);
                adSize = null;
            }
            if (adSize != null) {
                Context context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            } else {
                width = 0;
                height = 0;
            }
        } else {
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            width = childAt.getMeasuredWidth();
            height = childAt.getMeasuredHeight();
        }
        // The wanted size is first raised to the suggested minimum, and resolveSize then fits it
        // to the parent's spec. For example, it is capped under AT_MOST and replaced by the exact
        // value under EXACTLY.
        setMeasuredDimension(View.resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec), View.resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    public final void setAdListener(AdListener listener) {
        this.delegate.a(listener);
    }

    public final void setAdSize(AdSize adSize) {
        this.delegate.a(new AdSize[]{adSize});
    }

    public final void setAdUnitId(String adUnitId) {
        this.delegate.a(adUnitId);
    }
}
