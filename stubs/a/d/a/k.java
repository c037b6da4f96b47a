package a.d.a;

import android.content.Context;

import com.bumptech.glide.RequestManager;

/**
 * Stand-in for Glide's RequestManager, which the callers only chain through (they never name its
 * type). Holds the real request manager for the builders it makes.
 */
public class k {

    public RequestManager manager;
    public Context context;

    public k(RequestManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    /** A drawable builder for the url. */
    public j a(String url) {
        j builder = f();
        builder.G = url;
        builder.M = true;
        return builder;
    }

    /** A drawable builder whose model the caller sets. */
    public j f() {
        return new j(this);
    }
}
