/*
 * Turns the trailer response into Span rows and hands them to the home screen. Each element of the
 * JSON array becomes one Span appended to the dashboard's trailer list, after whatever that list
 * already holds. Once every row is read, the whole list goes to setupTrailerList.
 */
package app.callback;

import com.android.volley.Response;
import com.vallelor.showbook.Activity.Dashboard;
import app.model.Span;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the home screen's trailer list: start holds the trailer (the video id), end the movie name.
 */
public class TrailerSuccessListener implements Response.Listener {
    public final Dashboard dashboard;

    public TrailerSuccessListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray jsonArray = (JSONArray) response;

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject entry = jsonArray.getJSONObject(i);
                Span s = new Span();
                s.start = entry.getString("movie_trailer");
                s.end = entry.getString("movie_name");
                // Reached only after both keys were read, so a row missing either one is dropped
                // by the catch below and the loop goes on with the next row.
                Dashboard.getTrailerList(dashboard).add(s);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        dashboard.setupTrailerList(Dashboard.getTrailerList(dashboard));
    }
}
