/*
 * Shows the about screen in right-to-left layout with an up arrow, and lets the user email the
 * text typed into a field through the system chooser, showing a toast instead when no app can take
 * the message.
 */
package com.app.iraqijokes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // Layout direction can only be set from API 17 on, so older devices keep the default
        // direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Declared final so the anonymous click listener can read the field's text when the button
        // is pressed, not when the screen is created.
        final EditText SendJoke = (EditText) findViewById(R.id.jokebuddy);
        Button usersend = (Button) findViewById(R.id.usersendb);

        usersend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type limits the chooser to apps that handle email messages.
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"jokes@mail.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "نكتة جديدة");
                i.putExtra(Intent.EXTRA_TEXT, SendJoke.getText().toString());
                // If no activity can take the chooser intent, startActivity throws
                // ActivityNotFoundException, which becomes a short toast.
                try {
                    startActivity(Intent.createChooser(i, "ارسال الرسالة..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(About.this, "لا يوجد تطبيق للرسائل في الجهاز.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The up arrow behaves like the back key and returns true to mark the event handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
