package app.callback;

import android.view.View;

import com.vallelor.showbook.Activity.Upcoming;

import org.json.JSONArray;

/**
 * Success callback for the upcoming-movies request; the response must be a JSON array.
 */
public class UpcomingSuccess implements a.c.b.n.b {
    public final Upcoming upcoming;

    public UpcomingSuccess(Upcoming upcoming) {
        this.upcoming = upcoming;
    }

    @Override
    public void a(Object response) {
        JSONArray j = (JSONArray) response;

        // Movies are added before the progress bar is hidden.
        Upcoming.addMovies(upcoming, j);
        upcoming.progressBar.setVisibility(View.GONE);
    }
}
