/*
 * Robolectric tests of the theater screens: each test launches an activity through Device, waits
 * with runUntil for the wanted activity to have its adapter, then reads and clicks RecyclerView
 * rows. setUp runs before every test and seeds the static SharedLists and AppSettings with three
 * cities, user u1 and Rivermouth as the chosen city. The expected theater and movie names are not
 * set in this file.
 */
package com.vallelor.showbook.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.navbar.SharedLists;
import app.run.Device;

import com.showbook.showbook.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import a.g.a.a.c.l.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TheatersTest {
    /**
     * A new Device is made in setUp, so no launched activity carries over between tests.
     */
    private Device device;

    @Before
    public void setUp() throws Exception {
        device = new Device();
        // Each list is a fresh ArrayList on every run, so a change made by one test never reaches
        // the next. Titles and ids are in the same order: Stonebridge is second and has id 2.
        SharedLists.titles = new ArrayList<>(Arrays.asList("Rivermouth", "Stonebridge", "Larkfield"));
        SharedLists.ids = new ArrayList<>(Arrays.asList(1, 2, 3));
        SharedLists.urls = new ArrayList<>(Arrays.asList("b1.png", "b2.png", "b3.png", "b4.png", "b5.png"));
        // city_name and city_id name the first seeded city, which is why the first test expects
        // cityButton to read "Rivermouth".
        AppSettings.put(RuntimeEnvironment.getApplication(), "id", "u1");
        AppSettings.put(RuntimeEnvironment.getApplication(), "city_name", "Rivermouth");
        AppSettings.put(RuntimeEnvironment.getApplication(), "city_id", 1);
        // commit() writes synchronously, so the flag is stored before any activity is launched.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", 0).edit().putBoolean("isFirstRun", false).commit();
    }

    /**
     * A RecyclerView binds holders only near the visible range, and
     * findViewHolderForAdapterPosition gives null for an unbound position. Scrolling and then
     * idling for 100 ms lets layout bind row i, so rows beyond the screen can be read.
     */
    private static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        Device.idle(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Row count comes from the adapter, so after a search only the filtered rows are read, in
     * adapter order.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /**
     * A non-null theaterAdapter is taken as the sign that the list is ready.
     */
    private Theater theaters() throws Exception {
        return device.runUntil(a -> a instanceof Theater && ((Theater) a).theaterAdapter != null, 20);
    }

    private ViewTheater movies() throws Exception {
        return device.runUntil(a -> a instanceof ViewTheater && ((ViewTheater) a).movieAdapter != null, 20);
    }

    @Test
    public void dashboardOpensTheCityTheatersAndATheaterOpensItsDetail() throws Exception {
        device.launch(Dashboard.class).theaterButton.performClick();
        Theater theater = theaters();
        assertEquals(View.GONE, theater.progressBar.getVisibility());
        assertFalse(theater.findViewById(R.id.IBtheater).isEnabled());
        assertEquals("Rivermouth", theater.cityButton.getText().toString());
        assertEquals(Arrays.asList("Lumen Palace", "Riverside Picturehouse", "Old Mill Cinema"), texts(theater.theaterRecycler, R.id.TVtheater));
        // Row 1's TVscreen joins the theater name and city with ", " and ends with a period.
        assertEquals("Riverside Picturehouse, Rivermouth.", texts(theater.theaterRecycler, R.id.TVscreen).get(1));
        row(theater.theaterRecycler, 1).performClick();
        ViewTheater detail = movies();
        assertEquals("Riverside Picturehouse", detail.nameText.getText().toString());
        assertEquals("Riverside Picturehouse, Rivermouth.", detail.detailText.getText().toString());
    }

    @Test
    public void theaterDetailShowsItsMoviesAndAMovieOpensViewMovie() throws Exception {
        device.launch(Theater.class);
        row(theaters().theaterRecycler, 0).performClick();
        ViewTheater detail = movies();
        assertEquals(View.GONE, detail.progressBar.getVisibility());
        // Row 0 is Lumen Palace, so these are its five movies.
        assertEquals(Arrays.asList("The Lantern Keeper", "Starfall Over Ashby", "Paper Kingdoms", "Velvet Static", "Ember Road"), texts(detail.movieRecycler, R.id.TVmovie));
        View starfall = row(detail.movieRecycler, 1);
        assertEquals("Screen 3", ((TextView) starfall.findViewById(R.id.TVscreen)).getText().toString());
        // Show times are joined with ", " into a single line.
        assertEquals("11:30 AM, 3:00 PM, 9:45 PM", ((TextView) starfall.findViewById(R.id.TVshow)).getText().toString());
        assertEquals("160 seats, Dolby", ((TextView) starfall.findViewById(R.id.TVdetail)).getText().toString());
        starfall.performClick();
        ViewMovie movie = device.runUntil(a -> a instanceof ViewMovie, 20);
        // mid is compared as a String, "2" for Starfall Over Ashby.
        assertEquals("2", movie.mid);
        assertEquals("Starfall Over Ashby", movie.name);
        assertEquals("G. Harrow", movie.storywriter);
    }

    @Test
    public void theaterSearchMatchesTheNameOnlyAndATapOpensTheTheaterShown() throws Exception {
        Theater theater = device.launch(Theater.class);
        // "RIVER" matches Riverside Picturehouse regardless of case. It leaves out Lumen Palace
        // even though its row text also contains Rivermouth, which shows that only the name is
        // searched.
        theaters().searchEdit.setText("RIVER");
        assertEquals(Arrays.asList("Riverside Picturehouse"), texts(theater.theaterRecycler, R.id.TVtheater));
        theater.searchEdit.setText("");
        assertEquals(3, texts(theater.theaterRecycler, R.id.TVtheater).size());
        theater.searchEdit.setText("mill");
        // Position 0 is taken in the filtered list, so the tap opens Old Mill Cinema, not the
        // first unfiltered theater.
        row(theater.theaterRecycler, 0).performClick();
        assertEquals("Old Mill Cinema", movies().nameText.getText().toString());
    }

    @Test
    public void aTapAfterTheMovieSearchOpensTheMovieShown() throws Exception {
        device.launch(Theater.class);
        row(theaters().theaterRecycler, 0).performClick();
        ViewTheater detail = movies();
        detail.searchEdit.setText("ember");
        assertEquals(Arrays.asList("Ember Road"), texts(detail.movieRecycler, R.id.TVmovie));
        row(detail.movieRecycler, 0).performClick();
        // "12" is Ember Road's mid. Row 0 of the filtered list opens that movie, not the first
        // movie of the full list.
        assertEquals("12", ((ViewMovie) device.runUntil(a -> a instanceof ViewMovie, 20)).mid);
    }

    @Test
    public void pickingACityReloadsTheListForIt() throws Exception {
        Theater theater = device.launch(Theater.class);
        theaters().cityButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialog row 1 is Stonebridge, the second seeded city.
        row((RecyclerView) dialog.findViewById(R.id.recyclerView), 1).performClick();
        assertTrue(theater.isFinishing());
        assertFalse(dialog.isShowing());
        // Picking a city finishes the old Theater and starts a new one, so runUntil returns a
        // different instance from theater.
        Theater again = theaters();
        assertEquals("Stonebridge", again.cityButton.getText().toString());
        assertEquals(Arrays.asList("Granite Screens", "Bridgeview Theatre"), texts(again.theaterRecycler, R.id.TVtheater));
    }
}
