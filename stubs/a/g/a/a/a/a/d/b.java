package a.g.a.a.a.a.d;

import android.content.Context;

import a.g.a.a.i.g_2;
import c.a.a.a.a_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for Google Sign-In's GoogleSignInClient under its obfuscated name a.g.a.a.a.a.d.b (a
 * service: plain stand-in): a_5 the context, c the options, c() the sign-in mode (see i_2).
 */
public class b {
    public final Context a_5;
    public final GoogleSignInOptions c;

    public b(Context context, GoogleSignInOptions options) {
        a_5 = context;
        c = options;
    }

    public int c() {
        return 2;
    }

    /** Forgets the signed-in account. */
    public g_2<Void> signOut() {
        a_2.account = null;
        return new g_2<>(null, null);
    }
}
