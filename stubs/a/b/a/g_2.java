package a.b.a;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in: material-dialogs' MaterialDialog under its obfuscated name a.b.a.g. The real library
 * is built on the old support library, which cannot sit beside androidx, so this is appcompat's
 * AlertDialog.
 */
public class g_2 extends AlertDialog {

    public g_2(Context context) {
        super(context);
    }

    /** A button callback: the dialog and the button pressed. */
    public interface k {
        void a(g_2 dialog, b which);
    }
}
