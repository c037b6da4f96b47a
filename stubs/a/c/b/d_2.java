package a.c.b;

import com.android.volley.DefaultRetryPolicy;

/**
 * Stand-in: Volley's DefaultRetryPolicy under the obfuscated name a.c.b.d.
 */
public class d_2 extends DefaultRetryPolicy {
    public d_2(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
