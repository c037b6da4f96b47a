/*
 * Receives the result of the splash screen's multi-permission request. When every permission is
 * granted, it stores "permission" = "1" in the screen's preferences and launches a new
 * SplashScreen; otherwise it shows a long toast.
 */
package app.callback;

import android.content.Intent;
import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.vallelor.showbook.Activity.SplashScreen;

import java.util.List;

public class SplashPermissionListener implements MultiplePermissionsListener {
    public final SplashScreen screen;

    public SplashPermissionListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // check if all permissions are granted

        if (report.areAllPermissionsGranted()) {
            // commit writes synchronously, so the flag is stored before the new SplashScreen
            // starts and reads it.
            screen.prefsEditor= screen.prefs.edit();
            screen.prefsEditor.putString("permission","1");
            screen.prefsEditor.commit();
            screen.startActivity(new Intent(screen, SplashScreen.class));
        } else {
            Toast.makeText(screen, "You Should Accept All", Toast.LENGTH_LONG).show();
        }
        // Runs on both branches, so after a refusal the splash screen closes without being
        // relaunched.
        screen.finish();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues the request straight away without showing the user any rationale.
        token.continuePermissionRequest();
    }
}
