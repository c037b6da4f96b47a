/*
 * Launches SplashScreen through a Device, which first starts the shared backend and routes the
 * JVM's proxies to it. runUntil then idles the looper and follows every activity the app starts
 * for up to 60 real seconds, stopping at a live Dashboard whose four lists are all non-empty. If
 * none appears, the run fails with the activity on top. Otherwise it builds one report from the
 * launch history, the static SharedLists fields and the four Dashboard lists, and prints it.
 */
package app.run;

import android.app.Activity;

import app.model.MovieItem2;
import app.model.MovieItem3;
import app.model.NewsHomeItem;
import app.model.Span;
import app.navbar.SharedLists;

import com.vallelor.showbook.Activity.Dashboard;
import com.vallelor.showbook.Activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app in Robolectric from SplashScreen against the backend stand-in until it
 * settles on Dashboard, then prints the screens it went through and what Dashboard shows.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Device device = new Device();
        device.launch(SplashScreen.class);
        // All four lists must be non-empty, so a Dashboard that is up but still loading keeps the
        // loop going; the 60 is seconds of real time.
        Dashboard dashboard = device.runUntil(activity -> activity instanceof Dashboard
                && !((Dashboard) activity).nowShowingList.isEmpty()
                && !((Dashboard) activity).upcomingList.isEmpty()
                && !((Dashboard) activity).trailerList.isEmpty()
                && !((Dashboard) activity).newsList.isEmpty(), 60);
        if (dashboard == null) {
            // device.top() names the last launched activity that is not finishing, showing where
            // the app stopped.
            throw new AssertionError("The app did not settle on Dashboard; on top: " + device.top());
        }
        StringBuilder out = new StringBuilder("Screens:");
        // Launch order is kept, with finished screens marked, e.g. "Screens: SplashScreen
        // (finished) Dashboard".
        for (Activity activity : device.launched) {
            out.append(' ').append(activity.getClass().getSimpleName())
                    .append(activity.isFinishing() ? " (finished)" : "");
        }
        out.append("\nScreen reached: Dashboard");
        // The null check covers a Dashboard that never created its city dialog.
        if (dashboard.cityDialog != null && dashboard.cityDialog.isShowing()) {
            out.append(" (city dialog open)");
        }
        // Cities and banners come from static SharedLists fields, not from the Dashboard instance.
        out.append("\nCities: ").append(SharedLists.titles);
        out.append("\nBanners: ").append(SharedLists.urls);
        out.append("\nNow showing:");
        for (MovieItem2 movie : dashboard.nowShowingList) {
            out.append(" [").append(movie.getName()).append(']');
        }
        out.append("\nUpcoming:");
        for (MovieItem3 movie : dashboard.upcomingList) {
            out.append(" [").append(movie.getTitle()).append(']');
        }
        out.append("\nTrailers:");
        for (Span trailer : dashboard.trailerList) {
            // Each trailer prints its end field before its start field.
            out.append(" [").append(trailer.end).append(" / ").append(trailer.start).append(']');
        }
        out.append("\nNews:");
        for (NewsHomeItem news : dashboard.newsList) {
            out.append(" [").append(news.getTitle()).append(']');
        }
        System.out.println(out);
    }
}
