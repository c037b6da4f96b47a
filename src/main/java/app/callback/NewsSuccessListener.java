package app.callback;

import com.android.volley.Response;
import com.vallelor.showbook.Activity.Dashboard;

import org.json.JSONArray;

/**
 * Success callback for the home screen's news page; the response must be a JSON array.
 */
public class NewsSuccessListener implements Response.Listener {
    public final Dashboard dashboard;

    public NewsSuccessListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes an array response; the parsing itself happens in Dashboard.parseNews.
        Dashboard.parseNews(dashboard, (JSONArray) response);
    }
}
