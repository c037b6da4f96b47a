package a.b.a;

/**
 * Stand-in: material-dialogs' DialogAction under its obfuscated name a.b.a.b (the button kind).
 */
public enum b {
    POSITIVE,
    NEGATIVE
}
