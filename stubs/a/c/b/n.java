package a.c.b;

/**
 * Stand-in: Volley's Response listeners under their obfuscated names: n.b the listener, n.a_2 the
 * error listener.
 */
public class n {
    public interface b {
        void a(Object response);
    }

    public interface a_2 {
        void a(r error);
    }
}
