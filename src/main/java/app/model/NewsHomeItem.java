package app.model;

/**
 * A news row of the home screen; fblink and twlink are kept as facebook and twitter.
 */
public class NewsHomeItem {

    /**
     * No setters: the public fields are assigned directly, and getDate returns dated.
     */
    public String newsId, title, subtitle, detail, image, dated, img1, img2, img3, facebook,
            twitter, detail2, author;

    public String getTitle() { return title; }

    public String getSubtitle() { return subtitle; }

    public String getDate() { return dated; }

    public String getImage() { return image; }
}
