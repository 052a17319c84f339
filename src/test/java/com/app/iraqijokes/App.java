/*
 * Test helpers that move through the app the way a user would: start resolves the launcher intent
 * from the manifest, tap clicks and then drains the main looper, and follow turns the last intent
 * an activity started into a fully set-up activity of the named class. Tests chain these, so each
 * screen is built from the intent its predecessor really sent.
 */
package com.app.iraqijokes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a user does: the launcher activity from the manifest, then each screen from
 * the intent the previous one started.
 */
final class App {
    private App() {
    }

    static Start start() {
        Application app = RuntimeEnvironment.getApplication();
        return (Start) open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * The screen that a button of the start screen opens.
     */
    static <T extends Activity> T fromStart(int button) {
        Start start = start();
        tap(start.findViewById(button));
        return follow(start);
    }

    /**
     * The screen that the last tap on from started.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started intent
        // can be followed once; when nothing was started it is null and open throws
        // NullPointerException.
        return (T) open(shadowOf(from).getNextStartedActivity());
    }

    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the intent on lets the new screen read any extras it was started with.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static View row(Activity screen, int grid, int position) {
        // Idling first lets the GridView lay out its children; getChildAt only sees rows that are
        // laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return ((GridView) screen.findViewById(grid)).getChildAt(position);
    }

    static void tap(View control) {
        control.performClick();
        // Runs the work the click posted to the main looper, so its effects are visible once tap
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }
}
