package app.model;

/**
 * An upcoming-movies row; the getters read the movie fields under the names the card uses.
 */
public class MovieTabItem extends MovieItem {
    public String getMovieName() { return name; }

    /**
     * Returns the release date string exactly as the backend sent it.
     */
    public String getDateText() { return dated; }


    public String getDirectorName() { return director; }

    public String getImagePath() { return image; }
}
