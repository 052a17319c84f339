/*
 * Tests the favourites list opened from the jokes screen's menu and seeded with three liked jokes:
 * copy and share use the row's text, go-to opens the jokes screen on that joke, and remove drops
 * the row and rewrites the keys contiguously from "0".
 */
package com.app.iraqijokes;

import static com.app.iraqijokes.App.follow;
import static com.app.iraqijokes.App.prefs;
import static com.app.iraqijokes.App.row;
import static com.app.iraqijokes.App.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LikedTest {
    private Liked liked;

    /** Three liked jokes, and the favourites opened from the jokes' menu. */
    @Before
    public void openFavourites() {
        // Written before the jokes screen is built, because its readHash loads this file into
        // joke.likes during onCreate; keys "0" to "2" follow the contiguous scheme Section uses.
        prefs("PREFS_IRAQIJOKES").edit().putString("0", joke.text[0]).putString("1", joke.text[1])
                .putString("2", joke.text[2]).apply();
        joke section = Robolectric.buildActivity(joke.class).setup().get();
        // The favourites item sets Liked.controller to 0 before Liked starts, so the list shows
        // the jokes' likes.
        shadowOf(section).clickMenuItem(R.id.sectionfav);
        liked = follow(section);
    }

    @Test
    public void copyAndShareTakeTheRowsText() {
        View row = row(liked, R.id.gridView1, 1);
        tap(row.findViewById(R.id.liked_copy));
        ClipboardManager clipboard = (ClipboardManager) liked.getSystemService(Context.CLIPBOARD_SERVICE);
        // Row 1 holds the second seeded joke, so copy must put joke.text[1] on the clipboard and
        // share must send the same text.
        assertEquals(joke.text[1], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("تم نسخ النكتة", ShadowToast.getTextOfLatestToast());

        tap(row.findViewById(R.id.liked_share));
        Intent chooser = shadowOf(liked).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(joke.text[1], send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void goToOpensTheSectionAtTheItem() {
        // Row 2 holds joke.text[2], so the jokes screen that this opens must show that same item
        // first.
        tap(row(liked, R.id.gridView1, 2).findViewById(R.id.liked_goto));
        joke section = follow(liked);
        assertEquals(joke.text[2], ((TextView) section.findViewById(R.id.sectiontext)).getText().toString());
    }

    @Test
    public void removeDropsTheRowAndRenumbersTheKeys() {
        tap(row(liked, R.id.gridView1, 1).findViewById(R.id.liked_removelike));
        assertEquals("تم ازالة النكتة من المفضلة", ShadowToast.getTextOfLatestToast());
        SharedPreferences file = prefs("PREFS_IRAQIJOKES");
        // Removing the middle of three leaves keys "0" and "1": text[2] moves down from "2" to
        // "1", leaving no gap that readHash would fill with "0".
        assertEquals(2, file.getAll().size());
        assertEquals(joke.text[0], file.getString("0", null));
        assertEquals(joke.text[2], file.getString("1", null));
        assertEquals(2, ((GridView) liked.findViewById(R.id.gridView1)).getAdapter().getCount());
    }
}
