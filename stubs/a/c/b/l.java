package a.c.b;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;

import java.util.Map;

/**
 * Stand-in: Volley's Request under the obfuscated name a.c.b.l. Field m is the retry policy the
 * request uses; e() gives the POST form parameters (getParams). Volley delivers the response to
 * n.b and the error to n.a_2 on the main thread.
 */
public abstract class l<T> extends Request<T> {
    public d_2 m = new d_2(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    public final n.b listener;

    public l(int method, String url, n.b listener, final n.a_2 errorListener) {
        super(method, url, error -> errorListener.a(new r(error)));
        this.listener = listener;
    }

    public Map<String, String> e() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return e();
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return m;
    }

    @Override
    protected void deliverResponse(T response) {
        listener.a(response);
    }
}
