/*
 * Public title, subtitle and url strings; only url has a getter.
 */
package app.model;

public class ShowRecord {

    public String title;

    public String subtitle;

    public String url;

    public String getUrl() { return url; }
}
