package app.callback;

import android.util.Log;

import com.vallelor.showbook.Activity.Dashboard;

/**
 * Error callback for the home screen's news; the error is only logged, the home screen shows no
 * message.
 */
public class NewsErrorListener implements a.c.b.n.a_2 {
    public final Dashboard dashboard;

    public NewsErrorListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void a(a.c.b.r error) {
        Log.e("Volley", error.toString());
    }
}
