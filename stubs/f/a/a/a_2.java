package f.a.a;

/**
 * Stand-in: the searchable spinner dialog's item listener under its obfuscated name f.a.a.a (the
 * library is not served).
 */
public interface a_2 {
    /** The picked item and its index in the dialog's full list. */
    void a(String item, int position);
}
