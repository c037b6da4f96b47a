/*
 * Volley success handler for the now-showing request. It passes the response, which must be a JSON
 * array, to NowShowing.parseMoviesFrom with the screen, then hides the progress bar once parsing
 * returns.
 */
package app.callback;

import android.view.View;

import com.android.volley.Response;
import com.vallelor.showbook.Activity.NowShowing;

import org.json.JSONArray;

public class NowShowingSuccess implements Response.Listener {
    public final NowShowing showing;

    public NowShowingSuccess(NowShowing showing) {
        this.showing = showing;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray sliderArray = (JSONArray) response;

        NowShowing.parseMoviesFrom(showing, sliderArray);
        showing.progressBar.setVisibility(View.GONE);
    }
}
