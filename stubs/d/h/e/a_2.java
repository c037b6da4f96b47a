package d.h.e;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Stand-in: androidx.core's ActivityCompat under the obfuscated name d.h.e.a; a(Activity) is
 * finishAffinity.
 */
public class a_2 {
    public static void a(Activity activity) {
        ActivityCompat.finishAffinity(activity);
    }
}
