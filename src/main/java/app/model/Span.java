/*
 * Public start and end strings; only start has a getter.
 */
package app.model;

public class Span {

    public String getStart() { return start;}

    public String start;
    public String end;
}
