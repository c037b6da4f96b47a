package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for Google Sign-In's GoogleSignInAccount (a service: plain stand-in): f name, e email,
 * c id, g photo. The account chooser (a run or a test) returns it in the sign-in result Intent as
 * the string extras named below; an Intent without an email holds no account.
 */
public class GoogleSignInAccount {
    public static final String NAME = "name";
    public static final String EMAIL = "email";
    public static final String ID = "id";
    public static final String PHOTO = "photo";

    public final String f;
    public final String e;
    public final String c;
    public final Uri g;

    public GoogleSignInAccount(Intent data) {
        f = data.getStringExtra(NAME);
        e = data.getStringExtra(EMAIL);
        c = data.getStringExtra(ID);
        String photo = data.getStringExtra(PHOTO);
        g = photo == null ? null : Uri.parse(photo);
    }
}
