package app.model;

/**
 * A now-showing row of the home screen; the batch shown is the category (movie_cat).
 */
public class MovieItem2 extends MovieItem {
}
