/*
 * Robolectric tests cover startup and the home screen. They follow SplashScreen through the
 * permission step in DexterActivity, the network checks and the loading of cities and banners,
 * then the Welcome slides, the Dashboard rows and buttons, the city dialog, the bottom bar and
 * back-to-exit. Device records every launched activity in order in device.launched, and the tests
 * compare those lists by simple class name. home() saves a permission, a user id and optionally a
 * city, then launches SplashScreen and waits for a Dashboard started after that point whose four
 * rows have all filled. Results are read from the "myappdata" preferences and the static
 * SharedLists fields. Tests that redirect http.proxyPort to a closed port restore it in finally.
 */
package com.vallelor.showbook.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.CityAdapter;
import app.adapter.SliderAdapter;
import app.navbar.SharedLists;
import app.run.Device;

import com.karumi.dexter.DexterActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.showbook.showbook.R;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartupHomeTest {

    private Device device;

    @Before
    public void setUp() throws Exception {
        device = new Device();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myappdata", Context.MODE_PRIVATE);
    }

    /**
     * A null city leaves city_name unset, which makes the Dashboard open its city dialog.
     */
    private Dashboard home(String id, String city) throws Exception {
        SharedPreferences.Editor editor = prefs().edit().putString("permission", "1").putString("id", id);
        if (city != null) editor.putString("city_name", city);
        editor.commit();
        // before is the index the new SplashScreen will take, so indexOf(a) > before skips
        // Dashboards from earlier home() calls in the same test. For example, a second call with 6
        // activities launched accepts only a Dashboard at index 7 or later.
        int before = device.launched.size();
        device.launch(SplashScreen.class);
        Dashboard dashboard = device.runUntil(a -> a instanceof Dashboard && device.launched.indexOf(a) > before
                && ((Dashboard) a).nowShowingRecycler.getChildCount() > 0 && ((Dashboard) a).upcomingRecycler.getChildCount() > 0
                && ((Dashboard) a).trailerRecycler.getChildCount() > 0 && ((Dashboard) a).newsRecycler.getChildCount() > 0, 30);
        assertNotNull("Dashboard with its rows", dashboard);
        return dashboard;
    }

    /**
     * No scrolling here, so only positions already laid out have a holder; any other position
     * gives null.
     */
    private static View card(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent click(Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Reads the stub backend data relative to the working directory. The loop has no bound: if no
     * movie has that name, getJSONObject throws JSONException once the index passes the end.
     */
    private static JSONObject movie(String name) throws Exception {
        JSONArray movies = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")))).getJSONArray("movies");
        for (int i = 0; ; i++) if (movies.getJSONObject(i).getString("movie_name").equals(name)) return movies.getJSONObject(i);
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given text exactly.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static List<String> classes(List<Activity> activities) {
        List<String> names = new ArrayList<>();
        for (Activity activity : activities) names.add(activity.getClass().getSimpleName());
        return names;
    }

    @Test
    public void firstRunAsksPermissionsThenLoadsCitiesAndBannersIntoDashboard() throws Exception {
        device.launch(SplashScreen.class);
        assertNotNull(device.runUntil(a -> a instanceof Dashboard, 30));
        // On first run the splash opens the permission screen, then a second SplashScreen, then
        // the Dashboard; both splash instances finish.
        assertEquals(Arrays.asList("SplashScreen", "DexterActivity", "SplashScreen", "Dashboard"), classes(device.launched).subList(0, 4));
        assertTrue(device.launched.get(0).isFinishing() && device.launched.get(2).isFinishing());
        // The granted permission is saved as "1".
        assertEquals("1", prefs().getString("permission", null));
        // Cities fill titles and ids in matching order, and the banners fill urls.
        assertEquals(Arrays.asList("Rivermouth", "Stonebridge", "Larkfield"), SharedLists.titles);
        assertEquals(Arrays.asList(1, 2, 3), SharedLists.ids);
        assertEquals(Arrays.asList("b1.png", "b2.png", "b3.png", "b4.png", "b5.png"), SharedLists.urls);
        assertTrue(a.g.b.p.a_2.a().topics.contains("all"));
        assertEquals(FirebaseInstanceId.l().a(), ShadowLog.getLogsForTag("Token").get(0).msg);
    }

    @Test
    public void welcomeOnFirstRunOnlyStepsThroughThreeSlides() throws Exception {
        // With isFirstRun not set, the home flow also launches Welcome, which is found in the
        // launch list.
        home("7", "Rivermouth");
        Welcome welcome = (Welcome) device.launched.stream().filter(a -> a instanceof Welcome).findFirst().get();
        // The colour arrays are indexed by page: on page 1, dot 1 must show active[1] and dots 0
        // and 2 must show inactive[1].
        int[] active = welcome.getResources().getIntArray(R.array.array_dot_active);
        int[] inactive = welcome.getResources().getIntArray(R.array.array_dot_inactive);
        for (int page = 0; page < 3; page++) {
            assertEquals(page, welcome.viewPager.getCurrentItem());
            assertEquals(3, welcome.dotsLayout.getChildCount());
            for (int dot = 0; dot < 3; dot++)
                assertEquals((dot == page ? active : inactive)[page], ((TextView) welcome.dotsLayout.getChildAt(dot)).getCurrentTextColor());
            // Only the last page labels the button GOT IT, and tapping it there finishes Welcome.
            assertEquals(page == 2 ? "GOT IT" : "NEXT", welcome.nextButton.getText().toString());
            assertFalse(welcome.isFinishing());
            welcome.nextButton.performClick();
            // The idle lets the page change settle before the next check.
            Device.idle(Duration.ofMillis(500));
        }
        assertTrue(welcome.isFinishing());
        // Skip and back each finish a fresh Welcome.
        Welcome skipped = device.launch(Welcome.class);
        skipped.skipButton.performClick();
        Welcome backed = device.launch(Welcome.class);
        backed.onBackPressed();
        assertTrue(skipped.isFinishing() && backed.isFinishing());
        // Only activities launched after this count are checked, so the earlier Welcome is
        // ignored.
        int launched = device.launched.size();
        home("7", "Rivermouth");
        // A second run of the home flow does not show Welcome again.
        assertFalse(classes(device.launched.subList(launched, device.launched.size())).contains("Welcome"));
    }

    @Test
    public void homeShowsRowsAndOpensScreens() throws Exception {
        Dashboard dashboard = home("7", "Rivermouth");
        SliderAdapter slider = (SliderAdapter) dashboard.imageSlider.pager.getAdapter();
        // assertSame: the slider shows the very list object in SharedLists.urls.
        assertSame(SharedLists.urls, slider.images);
        assertEquals(5, slider.getCount());
        assertEquals(12, dashboard.nowShowingList.size());
        assertEquals(4, dashboard.upcomingList.size());
        assertEquals("Hollow Lanterns", dashboard.upcomingList.get(1).getTitle());
        assertEquals(13, dashboard.trailerList.size());
        // For a trailer row, start holds the video id and end the movie name.
        assertEquals("tr000015838", dashboard.trailerList.get(1).start);
        assertEquals("Starfall Over Ashby", dashboard.trailerList.get(1).end);
        assertEquals("Festival note 11", dashboard.newsList.get(1).getTitle());
        // Pairs of intent extra key and stub JSON field: 38 strings make 19 pairs, one for each of
        // the 19 extras asserted below.
        String[] keys = {"mid", "m_id", "director", "director", "language", "language", "cat", "movie_cat", "detail", "movie_detail",
                "image", "movie_image", "name", "movie_name", "trailer", "movie_trailer", "rating", "ratings", "dated", "release_date",
                "cast", "cast", "crew", "crew", "production", "production", "storywriter", "storywriter", "producer", "producer",
                "music", "music", "cinematography", "cinematography", "editor", "editor", "poster", "movie_poster"};
        // For both the now-showing and upcoming rows, card 1's extras are checked against the stub
        // movie with the same name.
        for (RecyclerView row : new RecyclerView[] {dashboard.nowShowingRecycler, dashboard.upcomingRecycler}) {
            Intent intent = click(dashboard, card(row, 1));
            JSONObject movie = movie(intent.getStringExtra("name"));
            assertEquals(ViewMovie.class.getName(), intent.getComponent().getClassName());
            assertEquals(19, intent.getExtras().size());
            // The failure message is the extra key that differs.
            for (int i = 0; i < keys.length; i += 2) assertEquals(keys[i], movie.getString(keys[i + 1]), intent.getStringExtra(keys[i]));
        }
        assertEquals("Starfall Over Ashby", ((TextView) card(dashboard.nowShowingRecycler, 1).findViewById(R.id.name)).getText().toString());
        Intent video = click(dashboard, card(dashboard.trailerRecycler, 1));
        assertEquals(VideoPlay.class.getName(), video.getComponent().getClassName());
        assertEquals("tr000015838", video.getStringExtra("video"));
        Intent news = click(dashboard, card(dashboard.newsRecycler, 1));
        assertEquals(ViewNews.class.getName(), news.getComponent().getClassName());
        assertEquals("Festival note 11", news.getStringExtra("title"));
        // Seven buttons map one-to-one onto seven screens, with both news buttons opening News.
        View[] buttons = {dashboard.movieButton, dashboard.theaterButton, dashboard.newsButton, dashboard.newsImageButton,
                dashboard.nowShowingButton, dashboard.upcomingButton, dashboard.trailerButton};
        Class<?>[] screens = {MovieSearch.class, Theater.class, News.class, News.class, NowShowing.class, Upcoming.class, Trailer.class};
        for (int i = 0; i < buttons.length; i++)
            assertEquals(screens[i].getName(), click(dashboard, buttons[i]).getComponent().getClassName());
        // None of these buttons finishes the dashboard.
        assertFalse(dashboard.isFinishing());
    }

    /** Drags the pager slowly by the given pixels, lets go and lets it settle; returns its page. */
    private static int drag(ViewPager pager, float by) {
        // The 500 ms pause before moving keeps the drag slow, so the pager settles by distance and
        // not by a fling.
        pager.beginFakeDrag();
        Device.idle(Duration.ofMillis(500));
        pager.fakeDragBy(by);
        pager.endFakeDrag();
        // Twenty rounds of 50 ms idle plus computeScroll run the settle scroll to the end.
        for (int i = 0; i < 20; i++) {
            Device.idle(Duration.ofMillis(50));
            pager.computeScroll();
        }
        return pager.getCurrentItem();
    }

    @Test
    public void theSliderWrapsOnlyWhenASwipeIsBlockedAtAnEnd() throws Exception {
        prefs().edit().putString("id", "7").putString("city_name", "Rivermouth").commit();
        // Banners are set directly because Dashboard is launched without SplashScreen here.
        SharedLists.urls = new ArrayList<>(Arrays.asList("b1.png", "b2.png", "b3.png", "b4.png", "b5.png"));
        ViewPager pager = device.launch(Dashboard.class).imageSlider.pager;
        // A positive offset drags toward the previous page. On page 0, -40 is too short to move
        // and stays at 0, while +40 is blocked at the start and wraps to 4. From 4, +200 goes back
        // to 3, and +40 is too short to move from 3 and is not at an end, so it stays.
        assertEquals(0, drag(pager, -40));
        assertEquals(4, drag(pager, 40));
        assertEquals(3, drag(pager, 200));
        assertEquals(3, drag(pager, 40));
    }

    @Test
    public void cityDialogAtStartFiltersAndSavesTheTappedCity() throws Exception {
        Dashboard dashboard = home("7", null);
        assertTrue(dashboard.cityDialog.isShowing());
        assertEquals(3, dashboard.cityAdapter.getItemCount());
        ((EditText) dashboard.cityDialog.findViewById(R.id.searchBox)).setText("sTo");
        // "sTo" leaves one city, which shows that the filter ignores case.
        assertNotNull(device.runUntil(a -> dashboard.cityRecycler.getChildCount() == 1, 10));
        View city = card(dashboard.cityRecycler, 0);
        assertTrue(hasText(city, "Stonebridge"));
        city.performClick();
        // Tapping the city saves its name and its id, 2.
        assertEquals("Stonebridge", prefs().getString("city_name", null));
        assertEquals(2, prefs().getInt("city_id", 0));
        assertEquals("Stonebridge", dashboard.cityButton.getText().toString());
        assertFalse(dashboard.cityDialog.isShowing());
        dashboard.cityImageButton.performClick();
        assertTrue(dashboard.cityDialog.isShowing());
        // Reopening the dialog shows all 3 cities again.
        assertEquals(3, dashboard.cityAdapter.getItemCount());
        dashboard.cityDialog.findViewById(R.id.close).performClick();
        assertFalse(dashboard.cityDialog.isShowing());
    }

    @Test
    public void cityFilterKeepsNamePrefixesOnly() throws Exception {
        Dashboard dashboard = home("7", "Rivermouth");
        dashboard.cityImageButton.performClick();
        EditText search = dashboard.cityDialog.findViewById(R.id.searchBox);
        // Only name prefixes match, ignoring case: "bridge" finds nothing although Stonebridge
        // contains it, "LARK" finds Larkfield, "" finds all, and "r" finds Rivermouth but not
        // Stonebridge.
        String[] typed = {"bridge", "LARK", "", "r"};
        String[] expected = {"[]", "[Larkfield]", "[Rivermouth, Stonebridge, Larkfield]", "[Rivermouth]"};
        for (int i = 0; i < typed.length; i++) {
            search.setText(typed[i]);
            // A lambda can capture only effectively final locals, so expected[i] is copied out of
            // the loop.
            String want = expected[i];
            assertNotNull(typed[i], device.runUntil(a -> names(dashboard.cityAdapter).equals(want), 10));
        }
    }

    /**
     * Builds a string such as "[Larkfield]" from the adapter's current cities for a direct
     * comparison.
     */
    private static String names(CityAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.cities.size(); i++) names.add(adapter.cities.get(i).name);
        return names.toString();
    }

    @Test
    public void bottomBarLightsCurrentTabAndOpensTheOthers() throws Exception {
        // Starts on the Dashboard and moves through the five tabs in bar order.
        Activity screen = home("7", "Rivermouth");
        int[] buttons = {R.id.IBhome, R.id.IBmovie, R.id.IBtheater, R.id.IBnews, R.id.IBuser};
        int[] labels = {R.id.TVhome, R.id.TVmovie, R.id.TVtheater, R.id.TVnews, R.id.TVuser};
        List<Class<? extends Activity>> screens = Arrays.asList(Dashboard.class, NowShowing.class, Theater.class, News.class, UserTab.class);
        for (int tab = 0; tab < 5; tab++) {
            View bar = screen.findViewById(R.id.ILbottom);
            for (int other = 0; other < 5; other++) {
                // Only the current tab's button is disabled, and only its label is white
                // (0xffffffff).
                assertEquals(other != tab, bar.findViewById(buttons[other]).isEnabled());
                assertEquals(other == tab, ((TextView) bar.findViewById(labels[other])).getCurrentTextColor() == 0xffffffff);
                // The home button is skipped here because it is checked on a fresh screen below.
                if (other == tab || other == 0) continue;
                assertEquals(screens.get(other).getName(), click(screen, bar.findViewById(buttons[other])).getComponent().getClassName());
                // Opening another tab finishes the current screen unless that screen is the
                // Dashboard.
                assertEquals(tab != 0, screen.isFinishing());
            }
            // On each screen other than the Dashboard, a fresh copy is launched and its home
            // button must finish it.
            if (tab > 0) {
                Activity fresh = device.launch(screens.get(tab));
                fresh.findViewById(R.id.ILbottom).findViewById(R.id.IBhome).performClick();
                assertTrue(fresh.isFinishing());
            }
            if (tab < 4) screen = device.launch(screens.get(tab + 1));
        }
    }

    @Test
    public void noNetworkShowsDialogWhoseRetryRestartsAndCancelCloses() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash see no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashScreen splash = device.launch(SplashScreen.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), "Network Error"));
        // Retry finishes this splash and starts a new one, which shows a second dialog because the
        // network is still missing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.idle(Duration.ZERO);
        assertTrue(splash.isFinishing());
        SplashScreen again = (SplashScreen) device.follow();
        assertNotNull(again);
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(dialog, second);
        // Cancel finishes the splash.
        second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Device.idle(Duration.ZERO);
        assertTrue(again.isFinishing());
        // With no network, neither the permission screen nor the Dashboard is ever started.
        assertFalse(device.launched.stream().anyMatch(a -> a instanceof Dashboard || a instanceof DexterActivity));
    }

    @Test
    public void refusedPermissionToastsAndCloses() throws Exception {
        // The permission request is refused.
        device.grant = false;
        SplashScreen splash = device.launch(SplashScreen.class);
        // The always-false predicate only lets the app run out its time limit; the result is
        // ignored.
        device.runUntil(a -> false, 2);
        assertEquals("You Should Accept All", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        // A refusal stores no permission, so the default "0" comes back.
        assertEquals("0", prefs().getString("permission", "0"));
        assertEquals(Arrays.asList("SplashScreen", "DexterActivity"), classes(device.launched));
    }

    @Test
    public void failedCityLoadShowsNetworkDialog() throws Exception {
        // Permission is already "1", so the splash skips the permission screen and starts loading
        // cities.
        prefs().edit().putString("permission", "1").commit();
        System.setProperty("http.proxyPort", String.valueOf(Device.closedPort()));
        try {
            SplashScreen splash = device.launch(SplashScreen.class);
            assertNotNull(device.runUntil(a -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 20));
            assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Network Error"));
            // On a failed city load, the splash stays open behind the dialog and launches nothing
            // else.
            assertFalse(splash.isFinishing());
            assertEquals(1, device.launched.size());
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(Device.backend.port()));
        }
    }

    @Test
    public void savedUserZeroWithCityGoesToSignup() throws Exception {
        // No user id is saved, so after the Dashboard starts it finishes and SignupPage opens.
        prefs().edit().putString("permission", "1").putString("city_name", "Rivermouth").commit();
        device.launch(SplashScreen.class);
        assertNotNull(device.runUntil(a -> a instanceof SignupPage, 30));
        Activity dashboard = device.launched.stream().filter(a -> a instanceof Dashboard).findFirst().get();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void secondBackWithinTwoSecondsLeaves() throws Exception {
        Dashboard dashboard = home("7", "Rivermouth");
        // The first back press only shows the exit message.
        dashboard.onBackPressed();
        Device.idle(Duration.ofMillis(100));
        assertTrue(hasText(dashboard.getWindow().getDecorView(), "Please click BACK again to exit"));
        // After a 2000 ms wait, the next press counts as a new first press and does not finish.
        Device.idle(Duration.ofMillis(2000));
        dashboard.onBackPressed();
        assertFalse(dashboard.isFinishing());
        // This press comes 1800 ms after the previous one, within the two-second window, so the
        // activity finishes.
        Device.idle(Duration.ofMillis(1800));
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }
}
