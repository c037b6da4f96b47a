package a.g.b.p;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Firebase Messaging under its obfuscated name a.g.b.p.a (a service: plain
 * stand-in): a(topic) only remembers and logs the subscription.
 */
public class a_2 {
    private static final a_2 instance = new a_2();

    public final Set<String> topics = new LinkedHashSet<>();

    public static a_2 a() {
        return instance;
    }

    public void a(String topic) {
        topics.add(topic);
        Log.d("FirebaseMessaging", "subscribed to " + topic);
    }
}
