/*
 * Tests the start screen: five tiles with names, item counts and like counts that are read again
 * on resume, buttons and tiles that open the sections in the same order, a remember box that makes
 * sections reopen at their saved index, and back sending the user home without finishing.
 */
package com.app.iraqijokes;

import static com.app.iraqijokes.App.prefs;
import static com.app.iraqijokes.App.row;
import static com.app.iraqijokes.App.start;
import static com.app.iraqijokes.App.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Index i of both arrays matches grid position i, so the button and the tile at the same index
     * must open the same class.
     */
    private static final Class<?>[] SECTIONS = {joke.class, Darmy.class, Shaer.class, Amthal.class, UserArea.class};
    private static final int[] BUTTONS = {R.id.gotojokes, R.id.gotofav, R.id.gotoabout, R.id.gotoamthal, R.id.gotouserarea};

    private static String tile(Start start, int position, int id) {
        return ((TextView) row(start, R.id.gridstart, position).findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFiveSectionsWithTheirCountsAgainOnResume() {
        prefs("PREFS_IRAQIJOKES").edit().putString("0", joke.text[1]).apply();
        Start start = start();
        assertEquals(View.LAYOUT_DIRECTION_RTL, start.getWindow().getDecorView().getLayoutDirection());
        assertTrue(start.findViewById(R.id.adView) instanceof AdView);
        String[] names = {"النكت", "الدارميات", "الابوذيات", "امثال عراقية", "منطقة المستخدم"};
        // The user area tile counts stored entries, and a fresh run has none.
        int[] items = {joke.text.length, Darmy.text.length, Shaer.text.length, Amthal.text.length, 0};
        for (int i = 0; i < 5; i++) {
            assertEquals(names[i], tile(start, i, R.id.startcategory));
            assertEquals(String.valueOf(items[i]), tile(start, i, R.id.startnumall));
        }
        assertEquals("1", tile(start, 0, R.id.startnumlikes));
        assertEquals("0", tile(start, 3, R.id.startnumlikes));
        // The user area tile has no like count: its text is a single space and its heart icon is
        // invisible.
        assertEquals(" ", tile(start, 4, R.id.startnumlikes));
        assertEquals(View.INVISIBLE, row(start, R.id.gridstart, 4).findViewById(R.id.hearticon).getVisibility());

        // Leaving for a section, then pausing and resuming Start, acts out coming back to the
        // start screen.
        tap(start.findViewById(R.id.gotofav));
        // Both files change while Start is in the background, so only the resume can pick the
        // changes up.
        prefs("PREFS_IRAQIDARMY").edit().putString("0", Darmy.text[0]).apply();
        // A user entry is text, type and date joined by the ",.,.,." separator; this one entry
        // makes the user area count 1.
        prefs("PREFS_USERDATAL").edit().putString("0", "a,.,.,.b,.,.,.c").apply();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(start);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(start);
        assertEquals("1", tile(start, 1, R.id.startnumlikes));
        assertEquals("1", tile(start, 4, R.id.startnumall));
    }

    @Test
    public void buttonsAndTilesOpenTheSectionsInOrder() {
        Start start = start();
        for (int i = 0; i < 5; i++) {
            tap(start.findViewById(BUTTONS[i]));
            assertEquals(SECTIONS[i].getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
            row(start, R.id.gridstart, i).performClick();
            assertEquals(SECTIONS[i].getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void sectionsResumeAtTheSavedPositionOnlyWhenRemembered() {
        // Saved indices exist from the start, yet the first two opens leave startIndex at 0
        // because the remember box is off.
        prefs("IRAQIJOKES_R").edit().putInt("IRAQIJOKES_SHAER", 2).putInt("IRAQIJOKES_AMTHAL", 3).apply();
        Start start = start();
        tap(start.findViewById(R.id.gotoabout));
        assertEquals(0, Shaer.startIndex);
        row(start, R.id.gridstart, 3).performClick();
        assertEquals(0, Amthal.startIndex);

        // With the box checked, the next opens copy each section's saved index from IRAQIJOKES_R
        // into its startIndex.
        tap(start.findViewById(R.id.checkbox1));
        tap(start.findViewById(R.id.gotoabout));
        assertEquals(2, Shaer.startIndex);
        Shaer shaer = App.follow(start);
        // Shaer has three items, so the saved index 2 shows its last one.
        assertEquals(Shaer.text[2], ((TextView) shaer.findViewById(R.id.sectiontext)).getText().toString());
        row(start, R.id.gridstart, 3).performClick();
        // Amthal has four items, so the saved index 3 is its last one, and the tile copies it as
        // the button did for Shaer.
        assertEquals(3, Amthal.startIndex);
    }

    @Test
    public void rememberBoxStoresItsStateForTheNextStart() {
        Start start = start();
        CheckBox box = (CheckBox) start.findViewById(R.id.checkbox1);
        assertFalse(box.isChecked());
        tap(start.findViewById(R.id.checkbox1));
        // The box state is stored as 1 or 0 under IRAQIJOKES_START, in the same IRAQIJOKES_R file
        // as the positions.
        assertEquals(1, prefs("IRAQIJOKES_R").getInt("IRAQIJOKES_START", -1));
        tap(start.findViewById(R.id.checkbox1));
        assertEquals(0, prefs("IRAQIJOKES_R").getInt("IRAQIJOKES_START", -1));
        tap(start.findViewById(R.id.checkbox1));
        // A second start() builds a new Start, which restores the box from the stored 1.
        assertTrue(((CheckBox) start().findViewById(R.id.checkbox1)).isChecked());
    }

    @Test
    public void backAsksForTheHomeScreen() {
        Start start = start();
        start.onBackPressed();
        Intent home = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // Back starts the home screen instead of finishing, so Start stays alive beneath it.
        assertFalse(start.isFinishing());
    }
}
