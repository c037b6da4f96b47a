/*
 * Searches movies for the stored city one page at a time. Each loadMovies call builds a URL from
 * the city id, the encoded query and the current page, queues it and advances the page.
 * parseMovieJson appends the returned rows to movieList for the list adapter. Scrolling to the
 * last row while the progress bar is hidden fetches the next page. Editing the search text clears
 * the rows, resets paging to 1 and cancels any pending request. Picking a city saves it and
 * restarts the activity so everything reloads for the new city.
 */
package com.vallelor.showbook.Activity;

import a.g.a.a.c.l.AppSettings;
import app.adapter.MovieTabAdapter;
import app.callback.MovieSearchError;
import app.callback.MovieSearchSuccess;
import app.model.MovieItem;
import app.navbar.SharedLists;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.showbook.showbook.R;

import f.a.a.a_2;
import f.a.a.d_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieSearch extends AppCompatActivity {

    public RecyclerView movieRecycler;
    public RecyclerView.LayoutManager layoutManager;
    public MovieTabAdapter movieAdapter;

    //default values
    public List<MovieItem> movieList;
    public RequestQueue requestQueue;
    /**
     * Read as an int and turned into text. A missing key gives "0".
     */
    public String cityId;
    public Button cityButton;
    public d_2 cityPicker;

    //load data
    public int page = 1;
    public EditText searchEdit;
    /**
     * Latest search text. Scroll loads reuse it so that later pages match the current query.
     */
    public String searchQuery = "";

    public ProgressBar progressBar;
    /**
     * Most recent request, kept so a text change can cancel it before starting a new search.
     */
    public JsonArrayRequest request;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_search);
        getSupportActionBar().hide();

        //get city
        SharedPreferences preferences = getSharedPreferences("myappdata", MODE_PRIVATE);
        cityId = String.valueOf(preferences.getInt("city_id", 0));

        movieRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        movieRecycler.setHasFixedSize(true);

        //layout manager
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        movieRecycler.setLayoutManager(layoutManager);

        // While the bar is visible, scroll loads are held back. loadMovies shows it, and this
        // class never hides it.
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);

        //preset movies
        movieList = new ArrayList<>();

        //request queue
        requestQueue = Volley.newRequestQueue(MovieSearch.this);
        //first data load
        loadMovies(searchQuery);

        //listen for scrolling
        movieRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Fires for every scroll step. It loads another page only when the last row is showing
            // and no load is marked in flight.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The bar shows while a page is in flight; the next page waits for it.
                if (progressBar.getVisibility() != View.VISIBLE && canLoadMore(MovieSearch.this, recyclerView)) {
                    loadMovies(searchQuery);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

        //use moviesearch adapter for movies
        movieAdapter = new MovieTabAdapter(movieList, this);
        // The first request is queued above, before this adapter exists. Volley delivers responses
        // on the main thread after onCreate returns, so parseMovieJson finds the adapter set.
        movieRecycler.setAdapter(movieAdapter);

        //city picker
        //get button
        cityButton = (Button) findViewById(R.id.BTcity);
        // cityPicker is assigned further down. Clicks arrive only after onCreate returns, so it is
        // set by then.
        cityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //show dialog on click
                cityPicker.b();
            }
        });

        //city picker setup
        if (AppSettings.get(this, "city_name").equals("0")) {
            cityButton.setText("City");
        } else {
            cityButton.setText(new StringBuilder("").append(AppSettings.get(this, "city_name")).toString());
        }

        //city picker
        cityPicker = new d_2(this, SharedLists.titles, "Select City", "Close");
        cityPicker.i = true;
        cityPicker.j = false;

        // Same storage as the home screen's picker, plus the button label. finish then
        // startActivity replaces this screen with a fresh one.
        cityPicker.e = new a_2() {
            @Override
            public void a(String name, int i) {
                int id = SharedLists.ids.get(i);
                SharedLists.selectedIndex = SharedLists.ids.get(i);
                cityButton.setText(name);
                AppSettings.put(MovieSearch.this, "city_name", name);
                AppSettings.put(MovieSearch.this, "city_id", id);

                //restart the search with the new city
                finish();

                // The new instance rereads the city id and starts at page 1 with an empty query.
                Intent i2 = new Intent(MovieSearch.this, MovieSearch.class);
                startActivity(i2);
            }
        };

        //get edit text and load user input movies
        searchEdit = (EditText) findViewById(R.id.ETsearch);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every edit, including clearing the box. An empty query requests page 1 with
            // an empty key, the same as the first load.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //clear list for new data
                try {
                    // Removes the rows the adapter shows, so new results replace the old ones
                    // rather than follow them.
                    movieAdapter.movies.clear();
                    movieAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A new query always starts from the first page.
                page = 1;
                String word = String.valueOf(s);
                searchQuery = word;

                // A request still in flight is for earlier text; cancelled, its rows stay out.
                if (request != null) {
                    request.cancel();
                }
                loadMovies(word);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //parse json
    public final void parseMovieJson(JSONArray array) {
        // Appends one MovieItem per element without clearing, so pages accumulate. On a
        // JSONException the item is still added, keeping the fields read before the failure and
        // leaving the rest at their defaults.
        for (int i = 0; i < array.length(); i++) {
            //create movie object
            MovieItem movie = new MovieItem();

            try {
                JSONObject object = array.getJSONObject(i);

                movie.movieId = object.getString("m_id");
                movie.name = object.getString("movie_name");
                movie.category = object.getString("movie_cat");
                movie.dated = object.getString("release_date");
                movie.director = object.getString("director");
                movie.language = object.getString("language");
                movie.rating = object.getString("ratings");
                movie.detail = object.getString("movie_detail");
                movie.trailer = object.getString("movie_trailer");
                movie.image = object.getString("movie_image");
                movie.cast = object.getString("cast");
                movie.crew = object.getString("crew");
                movie.production = object.getString("production");
                movie.storywriter = object.getString("storywriter");
                movie.producer = object.getString("producer");
                movie.music = object.getString("music");
                movie.cinematography = object.getString("cinematography");
                movie.editor = object.getString("editor");
                movie.poster = object.getString("movie_poster");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            //adding movie to movie array
            movieList.add(movie);
        }

        //show changes
        movieAdapter.notifyDataSetChanged();
    }

    //load movies through json
    public final void loadMovies(String key) {
        // URLEncoder encodes for form data, so "star wars" becomes "star+wars". If the encoding
        // were unsupported, the raw key would be sent.
        String encodedKey = key;
        try {
            encodedKey = URLEncoder.encode(key, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        //url for getting movies
        String url = new StringBuilder("http://www.cinemaapp.example/API/admin/mobile_api/search-movie.php?cid=")
                .append(cityId)
                .append("&key=")
                .append(encodedKey)
                .append("&page=")
                .toString();

        //request for json data
        String NEW_URL = url + String.valueOf(page);
        // Marks a load as in flight, which stops onScrolled from starting another one.
        progressBar.setVisibility(View.VISIBLE);
        // Replacing the field means a later text change cancels only this newest request.
        request = new JsonArrayRequest(NEW_URL, new MovieSearchSuccess(this), new MovieSearchError(this));
        requestQueue.add(request);

        // Advances when the request is queued, not when it succeeds. A failed page is not
        // requested again by scrolling.
        page++;
    }

    //static accessors
    public static void parseMovies(MovieSearch search, JSONArray array) {
        // Forwards to parseMovieJson, which appends the rows and refreshes the list.
        search.parseMovieJson(array);
    }

    public static boolean canLoadMore(MovieSearch search, RecyclerView recyclerView) {
        // Delegates to isLastItemVisible for the scroll listener.
        return search.isLastItemVisible(recyclerView);
    }

    /**
     * Example: with 10 rows, a last visible position of 9 returns true and 8 returns false.
     */
    public final boolean isLastItemVisible(RecyclerView recyclerView) {
        int totalItemCount = recyclerView.getAdapter().getItemCount();

        // An empty list never asks for more, so an empty result stops paging.
        if (totalItemCount == 0) {
            return false;
        }
        // The cast assumes a LinearLayoutManager, which onCreate installs.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisiblePos = layoutManager.findLastVisibleItemPosition();

        // findLastVisibleItemPosition gives -1 when no row is laid out yet.
        if (lastVisiblePos == -1) {
            return false;
        }

        return lastVisiblePos == totalItemCount - 1;
    }
}
