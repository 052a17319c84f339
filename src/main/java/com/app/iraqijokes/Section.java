/*
 * Runs the reader screen for any section: it loads the section's likes from their preferences
 * file, shows one item at a time with next and previous wrapping round, saves each shown index
 * under the section's key, and adds the shown item to the likes on a tap. Subclasses pass in their
 * static arrays, so the likes list is shared state that other screens and tests read directly. The
 * menu hands the section number to Liked through the static Liked.controller before starting it.
 */
package com.app.iraqijokes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Reader of one section, shared by joke, Darmy, Shaer and Amthal. Each of them hands in its number
 * (the value of Liked.controller), its title, its static items and likes, the preferences file of
 * its likes and its key for the saved position in IRAQIJOKES_R.
 */
public abstract class Section extends AppCompatActivity {
    private final int section;
    private final String title;
    private final String[] text;
    /**
     * The subclass's static list, so every instance of a section and any code naming it see the
     * same likes; readHash empties and refills it on each onCreate.
     */
    private final ArrayList<String> likes;
    private final String likesFile;
    private final String positionKey;
    /**
     * Index into text of the item on screen; only show() assigns it, always within 0 to
     * text.length - 1.
     */
    int position;
    TextView textView;
    TextView positionView;
    SharedPreferences sharedPref;

    Section(int section, String title, String[] text, ArrayList<String> likes, String likesFile,
            String positionKey) {
        this.section = section;
        this.title = title;
        this.text = text;
        this.likes = likes;
        this.likesFile = likesFile;
        this.positionKey = positionKey;
    }

    /**
     * The section's static startIndex: the item to open on.
     */
    abstract int startPosition();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section);
        // setLayoutDirection exists only from API 17, so older devices keep the default layout
        // direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        setTitle(title);
        sharedPref = getSharedPreferences("IRAQIJOKES_R", MODE_PRIVATE);
        // Runs before any like can be tapped, so the duplicate check in the like listener sees
        // what is already on disk.
        readHash();

        textView = (TextView) findViewById(R.id.sectiontext);
        positionView = (TextView) findViewById(R.id.sectionposition);
        findViewById(R.id.sectionnext).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                show(position + 1);
            }
        });
        findViewById(R.id.sectionprev).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                show(position - 1);
            }
        });
        findViewById(R.id.sectionlike).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Animation bounce = new ScaleAnimation(0.7f, 1f, 0.7f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                bounce.setDuration(1000);
                bounce.setInterpolator(new MyBounceInterpolator(0.2, 20));
                v.startAnimation(bounce);
                // Likes are kept by item text, not by index, so contains() stops a second copy of
                // the same item; saveHash then rewrites the whole file.
                String item = text[position];
                if (likes.contains(item)) {
                    Toast.makeText(Section.this, "موجودة في المفضلة من قبل", Toast.LENGTH_SHORT).show();
                } else {
                    likes.add(item);
                    saveHash();
                    Toast.makeText(Section.this, "تمت الاضافة الى المفضلة", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Comes last because show() needs textView, positionView and sharedPref set above;
        // startIndex is 0 unless something assigned it.
        show(startPosition());
    }

    /**
     * Shows item i, wrapping past either end, and stores it as the section's position.
     */
    void show(int i) {
        // Java's % keeps the sign of the dividend, so the length is added back: with 4 items, i =
        // -1 gives (-1 + 4) % 4 = 3 and i = 4 gives (0 + 4) % 4 = 0. An empty text array would
        // throw ArithmeticException here.
        position = (i % text.length + text.length) % text.length;
        textView.setText(text[position]);
        positionView.setText((position + 1) + " / " + text.length);
        // Saved on every call, including the first one from onCreate, so the stored key always
        // names the last item shown.
        sharedPref.edit().putInt(positionKey, position).apply();
    }

    /**
     * Reads likes from keys "0" to "n-1", the scheme Liked and CustomAdapter use.
     */
    private void readHash() {
        SharedPreferences prefs = getSharedPreferences(likesFile, MODE_PRIVATE);
        likes.clear();
        // Counts every entry in the file and reads keys "0" up to that count less one; a key
        // missing from that range comes back as the string "0".
        int mapSize = prefs.getAll().size();
        for (int i = 0; i < mapSize; i++) {
            likes.add(prefs.getString(String.valueOf(i), String.valueOf(0)));
        }
    }

    private void saveHash() {
        SharedPreferences.Editor editor = getSharedPreferences(likesFile, MODE_PRIVATE).edit();
        // Clearing first drops every old key, so the file ends up with exactly keys "0" to size -
        // 1, the layout readHash expects.
        editor.clear();
        for (int i = 0; i < likes.size(); i++) {
            editor.putString(String.valueOf(i), likes.get(i));
        }
        editor.apply();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sectionmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.sectionfav) {
            // Liked reads this static value to pick whose likes it lists, so it must be set before
            // startActivity.
            Liked.controller = section;
            startActivity(new Intent(this, Liked.class));
            return true;
        }
        if (item.getItemId() == R.id.sectionsend) {
            startActivity(new Intent(this, About.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
