package app.callback;

import android.widget.Toast;

import com.vallelor.showbook.Activity.HelpPage;

/**
 * Error callback for the help page; it dismisses the loading dialog and says the help did not load.
 */
public class HelpErrorListener implements a.c.b.n.a_2 {
    public final HelpPage helpPage;

    public HelpErrorListener(HelpPage helpPage) {
        this.helpPage = helpPage;
    }

    @Override
    public void a(a.c.b.r error) {
        helpPage.loadingDialog.dismiss();
        Toast.makeText(helpPage, "Could not load help", Toast.LENGTH_SHORT).show();
    }
}
