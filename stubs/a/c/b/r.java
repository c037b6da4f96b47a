package a.c.b;

import com.android.volley.VolleyError;

/**
 * Stand-in: Volley's VolleyError under the obfuscated name a.c.b.r, wrapping the real error
 * (error.networkResponse holds the HTTP status when there was a response).
 */
public class r extends Exception {
    public final VolleyError error;

    public r(VolleyError error) {
        super(error);
        this.error = error;
    }

    @Override
    public String toString() {
        return error.toString();
    }

    @Override
    public void printStackTrace() {
        error.printStackTrace();
    }
}
