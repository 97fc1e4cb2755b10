/*
 * Robolectric tests that measure and lay out a b at xhdpi density, first with an AdSize and a
 * hidden child, then with one visible child, and compare the pixel sizes and the child's offsets
 * with fixed numbers.
 */
package com.google.android.gms.ads.d;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class BTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * An UNSPECIFIED spec of size 0 sets no bound, so the measured size is the view's own
     * preferred size.
     */
    private final int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    @Test
    public void withoutAVisibleChildItMeasuresToItsAdSizeInPixels() {
        b view = new b(context);
        view.measure(unspecified, unspecified);
        assertEquals(0, view.getMeasuredWidth());
        // At xhdpi the density is 2, so AdSize turns 320 by 50 dp into Math.round(320 * 2) = 640
        // by 100 px, the numbers expected below.
        view.setAdSize(new AdSize(320, 50));
        View child = new View(context);
        // The only child is GONE, and the test expects the size to come from the ad size and not
        // from the child.
        child.setVisibility(View.GONE);
        view.addView(child);
        view.measure(unspecified, unspecified);
        assertEquals(640, view.getMeasuredWidth());
        assertEquals(100, view.getMeasuredHeight());
    }

    @Test
    public void aVisibleChildSetsTheSizeAndIsCentred() {
        b view = new b(context);
        View child = new View(context);
        view.addView(child, new ViewGroup.LayoutParams(320, 50));
        int atMost = MeasureSpec.makeMeasureSpec(400, MeasureSpec.AT_MOST);
        view.measure(atMost, atMost);
        assertEquals(320, view.getMeasuredWidth());
        // The frame is 1 px wider and 10 px taller than the child, and the test expects the child
        // at left 0 and at top 5, half of the spare 10 px.
        view.layout(0, 0, 321, 60);
        assertEquals(0, child.getLeft());
        assertEquals(5, child.getTop());
    }
}
