/*
 * Robolectric tests of the mail screen reached through a section's menu: sending builds a chooser
 * around a mail intent holding the typed text, and when no app can take it the screen shows a
 * toast instead.
 */
package com.app.iraqijokes;

import static com.app.iraqijokes.App.follow;
import static com.app.iraqijokes.App.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private About about;

    /** The mail screen opened from a section's menu, with a joke typed in. */
    @Before
    public void openAndType() {
        // setup() takes the activity through create, start and resume, so its menu exists for
        // clickMenuItem.
        Amthal section = Robolectric.buildActivity(Amthal.class).setup().get();
        shadowOf(section).clickMenuItem(R.id.sectionsend);
        about = follow(section);
        ((EditText) about.findViewById(R.id.jokebuddy)).setText("نكتة حلوة");
    }

    @Test
    public void sendOffersTheMailAppsWithTheTypedJoke() {
        tap(about.findViewById(R.id.usersendb));
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual intent in EXTRA_INTENT, so the mail fields are checked on
        // that inner intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"jokes@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("نكتة حلوة", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutAMailAppAToastSaysSo() {
        // With checkActivities(true), Robolectric makes startActivity throw
        // ActivityNotFoundException when no installed activity matches, and the test expects the
        // toast that follows.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(about.findViewById(R.id.usersendb));
        assertEquals("لا يوجد تطبيق للرسائل في الجهاز.", ShadowToast.getTextOfLatestToast());
    }
}
