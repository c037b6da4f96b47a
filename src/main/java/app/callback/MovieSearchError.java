/*
 * Volley error handler for the movie search request. It hides the search screen's progress bar and
 * shows a short "No More Movies" toast, so any failed load looks to the user like the end of the
 * results.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.vallelor.showbook.Activity.MovieSearch;

public class MovieSearchError implements Response.ErrorListener {
    public final MovieSearch search;

    public MovieSearchError(MovieSearch search) {
        this.search = search;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        search.progressBar.setVisibility(View.GONE);
        Toast.makeText(search, "No More Movies", Toast.LENGTH_SHORT).show();
    }
}
