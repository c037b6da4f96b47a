package app.callback;

import com.vallelor.showbook.Activity.Dashboard;
import app.model.MovieItem2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the home screen's now-showing list from a JSON array of movie rows.
 */
public class NowShowingSuccessListener implements a.c.b.n.b {
    public final Dashboard dashboard;

    public NowShowingSuccessListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void a(Object response) {
        JSONArray jsonArray = (JSONArray) response;

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // A row missing any key is skipped; the rows after it are still read.
                JSONObject entry = jsonArray.getJSONObject(i);
                MovieItem2 m = new MovieItem2();
                m.movieId = entry.getString("m_id");
                m.name = entry.getString("movie_name");
                m.category = entry.getString("movie_cat");
                m.dated = entry.getString("release_date");
                m.director = entry.getString("director");
                m.language = entry.getString("language");
                m.rating = entry.getString("ratings");
                m.detail = entry.getString("movie_detail");
                m.trailer = entry.getString("movie_trailer");
                m.image = entry.getString("movie_image");
                m.cast = entry.getString("cast");
                m.crew = entry.getString("crew");
                m.production = entry.getString("production");
                m.storywriter = entry.getString("storywriter");
                m.producer = entry.getString("producer");
                m.music = entry.getString("music");
                m.cinematography = entry.getString("cinematography");
                m.editor = entry.getString("editor");
                m.poster = entry.getString("movie_poster");
                Dashboard.getNowShowingList(dashboard).add(m);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        dashboard.setupNowShowingList(Dashboard.getNowShowingList(dashboard));
    }
}
