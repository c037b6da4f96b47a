package a.c.b;

import com.android.volley.RequestQueue;

/**
 * Stand-in: Volley's RequestQueue under the obfuscated name a.c.b.m; a(request) adds a request.
 */
public class m {
    public final RequestQueue queue;

    public m(RequestQueue queue) {
        this.queue = queue;
    }

    public <T> l<T> a(l<T> request) {
        queue.add(request);
        return request;
    }
}
