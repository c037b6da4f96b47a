/*
 * Volley error handler for the news request. It hides the news screen's progress bar and shows a
 * short "No More News" toast, whatever the cause of the failure.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.vallelor.showbook.Activity.News;

public class NewsError implements Response.ErrorListener {
    public final News news;

    public NewsError(News news) {
        this.news = news;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        news.progressBar.setVisibility(View.GONE);
        Toast.makeText(news, "No More News", Toast.LENGTH_SHORT).show();
    }
}
