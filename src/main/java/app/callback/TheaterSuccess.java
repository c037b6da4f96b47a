/*
 * Parses the theater list response. It hides the progress bar, turns each JSON object into a
 * ShowRecord, and appends it to the Theater screen's list. That list then goes to
 * setupTheaterList. Each record takes t_id as its title, theater_name as its subtitle and
 * theater_detail as its url.
 */
package app.callback;

import android.view.View;

import com.android.volley.Response;
import com.vallelor.showbook.Activity.Theater;
import app.model.ShowRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TheaterSuccess implements Response.Listener {

    public final Theater theater;

    public TheaterSuccess(Theater theater) {
        this.theater = theater;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray jsonArray = (JSONArray) response;

        theater.progressBar.setVisibility(View.GONE);
        // Each element is parsed in its own try block, so an element with a missing key is logged
        // and skipped while the rest still load.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject entry = null;
            try {
                entry = jsonArray.getJSONObject(i);
                ShowRecord s = new ShowRecord();

                s.title = entry.getString("t_id");
                // c_id and t_created_on are read but not kept, yet because add runs only after
                // every read succeeds, an element missing either one is still dropped.
                String c_id = entry.getString("c_id");
                s.subtitle = entry.getString("theater_name");
                s.url = entry.getString("theater_detail");
                String created_at = entry.getString("t_created_on");
                Theater.getTheaterList(theater).add(s);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        theater.setupTheaterList(Theater.getTheaterList(theater));
    }
}
