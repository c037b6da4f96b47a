package app.model;

/**
 * A movie playing at a theater, with the screen, show times and screen detail of that theater.
 */
public class SearchMovieItem extends MovieItem {
    /**
     * read() leaves these unset; they are filled separately.
     */
    public String screen, show, showDetail;
}
