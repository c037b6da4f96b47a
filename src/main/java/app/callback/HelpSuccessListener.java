package app.callback;

import com.android.volley.Response;
import com.vallelor.showbook.Activity.HelpPage;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Shows the help text, the "help" value of the first row of the JSON array response.
 */
public class HelpSuccessListener implements Response.Listener {
    public final HelpPage helpPage;

    public HelpSuccessListener(HelpPage helpPage) {
        this.helpPage = helpPage;
    }

    @Override
    public void onResponse(Object response) {
        // The dialog cannot be cancelled, so it is dismissed here before parsing.
        helpPage.loadingDialog.dismiss();
        try {
            // Only the first row is read; an empty array or a missing "help" key throws
            // JSONException and leaves the text unchanged.
            helpPage.helpText.setText(((JSONArray) response).getJSONObject(0).getString("help"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
