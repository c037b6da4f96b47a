/*
 * Volley success handler for the news request. It hands the response, cast to a JSON array, to
 * News.parseItemsFrom, then hides the progress bar.
 */
package app.callback;

import android.view.View;

import com.android.volley.Response;
import com.vallelor.showbook.Activity.News;

import org.json.JSONArray;

public class NewsSuccess implements Response.Listener {
    public final News news;

    public NewsSuccess(News news) {
        this.news = news;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray j = (JSONArray) response;

        News.parseItemsFrom(news, j);
        news.progressBar.setVisibility(View.GONE);
    }
}
