package app.model;

/**
 * A now-showing row; the setters take the backend's names and store into the fields the readers
 * use, so category (the batch) holds movie_cat and dated the release date.
 */
public class MovieListItem extends MovieItem {
    /**
     * These setters only assign the field; reading JSON is left to read().
     */
    public void setId(String v) { movieId = v; }
    public void setMoviename(String v) { name = v; }
    /**
     * Stored as category, the value getBatch returns.
     */
    public void setMovieart_id(String v) { category = v; }
    public void setMovierelease_date(String v) { dated = v; }
    public void setMoviedirector(String v) { director = v; }
    public void setMovie_lang(String v) { language = v; }
    public void setRatings(String v) { rating = v; }
    public void setMovie_description(String v) { detail = v; }
    public void setMovie_trailer(String v) { trailer = v; }
    public void setMovie_img(String v) { image = v; }
    public void setCast(String v) { cast = v; }
    public void setCrew(String v) { crew = v; }
    public void setProduction(String v) { production = v; }
    /**
     * story_id, mus_id and prod still fill storywriter, music and producer.
     */
    public void setStory_id(String v) { storywriter = v; }
    public void setProd(String v) { producer = v; }
    public void setMus_id(String v) { music = v; }
    public void setCin(String v) { cinematography = v; }
    public void setMovie_edit(String v) { editor = v; }
    public void setMovie_poster(String v) { poster = v; }
}
