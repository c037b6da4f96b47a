package app.callback;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.vallelor.showbook.Activity.HelpPage;

/**
 * Error callback for the help page; it dismisses the loading dialog and says the help did not load.
 */
public class HelpErrorListener implements Response.ErrorListener {
    public final HelpPage helpPage;

    public HelpErrorListener(HelpPage helpPage) {
        this.helpPage = helpPage;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed first, since the loading dialog cannot be cancelled by the user.
        helpPage.loadingDialog.dismiss();
        Toast.makeText(helpPage, "Could not load help", Toast.LENGTH_SHORT).show();
    }
}
