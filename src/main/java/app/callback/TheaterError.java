/*
 * Volley error handler for the theater list request. It only hides the theater screen's progress
 * bar, with no message or retry.
 */
package app.callback;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.vallelor.showbook.Activity.Theater;

public class TheaterError implements Response.ErrorListener {
    public final Theater theater;

    public TheaterError(Theater theater) {
        this.theater = theater;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        theater.progressBar.setVisibility(View.GONE);
    }
}
