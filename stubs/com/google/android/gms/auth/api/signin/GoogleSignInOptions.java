package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's GoogleSignInOptions (a service: plain stand-in). p is the default
 * sign-in; the builder's b() (ask for the email too) is accepted, as the stand-in's account always
 * carries what the account chooser gave.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions p = new GoogleSignInOptions();

    public static class Builder {

        /**
         * Ignores options, unlike the real builder.
         */
        public Builder(GoogleSignInOptions options) {
        }

        public Builder b() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
