/*
 * Volley error handler for the screen listing request. It hides the progress bar and shows the
 * noText view, so a failed load shows the empty-state text in place of the spinner.
 */
package app.callback;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.vallelor.showbook.Activity.ViewMovie;

public class ViewMovieError implements Response.ErrorListener {
    public final ViewMovie movie;

    public ViewMovieError(ViewMovie movie) {
        this.movie = movie;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        movie.progressBar.setVisibility(View.GONE);
        movie.noText.setVisibility(View.VISIBLE);
    }
}
