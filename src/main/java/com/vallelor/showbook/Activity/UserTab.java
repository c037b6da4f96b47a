/*
 * Shows the profile tab with the saved name and email and routes to settings, help and about.
 * onCreate reads the values through AppSettings, builds sign-in options and a client from them,
 * and wires four buttons; the first three open their screens over this one, so back returns here.
 * Sign-out asks the client to sign out and hands completion to UserTabSignOutListener, bound to
 * this activity.
 */
package com.vallelor.showbook.Activity;

import a.g.a.a.a.a.d.b;
import a.g.a.a.c.l.AppSettings;
import app.callback.UserTabSignOutListener;
import app.navbar.NavigationBar;
import c.a.a.a.a_2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.showbook.showbook.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The profile tab: the saved name and email, links to settings, help and about, and sign-out.
 */
public class UserTab extends AppCompatActivity {

    public TextView nameText, emailText;
    public Button settingButton, helpButton, aboutButton, signOutButton;
    public SharedPreferences sharedPreferences;
    public b signInClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_tab);
        getSupportActionBar().hide();
        new NavigationBar(this, findViewById(R.id.ILbottom), false, false, false, false, true);

        // Same "myappdata" file that AppSettings reads, so both see the same name and email.
        sharedPreferences = getSharedPreferences("myappdata", MODE_PRIVATE);

        nameText = (TextView) findViewById(R.id.TVname);
        emailText = (TextView) findViewById(R.id.TVemail);
        settingButton = (Button) findViewById(R.id.BTsetting);
        helpButton = (Button) findViewById(R.id.BThelp);
        aboutButton = (Button) findViewById(R.id.BTabout);
        // Each view is looked up once here; the layout must define all six ids, or the calls below
        // fail on a null view.
        signOutButton = (Button) findViewById(R.id.BTsignout);

        // "0" is an unset value (after Skip): those fields stay empty
        String name = AppSettings.get(this, "name"), email = AppSettings.get(this, "email");
        nameText.setText(name.equals("0") ? "" : name);
        emailText.setText(email.equals("0") ? "" : email);

        // The options are fixed at build(), so any builder call must come before it; the client
        // below is created from the result.
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.p);
        builder.b();
        GoogleSignInOptions gso = builder.build();
        signInClient = a_2.a(this, gso);

        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No finish() here, so the profile tab stays under the settings screen.
                startActivity(new Intent(UserTab.this, SettingTab.class));
            }
        });
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserTab.this, HelpPage.class));
            }
        });
        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserTab.this, About.class));
            }
        });
        signOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signInClient.signOut().addOnCompleteListener(UserTab.this, new UserTabSignOutListener(UserTab.this));
            }
        });
    }
}
