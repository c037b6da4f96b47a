/*
 * Shows a theater's name and detail from the extras, then loads the movies it shows and lists them
 * with a search box. The Volley request's success listener hides the spinner and passes the array
 * to parseMovies, which turns each row into a SearchMovieItem, drops rows that fail to parse, and
 * only then builds the adapter. The search box filters through that adapter, so it does nothing
 * until a successful load. On error only the spinner is hidden and the list stays empty.
 */
package com.vallelor.showbook.Activity;

import app.adapter.SearchMovieAdapter;
import app.model.SearchMovieItem;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.showbook.showbook.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A theater's name and detail, and the movies it shows, searchable by movie name.
 */
public class ViewTheater extends AppCompatActivity {

    public String tid, name, detail;
    public TextView nameText, detailText;
    public EditText searchEdit;
    public ProgressBar progressBar;
    public RecyclerView movieRecycler;
    public SearchMovieAdapter movieAdapter;
    /**
     * Filled only by parseMovies and never cleared, so a second parse appends to the rows already
     * held.
     */
    public List<SearchMovieItem> movieList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_theater);
        getSupportActionBar().hide();

        Bundle extra = getIntent().getExtras();
        tid = extra.getString("tid");
        name = extra.getString("name");
        detail = extra.getString("detail");

        nameText = (TextView) findViewById(R.id.TVname);
        detailText = (TextView) findViewById(R.id.TVdetail);
        searchEdit = (EditText) findViewById(R.id.ETsearch);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        movieRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        movieRecycler.setLayoutManager(new LinearLayoutManager(ViewTheater.this));

        nameText.setText(name);
        detailText.setText(detail);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists once the movies have loaded.
                if (movieAdapter != null) {
                    movieAdapter.filter.filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Shown before the request goes out; both listeners hide it, whichever answers.
        progressBar.setVisibility(View.VISIBLE);
        // The raw Listener type delivers the response as Object, and a JsonArrayRequest delivers a
        // JSONArray, hence the cast below. Example: tid "7" gives the query tid=7. Volley calls
        // these listeners on the main thread, so they touch views directly.
        Volley.newRequestQueue(this).add(new JsonArrayRequest("http://www.app-backend.example/API/admin/mobile_api/theater-movie.php?tid=" + tid, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                progressBar.setVisibility(View.GONE);
                parseMovies((JSONArray) response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                // No adapter is built on this path, so the list stays blank and the search box
                // keeps doing nothing.
                error.printStackTrace();
            }
        }));
    }

    public final void parseMovies(JSONArray array) {
        // An empty array leaves movieList empty but still builds an adapter, so the search box
        // becomes active.
        for (int i = 0; i < array.length(); i++) {
            // The try sits inside the loop, so one bad row is skipped and the rest are kept: with
            // three rows where the second lacks "shows", two items are added.
            try {
                JSONObject object = array.getJSONObject(i);
                SearchMovieItem movie = new SearchMovieItem();

                // getString throws JSONException for a missing key, which drops the whole row
                // before it is added.
                movie.screen = object.getString("screen_name");
                movie.show = object.getString("shows");
                movie.showDetail = object.getString("screen_detail");
                // The whole row is also handed to the item's own read method, after the three
                // screen fields are set.
                movie.read(object);

                movieList.add(movie);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Built after the rows are parsed, so the adapter's filter snapshot holds them.
        movieAdapter = new SearchMovieAdapter(this, movieList);
        movieRecycler.setAdapter(movieAdapter);
    }
}
