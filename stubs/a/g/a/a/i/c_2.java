package a.g.a.a.i;

/**
 * Stand-in for Google Play services' OnCompleteListener under its obfuscated name a.g.a.a.i.c (a
 * service: plain stand-in): a(task) runs when the task completes.
 */
public interface c_2<T> {
    void a(g_2<T> task);
}
