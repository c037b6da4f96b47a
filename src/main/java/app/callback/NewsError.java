package app.callback;

import android.view.View;
import android.widget.Toast;

import com.vallelor.showbook.Activity.News;

/**
 * Error callback for news; every failure is shown as the end of the news list.
 */
public class NewsError implements a.c.b.n.a_2 {
    public final News news;

    public NewsError(News news) {
        this.news = news;
    }

    @Override
    public void a(a.c.b.r error) {

        news.progressBar.setVisibility(View.GONE);
        Toast.makeText(news, "No More News", Toast.LENGTH_SHORT).show();
    }
}
