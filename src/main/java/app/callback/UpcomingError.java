/*
 * Volley error handler for the upcoming-movies request. It hides the progress bar and shows a
 * short "No More Movies" toast, so any failure looks like the end of the list.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.vallelor.showbook.Activity.Upcoming;

public class UpcomingError implements Response.ErrorListener {
    public final Upcoming upcoming;

    public UpcomingError(Upcoming upcoming) {
        this.upcoming = upcoming;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        upcoming.progressBar.setVisibility(View.GONE);
        Toast.makeText(upcoming, "No More Movies", Toast.LENGTH_SHORT).show();
    }
}
