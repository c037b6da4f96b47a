/*
 * Two public strings, start and end, each with a getter.
 */
package app.model;

public class Range {

    public String getEnd() { return end; }

    public String getStart() { return start; }

    public String start;
    public String end;
}
