/*
 * Volley success handler for the trailer request. It passes the response, cast to a JSON array, to
 * Trailer.addTrailers with the screen, then hides the progress bar.
 */
package app.callback;

import android.view.View;

import com.android.volley.Response;
import com.vallelor.showbook.Activity.Trailer;

import org.json.JSONArray;

public class TrailerSuccess implements Response.Listener {
    public final Trailer trailer;

    public TrailerSuccess(Trailer trailer) {
        this.trailer = trailer;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray j = (JSONArray) response;

        Trailer.addTrailers(trailer, j);
        trailer.progressBar.setVisibility(View.GONE);
    }
}
