/*
 * Shows the movies layout with the action bar hidden and has no other behaviour.
 */
package com.vallelor.showbook.Activity;

import android.os.Bundle;

import com.showbook.showbook.R;

import androidx.appcompat.app.AppCompatActivity;

public class Movies extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);
        getSupportActionBar().hide();
    }
}
