package a.g.a.a.a.a.d.d;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for Google Sign-In's sign-in Intent helper under its obfuscated name
 * a.g.a.a.a.a.d.d.i (a service: plain stand-in): a_5 its logger, a(context, options) the Intent
 * that asks the account chooser for an account.
 */
public class i_2 {
    public static final Logger a_5 = new Logger();

    /**
     * Context and options are ignored, so the Intent carries only the action. Google Sign-In's own
     * sign-in Intent also carries the options.
     */
    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public static class Logger {
        public void a(String message) {
            Log.d("GoogleSignIn", message);
        }
    }
}
