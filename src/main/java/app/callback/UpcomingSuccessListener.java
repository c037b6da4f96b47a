package app.callback;

import com.android.volley.Response;
import com.vallelor.showbook.Activity.Dashboard;
import app.model.MovieItem3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the home screen's upcoming list from a JSON array of movie rows.
 */
public class UpcomingSuccessListener implements Response.Listener {
    public final Dashboard dashboard;

    public UpcomingSuccessListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray jsonArray = (JSONArray) response;

        // Rows are added to the Dashboard's existing list, which is not cleared here first.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // A row missing any key is skipped; the rows after it are still read.
                JSONObject entry = jsonArray.getJSONObject(i);
                MovieItem3 m = new MovieItem3();
                m.read(entry);
                Dashboard.getUpcomingList(dashboard).add(m);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs once after all rows, even if every row was skipped, so an empty list still gets set
        // up.
        dashboard.setupUpcomingList(Dashboard.getUpcomingList(dashboard));
    }
}
