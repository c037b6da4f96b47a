/*
 * Shows one server image full screen inside a zoom layout. The starting intent's "image" extra is
 * appended to the media base URL, and Glide loads the result. The close icon finishes the
 * activity.
 */
package com.vallelor.showbook.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.otaliastudios.zoom.ZoomLayout;
import com.showbook.showbook.R;

import androidx.appcompat.app.AppCompatActivity;

public class ImageFullScreen extends AppCompatActivity {

    public ImageView fullImageView;
    public String imageUrl;
    public ImageView closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_full_screen);
        getSupportActionBar().hide();

        //read url
        Bundle extra = getIntent().getExtras();
        // The starting intent must carry extras, otherwise extra is null here. An absent "image"
        // key gives null, which StringBuilder appends as the text "null".
        imageUrl = extra.getString("image");

        //define zoom
        ZoomLayout zoomLayout = (ZoomLayout) findViewById(R.id.zoom_layout);

        //define imageview
        fullImageView = (ImageView) findViewById(R.id.IVimage);
        closeButton = (ImageView) findViewById(R.id.IVclose);

        //load image
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.logoban)
                .error(R.drawable.logoban);
        // Example: an "image" extra of "a.jpg" loads the media base URL followed by "a.jpg".
        // centerCrop fills the view and trims the overflow. The logo shows while loading and if
        // the load fails.
        Glide.with(ImageFullScreen.this).load(new StringBuilder("http://www.cinemaapp.example/API/media/")
                .append(imageUrl)
                .toString())
                .apply(requestOptions)
                .into(fullImageView);

        //close button
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
