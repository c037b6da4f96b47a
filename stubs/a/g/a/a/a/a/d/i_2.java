package a.g.a.a.a.a.d;

/**
 * Stand-in for a Google Sign-In switch map under its obfuscated name a.g.a.a.a.a.d.i (a service:
 * plain stand-in): a_5[mode - 1] is the case SignupPage builds the sign-in Intent in. Mode 1 is
 * the fallback sign-in, 2 the plain one (the client's), 3 no implementation.
 */
public class i_2 {
    public static final int[] a_5 = {1, 2, 3};
}
