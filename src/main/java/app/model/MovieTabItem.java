package app.model;

/**
 * An upcoming-movies row; the getters read the movie fields under the names the card uses.
 */
public class MovieTabItem {

    public String movieId, director, language, category, detail, image, name, trailer, rating,
            dated, cast, crew, production, storywriter, producer, music, cinematography, editor,
            poster;

    public String getMovieName() { return name; }

    public String getDateText() { return dated; }

    public String getBatch() { return category; }

    public String getDirectorName() { return director; }

    public String getImagePath() { return image; }
}
