package d.b.k;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in: appcompat's AppCompatActivity under the obfuscated name d.b.k.l that every activity
 * extends. m().d() hides the action bar; f.a() runs the default back handling.
 */
public class l extends AppCompatActivity {
    public final BackHandling f = new BackHandling();

    public SupportActionBar m() {
        return new SupportActionBar();
    }

    public final class SupportActionBar {
        public void d() {
            ActionBar bar = getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
    }

    /** AppCompatActivity's own back handling, past any onBackPressed of a subclass. */
    public final class BackHandling {
        public void a() {
            l.super.onBackPressed();
        }
    }
}
