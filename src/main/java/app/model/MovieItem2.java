package app.model;

/**
 * A now-showing row of the home screen; the batch shown is the category (movie_cat).
 */
public class MovieItem2 {

    public String movieId, director, language, category, detail, image, name, trailer, rating,
            dated, cast, crew, production, storywriter, producer, music, cinematography, editor,
            poster;

    public String getName() { return name; }

    public String getBatch() { return category; }

    public String getImage() { return image; }
}
