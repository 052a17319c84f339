/*
 * Feeds the Liked screen's grid with one row per liked entry, each row holding copy, share, go-to
 * and remove buttons. The list it shows is the same object as the static likes list of the
 * category picked by Liked.controller (0 joke, 1 Darmy, 2 Shaer, 3 Amthal), so changes to that
 * list show here directly. Removing rewrites the category's preferences file from the list with
 * keys "0" to "n-1", reloads the list from it, then rebinds Liked.gv to Liked.myadapter. Going to
 * an entry finds its index in the category's full text array, stores it in that activity's static
 * startIndex and starts the activity. For controller values outside 0 to 3, every button except
 * share and copy does nothing.
 */
package com.app.iraqijokes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;
import java.util.List;

public class CustomAdapter extends BaseAdapter {
    /**
     * Assigned only inside saveHash, for the preferences file of the current category; the remove
     * listener relies on saveHash having run before it calls clear on this editor.
     */
    private SharedPreferences.Editor editor1;
    private Context context;
    /**
     * Same list instance as the category's static likes; readHash refills it in place with clear
     * and add, so this reference stays current.
     */
    private List<String> result;
    /**
     * Each adapter holds the inflater of its own Liked screen, so a finished screen is not kept.
     */
    private LayoutInflater inflater = null;

    /**
     * The Liked activity serves as the context for the inflater, preferences, clipboard and
     * starting activities.
     */
    CustomAdapter(Liked liked, List<String> likes) {
        result = likes;
        context = liked;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return result.size();
    }

    /**
     * Returns the position boxed as an Object, not the row's text.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A new holder is built on each getView call and not kept on the view, so every lookup and
     * listener is redone each time a row is bound.
     */
    public class Holder {
        TextView tv;
        ImageButton Likes_copy;
        ImageButton Likes_share;
        ImageButton Likes_goto;
        ImageButton Likes_removelike;
    }

    /**
     * Reuses a recycled row when given one, then rebinds text and all four listeners, each
     * capturing this call's position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();

        if (convertView == null) {
            // attachToRoot is false because the grid adds the returned row itself.
            convertView = inflater.inflate(R.layout.programlist, parent, false);
        }

        holder.tv = (TextView) convertView.findViewById(R.id.textView1);
        holder.Likes_copy = (ImageButton) convertView.findViewById(R.id.liked_copy);
        holder.Likes_share = (ImageButton) convertView.findViewById(R.id.liked_share);
        holder.Likes_goto = (ImageButton) convertView.findViewById(R.id.liked_goto);
        holder.Likes_removelike = (ImageButton) convertView.findViewById(R.id.liked_removelike);

        holder.tv.setText(result.get(position));
        // Remove button: the entry at this position leaves the category list and the stored file
        // is rewritten to match.
        holder.Likes_removelike.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // readHash first brings the static list in line with the file, then saveHash
                // assigns editor1 for this category; without saveHash, editor1 could still be null
                // when cleared below.
                readHash();
                saveHash();

                if (Liked.controller == 0) {
                    // setAdapter resets the scroll, so the first visible position is saved here
                    // and restored with setSelection afterwards.
                    int currentPosition = Liked.gv.getFirstVisiblePosition();
                    // remove(int) drops by index: with likes ["a","b","c"] and position 1 the list
                    // becomes ["a","c"].
                    joke.likes.remove(position);
                    // Clearing and rewriting keeps the keys contiguous: the example leaves "0" as
                    // "a" and "1" as "c", which readHash then reads back by counting entries.
                    editor1.clear().apply();
                    saveHash();
                    readHash();
                    Liked.myadapter.notifyDataSetChanged();
                    Liked.gv.invalidateViews();
                    Liked.gv.setAdapter(Liked.myadapter);
                    Liked.gv.setSelection(currentPosition);
                    Toast.makeText(context, "تم ازالة النكتة من المفضلة", Toast.LENGTH_SHORT).show();

                }
                // Same steps as the joke case, for the Darmy list and its own preferences file.
                if (Liked.controller == 1) {
                    int currentPosition = Liked.gv.getFirstVisiblePosition();
                    Darmy.likes.remove(position);
                    editor1.clear().apply();
                    saveHash();
                    readHash();
                    Liked.myadapter.notifyDataSetChanged();
                    Liked.gv.invalidateViews();
                    Liked.gv.setAdapter(Liked.myadapter);
                    Liked.gv.setSelection(currentPosition);
                    Toast.makeText(context, "تم ازالة الدارمي من المفضلة", Toast.LENGTH_SHORT).show();

                }
                // Same steps for the Shaer list.
                if (Liked.controller == 2) {
                    int currentPosition = Liked.gv.getFirstVisiblePosition();
                    Shaer.likes.remove(position);
                    editor1.clear().apply();
                    saveHash();
                    readHash();
                    Liked.myadapter.notifyDataSetChanged();
                    Liked.gv.invalidateViews();
                    Liked.gv.setAdapter(Liked.myadapter);
                    Liked.gv.setSelection(currentPosition);
                    Toast.makeText(context, "تم ازالة الابوذية من المفضلة", Toast.LENGTH_SHORT).show();

                }
                // Same steps for the Amthal list.
                if (Liked.controller == 3) {
                    int currentPosition = Liked.gv.getFirstVisiblePosition();
                    Amthal.likes.remove(position);
                    editor1.clear().apply();
                    saveHash();
                    readHash();
                    Liked.myadapter.notifyDataSetChanged();
                    Liked.gv.invalidateViews();
                    Liked.gv.setAdapter(Liked.myadapter);
                    Liked.gv.setSelection(currentPosition);
                    Toast.makeText(context, "تم ازالة المثل من المفضلة", Toast.LENGTH_SHORT).show();

                }
            }
        });
        //goto
        holder.Likes_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go to: the liked text is looked up in the category's full text array so the
                // category screen can open on that entry.
                if (Liked.controller == 0) {
                    String textToSearchFor = joke.likes.get(position);

                    // indexOf compares with equals and gives the first match, or -1 when no entry
                    // equals the text; the result is also kept in Liked.gotoIndex.
                    Liked.gotoIndex = Arrays.asList(joke.text).indexOf(textToSearchFor);


                    // startIndex is a static field, so it is set before startActivity and is in
                    // place when the activity is created.
                    joke.startIndex = Liked.gotoIndex;
                    // The intent is built from the application context but launched through the
                    // Liked activity.
                    Intent intent = new Intent(context.getApplicationContext(), joke.class);
                    context.startActivity(intent);

                }
                // Same lookup and launch for the Darmy category.
                if (Liked.controller == 1) {
                    String textToSearchFor = Darmy.likes.get(position);

                    Liked.gotoIndex = Arrays.asList(Darmy.text).indexOf(textToSearchFor);

                    Darmy.startIndex = Liked.gotoIndex;
                    Intent intent = new Intent(context.getApplicationContext(), Darmy.class);
                    context.startActivity(intent);

                }
                // Same lookup and launch for the Shaer category.
                if (Liked.controller == 2) {
                    String textToSearchFor = Shaer.likes.get(position);
                    Liked.gotoIndex = Arrays.asList(Shaer.text).indexOf(textToSearchFor);

                    Shaer.startIndex = Liked.gotoIndex;
                    Intent intent = new Intent(context.getApplicationContext(), Shaer.class);
                    context.startActivity(intent);

                }
                // Same lookup and launch for the Amthal category.
                if (Liked.controller == 3) {
                    String textToSearchFor = Amthal.likes.get(position);
                    Liked.gotoIndex = Arrays.asList(Amthal.text).indexOf(textToSearchFor);
                    Amthal.startIndex = Liked.gotoIndex;
                    Intent intent = new Intent(context.getApplicationContext(), Amthal.class);
                    context.startActivity(intent);

                }
            }
        });

        //share
        holder.Likes_share.setOnClickListener(new View.OnClickListener() {
            // Shares the row's text as plain text through a chooser, with a single space as the
            // subject.
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, result.get(position));
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, " ");
                sendIntent.setType("text/plain");
                context.startActivity(Intent.createChooser(sendIntent, "مشاركة بواسطة..."));
            }
        });
        holder.Likes_copy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // getSystemService can return null; only with a clipboard present is the clip set
                // and a category-specific toast shown.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", result.get(position));
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    if (Liked.controller == 0) {
                        Toast.makeText(context, "تم نسخ النكتة", Toast.LENGTH_SHORT).show();
                    }
                    if (Liked.controller == 1) {
                        Toast.makeText(context, "تم نسخ الدارمي", Toast.LENGTH_SHORT).show();
                    }
                    if (Liked.controller == 2) {
                        Toast.makeText(context, "تم نسخ الشعر", Toast.LENGTH_SHORT).show();
                    }
                    if (Liked.controller == 3) {
                        Toast.makeText(context, "تم نسخ المثل", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // The row itself gets a listener that does nothing, so a tap outside the buttons has no
        // effect.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

            }
        });

        return convertView;
    }

    /**
     * Picks the preferences file by controller, empties it, then writes each liked string under
     * its index as the key. Every apply commits the edits pending on the same editor, so the last
     * one carries all n entries; an empty list leaves the file empty.
     */
    private void saveHash() {
        if (Liked.controller == 0) {
            editor1 = (context.getSharedPreferences("PREFS_IRAQIJOKES",
                    Context.MODE_PRIVATE)).edit();
            editor1.clear().apply();
            for (int i = 0; i < joke.likes.size(); i++) {
                editor1.putString(String.valueOf(i), joke.likes.get(i));
                editor1.apply();
            }
        }
        if (Liked.controller == 1) {
            editor1 = (context.getSharedPreferences("PREFS_IRAQIDARMY",
                    Context.MODE_PRIVATE)).edit();
            editor1.clear().apply();
            for (int i = 0; i < Darmy.likes.size(); i++) {
                editor1.putString(String.valueOf(i), Darmy.likes.get(i));
                editor1.apply();
            }
        }
        if (Liked.controller == 2) {
            editor1 = (context.getSharedPreferences("PREFS_IRAQISHAER",
                    Context.MODE_PRIVATE)).edit();
            editor1.clear().apply();
            for (int i = 0; i < Shaer.likes.size(); i++) {
                editor1.putString(String.valueOf(i), Shaer.likes.get(i));
                editor1.apply();
            }
        }
        if (Liked.controller == 3) {
            editor1 = (context.getSharedPreferences("PREFS_IRAQIAMTHAL",
                    Context.MODE_PRIVATE)).edit();
            editor1.clear().apply();
            for (int i = 0; i < Amthal.likes.size(); i++) {
                editor1.putString(String.valueOf(i), Amthal.likes.get(i));
                editor1.apply();
            }
        }
    }

    /**
     * Refills the category's static list from its preferences file, reading keys "0" up to the
     * entry count minus one. This relies on saveHash's contiguous keys: a file with 3 entries
     * yields keys "0", "1" and "2", and a missing key would add the string "0".
     */
    private void readHash() {
        if (Liked.controller == 0) {
            joke.likes.clear();
            SharedPreferences prefs = context.getSharedPreferences(
                    "PREFS_IRAQIJOKES", Context.MODE_PRIVATE);
            int mapSize = prefs.getAll().size();
            for (int i = 0; i < mapSize; i++) {
                joke.likes.add(prefs.getString(String.valueOf(i), String.valueOf(0)));
            }

        }
        if (Liked.controller == 1) {
            Darmy.likes.clear();
            SharedPreferences prefs = context.getSharedPreferences(
                    "PREFS_IRAQIDARMY", Context.MODE_PRIVATE);
            int mapSize = prefs.getAll().size();
            for (int i = 0; i < mapSize; i++) {
                Darmy.likes.add(prefs.getString(String.valueOf(i), String.valueOf(0)));
            }

        }
        if (Liked.controller == 2) {
            Shaer.likes.clear();
            SharedPreferences prefs = context.getSharedPreferences(
                    "PREFS_IRAQISHAER", Context.MODE_PRIVATE);
            int mapSize = prefs.getAll().size();
            for (int i = 0; i < mapSize; i++) {
                Shaer.likes.add(prefs.getString(String.valueOf(i), String.valueOf(0)));
            }
        }
        if (Liked.controller == 3) {
            Amthal.likes.clear();
            SharedPreferences prefs = context.getSharedPreferences(
                    "PREFS_IRAQIAMTHAL", Context.MODE_PRIVATE);
            int mapSize = prefs.getAll().size();
            for (int i = 0; i < mapSize; i++) {
                Amthal.likes.add(prefs.getString(String.valueOf(i), String.valueOf(0)));
            }
        }
    }
}
