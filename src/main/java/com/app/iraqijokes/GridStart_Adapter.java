/*
 * Fills the start screen grid with one tile per category title, showing its total count from
 * Start.Numbersofall and, except at position 4, its like count from Start.Numbersoflikes. Tapping
 * a tile sets the target activity's static startIndex, either to the index saved under
 * IRAQIJOKES_R or to 0 depending on Start.remember, and then starts that activity. The tile at
 * position 4 opens UserArea, with no start index set.
 */
package com.app.iraqijokes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class GridStart_Adapter extends BaseAdapter {
    ArrayList<String> result;
    Context context;
    /**
     * Static and shared by every instance; each constructor overwrites it with one from the Start
     * activity it receives.
     */
    private static LayoutInflater inflater = null;

    GridStart_Adapter(Start start, ArrayList<String> titles) {
        result = titles;
        context = start;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return result.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        TextView StartCategory;
        TextView StartNumall;
        TextView StartNumLikes;
        ImageView img;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();

        if (convertView == null) {
            // attachToRoot is false because the grid adds the tile itself.
            convertView = inflater.inflate(R.layout.startlist, parent, false);
        }

        holder.StartCategory = (TextView) convertView.findViewById(R.id.startcategory);
        holder.StartNumall = (TextView) convertView.findViewById(R.id.startnumall);
        holder.StartNumLikes = (TextView) convertView.findViewById(R.id.startnumlikes);
        holder.img = (ImageView) convertView.findViewById(R.id.hearticon);

        holder.StartCategory.setText(result.get(position));
        // Start.Numbersofall is indexed by the same position as the titles, so it needs at least
        // as many entries as the title list.
        holder.StartNumall.setText(String.valueOf(Start.Numbersofall.get(position)));

        // Position 4 has no like count, so the heart is hidden and a blank is shown instead. A
        // recycled tile gets its heart back.
        if (position == 4) {
            holder.img.setVisibility(View.INVISIBLE);
            holder.StartNumLikes.setText(" ");
        } else {
            holder.img.setVisibility(View.VISIBLE);
            holder.StartNumLikes.setText(String.valueOf(Start.Numbersoflikes.get(position)));
        }

        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                //click to open list of jokes_darmy....etc

                Intent[] intent = new Intent[]{
                        new Intent(context, joke.class),
                        new Intent(context, Darmy.class),
                        new Intent(context, Shaer.class),
                        new Intent(context, Amthal.class),
                        new Intent(context, UserArea.class),
                };
                // When Start.remember is 1, a category resumes at its index saved in
                // IRAQIJOKES_R, or 0 if none was saved. Otherwise it starts at 0.
                SharedPreferences prefs = context.getSharedPreferences("IRAQIJOKES_R",
                        Context.MODE_PRIVATE);

                // Position 4 matches no case, so UserArea gets no start index. Example: with
                // remember 1 and 12 saved under IRAQIJOKES_DARMY, tapping position 1 sets
                // Darmy.startIndex to 12.
                switch (position) {
                    case 0:
                        if (Start.remember == 1)
                            joke.startIndex = prefs.getInt("IRAQIJOKES_JOKE", 0);
                        else
                            joke.startIndex = 0;
                        break;
                    case 1:
                        if (Start.remember == 1)
                            Darmy.startIndex = prefs.getInt("IRAQIJOKES_DARMY", 0);
                        else
                            Darmy.startIndex = 0;
                        break;
                    case 2:
                        if (Start.remember == 1)
                            Shaer.startIndex = prefs.getInt("IRAQIJOKES_SHAER", 0);
                        else
                            Shaer.startIndex = 0;
                        break;
                    case 3:
                        if (Start.remember == 1)
                            Amthal.startIndex = prefs.getInt("IRAQIJOKES_AMTHAL", 0);
                        else
                            Amthal.startIndex = 0;
                        break;
                }
                context.startActivity(intent[position]);
            }
        });
        return convertView;
    }
}
