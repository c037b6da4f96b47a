/*
 * Runs when method a is called with the completed task. It shows a "Signing out" toast and clears
 * the tab's shared preferences. It then sets four AppSettings keys to "yes", finishes every
 * activity in the tab's task affinity, and opens SplashScreen.
 */
package app.callback;

import android.content.Intent;
import android.widget.Toast;

import com.vallelor.showbook.Activity.SplashScreen;
import com.vallelor.showbook.Activity.UserTab;

import a.g.a.a.c.l.AppSettings;
import a.g.a.a.i.c_2;
import a.g.a.a.i.g_2;
import androidx.core.app.ActivityCompat;

public class UserTabSignOutListener implements c_2<Void> {
    public final UserTab tab;

    public UserTabSignOutListener(UserTab tab) {
        this.tab = tab;
    }

    @Override
    public void a(g_2<Void> task) {
        Toast.makeText(tab, "Signing out", Toast.LENGTH_SHORT).show();
        tab.sharedPreferences.edit().clear().commit();
        // Written after the clear, so the clear on the line above can't wipe these keys.
        AppSettings.put(tab, "Pup", "yes");
        AppSettings.put(tab, "Pnow", "yes");
        AppSettings.put(tab, "Pnews", "yes");
        AppSettings.put(tab, "Ptrailer", "yes");
        // Finishing the whole affinity first leaves SplashScreen as the only screen, so Back
        // cannot return to the signed-in screens.
        ActivityCompat.finishAffinity(tab);
        tab.startActivity(new Intent(tab, SplashScreen.class));

    }
}
