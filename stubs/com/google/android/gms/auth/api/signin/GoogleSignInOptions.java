package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's GoogleSignInOptions (a service: plain stand-in). p is the default
 * sign-in; the builder's b() asks for the email too.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions p = new GoogleSignInOptions(false);

    public final boolean requestEmail;

    public GoogleSignInOptions(boolean requestEmail) {
        this.requestEmail = requestEmail;
    }

    public static class Builder {
        public boolean requestEmail;

        public Builder(GoogleSignInOptions options) {
            requestEmail = options.requestEmail;
        }

        public Builder b() {
            requestEmail = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(requestEmail);
        }
    }
}
