/*
 * Prints the start screen as text: the window title and activity name, every Button found in the
 * view tree, then each grid tile's category, item count and like count, read from tiles the
 * adapter builds directly.
 */
package com.app.iraqijokes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the launcher activity as Android does and prints what
 * the start screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() {
        Start start = App.start();
        System.out.println("== " + start.getTitle() + " (" + start.getClass().getSimpleName() + ")");
        print(start.getWindow().getDecorView());
        GridView grid = (GridView) start.findViewById(R.id.gridstart);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Passing no recycled view makes the adapter build a fresh tile, so every tile is
            // printed even if the GridView has not laid it out.
            View tile = grid.getAdapter().getView(i, null, grid);
            System.out.println("tile: " + text(tile, R.id.startcategory) + " | items "
                    + text(tile, R.id.startnumall) + " | liked " + text(tile, R.id.startnumlikes));
        }
    }

    private static String text(View tile, int id) {
        return ((TextView) tile.findViewById(id)).getText().toString().trim();
    }

    private static void print(View v) {
        if (v instanceof Button) {
            System.out.println(v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        } else if (v instanceof ViewGroup && !(v instanceof GridView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
