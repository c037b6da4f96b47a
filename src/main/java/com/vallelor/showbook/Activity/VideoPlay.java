/*
 * Loads the embed page for the video id passed in the "video" extra into a WebView, with
 * JavaScript switched on first because the embed player runs as script.
 */
package com.vallelor.showbook.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.showbook.showbook.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the YouTube video whose id arrives as the "video" extra, in the embed player.
 */
public class VideoPlay extends AppCompatActivity {

    public WebView webView;
    public String videoId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        getSupportActionBar().hide();

        // If the extra is missing, videoId is null and the concatenation below appends the text
        // "null" to the embed path.
        videoId = getIntent().getStringExtra("video");
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + videoId);
    }
}
