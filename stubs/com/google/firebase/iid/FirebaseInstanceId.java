package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for Firebase's FirebaseInstanceId (a service: plain stand-in): a() is a token made once,
 * the same for the life of the process.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    /**
     * New each process; Firebase persists it.
     */
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId l() {
        return instance;
    }

    public String a() {
        return token;
    }
}
