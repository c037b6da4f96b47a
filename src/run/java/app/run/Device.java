package app.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import backend.Backend;

import com.karumi.dexter.DexterActivity;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.net.ssl.HttpsURLConnection;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Plays the host and the device for the app under Robolectric: starts the backend stand-in, points
 * the JVM's HTTP and HTTPS proxies at it and trusts its certificate, launches activities, starts
 * each activity the app starts as the system would, answers permission requests, and idles the main
 * looper and its clock while the network threads work.
 */
public class Device {

    /**
     * This field is static, so every Device in the JVM shares one backend, started on first use.
     */
    public static Backend backend;

    /** Whether the user grants the permissions the app asks for. */
    public boolean grant = true;

    /** Every activity launched, in order; the last one that is not finishing is on top. */
    public final List<Activity> launched = new ArrayList<>();

    public Device() throws Exception {
        if (backend == null) {
            backend = Backend.start();
        }
        // The proxies are set on every construction. Plain HTTP goes to backend.port() and HTTPS
        // tunnels go to tunnelPort(), so the app's requests reach the backend.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(backend.tunnelPort()));
        // HttpsURLConnection must trust the backend's certificate, or every HTTPS handshake
        // through the tunnel fails.
        HttpsURLConnection.setDefaultSSLSocketFactory(backend.ssl().getSocketFactory());
    }

    /** A local port where nothing listens: a proxy set to it refuses every request. */
    public static int closedPort() throws IOException {
        // Port 0 picks a free port. The socket closes on return, which leaves that port with no
        // listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    public <T extends Activity> T launch(Class<T> activity) {
        return launch(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    public <T extends Activity> T launch(Class<T> activity, Intent intent) {
        // setup() drives the activity through create, start and resume to visible before it is
        // recorded.
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        launched.add(started);
        // The permission activity is answered at once, because nothing else would reply to its
        // request.
        if (started instanceof DexterActivity) {
            answerPermissions(started);
        }
        return started;
    }

    /** Starts the activity the app asked for last, if any, as the system would. */
    @SuppressWarnings("unchecked")
    public Activity follow() throws ClassNotFoundException {
        // This call consumes the intent, so each started activity is launched only once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An intent without a component also returns null, which ends runUntil's inner loop for
        // that round.
        if (next == null || next.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> target =
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(target, next);
    }

    public void answerPermissions(Activity activity) {
        // Idle first so that a permission request posted to the looper has actually been made.
        idle(Duration.ZERO);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        int[] results = new int[request.requestedPermissions.length];
        // Every permission in the request gets the same answer.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Grants are also recorded on the application, so later permission checks agree with the
        // result.
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The top activity: the last launched one that is not finishing. */
    public Activity top() {
        for (int i = launched.size() - 1; i >= 0; i--) {
            if (!launched.get(i).isFinishing()) {
                return launched.get(i);
            }
        }
        return null;
    }

    /** Runs the main looper for the given time of its clock, letting other threads work too. */
    public static void idle(Duration clock) {
        // idleFor advances the looper's clock and runs the tasks that come due. The sleep gives
        // network threads real time to post, and the last idle() runs what they posted.
        shadowOf(Looper.getMainLooper()).idleFor(clock);
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles and follows the app's started activities until an activity meets the condition, for at
     * most the given seconds of real time; returns that activity or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T runUntil(Predicate<Activity> condition, int seconds) throws Exception {
        // The limit is wall-clock time, computed in long: 60 seconds gives 60000 ms.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            idle(Duration.ofMillis(100));
            // Each newly started activity is launched, then idled so its startup work runs.
            while (follow() != null) {
                idle(Duration.ZERO);
            }
            // The first launched activity that matches is returned, which is not necessarily the
            // top one.
            for (Activity activity : launched) {
                if (!activity.isFinishing() && condition.test(activity)) {
                    return (T) activity;
                }
            }
        }
        return null;
    }
}
