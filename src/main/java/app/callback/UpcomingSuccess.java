/*
 * Volley success handler for the upcoming-movies request. It hands the response, cast to a JSON
 * array, to Upcoming.addMovies with the screen, then hides the progress bar.
 */
package app.callback;

import android.view.View;

import com.android.volley.Response;
import com.vallelor.showbook.Activity.Upcoming;

import org.json.JSONArray;

public class UpcomingSuccess implements Response.Listener {
    public final Upcoming upcoming;

    public UpcomingSuccess(Upcoming upcoming) {
        this.upcoming = upcoming;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray j = (JSONArray) response;

        Upcoming.addMovies(upcoming, j);
        upcoming.progressBar.setVisibility(View.GONE);
    }
}
