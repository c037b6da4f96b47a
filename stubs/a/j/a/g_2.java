package a.j.a;

/**
 * Stand-in: the slider library's page transformer choice under its obfuscated name a.j.a.g. The
 * library is not served; SliderView accepts the choice and keeps the pager's plain slide.
 */
public enum g_2 {
    SIMPLETRANSFORMATION
}
