/*
 * Lists the liked entries of one category in a grid, the category chosen by the static controller
 * (0 joke, 1 Darmy, 2 Shaer, 3 Amthal). readHash loads that category's preferences file into its
 * static likes list and wraps the list in a new CustomAdapter. The grid and adapter are static so
 * CustomAdapter can refresh and rebind them after a removal. The screen also shows a banner ad and
 * uses right-to-left layout.
 */
package com.app.iraqijokes;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Liked extends AppCompatActivity {
    @SuppressLint("StaticFieldLeak")
    static GridView gv;
    @SuppressLint("StaticFieldLeak")
    static CustomAdapter myadapter;
    /**
     * Selects the category for both this screen and CustomAdapter; a value outside 0 to 3 leaves
     * myadapter as it was before.
     */
    static int controller;
    /**
     * Set by CustomAdapter's go-to button to the found index, or -1 when the text was not found.
     */
    static int gotoIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liked);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initializes the mobile ads library with the app id, then loads a banner into the
        // layout's ad view.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Must run before setAdapter, since it builds the adapter for the current controller.
        readHash();
        gv = (GridView) findViewById(R.id.gridView1);
        gv.setAdapter(myadapter);

    }

    /**
     * Clears the static list in place and reads keys "0" up to the entry count minus one, so it
     * expects the contiguous keys CustomAdapter.saveHash writes; a missing key adds the string
     * "0".
     */
    public void readHash() {
        if (controller == 0) {
            SharedPreferences prefs = getSharedPreferences("PREFS_IRAQIJOKES", MODE_PRIVATE);
            joke.likes.clear();
            int mapSize = prefs.getAll().size();
            for (int i = 0; i < mapSize; i++) {
                String cKey = String.valueOf(i);
                joke.likes.add(prefs.getString(cKey, String.valueOf(0)));
            }
            // The adapter gets the same list object, so later edits to joke.likes show in the
            // grid.
            myadapter = new CustomAdapter(Liked.this, joke.likes);

        }
        if (controller == 1) {
            SharedPreferences prefs = getSharedPreferences("PREFS_IRAQIDARMY", MODE_PRIVATE);
            Darmy.likes.clear();
            int mapSize = prefs.getAll().size();
            for (int i = 0; i < mapSize; i++) {
                String cKey = String.valueOf(i);
                Darmy.likes.add(prefs.getString(cKey, String.valueOf(0)));
            }
            myadapter = new CustomAdapter(Liked.this, Darmy.likes);

        }
        if (controller == 2) {
            SharedPreferences prefs = getSharedPreferences("PREFS_IRAQISHAER", MODE_PRIVATE);
            Shaer.likes.clear();
            int mapSize = prefs.getAll().size();
            for (int i = 0; i < mapSize; i++) {
                String cKey = String.valueOf(i);
                Shaer.likes.add(prefs.getString(cKey, String.valueOf(0)));
            }
            myadapter = new CustomAdapter(Liked.this, Shaer.likes);

        }
        if (controller == 3) {
            SharedPreferences prefs = getSharedPreferences("PREFS_IRAQIAMTHAL", MODE_PRIVATE);
            Amthal.likes.clear();
            int mapSize = prefs.getAll().size();
            for (int i = 0; i < mapSize; i++) {
                String cKey = String.valueOf(i);
                Amthal.likes.add(prefs.getString(cKey, String.valueOf(0)));
            }
            myadapter = new CustomAdapter(Liked.this, Amthal.likes);

        }
    }

    /**
     * The up arrow behaves like the back key and returns true to mark the event handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
