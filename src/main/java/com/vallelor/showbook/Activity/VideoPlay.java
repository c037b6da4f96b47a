package com.vallelor.showbook.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.showbook.showbook.R;

import d.b.k.l;

/**
 * Plays the YouTube video whose id arrives as the "video" extra, in the embed player.
 */
public class VideoPlay extends l {

    public WebView webView;
    public String videoId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        m().d();

        videoId = getIntent().getStringExtra("video");
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + videoId);
    }
}
