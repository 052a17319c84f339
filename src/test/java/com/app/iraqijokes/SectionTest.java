/*
 * Tests a section screen end to end: next and previous wrap at both ends and save the index,
 * liking stores an item once and raises the start tile's count, likes saved before a start survive
 * a new like, and the menu opens the matching favourites and the mail screen.
 */
package com.app.iraqijokes;

import static com.app.iraqijokes.App.follow;
import static com.app.iraqijokes.App.fromStart;
import static com.app.iraqijokes.App.prefs;
import static com.app.iraqijokes.App.row;
import static com.app.iraqijokes.App.start;
import static com.app.iraqijokes.App.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SectionTest {
    private static String shown(Activity section, int id) {
        return ((TextView) section.findViewById(id)).getText().toString();
    }

    @Test
    public void readingMovesThroughTheItemsWrapsAndStoresThePosition() {
        // Opened from the start screen with its remember box off, so the section starts on its
        // first item.
        joke section = fromStart(R.id.gotojokes);
        assertEquals("النكت", section.getTitle().toString());
        assertEquals(joke.text[0], shown(section, R.id.sectiontext));
        assertEquals("1 / " + joke.text.length, shown(section, R.id.sectionposition));
        tap(section.findViewById(R.id.sectionnext));
        assertEquals(joke.text[1], shown(section, R.id.sectiontext));
        assertEquals(1, prefs("IRAQIJOKES_R").getInt("IRAQIJOKES_JOKE", -1));

        int last = joke.text.length - 1;
        tap(section.findViewById(R.id.sectionprev));
        // From index 1, two taps on previous go to 0 and then to -1, which show() turns into the
        // last index.
        tap(section.findViewById(R.id.sectionprev));
        assertEquals(joke.text[last], shown(section, R.id.sectiontext));
        assertEquals(last, prefs("IRAQIJOKES_R").getInt("IRAQIJOKES_JOKE", -1));
        tap(section.findViewById(R.id.sectionnext));
        // Next from the last item wraps back to index 0.
        assertEquals(joke.text[0], shown(section, R.id.sectiontext));
    }

    @Test
    public void likeStoresTheShownItemOnceBouncesAndCounts() {
        Start start = start();
        tap(start.findViewById(R.id.gotofav));
        // The button with id gotofav opens Darmy, so this like lands in PREFS_IRAQIDARMY.
        Darmy section = follow(start);
        View like = section.findViewById(R.id.sectionlike);
        like.performClick();
        // Each like tap starts a ScaleAnimation on the button, driven by MyBounceInterpolator.
        assertTrue(like.getAnimation().getInterpolator() instanceof MyBounceInterpolator);
        assertEquals("تمت الاضافة الى المفضلة", ShadowToast.getTextOfLatestToast());
        tap(like);
        assertEquals("موجودة في المفضلة من قبل", ShadowToast.getTextOfLatestToast());
        // The second tap found the text already in the list, so the static list and the file each
        // hold a single entry.
        assertEquals(1, Darmy.likes.size());
        SharedPreferences file = prefs("PREFS_IRAQIDARMY");
        assertEquals(1, file.getAll().size());
        assertEquals(Darmy.text[0], file.getString("0", null));

        // Resuming Start again makes it recount likes, so the Darmy tile at position 1 shows 1.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(start);
        assertEquals("1", ((TextView) row(start, R.id.gridstart, 1).findViewById(R.id.startnumlikes)).getText().toString());
    }

    @Test
    public void likesFromBeforeARestartAreKept() {
        prefs("PREFS_IRAQIAMTHAL").edit().putString("0", Amthal.text[2]).apply();
        Amthal.likes.clear();
        Amthal section = fromStart(R.id.gotoamthal);
        // The like adds the shown Amthal.text[0] after the item read from the file, so it is saved
        // under key "1" and the older like keeps "0".
        tap(section.findViewById(R.id.sectionlike));
        SharedPreferences file = prefs("PREFS_IRAQIAMTHAL");
        assertEquals(Amthal.text[2], file.getString("0", null));
        assertEquals(Amthal.text[0], file.getString("1", null));
    }

    @Test
    public void menuOpensTheSectionsFavouritesAndTheMailScreen() {
        // The button with id gotoabout opens Shaer, section number 2.
        Shaer section = fromStart(R.id.gotoabout);
        tap(section.findViewById(R.id.sectionlike));
        // Reset first, so the next assertion proves the menu itself writes 2.
        Liked.controller = 0;
        shadowOf(section).clickMenuItem(R.id.sectionfav);
        assertEquals(2, Liked.controller);
        Liked liked = follow(section);
        assertEquals(Shaer.text[0], ((TextView) row(liked, R.id.gridView1, 0).findViewById(R.id.textView1)).getText().toString());

        shadowOf(section).clickMenuItem(R.id.sectionsend);
        assertTrue(follow(section) instanceof About);
    }
}
