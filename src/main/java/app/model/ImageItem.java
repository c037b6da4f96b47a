/*
 * Plain holder for an image's name and url, both public strings.
 */
package app.model;

public class ImageItem {

    public String name;
    public String url;
}
