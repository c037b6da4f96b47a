/*
 * Static lists and an index shared process-wide; nothing here keeps the three lists in step.
 */
package app.navbar;

import java.util.ArrayList;

public class SharedLists {

    public static ArrayList<String> titles = new ArrayList<>();
    public static ArrayList<Integer> ids = new ArrayList<>();
    public static ArrayList<String> urls = new ArrayList<>();
    public static int selectedIndex = 0;
}
