package a.c.b.t;

import a.c.b.l;
import a.c.b.n;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * Stand-in: Volley's StringRequest under the obfuscated name a.c.b.t.i; method 1 is POST.
 */
public class i_2 extends l<String> {
    public i_2(int method, String url, n.b listener, n.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
