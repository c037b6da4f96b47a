/*
 * Volley error handler for the trailer request. It hides the progress bar and shows a short "No
 * More Movies" toast, the same text as the search and upcoming screens use.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.vallelor.showbook.Activity.Trailer;

public class TrailerError implements Response.ErrorListener {
    public final Trailer trailer;

    public TrailerError(Trailer trailer) {
        this.trailer = trailer;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        trailer.progressBar.setVisibility(View.GONE);
        Toast.makeText(trailer, "No More Movies", Toast.LENGTH_SHORT).show();
    }
}
