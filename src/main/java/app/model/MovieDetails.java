/*
 * Six public string fields of movie text, with no logic or checks.
 */
package app.model;

public class MovieDetails {

    public String name;
    public String synopsis;
    public String duration;
    public String rating;
    public String genre;
    public String director;
}
