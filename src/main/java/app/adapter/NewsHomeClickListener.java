package app.adapter;

import android.content.Intent;
import android.view.View;

import com.vallelor.showbook.Activity.ViewNews;

/**
 * Opens ViewNews for the tapped NewsHomeAdapter row; the keys must match what ViewNews reads.
 */
public class NewsHomeClickListener implements View.OnClickListener {
    public final NewsHomeAdapter adapter;
    public final NewsHomeAdapter.NewsHomeHolder holder;

    public NewsHomeClickListener(NewsHomeAdapter adapter, NewsHomeAdapter.NewsHomeHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Each field is fetched from adapter.news at holder.c(), so the list must not shrink
        // between bind and tap.
        Intent intent=new Intent(adapter.context, ViewNews.class);
        intent.putExtra("n_id",adapter.news.get(holder.c()).newsId);
        intent.putExtra("title",adapter.news.get(holder.c()).title);
        intent.putExtra("sub",adapter.news.get(holder.c()).subtitle);
        intent.putExtra("detail",adapter.news.get(holder.c()).detail);
        intent.putExtra("image",adapter.news.get(holder.c()).image);
        intent.putExtra("dated",adapter.news.get(holder.c()).dated);
        intent.putExtra("img1",adapter.news.get(holder.c()).img1);
        intent.putExtra("img2",adapter.news.get(holder.c()).img2);
        intent.putExtra("img3",adapter.news.get(holder.c()).img3);
        intent.putExtra("facebook",adapter.news.get(holder.c()).facebook);
        intent.putExtra("twitter",adapter.news.get(holder.c()).twitter);
        intent.putExtra("detail2",adapter.news.get(holder.c()).detail2);
        intent.putExtra("author",adapter.news.get(holder.c()).author);
        adapter.context.startActivity(intent);
    }
}
