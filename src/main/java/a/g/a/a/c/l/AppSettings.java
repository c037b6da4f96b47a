package a.g.a.a.c.l;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in the "myappdata" shared preferences; an unset string reads as "0".
 */
public class AppSettings {

    /**
     * Unset keys read as "0", the same as a stored "0".
     */
    public static String get(Context context, String key) {
        return prefs(context).getString(key, "0");
    }

    /**
     * commit writes to storage before returning.
     */
    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    /**
     * An int stored here must be read back with getInt; get would throw ClassCastException on it.
     */
    public static void put(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("myappdata", Context.MODE_PRIVATE);
    }
}
