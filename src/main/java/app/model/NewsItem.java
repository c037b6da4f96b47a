/*
 * Carries one news row as thirteen public strings, filled through one setter per backend key and
 * read back through four getters for the title, subtitle, date and image.
 */
package app.model;

/**
 * A news row; the setters take the backend's names (fblink, twlink) and store into the fields the
 * readers use.
 */
public class NewsItem {

    /**
     * Values are kept exactly as the setters receive them; nothing is parsed, trimmed or checked,
     * so dated stays a plain string.
     */
    public String newsId, title, subtitle, detail, image, dated, img1, img2, img3, facebook,
            twitter, detail2, author;

    public void setId(String v) { newsId = v; }
    public void setTitle(String v) { title = v; }
    public void setSubTitle(String v) { subtitle = v; }
    public void setDetail(String v) { detail = v; }
    public void setImage(String v) { image = v; }
    public void setDated(String v) { dated = v; }
    public void setImg1(String v) { img1 = v; }
    public void setImg2(String v) { img2 = v; }
    public void setImg3(String v) { img3 = v; }
    public void setFblink(String v) { facebook = v; }
    public void setTwlink(String v) { twitter = v; }
    public void setDetail2(String v) { detail2 = v; }
    public void setAuthor(String v) { author = v; }

    public String getTitle() { return title; }

    public String getSubtitle() { return subtitle; }

    public String getDate() { return dated; }

    public String getImage() { return image; }
}
