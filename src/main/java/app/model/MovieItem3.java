package app.model;

/**
 * An upcoming row of the home screen; the title is the name and the batch the category.
 */
public class MovieItem3 {

    public String movieId, director, language, category, detail, image, name, trailer, rating,
            dated, cast, crew, production, storywriter, producer, music, cinematography, editor,
            poster;

    public String getTitle() { return name; }

    public String getBatch() { return category; }

    public String getImagePath() { return image; }
}
