package app.model;

/**
 * A movie search row; the batch shown is the category (movie_cat).
 */
public class MovieItem {

    public String movieId, director, language, category, detail, image, name, trailer, rating,
            dated, cast, crew, production, storywriter, producer, music, cinematography, editor,
            poster;

    public String getName() { return name; }

    public String getDirector() { return director; }

    public String getDated() { return dated; }

    public String getBatch() { return category; }

    public String getImage() { return image; }
}
