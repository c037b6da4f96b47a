package com.vallelor.showbook.Activity;

import a.c.b.m;
import a.c.b.t.f_2;
import app.callback.HelpErrorListener;
import app.callback.HelpSuccessListener;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.showbook.showbook.R;

import d.b.k.l;

public class HelpPage extends l {
    public f_2 helpRequest;
    public m requestQueue;

    //dialogs
    public ProgressDialog loadingDialog;

    public TextView helpText;
    public ImageButton backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_page);
        m().d();

        //get value
        helpText = (TextView) findViewById(R.id.TVhelp);
        backButton = (ImageButton) findViewById(R.id.IBback);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This dialog cannot be cancelled, so the help listeners must dismiss it on both success
        // and error.
        loadingDialog = ProgressDialog.show(HelpPage.this, "Loading", "Please Wait", false, false);
        //load the text using string request
        helpRequest = new f_2("http://www.cinemaapp.example/API/admin/mobile_api/help.php", new HelpSuccessListener(this), new HelpErrorListener(this));
        requestQueue = c.a.a.a.a_2.d(HelpPage.this);
        requestQueue.a(helpRequest);
    }
}
