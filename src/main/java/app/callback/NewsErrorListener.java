package app.callback;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.vallelor.showbook.Activity.Dashboard;

/**
 * Error callback for the home screen's news; the error is only logged, the home screen shows no
 * message.
 */
public class NewsErrorListener implements Response.ErrorListener {
    public final Dashboard dashboard;

    public NewsErrorListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only toString is logged, under the Volley tag; the news area is left as it was.
        Log.e("Volley", error.toString());
    }
}
