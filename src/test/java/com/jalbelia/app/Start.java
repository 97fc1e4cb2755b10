/*
 * Prints a trace rather than checking anything: it asserts nothing and writes the screen to
 * standard output after each step. Each step acts on the activity, lets the main looper run, makes
 * any new page load look finished, then prints with show().
 */
package com.jalbelia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import live.jio.television.R;

/**
 * Starts the app in its host, Robolectric: launches MainActivity on the database file, then takes
 * the steps of the system property "steps" (space separated), printing the screen after each. A
 * number picks that entry of the chooser and presses SELECT; back, reload and forward press the
 * panel buttons; key-back presses the device back key; down and up scroll the page 50 px; resume
 * leaves the app and comes back. A page that is loaded enters the history and finishes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        // The database read that setup() posts runs at the idle inside the first show().
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ObservableWebView web = activity.findViewById(R.id.web_view);
        // Holds the last URL treated as loaded, so each new URL gets its history entry and
        // callbacks once.
        String loaded = null;
        show(activity, "start");
        // With no steps the split gives one empty string, which matches no step and is skipped.
        for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
            if (step.matches("\\d+")) {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                // A number with no chooser showing is ignored and prints nothing.
                if (!dialog.isShowing()) {
                    continue;
                }
                shadowOf(dialog).clickOnItem(Integer.parseInt(step));
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            } else if (step.equals("back") || step.equals("reload") || step.equals("forward")) {
                activity.findViewById(step.equals("back") ? R.id.back_button
                        : step.equals("reload") ? R.id.refresh_button : R.id.forward_button).performClick();
            } else if (step.equals("key-back")) {
                activity.onBackPressed();
            } else if (step.equals("down") || step.equals("up")) {
                // 50 px is well past the 10 px move that MainActivityTest shows must be exceeded
                // before the panel slides.
                web.scrollBy(0, step.equals("down") ? 50 : -50);
            } else if (step.equals("resume")) {
                // Unlike pause().resume() in MainActivityTest, this also runs onStop, onRestart
                // and onStart, as leaving the app does.
                controller.pause().stop().restart().start().resume();
            } else {
                // Unknown words are skipped with no idle and no screen.
                continue;
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The shadow only records loadUrl calls; comparing with loaded keeps the same URL from
            // being pushed and finished again on every later step.
            if (shadowOf(web).getLastLoadedUrl() != null && !shadowOf(web).getLastLoadedUrl().equals(loaded)) {
                loaded = shadowOf(web).getLastLoadedUrl();
                shadowOf(web).pushEntryToHistory(loaded);
                shadowOf(web).performSuccessfulPageLoadClientCallbacks();
            }
            show(activity, step);
        }
    }

    private static void show(MainActivity activity, String step) {
        // Idles first so that posted work, such as the database read or a failed ad load, shows on
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder screen = new StringBuilder("== after " + step + "\npage: ");
        screen.append(((ObservableWebView) activity.findViewById(R.id.web_view)).getUrl());
        // A view prints as shown only when VISIBLE; INVISIBLE and GONE both print as hidden.
        for (int id : new int[] {R.id.progress_bar, R.id.button_panel, R.id.adView}) {
            View view = activity.findViewById(id);
            screen.append("\n").append(activity.getResources().getResourceEntryName(id))
                    .append(view.getVisibility() == View.VISIBLE ? ": shown" : ": hidden");
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            screen.append("\ndialog ").append(shadowOf(dialog).getTitle()).append(":");
            ListView list = dialog.getListView();
            for (int i = 0; i < list.getCount(); i++) {
                screen.append("\n  ").append(i).append(" ").append(list.getItemAtPosition(i));
            }
            screen.append("\n  [").append(dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()).append("]");
        }
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // printed once.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            screen.append("\nopened: ").append(started.getData());
        }
        // The latest toast stays set after it is printed, so a message repeats on every later
        // screen.
        if (ShadowToast.getTextOfLatestToast() != null) {
            screen.append("\nmessage: ").append(ShadowToast.getTextOfLatestToast());
        }
        System.out.println(screen.append(activity.isFinishing() ? "\nthe app has closed" : ""));
    }
}
