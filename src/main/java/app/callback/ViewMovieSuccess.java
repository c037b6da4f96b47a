/*
 * Parses the screen and show listing for ViewMovie into MovieDetails records, whose fields are
 * reused for theater data. Each record is appended to the screen's list, and the list then goes to
 * setupMovieList. The progress bar and noText are both hidden first, so even an empty array shows
 * no empty-state text.
 */
package app.callback;

import android.view.View;

import com.android.volley.Response;
import com.vallelor.showbook.Activity.ViewMovie;
import app.model.MovieDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewMovieSuccess implements Response.Listener {
    public final ViewMovie movie;

    public ViewMovieSuccess(ViewMovie movie) {
        this.movie = movie;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray jsonArray = (JSONArray) response;

        movie.progressBar.setVisibility(View.GONE);
        movie.noText.setVisibility(View.GONE);

        // Each element has its own try block, so one malformed element is logged and skipped
        // without stopping the loop.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject entry = null;
            try {
                entry = jsonArray.getJSONObject(i);
                MovieDetails s = new MovieDetails();
                // m_id and c_id are read but not stored, yet a missing one still throws and drops
                // the whole element.
                String mid = entry.getString("m_id");
                // name gets the theater id, duration the theater name and synopsis its detail.
                // MovieScreenAdapter and MovieScreenClickListener read them back under these same
                // field names, so changing the mapping here means changing it there too.
                s.name = entry.getString("t_id");
                s.director = entry.getString("screen_name");
                s.genre = entry.getString("shows");
                s.rating = entry.getString("screen_detail");
                String c_id = entry.getString("c_id");
                s.duration = entry.getString("theater_name");
                s.synopsis = entry.getString("theater_detail");

                ViewMovie.getMovieList(movie).add(s);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        movie.setupMovieList(ViewMovie.getMovieList(movie));
    }
}
