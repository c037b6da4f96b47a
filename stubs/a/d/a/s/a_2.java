package a.d.a.s;

import com.bumptech.glide.request.RequestOptions;

/**
 * Stand-in: Glide's BaseRequestOptions under the obfuscated name a.d.a.s.a; gathers the options
 * in a real RequestOptions.
 */
@SuppressWarnings("unchecked")
public class a_2<T extends a_2<T>> {

    public RequestOptions options = new RequestOptions();

    /** Centre-crop. */
    public T a() {
        options = options.centerCrop();
        return (T) this;
    }

    /** Placeholder drawable. */
    public T b(int resourceId) {
        options = options.placeholder(resourceId);
        return (T) this;
    }

    /** Error drawable. */
    public T a(int resourceId) {
        options = options.error(resourceId);
        return (T) this;
    }
}
