package c.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import a.g.a.a.a.a.d.b;
import a.g.a.a.i.g_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for static helpers the decompiled callers reach under the obfuscated name c.a.a.a.a:
 * Google Sign-In's GoogleSignIn (a service: a(Activity, options) the client, a(Intent) the sign-in
 * result, b(Context) the signed-in account).
 */
public class a_2 {
    /** The signed-in account: set by a(Intent), cleared by the client's signOut. */
    public static GoogleSignInAccount account;

    public static b a(Activity activity, GoogleSignInOptions options) {
        return new b(activity, options);
    }

    /** The account the chooser returned in data, now the signed-in one, or status 12501 (cancelled). */
    public static g_2<GoogleSignInAccount> a(Intent data) {
        if (data == null || data.getStringExtra(GoogleSignInAccount.EMAIL) == null) {
            return new g_2<>(null, new a.g.a.a.c.k.b(12501));
        }
        account = new GoogleSignInAccount(data);
        return new g_2<>(account, null);
    }

    public static GoogleSignInAccount b(Context context) {
        return account;
    }
}
