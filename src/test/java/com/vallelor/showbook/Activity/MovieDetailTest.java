/*
 * Robolectric tests drive the movie detail screen end to end through a Device that launches
 * activities, runs them until a predicate holds and follows the activity a tap starts.
 * openFirstMovie saves city id 1, waits for Now showing to list rows, taps the first one and hands
 * back the ViewMovie it opened. Tests then check the detail texts, wait with waitShows for the
 * theater rows in order, and read started intents without launching them. Other tests launch
 * ImageFullScreen and ViewMovie directly with hand-built intents to reach the missing-image and
 * empty-city cases.
 */
package com.vallelor.showbook.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.run.Device;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.otaliastudios.zoom.ZoomLayout;
import com.showbook.showbook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own Device.
     */
    private final Device device = new Device();

    /**
     * A field initializer may throw a checked exception only if every constructor declares it, so
     * this empty constructor carries the throws clause for new Device().
     */
    public MovieDetailTest() throws Exception {
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static RecyclerView shows(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /**
     * commit() writes synchronously, so city id 1 is stored before Now showing starts, and
     * ViewMovie later asks for shows in that city. The wait needs Now showing to be the current
     * activity with at least one laid-out row before row 0 is tapped.
     */
    private ViewMovie openFirstMovie() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("myappdata", 0).edit().putInt("city_id", 1).commit();
        NowShowing now = device.launch(NowShowing.class);
        assertNotNull(device.runUntil(a -> a == now && shows(now).getChildCount() > 0, 20));
        shows(now).getChildAt(0).findViewById(R.id.container).performClick();
        return (ViewMovie) device.follow();
    }

    /**
     * The predicate fails until movie is current and the list holds exactly theaters.length rows
     * whose TVtheater texts match in order. For example, waitShows(movie, "Lumen Palace",
     * "Riverside Picturehouse") needs two rows with those names at positions 0 and 1, and
     * waitShows(movie) with no names waits for an empty list.
     */
    private void waitShows(ViewMovie movie, String... theaters) throws Exception {
        assertNotNull(device.runUntil(a -> {
            if (a != movie || shows(movie).getChildCount() != theaters.length) {
                return false;
            }
            for (int i = 0; i < theaters.length; i++) {
                if (!text(shows(movie).getChildAt(i), R.id.TVtheater).equals(theaters[i])) {
                    return false;
                }
            }
            return true;
        }, 20));
    }

    // A movie from Now showing: its details from the extras, its shows in the saved city, a show opens ViewTheater.
    @Test
    public void movieDetailShowsTheMovieAndItsShows() throws Exception {
        ViewMovie movie = openFirstMovie();
        // These texts come from the extras the Now showing row put on the intent, so they are
        // there before any shows load.
        assertEquals("The Lantern Keeper", text(movie.getWindow().getDecorView(), R.id.TVname));
        assertTrue(text(movie.getWindow().getDecorView(), R.id.TVinfo).startsWith("Adventure | "));
        assertTrue(text(movie.getWindow().getDecorView(), R.id.TVcredits).startsWith("Director : B. Quince\n"));
        waitShows(movie, "Lumen Palace", "Riverside Picturehouse");
        assertEquals(View.GONE, movie.findViewById(R.id.TVnotext).getVisibility());
        // Row 1 is Riverside Picturehouse, so the intent it starts carries that name and theater
        // id "2".
        shows(movie).getChildAt(1).findViewById(R.id.container).performClick();
        // getNextStartedActivity only reads the queued intent; ViewTheater is never actually
        // created.
        Intent theater = shadowOf(movie).getNextStartedActivity();
        assertEquals(ViewTheater.class.getName(), theater.getComponent().getClassName());
        assertEquals("Riverside Picturehouse", theater.getStringExtra("name"));
        assertEquals("2", theater.getStringExtra("tid"));
    }

    // The trailer button plays the trailer on YouTube's embed page.
    @Test
    public void trailerButtonPlaysTheTrailer() throws Exception {
        openFirstMovie().findViewById(R.id.BTtrailer).performClick();
        VideoPlay play = (VideoPlay) device.follow();
        WebView web = play.findViewById(R.id.webView);
        // The WebView's loaded URL is the embed address with the video id appended.
        assertEquals("https://www.youtube.com/embed/tr000007919", shadowOf(web).getLastLoadedUrl());
    }

    /** Waits until the full-screen image's load ends; the resource its drawable came from, or -1 for a loaded image. */
    private int loadedImage(ImageFullScreen full) throws Exception {
        ImageView image = full.findViewById(R.id.IVimage);
        // The target reads the Glide request stored on the ImageView, so the wait ends once that
        // request has either finished or failed.
        assertNotNull(device.runUntil(a -> !new DrawableImageViewTarget(image).getRequest().isRunning(), 20));
        // Robolectric reports -1 for a drawable not inflated from a resource, such as a downloaded
        // bitmap, and the resource id when a placeholder drawable is shown.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    // The poster opens full screen, loaded and zoomable; IVclose closes it.
    @Test
    public void posterOpensFullScreenAndCloses() throws Exception {
        openFirstMovie().findViewById(R.id.IVposter).performClick();
        ImageFullScreen full = (ImageFullScreen) device.follow();
        assertEquals("p1.png", full.getIntent().getStringExtra("image"));
        // -1 means the drawable came from the loaded image, not from a placeholder resource.
        assertEquals(-1, loadedImage(full));
        ZoomLayout zoom = full.findViewById(R.id.zoom_layout);
        // IVimage must sit directly inside the ZoomLayout for zooming to scale it.
        assertEquals(zoom, full.findViewById(R.id.IVimage).getParent());
        // With animation off, the zoom applies at once, so getZoom can be read without running the
        // looper.
        zoom.zoomTo(2f, false);
        assertEquals(2f, zoom.getZoom(), 0.01f);
        full.findViewById(R.id.IVclose).performClick();
        assertTrue(full.isFinishing());
    }

    // An image name the backend lacks shows the error placeholder.
    @Test
    public void aMissingImageShowsTheErrorPlaceholder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageFullScreen.class).putExtra("image", "p99.png");
        // A failed load leaves the logoban error drawable in the view.
        assertEquals(R.drawable.logoban, loadedImage(device.launch(ImageFullScreen.class, intent)));
    }

    // A movie with no show in the saved city: the backend answers 404, noText shows, and the search box does nothing.
    @Test
    public void aMovieWithNoShowInTheCityShowsNoText() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("myappdata", 0).edit().putInt("city_id", 2).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewMovie.class).putExtra("mid", "4");
        ViewMovie movie = device.launch(ViewMovie.class, intent);
        // The wait keys on TVnotext becoming visible; by then the progress bar must already be
        // hidden.
        assertNotNull(device.runUntil(a -> a.findViewById(R.id.TVnotext).getVisibility() == View.VISIBLE, 20));
        assertEquals(View.GONE, movie.findViewById(R.id.progressBar1).getVisibility());
        ((TextView) movie.findViewById(R.id.ETsearch)).setText("lumen");
        assertEquals(0, shows(movie).getChildCount());
    }

    // The search box filters the shows by theater name, ignoring case; an empty box shows all.
    @Test
    public void searchFiltersShowsByTheaterName() throws Exception {
        ViewMovie movie = openFirstMovie();
        waitShows(movie, "Lumen Palace", "Riverside Picturehouse");
        TextView search = movie.findViewById(R.id.ETsearch);
        // Upper case "RIVER" still matches "Riverside Picturehouse", and "Lumen Palace" drops out.
        search.setText("RIVER");
        waitShows(movie, "Riverside Picturehouse");
        // Clearing the box brings both rows back in their original order.
        search.setText("");
        waitShows(movie, "Lumen Palace", "Riverside Picturehouse");
        search.setText("mill");
        // "mill" matches neither theater, so this waits for zero rows.
        waitShows(movie);
    }
}
