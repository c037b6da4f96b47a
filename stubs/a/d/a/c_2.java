package a.d.a;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

/**
 * Stand-in: com.bumptech.glide.Glide under the obfuscated name a.d.a.c the decompiled callers use.
 * Each call hands on to the real Glide.with(...).
 */
public class c_2 {

    public static k d(Context context) {
        return new k(Glide.with(context), context);
    }

    public static k a(Activity activity) {
        return new k(Glide.with(activity), activity);
    }

    public static k a(View view) {
        return new k(Glide.with(view), view.getContext());
    }
}
