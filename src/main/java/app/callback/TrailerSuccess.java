package app.callback;

import android.view.View;

import com.vallelor.showbook.Activity.Trailer;

import org.json.JSONArray;

/**
 * Success callback for the trailer request; the response must be a JSON array.
 */
public class TrailerSuccess implements a.c.b.n.b {
    public final Trailer trailer;

    public TrailerSuccess(Trailer trailer) {
        this.trailer = trailer;
    }

    @Override
    public void a(Object response) {
        JSONArray j = (JSONArray) response;

        // Trailers are added before the progress bar is hidden.
        Trailer.addTrailers(trailer, j);
        trailer.progressBar.setVisibility(View.GONE);
    }
}
