/*
 * WebView that passes each scroll position to an optional callback and slides a panel view out or
 * back in by scroll direction. The panel comes from setView, which must be called before the first
 * scroll because onScrollChanged uses it without a null check. actionBar and drawable are only
 * stored, and setContext does nothing.
 */
package com.jalbelia.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;

import live.jio.television.R;

public class ObservableWebView extends WebView {
    private ActionBar actionBar;
    private Drawable drawable;

    private ScrollCallback mOnScrollChangedCallback;
    private View view;

    public ObservableWebView(final Context context) {
        super(context);
    }

    public ObservableWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollCallback getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }

    // Hides the panel when scrolling down and shows it again when scrolling up.
    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(l, t);

        }

        // Only steps of more than 10 pixels count, which ignores small jitters. For example, oldt
        // 100 to t 115 is a change of 15 and hides the panel, while 100 to 105 changes nothing.
        if (t - oldt > 10) {

            // The visibility check means the animation runs only when the state actually changes,
            // not on every scroll event in the same direction.
            if (view.getVisibility() == View.VISIBLE) {
                view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_down));
                view.setVisibility(View.GONE);
            }

        } else if (oldt - t > 10) {
            // A step of exactly 10 in either direction falls through both branches and leaves the
            // panel as it is.
            if (view.getVisibility() == View.GONE) {
                view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_up));
                view.setVisibility(View.VISIBLE);
            }

        }
    }

    public void setActionBar(final ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setContext() {


    }

    public void setDrawable(final Drawable drawable) {
        this.drawable = drawable;
    }

    public void setOnScrollChangedCallback(final ScrollCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    public void setView(final View view) {
        this.view = view;
    }

    /**
     * Receives the new horizontal and vertical scroll offsets. It is called before the panel is
     * hidden or shown.
     */
    public interface ScrollCallback {
        void onScroll(int l, int t);
    }
}
