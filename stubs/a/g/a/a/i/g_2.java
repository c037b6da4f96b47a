package a.g.a.a.i;

import android.app.Activity;

/**
 * Stand-in for Google Play services' Task under its obfuscated name a.g.a.a.i.g (a service: plain
 * stand-in). The stand-in's tasks are complete when made: a result, or the exception it failed with.
 */
public class g_2<T> {
    public final T result;
    public final Exception exception;

    public g_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** getResult(Class): the result, or the failure if it is an X. */
    public <X extends Throwable> T a(Class<X> type) throws X {
        if (exception == null) {
            return result;
        }
        if (type.isInstance(exception)) {
            throw type.cast(exception);
        }
        throw new IllegalStateException(exception);
    }

    /**
     * Runs the listener at once and ignores the activity. Play services posts it to the main
     * thread and drops it once the activity stops.
     */
    public g_2<T> addOnCompleteListener(Activity activity, c_2<T> listener) {
        listener.a(this);
        return this;
    }
}
