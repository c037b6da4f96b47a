package a.d.a.s;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;

/**
 * Stand-in: Glide's RequestOptions under the obfuscated name a.d.a.s.h.
 */
public class h_2 extends a_2<h_2> {

    /** Options with the given signature key. */
    public static h_2 b(Key key) {
        h_2 result = new h_2();
        result.options = RequestOptions.signatureOf(key);
        return result;
    }
}
