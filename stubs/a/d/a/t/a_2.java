package a.d.a.t;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ApplicationVersionSignature;

/**
 * Stand-in: Glide's ApplicationVersionSignature under the obfuscated name a.d.a.t.a.
 */
public class a_2 {

    public static Key a(Context context) {
        return ApplicationVersionSignature.obtain(context);
    }
}
