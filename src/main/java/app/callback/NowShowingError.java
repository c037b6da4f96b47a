/*
 * Volley error handler for the now-showing request. It only hides the progress bar and shows no
 * message, so the list stays as it was.
 */
package app.callback;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.vallelor.showbook.Activity.NowShowing;

public class NowShowingError implements Response.ErrorListener {
    public final NowShowing showing;

    public NowShowingError(NowShowing showing) {
        this.showing = showing;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        showing.progressBar.setVisibility(View.GONE);
    }
}
