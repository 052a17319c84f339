/*
 * Lets the user add their own entries and lists them in a grid through UserAdapter. The entry
 * list, adapter and grid are static so that UserAdapter's delete handler can change and refresh
 * them. Entries are kept in the PREFS_USERDATAL preferences file, keyed by list index. Each add
 * appends to the list, rewrites the file with saveHash and reloads it with readHash before
 * redrawing. onCreate must create editor before saveHash can run.
 */
package com.app.iraqijokes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class UserArea extends AppCompatActivity {

    /**
     * Each element is text, type and date joined by ,.,.,. and is shared with UserAdapter, which
     * also reads and rewrites it.
     */
    static ArrayList<String> useraddlist = new ArrayList<>();
    @SuppressLint("StaticFieldLeak")
    static UserAdapter useradap;
    @SuppressLint("StaticFieldLeak")
    static GridView gv;
    String selectedType;
    Spinner typeSpinner;
    /**
     * Editor on PREFS_USERDATAL, created in onCreate and reused by every saveHash call.
     */
    SharedPreferences.Editor editor;
    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Locale.setDefault(new Locale("ar"));
        setContentView(R.layout.activity_user_area);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        if (this.getSupportActionBar() != null) this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        SharedPreferences favlist = getSharedPreferences("PREFS_USERDATAL", Context.MODE_PRIVATE);
        editor = favlist.edit();
        // The list is filled before the adapter is created, so the first draw already shows the
        // stored entries.
        readHash();
        gv = (GridView) findViewById(R.id.userGrid);
        useradap = new UserAdapter(UserArea.this, useraddlist);
        gv.setAdapter(useradap);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.usermenu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including the add item after its dialog is shown, still passes to the
        // superclass.
        if(item.getItemId() == R.id.useradd) {

            UserAdd();
        }
        return super.onOptionsItemSelected(item);
    }

    private void UserAdd(){
        // A fixed en-US locale keeps the date format from following the Arabic default set in
        // onCreate.
        final Locale dlocale = new Locale("en", "US");

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(UserArea.this);

        LayoutInflater inflater = LayoutInflater.from(UserArea.this);
        // Inflated against the content view to get layout parameters, but not attached to it; the
        // dialog hosts this view.
        View addlayout = inflater.inflate(R.layout.useraddlayout, (ViewGroup) findViewById(android.R.id.content), false);
        final EditText input = (EditText) addlayout.findViewById(R.id.useraddtext);
        typeSpinner = (Spinner) addlayout.findViewById(R.id.spinner);
        alertDialog.setView(addlayout);

        // Setting OK Button
        alertDialog.setPositiveButton("موافق", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd", dlocale);
                String formattedDate = df.format(c.getTime());
                String Text = input.getText().toString();

                // Blank text, or a lone dot after trimming, is rejected with a toast and nothing
                // is stored.
                if (Text.trim().equals("") || Text.trim().equals(".")) {
                    Toast toast = Toast.makeText(UserArea.this, "لم تتم الاضافة", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }else {
                    // typeSpinner is the spinner from this dialog's layout and is reassigned on
                    // each UserAdd call.
                    selectedType = typeSpinner.getSelectedItem().toString();
                    // Example: text hi with type t and date d is stored as hi,.,.,.t,.,.,.d, the
                    // format UserAdapter splits.
                    useraddlist.add(Text+",.,.,."+selectedType+",.,.,."+formattedDate);
                    // Saving and then reading makes the list match the file exactly before the
                    // adapter redraws.
                    saveHash();
                    readHash();
                    useradap.notifyDataSetChanged();
                    gv.setAdapter(useradap);
                    gv.setSelection(useraddlist.size());
                    Toast toast = Toast.makeText(UserArea.this,"تمت الاضافة بنجاح", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

            }
        });
        // Setting Cancel Button
        alertDialog.setNegativeButton("الغاء",  new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // User pressed the Cancel button, cancel the dialog
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    /**
     * Uses the same key scheme as UserAdapter.readHash: keys 0 to n-1, with "0" returned for any
     * missing key.
     */
    public void readHash() {
        UserArea.useraddlist.clear();
        SharedPreferences userfavlist = getSharedPreferences("PREFS_USERDATAL", Context.MODE_PRIVATE);
        for (int i = 0; i < userfavlist.getAll().size(); i++) {
            UserArea.useraddlist.add(userfavlist.getString(String.valueOf(i), String.valueOf(0)));
        }
    }
    /**
     * Clears the file, then writes each entry under its index; apply updates memory at once, so a
     * readHash right after sees the new keys.
     */
    public void saveHash() {

        editor.clear().apply();
        for (int i = 0; i < UserArea.useraddlist.size(); i++) {
            editor.putString(String.valueOf(i), UserArea.useraddlist.get(i));
            editor.apply();
        }
    }
    /**
     * The up arrow behaves the same as the back button.
     */
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }
}
