/*
 * Browser-style activity that lists sites from the "sites" node of Firebase Realtime Database in a
 * single-choice dialog. Choosing an entry loads its link in the web view. For entries flagged isAd
 * it opens the Play Store listing instead and sets reload, so onResume reopens the dialog. Back,
 * refresh and a dialog choice each show their own interstitial when one is loaded. Each
 * interstitial requests a fresh ad when it closes, and a banner is shown only while it has an ad
 * loaded.
 */
package com.jalbelia.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import live.jio.television.R;

public class MainActivity extends AppCompatActivity {
    /**
     * Set only just before leaving for a store listing. onResume reopens the chooser when it is
     * set, then clears it.
     */
    boolean reload;
    /**
     * Names in the same order as sites, so dialog index i maps to sites.get(i). Null until the
     * first onDataChange.
     */
    public ArrayList<String> strings;
    /**
     * Pairing used below: mInterstitialAd goes with refresh, interstitialAd2 with going back, and
     * interstitialAd3 with a dialog choice.
     */
    private InterstitialAd interstitialAd2;
    private InterstitialAd interstitialAd3;
    private InterstitialAd mInterstitialAd;
    private ProgressBar progressBar;
    public ArrayList<Site> sites = new ArrayList<>();
    private ObservableWebView webview;

    private void initializeAds() {

        mInterstitialAd = new InterstitialAd(this);
        interstitialAd2 = new InterstitialAd(this);
        interstitialAd3 = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd2.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd3.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Ads are requested before their listeners are attached. Only onAdClosed does real work,
        // and it can only fire after a show.
        requestNewInterstitial();
        requestNewInterstitial2();
        requestNewInterstitial3();


        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests the next ad as soon as this one closes, so a later refresh can show one
                // again. The other two listeners do the same for their own ad.
                requestNewInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        interstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial2();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        interstitialAd3.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial3();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        // The banner is hidden when loading fails, when it closes or when the user leaves the app
        // through it. It is made visible only in onAdLoaded.
        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }
        });
    }

    private void initializeWebView() {

        progressBar = findViewById(R.id.progress_bar);
        webview = findViewById(R.id.web_view);
        // The button panel must be set before any scrolling, because
        // ObservableWebView.onScrollChanged uses it without a null check.
        webview.setView(findViewById(R.id.button_panel));
        webview.setContext();
        final ImageButton backButton = findViewById(R.id.back_button);
        if (backButton.isPressed()) {
            backButton.setBackgroundColor(getResources().getColor(R.color.red));
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Navigation happens whether or not an ad was shown. The ad is only shown when one
                // has already finished loading.
                if (interstitialAd2.isLoaded())
                    interstitialAd2.show();
                webview.goBack();
            }
        });

        final ImageButton refreshButton = findViewById(R.id.refresh_button);
        if (refreshButton.isPressed()) {
            refreshButton.setBackgroundColor(getResources().getColor(R.color.red));
        }
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mInterstitialAd.isLoaded())
                    mInterstitialAd.show();
                // Reloads by loading the current URL again rather than calling reload.
                String url = webview.getUrl();
                webview.loadUrl(url);
            }
        });

        final ImageButton forwardButton = findViewById(R.id.forward_button);
        if (forwardButton.isPressed()) {
            forwardButton.setBackgroundColor(getResources().getColor(R.color.red));
        }
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                webview.goForward();
            }
        });


        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favIcon) {
                super.onPageStarted(view, url, favIcon);
                // The progress bar is shown for each page start and hidden again in
                // onPageFinished.
                progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    private void requestNewInterstitial() {
        // Each call builds a fresh request, so a reload after close never reuses an earlier
        // AdRequest.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    private void requestNewInterstitial2() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();

        interstitialAd2.loadAd(adRequest);
    }

    private void requestNewInterstitial3() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();

        interstitialAd3.loadAd(adRequest);
    }

    private void showChooseDialog(final ArrayList<String> strings) {
        // The initial selection of -1 preselects no item. cancelable(false) stops the dialog from
        // being dismissed by the back key or a touch outside it.
        new MaterialDialog.Builder(this)
                .title("CHOOSE")
                .items(strings)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (interstitialAd3.isLoaded())
                            interstitialAd3.show();
                        // The last entry closes the app.
                        if (which == strings.size() - 1) {
                            finish();
                        } else {
                            // For these entries the link is used as the id part of a store listing
                            // URL, not as a page address.
                            if (sites.get(which).isAd) {

                                // Set before startActivity, so that on return onResume sees it and
                                // shows the chooser again.
                                reload = true;
                                String link = sites.get(which).getLink();
                                try {
                                    // The market scheme is tried first. If no activity handles it,
                                    // the same id is opened as a web page on the Play Store site.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link)));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + link)));
                                }
                            } else {
                                webview.loadUrl(sites.get(which).getLink());
                            }
                        }

                        // Returning true accepts the chosen item.
                        return true;
                    }
                })
                .positiveText("SELECT")
                .cancelable(false)
                .show();
    }

    @Override
    public void onBackPressed() {

        if (webview.canGoBack()) {
            // Unlike the back button, this press calls show without first checking isLoaded.
            interstitialAd2.show();
            webview.goBack();
        }
        // The chooser opens on every back press, even after going back one page, once the first
        // Firebase load has given the names.
        if (strings != null)
            showChooseDialog(strings);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before either init method, because both look up views by id.
        setContentView(R.layout.activity_main);

        // Ads are set up before the web view so the interstitial fields are assigned before any
        // button or back press can use them.
        initializeAds();

        initializeWebView();

        PreferenceManager.getDefaultSharedPreferences(this).edit();
        // Stays visible until Firebase answers. Both onDataChange and onCancelled hide it.
        progressBar.setVisibility(View.VISIBLE);


        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // A value listener runs on every change, and each run rebuilds sites and strings from all
        // children.
        database.getReference().child("sites").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                progressBar.setVisibility(View.GONE);
                Iterable<DataSnapshot> children = snapshot.getChildren();
                // Cleared first so that each later change does not append duplicates to the
                // earlier list.
                sites.clear();
                for (DataSnapshot child : children) {

                    Site site = child.getValue(Site.class);
                    sites.add(site);
                }

                // A new list is built rather than cleared, so a dialog still open keeps its own
                // list. Its order matches sites index for index.
                strings = new ArrayList<>();
                for (Site site : sites) {
                    strings.add(site.getName());
                }

                // Runs on every data change, so a server-side edit opens another chooser over any
                // that is already shown.
                showChooseDialog(strings);
            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                progressBar.setVisibility(View.GONE);
                // The message is shown for either a failed or a refused read, and no retry is
                // made.
                Toast.makeText(MainActivity.this, "Could not load the sites", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // reload is only set from a dialog built on strings, so strings is non-null whenever this
        // branch runs.
        if (reload) {

            showChooseDialog(strings);
            reload = false;
        }
    }


}
