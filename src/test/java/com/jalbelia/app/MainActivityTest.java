/*
 * Robolectric tests that drive MainActivity on the database file as a user would: they pick
 * entries in the chooser, press the panel buttons and the back key, pause and resume, and scroll
 * the ObservableWebView. They then check the loaded URL, the started intents, view visibility and
 * the dialog's state. Each test begins from the activity set up in start(), after the main looper
 * has run the posted database read.
 */
package com.jalbelia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import live.jio.television.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ObservableWebView web;

    @Before
    public void start() {
        // setup() runs the activity to resumed, but DatabaseReference posts its read to the main
        // looper, so start() idles the looper before any test touches the chooser.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        web = activity.findViewById(R.id.web_view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * MaterialDialog builds on AlertDialog, so the chooser is the latest AlertDialog, and a new
     * one appears each time the chooser is shown again.
     */
    private static AlertDialog chooser() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void select(int which) {
        // clickOnItem only records the choice, and the positive button passes it to the callback,
        // so both steps are needed; idling then runs anything the choice posted.
        shadowOf(chooser()).clickOnItem(which);
        chooser().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheSitesInKeyOrderAndHidesTheBanner() {
        assertTrue(chooser().isShowing());
        assertEquals("CHOOSE", shadowOf(chooser()).getTitle());
        ListView list = chooser().getListView();
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(list.getItemAtPosition(i));
        }
        // The sites follow DataSnapshot's key order, with integer keys first by number, and the
        // test expects Exit as the last entry.
        assertEquals(Arrays.asList("Wikipedia", "Internet Archive", "OpenStreetMap", "Get the Wikipedia app", "Exit"), names);
        // Ad loads always fail, posted on the main looper, and the test expects the banner to be
        // GONE once that has run.
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void choosingASiteLoadsItWithProgress() {
        select(0);
        assertEquals("https://en.wikipedia.org/", shadowOf(web).getLastLoadedUrl());
        // Robolectric loads no page and calls no client callbacks itself, so the test calls them
        // by hand to drive the progress bar.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, "https://en.wikipedia.org/", null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
        client.onPageFinished(web, "https://en.wikipedia.org/");
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void choosingAnAppOpensTheStoreAndTheChooserOnReturn() {
        // Entry 3 is the app entry, and the test expects a market link to be started instead of a
        // page load.
        select(3);
        assertEquals("market://details?id=org.wikipedia", shadowOf(activity).getNextStartedActivity().getDataString());
        AlertDialog first = chooser();
        // Pausing and resuming matches a return from the store, and a different dialog object
        // shows that the chooser was built again.
        controller.pause().resume();
        assertNotSame(first, chooser());
        assertTrue(chooser().isShowing());
    }

    @Test
    public void anAppOpensInTheWebStoreWhenNoAppTakesMarketLinks() {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.wikipedia"));
        // With checkActivities(true), startActivity fails for any intent that nothing resolves, so
        // only the https store link registered here can open.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(store, new ResolveInfo());
        shadowOf(activity.getApplication()).checkActivities(true);
        select(3);
        assertEquals(store.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void choosingTheLastEntryCloses() {
        // Entry 4 is the last one, Exit.
        select(4);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void panelButtonsNavigate() {
        // Two history entries leave the view on b with a back entry to a, so the view can go back.
        shadowOf(web).pushEntryToHistory("https://example.org/a");
        shadowOf(web).pushEntryToHistory("https://example.org/b");
        activity.findViewById(R.id.back_button).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // After going back the current page is a, so the test expects the refresh to reload a.
        activity.findViewById(R.id.refresh_button).performClick();
        assertEquals("https://example.org/a", shadowOf(web).getLastLoadedUrl());
        activity.findViewById(R.id.forward_button).performClick();
        assertEquals(1, shadowOf(web).getGoForwardInvocations());
    }

    @Test
    public void backKeyGoesBackWhenItCanThenReopensTheChooser() {
        select(0);
        // Loading the site added nothing to the shadow's history, so there is nothing to go back
        // to and goBack is not called.
        activity.onBackPressed();
        assertEquals(0, shadowOf(web).getGoBackInvocations());
        shadowOf(web).pushEntryToHistory("https://example.org/a");
        shadowOf(web).pushEntryToHistory("https://example.org/b");
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // Only the end state is checked: the latest chooser is showing after the two presses.
        assertTrue(chooser().isShowing());
    }

    @Test
    public void backKeyBeforeTheSitesLoadWaitsForThem() {
        // create() alone leaves the posted database read unrun, so back is pressed before the
        // sites arrive; the idle then delivers all five entries.
        MainActivity early = Robolectric.buildActivity(MainActivity.class).create().get();
        early.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, chooser().getListView().getCount());
    }

    @Test
    public void scrollingMoreThanTenPixelsSlidesThePanel() {
        View panel = activity.findViewById(R.id.button_panel);
        List<Integer> seen = new ArrayList<>();
        // Records the new left and top of each scroll, so the list checked at the end shows that
        // every call reached it.
        web.setOnScrollChangedCallback((l, t) -> seen.addAll(Arrays.asList(l, t)));
        // A move of exactly 10 px leaves the panel visible; the next call moves 21 - 10 = 11 px
        // and hides it with an animation.
        web.onScrollChanged(0, 10, 0, 0);
        assertEquals(View.VISIBLE, panel.getVisibility());
        web.onScrollChanged(3, 21, 0, 10);
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(panel.getAnimation() != null);
        // Moving 10 - 21 = -11 px brings the panel back.
        web.onScrollChanged(0, 10, 0, 21);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(Arrays.asList(0, 10, 3, 21, 0, 10), seen);
    }
}
