package app.model;

/**
 * A movie playing at a theater, with the screen, show times and screen detail of that theater.
 */
public class SearchMovieItem {

    public String movieId, director, language, category, detail, image, name, trailer, rating,
            dated, cast, crew, production, storywriter, producer, music, cinematography, editor,
            poster;
    public String screen, show, showDetail;

    public String getImage() { return image; }
}
