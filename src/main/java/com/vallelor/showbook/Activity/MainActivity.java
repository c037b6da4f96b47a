/*
 * Shows the main layout and, unlike the other screens here, leaves the action bar visible.
 */
package com.vallelor.showbook.Activity;

import android.os.Bundle;

import com.showbook.showbook.R;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
