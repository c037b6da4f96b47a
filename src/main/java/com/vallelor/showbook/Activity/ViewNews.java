/*
 * Shows one news story built wholly from the launching intent's extras, with no network request of
 * its own beyond image loads. The text extras go straight into text views, the main image loads
 * through Glide from a file name, and img1 to img3 feed a ViewPager through PosterPagerAdapter.
 * The two buttons open the facebook and twitter extras as links with ACTION_VIEW, parsing them
 * only when tapped.
 */
package com.vallelor.showbook.Activity;

import app.model.PosterPagerAdapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.showbook.showbook.R;

import java.util.ArrayList;

/**
 * One news story from the news click listeners' extras, with its three images in a pager.
 */
public class ViewNews extends AppCompatActivity {

    /**
     * Each field is null when its extra is absent; the text views then show nothing for that
     * field.
     */
    public String newsId, title, sub, detail, image, dated, img1, img2, img3, facebook, twitter, detail2, author;
    public TextView titleText, subText, dateText, authorText, detailText, detail2Text;
    public ImageView imageView;
    public ViewPager viewPager;
    public Button facebookButton, twitterButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_news);
        getSupportActionBar().hide();

        // getExtras returns null when the intent carries none, so the reads below rely on the
        // launcher supplying them.
        Bundle extra = getIntent().getExtras();
        newsId = extra.getString("n_id");
        title = extra.getString("title");
        sub = extra.getString("sub");
        detail = extra.getString("detail");
        image = extra.getString("image");
        dated = extra.getString("dated");
        img1 = extra.getString("img1");
        img2 = extra.getString("img2");
        img3 = extra.getString("img3");
        facebook = extra.getString("facebook");
        twitter = extra.getString("twitter");
        detail2 = extra.getString("detail2");
        author = extra.getString("author");

        titleText = (TextView) findViewById(R.id.TVtitle);
        subText = (TextView) findViewById(R.id.TVsub);
        dateText = (TextView) findViewById(R.id.TVdate);
        authorText = (TextView) findViewById(R.id.TVauthor);
        detailText = (TextView) findViewById(R.id.TVdetail);
        detail2Text = (TextView) findViewById(R.id.TVdetail2);
        imageView = (ImageView) findViewById(R.id.IVimage);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        facebookButton = (Button) findViewById(R.id.BTfacebook);
        twitterButton = (Button) findViewById(R.id.BTtwitter);

        titleText.setText(title);
        subText.setText(sub);
        dateText.setText(dated);
        authorText.setText(author);
        detailText.setText(detail);
        detail2Text.setText(detail2);

        // Same options as the movie screen: centre-crop, with the logo drawable while loading and
        // on failure.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.logoban)
                .error(R.drawable.logoban);
        // image is a file name appended to the shared base path.
        Glide.with(this).load("http://www.cinema-app.example/API/mec/" + image).apply(requestOptions).into(imageView);

        // Always three entries in the fixed order img1, img2, img3; a missing extra leaves a null
        // in its slot rather than shortening the list.
        ArrayList<String> images = new ArrayList<>();
        images.add(img1);
        images.add(img2);
        images.add(img3);
        // The adapter receives this activity as its context along with the three names.
        viewPager.setAdapter(new PosterPagerAdapter(this, images));

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW hands the link to whichever app handles that URI; startActivity
                // throws ActivityNotFoundException when none does.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebook)));
            }
        });
        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the facebook button, using the twitter extra.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(twitter)));
            }
        });
    }
}
