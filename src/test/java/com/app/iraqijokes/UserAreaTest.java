/*
 * Tests the user area, where users write their own items: adding through the menu dialog stores
 * text, type name and date joined by ",.,.,." under contiguous keys in PREFS_USERDATAL, a blank
 * entry is refused, delete renumbers the keys, share and copy use only the text part, and up
 * closes this screen as well as Liked and About.
 */
package com.app.iraqijokes;

import static com.app.iraqijokes.App.follow;
import static com.app.iraqijokes.App.prefs;
import static com.app.iraqijokes.App.row;
import static com.app.iraqijokes.App.fromStart;
import static com.app.iraqijokes.App.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UserAreaTest {
    /**
     * Opens the add dialog from the menu, types the text, picks the type by spinner position and
     * presses the positive button; tap idles the looper so the list is updated before this
     * returns.
     */
    private static void add(UserArea area, String text, int type) {
        shadowOf(area).clickMenuItem(R.id.useradd);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.useraddtext)).setText(text);
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(type, false);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void addStoresAndListsTheEntryWithItsTypeAndDate() {
        UserArea area = fromStart(R.id.gotouserarea);
        add(area, "نكتتي", 1);
        // Formatted as yyyy/MM/dd in an English US locale, so the digits match the stored entry
        // whatever the device's default locale is.
        String today = new SimpleDateFormat("yyyy/MM/dd", new Locale("en", "US")).format(new Date());
        // Spinner position 1 is stored as its type name, not as the number, between the text and
        // the date.
        assertEquals("نكتتي,.,.,.دارمي,.,.,." + today, prefs("PREFS_USERDATAL").getString("0", null));
        View row = row(area, R.id.userGrid, 0);
        assertEquals("دارمي", text(row, R.id.textViewusertype));
        assertEquals("نكتتي", text(row, R.id.textViewusertext));
        assertTrue(text(row, R.id.textViewuserdate).endsWith(today));
    }

    @Test
    public void aTextOfCommasKeepsItsTypeAndDate() {
        UserArea area = fromStart(R.id.gotouserarea);
        // The text holds commas but never the whole ",.,.,." separator, so splitting still gives
        // three parts and spinner position 3 keeps its type name.
        add(area, "1,2,3,4,5", 3);
        View row = row(area, R.id.userGrid, 0);
        assertEquals("مثل", text(row, R.id.textViewusertype));
        assertEquals("1,2,3,4,5", text(row, R.id.textViewusertext));
    }

    @Test
    public void anEmptyEntryIsRefused() {
        UserArea area = fromStart(R.id.gotouserarea);
        // Only spaces and a dot are typed; the refusal toast and the empty file show that such
        // text counts as empty.
        add(area, " . ", 0);
        assertEquals("لم تتم الاضافة", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs("PREFS_USERDATAL").getAll().size());
    }

    @Test
    public void deleteDropsTheEntryAndRenumbersTheKeys() {
        // Three entries under keys "0" to "2", written before the screen reads the file.
        prefs("PREFS_USERDATAL").edit().putString("0", "a,.,.,.نكتة,.,.,.2026/01/01")
                .putString("1", "b,.,.,.مثل,.,.,.2026/01/02").putString("2", "c,.,.,.مثل,.,.,.2026/01/03").apply();
        UserArea area = fromStart(R.id.gotouserarea);
        tap(row(area, R.id.userGrid, 1).findViewById(R.id.userlistdelete));
        assertEquals("تمت الازالة بنجاح", ShadowToast.getTextOfLatestToast());
        SharedPreferences file = prefs("PREFS_USERDATAL");
        assertEquals(2, file.getAll().size());
        // Deleting row 1 moves the third entry from key "2" down to "1".
        assertEquals("c,.,.,.مثل,.,.,.2026/01/03", file.getString("1", null));
        // The list is refreshed as well: row 1 now shows the text of the former third entry.
        assertEquals("c", text(row(area, R.id.userGrid, 1), R.id.textViewusertext));
    }

    @Test
    public void shareAndCopyTakeTheTextPartOnly() {
        prefs("PREFS_USERDATAL").edit().putString("0", "مثلي,.,.,.مثل,.,.,.2026/01/01").apply();
        UserArea area = fromStart(R.id.gotouserarea);
        View row = row(area, R.id.userGrid, 0);
        tap(row.findViewById(R.id.userlistshare));
        // Share wraps a send intent in a chooser, and only the part before the first separator is
        // sent.
        Intent send = shadowOf(area).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("مثلي", send.getStringExtra(Intent.EXTRA_TEXT));
        tap(row.findViewById(R.id.userlistcopy));
        ClipboardManager clipboard = (ClipboardManager) area.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("مثلي", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("تم النسخ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upClosesTheScreensThatShowIt() {
        UserArea area = fromStart(R.id.gotouserarea);
        // android.R.id.home is the id of the up arrow's menu item; clicking it must finish the
        // screen.
        shadowOf(area).clickMenuItem(android.R.id.home);
        assertTrue(area.isFinishing());

        joke section = fromStart(R.id.gotojokes);
        shadowOf(section).clickMenuItem(R.id.sectionfav);
        Liked liked = follow(section);
        // Liked and About are checked the same way, each reached from a section's menu.
        shadowOf(liked).clickMenuItem(android.R.id.home);
        assertTrue(liked.isFinishing());
        shadowOf(section).clickMenuItem(R.id.sectionsend);
        About about = follow(section);
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }
}
