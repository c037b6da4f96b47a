/*
 * Fills a movie screen from the launching intent's extras, then asks the backend for that movie's
 * shows in the city saved in preferences. Text views get the extras directly, Glide loads the
 * banner and poster by file name, and two taps forward the poster name to ImageFullScreen and the
 * trailer id to VideoPlay. The show request is a Volley JSON array request whose success and error
 * callbacks are separate objects handed this activity. setupMovieList builds the adapter that the
 * search box filters, and getMovieList exposes movieList to code outside. Until an adapter exists,
 * typing in the search box does nothing.
 */
package com.vallelor.showbook.Activity;

import app.adapter.MovieScreenAdapter;
import app.callback.ViewMovieError;
import app.callback.ViewMovieSuccess;
import app.model.MovieDetails;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.showbook.showbook.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Movie details from the click listeners' extras, and the movie's shows in the saved city.
 */
public class ViewMovie extends AppCompatActivity {

    /**
     * Raw values copied from the extras; each is null when its extra is absent, and the
     * concatenated texts then show "null" in its place.
     */
    public String mid, director, language, cat, detail, image, name, trailer, rating, dated, cast, crew,
            production, storywriter, producer, music, cinematography, editor, poster;
    /**
     * Kept as text so it can be appended to the request query.
     */
    public String cityId;
    public ImageView imageView, posterView;
    public TextView nameText, infoText, detailText, creditsText, noText;
    public Button trailerButton;
    public EditText searchEdit;
    public ProgressBar progressBar;
    public RecyclerView showRecycler;
    public MovieScreenAdapter showAdapter;
    /**
     * Nothing in this class adds to this list; it is reachable from outside through getMovieList.
     */
    public List<MovieDetails> movieList = new ArrayList<>();
    public RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_movie);
        getSupportActionBar().hide();

        // getExtras returns null when the intent carries none, so every read below relies on the
        // launcher having supplied them.
        Bundle extra = getIntent().getExtras();
        mid = extra.getString("mid");
        director = extra.getString("director");
        language = extra.getString("language");
        cat = extra.getString("cat");
        detail = extra.getString("detail");
        image = extra.getString("image");
        name = extra.getString("name");
        trailer = extra.getString("trailer");
        rating = extra.getString("rating");
        dated = extra.getString("dated");
        cast = extra.getString("cast");
        crew = extra.getString("crew");
        production = extra.getString("production");
        storywriter = extra.getString("storywriter");
        producer = extra.getString("producer");
        music = extra.getString("music");
        cinematography = extra.getString("cinematography");
        editor = extra.getString("editor");
        poster = extra.getString("poster");

        // The id is stored as an int under "city_id" in "myappdata"; with none saved the default 0
        // becomes "0" and is sent as cid=0.
        cityId = String.valueOf(getSharedPreferences("myappdata", MODE_PRIVATE).getInt("city_id", 0));

        imageView = (ImageView) findViewById(R.id.IVimage);
        posterView = (ImageView) findViewById(R.id.IVposter);
        nameText = (TextView) findViewById(R.id.TVname);
        infoText = (TextView) findViewById(R.id.TVinfo);
        detailText = (TextView) findViewById(R.id.TVdetail);
        creditsText = (TextView) findViewById(R.id.TVcredits);
        noText = (TextView) findViewById(R.id.TVnotext);
        trailerButton = (Button) findViewById(R.id.BTtrailer);
        searchEdit = (EditText) findViewById(R.id.ETsearch);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        showRecycler = (RecyclerView) findViewById(R.id.recyclerView);

        nameText.setText(name);
        // Example: cat "Drama", language "Tamil", dated "Friday", rating "U" gives "Drama | Tamil
        // | Friday | U".
        infoText.setText(cat + " | " + language + " | " + dated + " | " + rating);
        detailText.setText(detail);
        // One labelled line per credit, in a fixed order, separated by newlines.
        creditsText.setText("Director : " + director + "\nCast : " + cast + "\nCrew : " + crew
                + "\nProduction : " + production + "\nStory : " + storywriter + "\nProducer : " + producer
                + "\nMusic : " + music + "\nCinematography : " + cinematography + "\nEditor : " + editor);

        // Shared by both loads: centre-crop, and the logo drawable while loading and when a load
        // fails.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.logoban)
                .error(R.drawable.logoban);
        // image and poster hold file names, not full URLs; both are appended to the same base
        // path.
        Glide.with(this).load("http://www.cinema-app.example/API/mec/" + image).apply(requestOptions).into(imageView);
        Glide.with(this).load("http://www.cinema-app.example/API/mec/" + poster).apply(requestOptions).into(posterView);

        posterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ViewMovie.this, ImageFullScreen.class);
                // Passes the bare poster file name, so ImageFullScreen receives what the extra
                // held, not the built URL.
                intent.putExtra("image", poster);
                startActivity(intent);
            }
        });
        trailerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ViewMovie.this, VideoPlay.class);
                // VideoPlay appends this value to its embed path, so the trailer extra must be a
                // bare video id.
                intent.putExtra("video", trailer);
                startActivity(intent);
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists once the shows have loaded.
                if (showAdapter != null) {
                    // A query typed before the list arrives is not applied later; filtering starts
                    // with the next edit after the adapter exists.
                    showAdapter.filter.filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        showRecycler.setLayoutManager(new LinearLayoutManager(ViewMovie.this));
        // The empty-text label stays hidden and the spinner shows until a callback changes them;
        // this class never hides the spinner itself.
        noText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // A queue made per activity and kept in a field, so its lifetime follows this screen.
        requestQueue = Volley.newRequestQueue(this);
        // Example: mid "12" and a saved city 3 give the query mid=12&cid=3; both callbacks get
        // this activity so they can reach its views and fields.
        requestQueue.add(new JsonArrayRequest("http://www.app-backend.example/API/admin/mobile_api/movie-show.php?mid=" + mid + "&cid=" + cityId,
                new ViewMovieSuccess(this), new ViewMovieError(this)));
    }

    public static List<MovieDetails> getMovieList(ViewMovie viewMovie) {
        // Returns the live list itself, so callers' additions show up in the activity's field.
        return viewMovie.movieList;
    }

    // Built after the rows are parsed, so the adapter's filter snapshot holds them.
    public void setupMovieList(List<MovieDetails> list) {
        // Replaces any earlier adapter, so a second call swaps the list instead of merging into
        // it.
        showAdapter = new MovieScreenAdapter(this, list);
        showRecycler.setAdapter(showAdapter);
    }
}
