/*
 * Robolectric tests cover the news list, the story screen and its image gallery. setUp gives each
 * test a new Device, five banner names in SharedLists.urls, a user id and a city through
 * AppSettings, and an isFirstRun flag of false in the "PREFERENCE" file. news() waits for any News
 * activity whose item list has filled, and row() scrolls and lets the list lay out before taking a
 * row's view. One test makes loading fail by pointing the HTTP proxy port at a closed port, then
 * restores the backend's port in finally.
 */
package com.vallelor.showbook.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.navbar.SharedLists;
import app.run.Device;

import com.showbook.showbook.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import a.g.a.a.c.l.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    private Device device;

    @Before
    public void setUp() throws Exception {
        // Built in @Before, so each test starts with its own Device.
        device = new Device();
        SharedLists.urls = new ArrayList<>(Arrays.asList("b1.png", "b2.png", "b3.png", "b4.png", "b5.png"));
        AppSettings.put(RuntimeEnvironment.getApplication(), "id", "u1");
        AppSettings.put(RuntimeEnvironment.getApplication(), "city_name", "Rivermouth");
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", 0).edit().putBoolean("isFirstRun", false).commit();
    }

    /**
     * Without the 100 ms idle after scrolling, the holder can be null for a position not yet laid
     * out.
     */
    private static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        Device.idle(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Matches any News activity, not a particular instance, as soon as mNewsItems holds items.
     */
    private News news() throws Exception {
        return device.runUntil(a -> a instanceof News && !((News) a).mNewsItems.isEmpty(), 20);
    }

    @Test
    public void dashboardOpensTheFirstNewsPageAndACardOpensItsStory() throws Exception {
        device.launch(Dashboard.class).newsButton.performClick();
        News news = news();
        assertEquals(View.GONE, news.progressBar.getVisibility());
        assertFalse(news.findViewById(R.id.IBnews).isEnabled());
        // The first page holds 10 cards.
        assertEquals(10, news.mAdapter.getItemCount());
        View card = row(news.mRecyclerView, 1);
        // Cards run newest first: position i shows note 12 - i, so position 1 is note 11 and
        // position 9 is note 3.
        assertEquals("Festival note 11", text(card, R.id.TVtitle));
        assertEquals("Item 11", text(card, R.id.TVsub));
        assertEquals("11 Mar 2024", text(card, R.id.TVdate));
        assertEquals("Festival note 3", text(row(news.mRecyclerView, 9), R.id.TVtitle));
        card.performClick();
        ViewNews story = device.runUntil(a -> a instanceof ViewNews, 20);
        // The story screen takes its title from the tapped card.
        assertEquals("Festival note 11", story.titleText.getText().toString());
    }

    @Test
    public void newsStoryShowsEveryPartOfTheCard() throws Exception {
        device.launch(News.class);
        row(news().mRecyclerView, 0).performClick();
        ViewNews story = device.runUntil(a -> a instanceof ViewNews, 20);
        assertEquals("Festival note 12", story.titleText.getText().toString());
        assertEquals("Item 12", story.subText.getText().toString());
        assertEquals("12 Mar 2024", story.dateText.getText().toString());
        assertEquals("C. Oduya", story.authorText.getText().toString());
        assertEquals("Made-up news 12.", story.detailText.getText().toString());
        assertEquals("More text 12.", story.detail2Text.getText().toString());
        // The card's three images become three pager pages.
        assertEquals(3, story.viewPager.getAdapter().getCount());
    }

    @Test
    public void aFailedLoadSaysNoMoreNews() throws Exception {
        // Requests go through the proxy port named by http.proxyPort. Pointing it at
        // Device.closedPort() makes the load fail, and the finally block puts the backend port
        // back so later tests still reach it.
        System.setProperty("http.proxyPort", String.valueOf(Device.closedPort()));
        try {
            News news = device.launch(News.class);
            // The wait keys on the toast, since a failed load adds no items to wait for.
            assertNotNull(device.runUntil(a -> "No More News".equals(ShadowToast.getTextOfLatestToast()), 20));
            assertEquals(View.GONE, news.progressBar.getVisibility());
            assertEquals(0, news.mAdapter.getItemCount());
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(Device.backend.port()));
        }
    }

    @Test
    public void aTappedImageOpensTheGalleryAtItAndTheLinkButtonsOpenTheirLinks() throws Exception {
        // Launched directly with three images and both link extras, so no list or network is
        // needed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewNews.class)
                .putExtra("title", "T").putExtra("img1", "a.png").putExtra("img2", "b.png").putExtra("img3", "c.png")
                .putExtra("facebook", "http://fb.example/n").putExtra("twitter", "http://tw.example/n");
        ViewNews story = device.launch(ViewNews.class, intent);
        // Without animation the pager jumps to page 2; the idle lets it lay out.
        story.viewPager.setCurrentItem(2, false);
        Device.idle(Duration.ofMillis(100));
        // The pager keeps neighbouring pages as children too; the one whose left edge equals
        // scrollX is the page on screen, and only that one is tapped.
        for (int i = 0; i < story.viewPager.getChildCount(); i++) {
            if (story.viewPager.getChildAt(i).getLeft() == story.viewPager.getScrollX()) {
                story.viewPager.getChildAt(i).performClick();
            }
        }
        Dialog gallery = ShadowDialog.getLatestDialog();
        assertTrue(gallery.isShowing());
        ViewPager pages = gallery.findViewById(R.id.viewPage);
        assertEquals(3, pages.getAdapter().getCount());
        // The gallery opens at the tapped image's index, 2, and holds all three images.
        assertEquals(2, pages.getCurrentItem());
        gallery.findViewById(R.id.IVclose).performClick();
        assertFalse(gallery.isShowing());
        story.facebookButton.performClick();
        // Each link button starts an intent whose data is the URL from its extra.
        assertEquals("http://fb.example/n", shadowOf(story).getNextStartedActivity().getDataString());
        story.twitterButton.performClick();
        assertEquals("http://tw.example/n", shadowOf(story).getNextStartedActivity().getDataString());
    }
}
