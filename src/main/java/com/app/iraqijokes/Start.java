/*
 * Shows the home screen: a grid of five section titles, an ad banner, a checkbox and five buttons
 * that each open a section activity. A remember flag is kept in the IRAQIJOKES_R preferences file.
 * When it is set, a button press copies that section's stored start index into the target
 * activity's static startIndex before starting it; otherwise the index is reset to 0. ReadShared
 * fills two static lists with per-section counts in the same order as the grid titles. It runs in
 * onCreate and again in every onResume, so the grid reflects changes made in other screens.
 */
package com.app.iraqijokes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Locale;

public class Start extends AppCompatActivity {
    /**
     * Mirror of the stored IRAQIJOKES_START value: 1 means sections open at their stored index,
     * anything else means they start at 0.
     */
    static int remember;
    /**
     * Per-section totals filled by ReadShared; indexes 0 to 4 follow the order jokes, Darmy,
     * Shaer, Amthal, user area.
     */
    static ArrayList<Integer> Numbersofall= new ArrayList<>();
    /**
     * Number of keys in each section's preferences file, in the same index order as Numbersofall.
     */
    static ArrayList<Integer> Numbersoflikes= new ArrayList<>();
    SharedPreferences sharedPref;
    /**
     * Index of the pressed button, set by the click switch and then used to pick the Intent from
     * intent1.
     */
    int c = 0;
    /**
     * Parallel to buttons and intent1: the id at index i belongs to the button at index i, whose
     * target is intent1[i].
     */
    int[] buttonsid = {R.id.gotojokes, R.id.gotofav, R.id.gotoabout, R.id.gotoamthal, R.id.gotouserarea};
    Button[] buttons = new Button[5];
    Intent[] intent1 = new Intent[5];
    GridView GridStart;
    GridStart_Adapter StartAdapter;
    CheckBox rememberBox;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Locale.setDefault(new Locale("ar"));
        setContentView(R.layout.activity_start);

        // setLayoutDirection exists only from API 17, so older devices keep their default layout
        // direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        ReadShared();
        rememberBox = (CheckBox) findViewById(R.id.checkbox1);
        // Looks up a framework drawable by name; getIdentifier returns 0 when the device has no
        // resource with that name.
        int resId = Resources.getSystem().getIdentifier("btn_check_holo_light", "drawable",  "android");
        rememberBox.setButtonDrawable(resId);
        sharedPref = Start.this.getSharedPreferences("IRAQIJOKES_R", Context.MODE_PRIVATE);
        // Read before the listener is attached, so the setChecked calls below restore the box
        // without firing the listener and rewriting the value.
        remember = (sharedPref.getInt("IRAQIJOKES_START", 0));

        if (remember == 1) {
            rememberBox.setChecked(true);
        } else {
            rememberBox.setChecked(false);
        }
        rememberBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Stores 1 for checked and 0 for unchecked; apply updates the in-memory copy at
                // once, so the read below already sees the new value.
                if (buttonView.isChecked()) {
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("IRAQIJOKES_START", 1);
                    editor.apply();
                } else {
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("IRAQIJOKES_START", 0);
                    editor.apply();
                }
                remember = (sharedPref.getInt("IRAQIJOKES_START", 0));
            }
        });

        intent1[0] = new Intent(getApplicationContext(), joke.class);
        intent1[1] = new Intent(getApplicationContext(), Darmy.class);
        intent1[2] = new Intent(getApplicationContext(), Shaer.class);
        intent1[3] = new Intent(getApplicationContext(), Amthal.class);
        intent1[4] = new Intent(getApplicationContext(), UserArea.class);

        for(int i=0;i<buttonsid.length;i++){
            buttons[i] = (Button) findViewById(buttonsid[i]);
        }

        for(int i =0;i<buttonsid.length;i++ ){
            // Every button gets the same listener body; it switches on the clicked view's id
            // rather than the loop index, so the loop variable is never captured.
            buttons[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.gotojokes:
                            c = 0;
                            // Example: with remember at 1 and IRAQIJOKES_JOKE stored as 7, the
                            // joke screen opens with startIndex 7; with remember at 0 it opens at
                            // 0.
                            if (remember == 1) {
                                joke.startIndex = (sharedPref.getInt("IRAQIJOKES_JOKE", 0));
                            } else {
                                joke.startIndex = 0;
                            }
                            break;
                        case R.id.gotofav:
                            c = 1;
                            if (remember == 1) {
                                Darmy.startIndex = (sharedPref.getInt("IRAQIJOKES_DARMY", 0));
                            } else {
                                Darmy.startIndex = 0;
                            }
                            break;
                        case R.id.gotoabout:
                            c = 2;
                            if (remember == 1) {
                                Shaer.startIndex = (sharedPref.getInt("IRAQIJOKES_SHAER", 0));

                            } else {
                                Shaer.startIndex = 0;

                            }
                            break;
                        case R.id.gotoamthal:
                            c = 3;
                            if (remember == 1) {
                                Amthal.startIndex = (sharedPref.getInt("IRAQIJOKES_AMTHAL", 0));
                            } else {
                                Amthal.startIndex = 0;
                            }
                            break;
                        // The user area has no start index, so only the Intent index is chosen.
                        case R.id.gotouserarea:
                            c = 4;
                            break;
                    }
                    startActivity(intent1[c]);
                }
            });
        }
        // Titles are added in the same order as the counts in Numbersofall and Numbersoflikes, so
        // index i of each refers to the same section.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("النكت");
        titles.add("الدارميات");
        titles.add("الابوذيات");
        titles.add("امثال عراقية");
        titles.add("منطقة المستخدم");
        GridStart= (GridView) findViewById(R.id.gridstart);
        StartAdapter= new GridStart_Adapter(this, titles);
        GridStart.setAdapter(StartAdapter);

    }


    public void ReadShared(){
        // Both lists always grow together, so clearing them keeps repeated calls from onCreate and
        // onResume from appending a second set of five.
        if(Numbersofall.size()>0){Numbersofall.clear();Numbersoflikes.clear();}
        SharedPreferences sharedpreferencesUserData= getSharedPreferences("PREFS_USERDATAL", Context.MODE_PRIVATE);
        SharedPreferences sharedpreferencesJokes= getSharedPreferences("PREFS_IRAQIJOKES", Context.MODE_PRIVATE);
        SharedPreferences sharedpreferencesDarmy= getSharedPreferences("PREFS_IRAQIDARMY", Context.MODE_PRIVATE);
        SharedPreferences sharedpreferencesShaer= getSharedPreferences("PREFS_IRAQISHAER", Context.MODE_PRIVATE);
        SharedPreferences sharedpreferencesAmthal= getSharedPreferences("PREFS_IRAQIAMTHAL", Context.MODE_PRIVATE);

        // Item totals come from the length of each section's static text array; the user area
        // total is the number of stored user entries.
        NumberOfJokes = joke.text.length;
        NumberOfDarmy =Darmy.text.length;
        NumberOfShaer =Shaer.text.length;
        NumberOfAmthal =Amthal.text.length;
        NumberOfUserArea = sharedpreferencesUserData.getAll().size();

        // Each count is the number of keys in that section's preferences file, whatever their
        // values are.
        NumberOfJokesLikes = sharedpreferencesJokes.getAll().size();
        NumberOfDarmyLikes = sharedpreferencesDarmy.getAll().size();
        NumberOfShaerLikes = sharedpreferencesShaer.getAll().size();
        NumberOfAmthalLikes = sharedpreferencesAmthal.getAll().size();
        NumberOfUserAreaLikes = sharedpreferencesUserData.getAll().size();

        Numbersofall.add(NumberOfJokes);
        Numbersofall.add(NumberOfDarmy);
        Numbersofall.add(NumberOfShaer);
        Numbersofall.add(NumberOfAmthal);
        Numbersofall.add(NumberOfUserArea);

        Numbersoflikes.add(NumberOfJokesLikes);
        Numbersoflikes.add(NumberOfDarmyLikes);
        Numbersoflikes.add(NumberOfShaerLikes);
        Numbersoflikes.add(NumberOfAmthalLikes);
        Numbersoflikes.add(NumberOfUserAreaLikes);


    }
    static int NumberOfJokes;
    static int NumberOfDarmy;
    static int NumberOfShaer;
    static int NumberOfAmthal;
    static int NumberOfUserArea;

    static int NumberOfJokesLikes;
    static int NumberOfDarmyLikes;
    static int NumberOfShaerLikes;
    static int NumberOfAmthalLikes;
    static int NumberOfUserAreaLikes;

    // Back from the start screen goes to the home screen
    @Override
    public void onBackPressed() {
        // Opens the launcher instead of finishing, so this activity stays in its task behind the
        // home screen.
        Intent a = new Intent(Intent.ACTION_MAIN);
        a.addCategory(Intent.CATEGORY_HOME);
        a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(a);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the counts after returning from a section; StartAdapter and GridStart already
        // exist because onCreate runs before onResume.
        ReadShared();
        StartAdapter.notifyDataSetChanged();
        GridStart.invalidateViews();
        GridStart.setAdapter(StartAdapter);
    }
}
