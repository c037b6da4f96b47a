package app.callback;

import com.vallelor.showbook.Activity.Dashboard;

import org.json.JSONArray;

/**
 * Success callback for the home screen's news page; the response must be a JSON array.
 */
public class NewsSuccessListener implements a.c.b.n.b {
    public final Dashboard dashboard;

    public NewsSuccessListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void a(Object response) {
        Dashboard.parseNews(dashboard, (JSONArray) response);
    }
}
