package app.model;

/**
 * An upcoming row of the home screen; the title is the name and the batch the category.
 */
public class MovieItem3 extends MovieItem {
    /**
     * Same field as getName, so title and name always match.
     */
    public String getTitle() { return name; }


    public String getImagePath() { return image; }
}
