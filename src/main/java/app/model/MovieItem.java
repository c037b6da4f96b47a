package app.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A movie row with the 19 movie fields; the batch shown is the category (movie_cat). The other
 * movie rows extend it.
 */
public class MovieItem {

    /**
     * Every field holds the backend string as sent; rating and the release date are never parsed
     * into numbers or dates.
     */
    public String movieId, director, language, category, detail, image, name, trailer, rating,
            dated, cast, crew, production, storywriter, producer, music, cinematography, editor,
            poster;

    public String getName() { return name; }

    public String getDirector() { return director; }

    public String getDated() { return dated; }

    public String getBatch() { return category; }

    public String getImage() { return image; }

    /** Reads the 19 movie fields from a backend movie row; throws if a key is missing. */
    public void read(JSONObject row) throws JSONException {
        // A missing key throws at that line: earlier fields keep their new values, later ones
        // their old.
        movieId = row.getString("m_id");
        name = row.getString("movie_name");
        category = row.getString("movie_cat");
        dated = row.getString("release_date");
        director = row.getString("director");
        language = row.getString("language");
        rating = row.getString("ratings");
        detail = row.getString("movie_detail");
        trailer = row.getString("movie_trailer");
        image = row.getString("movie_image");
        cast = row.getString("cast");
        crew = row.getString("crew");
        production = row.getString("production");
        storywriter = row.getString("storywriter");
        producer = row.getString("producer");
        music = row.getString("music");
        cinematography = row.getString("cinematography");
        editor = row.getString("editor");
        poster = row.getString("movie_poster");
    }
}
