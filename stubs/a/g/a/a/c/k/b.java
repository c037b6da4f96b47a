package a.g.a.a.c.k;

/**
 * Stand-in for Google Play services' ApiException under its obfuscated name a.g.a.a.c.k.b (a
 * service: plain stand-in); a() is the status code, e.g. 12501 when sign-in was cancelled.
 */
public class b extends Exception {
    public final int status;

    public b(int status) {
        super(status + ": ");
        this.status = status;
    }

    public int a() {
        return status;
    }
}
