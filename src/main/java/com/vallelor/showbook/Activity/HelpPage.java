/*
 * Fetches help text from the server while a progress dialog blocks the screen. Success and error
 * listeners are built with this activity, which keeps the text view and dialog in public fields.
 */
package com.vallelor.showbook.Activity;

import app.callback.HelpErrorListener;
import app.callback.HelpSuccessListener;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.showbook.showbook.R;

import androidx.appcompat.app.AppCompatActivity;

public class HelpPage extends AppCompatActivity {
    public JsonArrayRequest helpRequest;
    public RequestQueue requestQueue;

    //dialogs
    public ProgressDialog loadingDialog;

    public TextView helpText;
    public ImageButton backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_page);
        getSupportActionBar().hide();

        //get value
        helpText = (TextView) findViewById(R.id.TVhelp);
        backButton = (ImageButton) findViewById(R.id.IBback);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button only closes this screen.
                finish();
            }
        });

        // The last argument makes the dialog not cancelable, so the user cannot dismiss it. It
        // stays until code dismisses it, and nothing in this class does.
        loadingDialog = ProgressDialog.show(HelpPage.this, "Loading", "Please Wait", false, false);
        //load the text using string request
        helpRequest = new JsonArrayRequest("http://www.cinemaapp.example/API/admin/mobile_api/help.php", new HelpSuccessListener(this), new HelpErrorListener(this));
        requestQueue = Volley.newRequestQueue(HelpPage.this);
        requestQueue.add(helpRequest);
    }
}
