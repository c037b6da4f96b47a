/*
 * Volley success handler for the movie search request. It passes the response, cast to a JSON
 * array, to MovieSearch.parseMovies along with the screen, then hides the progress bar.
 */
package app.callback;

import android.view.View;

import com.android.volley.Response;
import com.vallelor.showbook.Activity.MovieSearch;

import org.json.JSONArray;

public class MovieSearchSuccess implements Response.Listener {
    public final MovieSearch search;

    public MovieSearchSuccess(MovieSearch search) {
        this.search = search;
    }

    @Override
    public void onResponse(Object response) {
        // The request must deliver a JSONArray; any other type throws ClassCastException here.
        JSONArray ja = (JSONArray) response;

        MovieSearch.parseMovies(search, ja);
        search.progressBar.setVisibility(View.GONE);
    }
}
