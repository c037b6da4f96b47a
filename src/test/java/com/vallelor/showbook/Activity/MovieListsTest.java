/*
 * Robolectric tests cover the paged movie lists (Now showing, Upcoming, Trailer and MovieSearch)
 * and the tab buttons between them. Row helpers scroll a RecyclerView to a position and let the
 * main looper run so that position gets a view holder. They then read a TextView in it or tap a
 * view and return the intent the activity queued. waitRows waits for an exact adapter count with
 * the progress bar hidden, and scrollToEnd scrolls to the last row to ask for the next page before
 * waiting for the new total. search() stores a city id and name before launching MovieSearch, and
 * the tests check first pages, extra pages, the 404 end, duplicate page requests, key restarts and
 * city changes.
 */
package com.vallelor.showbook.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.navbar.SharedLists;
import app.run.Device;

import com.showbook.showbook.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MovieListsTest {

    /**
     * A fresh instance, and so a fresh Device, is created for each test method.
     */
    private final Device device = new Device();

    /**
     * Declares throws Exception on behalf of the Device field initializer, which Java requires if
     * that initializer can throw a checked exception.
     */
    public MovieListsTest() throws Exception {
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /**
     * Counts adapter items, not attached child views, so rows scrolled off screen still count.
     */
    private static int rows(Activity a) {
        return list(a).getAdapter().getItemCount();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that has not been laid out, and
     * .itemView would then throw; the zero-length idle gives the list its layout pass after the
     * scroll.
     */
    private static View row(Activity a, int position) {
        list(a).scrollToPosition(position);
        Device.idle(Duration.ZERO);
        return list(a).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int position, int id) {
        return ((TextView) row(a, position).findViewById(id)).getText().toString();
    }

    /**
     * Returns null if the tap starts no activity.
     */
    private static Intent open(Activity a, int position, int id) {
        row(a, position).findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * The failure message is built before waiting, so it shows the row count at call time, not at
     * timeout. The progress-bar check keeps a list whose next page is still loading from passing
     * early.
     */
    private <T extends Activity> T waitRows(T a, int n) throws Exception {
        assertNotNull("rows: " + rows(a), device.runUntil(x -> x == a && rows(a) == n
                && a.findViewById(R.id.progressBar1).getVisibility() == View.GONE, 20));
        return a;
    }

    private <T extends Activity> T scrollToEnd(T a, int n) throws Exception {
        // Reaching the last row is what asks for the next page: for example, 10 rows → scroll to
        // position 9 → wait for 12.
        list(a).scrollToPosition(rows(a) - 1);
        return waitRows(a, n);
    }

    /**
     * Both values are committed before launch, so MovieSearch finds the city when it starts.
     */
    private MovieSearch search(int city, String name) {
        RuntimeEnvironment.getApplication().getSharedPreferences("myappdata", 0).edit()
                .putInt("city_id", city).putString("city_name", name).commit();
        return device.launch(MovieSearch.class);
    }

    // Now showing: pages on scrolling to the last row, a movie opens ViewMovie, the tabs and the bar.
    @Test
    public void nowShowingPagesAndOpensMovies() throws Exception {
        SharedLists.selectedIndex = 2;
        // The first page holds 10 rows; scrolling to the end loads a second page for 12 in total,
        // with Ember Road last at position 11.
        NowShowing now = scrollToEnd(waitRows(device.launch(NowShowing.class), 10), 12);
        assertEquals("Ember Road", text(now, 11, R.id.TVmovie));
        // On its own tab, the IBmovie button is disabled.
        assertFalse(now.findViewById(R.id.IBmovie).isEnabled());
        // Row 1 is the second movie, so its intent carries mid "2".
        Intent movie = open(now, 1, R.id.container);
        assertEquals("Starfall Over Ashby", movie.getStringExtra("name"));
        assertEquals("2", movie.getStringExtra("mid"));
        now.findViewById(R.id.BTnowshowing).performClick();
        assertEquals("2", ShadowToast.getTextOfLatestToast());
        // Switching tabs starts the other screen and finishes this one.
        now.findViewById(R.id.BTupcoming).performClick();
        assertEquals(Upcoming.class.getName(), shadowOf(now).getNextStartedActivity().getComponent().getClassName());
        assertTrue(now.isFinishing());
    }

    // Upcoming: lists upcoming.php, a movie opens ViewMovie, BTtrailer switches to Trailer.
    @Test
    public void upcomingListsAndOpensMovies() throws Exception {
        Upcoming upcoming = waitRows(device.launch(Upcoming.class), 4);
        assertEquals("Iron Meadow", text(upcoming, 3, R.id.TVmovie));
        assertEquals("Saltwater Crown", open(upcoming, 0, R.id.container).getStringExtra("name"));
        upcoming.findViewById(R.id.BTtrailer).performClick();
        assertEquals(Trailer.class.getName(), shadowOf(upcoming).getNextStartedActivity().getComponent().getClassName());
        assertTrue(upcoming.isFinishing());
    }

    // Trailers: pages on scrolling, a trailer opens VideoPlay with its id, BTnowshowing switches back.
    @Test
    public void trailersPageAndPlay() throws Exception {
        // Trailers load 10 rows, then 13 after one more page; row 12 is Iron Meadow.
        Trailer trailer = scrollToEnd(waitRows(device.launch(Trailer.class), 10), 13);
        assertEquals("Iron Meadow", text(trailer, 12, R.id.TVtitle));
        // The intent carries the trailer's video id under "video", not the movie id.
        assertEquals("tr000015838", open(trailer, 1, R.id.container).getStringExtra("video"));
        trailer.findViewById(R.id.BTnowshowing).performClick();
        assertEquals(NowShowing.class.getName(), shadowOf(trailer).getNextStartedActivity().getComponent().getClassName());
    }

    // Movie search: the saved city, a typed key lists its movies there, a result opens ViewMovie.
    @Test
    public void searchFindsMoviesInTheCity() throws Exception {
        // City 1 is saved, so the city button shows its name and the first page has 10 movies.
        MovieSearch search = waitRows(search(1, "Rivermouth"), 10);
        assertEquals("Rivermouth", ((TextView) search.findViewById(R.id.BTcity)).getText().toString());
        ((TextView) search.findViewById(R.id.ETsearch)).setText("star");
        // The key "star" leaves 3 movies in city 1, and the third has mid "10".
        waitRows(search, 3);
        assertEquals("The Last Starling", text(search, 2, R.id.TVmovie));
        assertEquals("10", open(search, 2, R.id.container).getStringExtra("mid"));
    }

    // Past the last page (404) the lists keep their rows, hide the progress bar, and say "No More Movies".
    @Test
    public void pagingStopsAtTheLastPage() throws Exception {
        // Now showing goes from 10 to 12 rows, then stays at 12 when the next page answers 404;
        // another scroll must neither add rows nor leave the progress bar showing.
        NowShowing now = scrollToEnd(scrollToEnd(waitRows(device.launch(NowShowing.class), 10), 12), 12);
        scrollToEnd(now, 12);
        // Upcoming fits on one page of 4, so its first scroll past the end already gets "No More
        // Movies".
        scrollToEnd(waitRows(device.launch(Upcoming.class), 4), 4);
        assertEquals("No More Movies", ShadowToast.getTextOfLatestToast());
        // Clearing the toast makes the next assertion prove that Trailer showed its own toast.
        ShadowToast.reset();
        scrollToEnd(scrollToEnd(waitRows(device.launch(Trailer.class), 10), 13), 13);
        assertEquals("No More Movies", ShadowToast.getTextOfLatestToast());
    }

    // Scrolling on while the next page loads asks for that page once, in both paged lists.
    @Test
    public void scrollingWhileAPageLoadsAsksForItOnce() throws Exception {
        NowShowing now = waitRows(device.launch(NowShowing.class), 10);
        MovieSearch search = waitRows(search(1, "Rivermouth"), 10);
        for (Activity a : new Activity[] {now, search}) {
            // The long scroll reaches the end and asks for page 2; the -5 and +5 scrolls fire more
            // scroll callbacks while that request is still in flight.
            list(a).scrollBy(0, 100000);
            list(a).scrollBy(0, -5);
            list(a).scrollBy(0, 5);
        }
        // Now showing ends with 12 rows and the search with 11, so each page was added only once.
        waitRows(now, 12);
        waitRows(search, 11);
        // page reads 3 in both after pages 1 and 2 were each loaded once.
        assertEquals(3, now.page);
        assertEquals(3, search.page);
        assertEquals("Ember Road", text(now, 11, R.id.TVmovie));
    }

    // A key typed after paging to the end loads page 1 afresh, its space URL-encoded; a key typed
    // over another before its rows come shows none of them.
    @Test
    public void aNewKeyRestartsAtPageOneUrlEncoded() throws Exception {
        // The search pages to 11 rows; the second scroll meets the end and toasts.
        MovieSearch search = scrollToEnd(waitRows(search(1, "Rivermouth"), 10), 11);
        scrollToEnd(search, 11);
        assertEquals("No More Movies", ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(R.id.ETsearch)).setText("star");
        ((TextView) search.findViewById(R.id.ETsearch)).setText("paper k");
        // Typing "paper k" over "star" must restart at page 1 for the new key; the space is
        // URL-encoded in the request.
        waitRows(search, 1);
        // After a further second, still exactly one row, so no late rows from the "star" request
        // were added.
        Device.idle(Duration.ofSeconds(1));
        assertEquals(1, rows(search));
        assertEquals("Paper Kingdoms", text(search, 0, R.id.TVmovie));
    }

    // Picking a city saves it and restarts the search there.
    @Test
    public void aCityPickRestartsTheSearchForThatCity() throws Exception {
        // These static lists feed the city dialog, so they are filled before launch.
        SharedLists.titles.clear();
        SharedLists.titles.addAll(Arrays.asList("Rivermouth", "Stonebridge", "Larkfield"));
        SharedLists.ids.clear();
        SharedLists.ids.addAll(Arrays.asList(1, 2, 3));
        MovieSearch search = waitRows(search(1, "Rivermouth"), 10);
        search.findViewById(R.id.BTcity).performClick();
        // The ListView is child 1 of the alert dialog's view, and this depends on that layout.
        ListView cities = (ListView) ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(1);
        // Position 1 is Stonebridge with id 2.
        cities.performItemClick(null, 1, 1);
        // Picking a city finishes this search and starts a new MovieSearch for the saved city.
        assertTrue(search.isFinishing());
        // City 2 has 4 movies, with Wild Clockwork at position 3.
        MovieSearch again = waitRows((MovieSearch) device.follow(), 4);
        assertEquals("Stonebridge", ((TextView) again.findViewById(R.id.BTcity)).getText().toString());
        assertEquals("Wild Clockwork", text(again, 3, R.id.TVmovie));
    }
}
