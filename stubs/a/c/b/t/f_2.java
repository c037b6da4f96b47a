package a.c.b.t;

import a.c.b.l;
import a.c.b.n;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.UnsupportedEncodingException;

/**
 * Stand-in: Volley's JsonArrayRequest under the obfuscated name a.c.b.t.f: a GET whose response
 * is a JSONArray, parsed as JsonArrayRequest parses it.
 */
public class f_2 extends l<JSONArray> {
    public f_2(String url, n.b listener, n.a_2 errorListener) {
        super(Method.GET, url, listener, errorListener);
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONArray(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
