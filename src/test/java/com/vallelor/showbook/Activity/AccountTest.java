/*
 * Drives the account, profile, settings, help and about screens through a Device backed by the
 * local backend. setUp makes a fresh Device, clears the static account field and puts five known
 * banner names into SharedLists, so no test depends on another's leftovers. pref and set read and
 * write settings through AppSettings with the application context, and next reads the class of the
 * activity an activity last started. Tests that need a failing network point http.proxyPort at a
 * closed port and restore the backend port in a finally block. Cleared settings are compared with
 * "0", the value the sign-out and skip paths leave behind.
 */
package com.vallelor.showbook.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a.g.a.a.c.l.AppSettings;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import app.navbar.SharedLists;
import app.run.Device;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.showbook.showbook.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A fresh Device per test; the backend behind it is static and started only once.
     */
    private Device device;

    @Before
    public void setUp() throws Exception {
        device = new Device();
        c.a.a.a.a_2.account = null;
        // A mutable list, so code under test can change it without failing on a fixed-size list.
        SharedLists.urls = new ArrayList<>(Arrays.asList("b1.png", "b2.png", "b3.png", "b4.png", "b5.png"));
    }

    private static String pref(String key) {
        return AppSettings.get(RuntimeEnvironment.getApplication(), key);
    }

    private static void set(String key, String value) {
        AppSettings.put(RuntimeEnvironment.getApplication(), key, value);
    }

    private static Class<?> next(Activity activity) throws Exception {
        // Throws NullPointerException when nothing was started, which fails the calling test.
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signUpRegistersTheChosenAccountAndOpensDashboard() throws Exception {
        set("city_name", "Kochi");
        SignupPage page = device.launch(SignupPage.class);
        page.signInButton.performClick();
        // The first button only has to launch the sign-in intent; just its action is checked.
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN",
                shadowOf(page).getNextStartedActivityForResult().intent.getAction());
        // The second button starts the chooser whose result is fed back below with a made-up
        // account.
        page.signinButton.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        Intent data = new Intent().putExtra(GoogleSignInAccount.NAME, "Asha Nair")
                .putExtra(GoogleSignInAccount.EMAIL, "asha@mail.example")
                .putExtra(GoogleSignInAccount.ID, "g-77").putExtra(GoogleSignInAccount.PHOTO, "http://p.example/a.png");
        // The account goes out over HTTPS alone: a dead plain-HTTP proxy does not stop it.
        System.setProperty("http.proxyPort", String.valueOf(Device.closedPort()));
        try {
            // RESULT_OK with the account extras drives registration on the backend.
            shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, data);
            // replaceAll collapses runs of spaces, so extra spacing in the toast text does not
            // fail the check.
            assertEquals("Register Success", ShadowToast.getTextOfLatestToast().replaceAll(" +", " "));
            assertNotNull(device.runUntil(a -> a instanceof Dashboard, 30));
        } finally {
            // Restored in finally so later tests reach the backend even when an assertion above
            // fails.
            System.setProperty("http.proxyPort", String.valueOf(Device.backend.port()));
        }
        assertTrue(page.isFinishing());
        // The id must have changed from the cleared "0", i.e. the registration stored an id.
        assertFalse(pref("id").equals("0"));
        assertEquals("asha@mail.example", pref("email"));
        assertEquals("Asha Nair", pref("name"));
        assertEquals("http://p.example/a.png", pref("image"));
    }

    @Test
    public void signInWithoutAccountFailsAndStaysThenSkipOpensDashboard() throws Exception {
        SignupPage page = device.launch(SignupPage.class);
        page.signinButton.performClick();
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        // Clears queued starts so the null check below sees only what happens after the cancelled
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(page).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed"));
        // Gives any delayed navigation a second of looper time before checking that nothing moved.
        Device.idle(Duration.ofSeconds(1));
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("0", pref("id"));
        page.skipButton.performClick();
        // Skipping stores "11" as the id and opens Dashboard directly.
        assertEquals("11", pref("id"));
        assertEquals(Dashboard.class, next(page));
        assertTrue(page.isFinishing());
    }

    @Test
    public void profileTabShowsTheAccountAndOpensItsScreens() throws Exception {
        set("id", "4");
        set("city_name", "Kochi");
        set("name", "Asha Nair");
        set("email", "asha@mail.example");
        // Marks the first run as done in the "PREFERENCE" file before Dashboard starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", 0).edit().putBoolean("isFirstRun", false).commit();
        Dashboard dashboard = device.launch(Dashboard.class);
        dashboard.findViewById(R.id.IBuser).performClick();
        // Waits up to 10 seconds, following the activities the app starts, for the user tab.
        UserTab tab = device.runUntil(a -> a instanceof UserTab, 10);
        assertNotNull(tab);
        assertEquals("Asha Nair", ((TextView) tab.findViewById(R.id.TVname)).getText().toString());
        assertEquals("asha@mail.example", ((TextView) tab.findViewById(R.id.TVemail)).getText().toString());
        // On the user tab its own user button is disabled.
        assertFalse(tab.findViewById(R.id.IBuser).isEnabled());
        tab.settingButton.performClick();
        assertEquals(SettingTab.class, next(tab));
        tab.helpButton.performClick();
        assertEquals(HelpPage.class, next(tab));
        tab.aboutButton.performClick();
        assertEquals(About.class, next(tab));
    }

    @Test
    public void signOutForgetsTheAccountAndResetsThePreferences() throws Exception {
        set("id", "4");
        set("email", "asha@mail.example");
        set("Pup", "no");
        set("Pnews", "no");
        // An account carrying only an email, so sign-out has one to clear.
        c.a.a.a.a_2.account = new GoogleSignInAccount(new Intent().putExtra(GoogleSignInAccount.EMAIL, "asha@mail.example"));
        UserTab tab = device.launch(UserTab.class);
        assertEquals("", ((TextView) tab.findViewById(R.id.TVname)).getText().toString()); // no name saved
        assertEquals("asha@mail.example", ((TextView) tab.findViewById(R.id.TVemail)).getText().toString());
        tab.signOutButton.performClick();
        assertNull(c.a.a.a.a_2.account);
        assertEquals("0", pref("id"));
        // Sign-out resets the email to "0" as well as the id.
        assertEquals("0", pref("email"));
        // Each of the four flags, including those set to "no" above, must be "yes" again.
        for (String flag : new String[] {"Pup", "Pnow", "Pnews", "Ptrailer"}) {
            assertEquals(flag, "yes", pref(flag));
        }
        assertTrue(tab.isFinishing());
        assertEquals(SplashScreen.class, next(tab));
    }

    @Test
    public void settingsSaveTheCheckBoxesAndShowThemAgain() throws Exception {
        set("Pup", "yes");
        SettingTab settings = device.launch(SettingTab.class);
        assertTrue(settings.up.isChecked());
        // Only "Pup" was set, so the other three boxes start unchecked.
        assertFalse(settings.now.isChecked() || settings.news.isChecked() || settings.trailer.isChecked());
        settings.up.performClick();
        settings.now.performClick();
        settings.trailer.performClick();
        assertEquals("no", pref("Pup"));
        assertEquals("yes", pref("Pnow"));
        // Pnews was never clicked, so it still reads "0", the unset value, not "no".
        assertEquals("0", pref("Pnews"));
        assertEquals("yes", pref("Ptrailer"));
        settings.backbt.performClick();
        assertTrue(settings.isFinishing());
        // A second launch reads the saved values back into the boxes.
        SettingTab again = device.launch(SettingTab.class);
        assertFalse(again.up.isChecked() || again.news.isChecked());
        assertTrue(again.now.isChecked() && again.trailer.isChecked());
    }

    @Test
    public void helpShowsTheHelpTextAndBackCloses() throws Exception {
        HelpPage help = device.launch(HelpPage.class);
        // The loading dialog shows as soon as the activity is set up.
        assertSame(help.loadingDialog, ShadowDialog.getLatestDialog());
        // Polls up to 20 seconds until the help text arrives from the backend.
        assertNotNull(device.runUntil(a -> a instanceof HelpPage && ((HelpPage) a).helpText.length() > 0, 20));
        assertTrue(help.helpText.getText().toString().startsWith("Pick your city"));
        assertFalse(help.loadingDialog.isShowing());
        help.backButton.performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void helpErrorSaysSoAndDropsTheDialog() throws Exception {
        // With the plain-HTTP proxy on a closed port, the help request fails.
        System.setProperty("http.proxyPort", String.valueOf(Device.closedPort()));
        try {
            HelpPage help = device.launch(HelpPage.class);
            assertNotNull(device.runUntil(a -> a instanceof HelpPage && !((HelpPage) a).loadingDialog.isShowing(), 20));
            assertEquals("Could not load help", ShadowToast.getTextOfLatestToast());
            // The help text stays empty on failure.
            assertEquals("", help.helpText.getText().toString());
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(Device.backend.port()));
        }
    }

    @Test
    public void aboutMainAndMoviesOpenTheirLayouts() throws Exception {
        // Each of the three activities shows just one text view as its content.
        assertEquals("Cinema: movies, theaters and news of your city.", text(device.launch(About.class)));
        assertEquals("Cinema", text(device.launch(MainActivity.class)));
        assertEquals("Movies", text(device.launch(Movies.class)));
    }

    private static String text(Activity activity) {
        // Reads the first child of the content root, so each layout must put its text view first.
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }
}
