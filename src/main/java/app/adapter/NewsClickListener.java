/*
 * Starts the ViewNews screen for a tapped NewsAdapter card. It puts thirteen NewsItem fields into
 * Intent extras and launches from the adapter's context. NewsAdapter makes one instance per
 * holder, and the item is chosen by the holder's position at tap time.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.vallelor.showbook.Activity.ViewNews;

public class NewsClickListener implements View.OnClickListener {
    /**
     * Final references: the adapter supplies news and context, and the holder supplies the
     * position.
     */
    public final NewsAdapter adapter;
    public final NewsAdapter.NewsHolder holder;

    public NewsClickListener(NewsAdapter adapter, NewsAdapter.NewsHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Reads adapter.news at holder.getAdapterPosition() per extra; the list must still contain that index.
        Intent intent=new Intent(adapter.context, ViewNews.class);
        // Some keys are shortened from the field names: newsId goes under n_id and subtitle under
        // sub.
        intent.putExtra("n_id",adapter.news.get(holder.getAdapterPosition()).newsId);
        intent.putExtra("title",adapter.news.get(holder.getAdapterPosition()).title);
        intent.putExtra("sub",adapter.news.get(holder.getAdapterPosition()).subtitle);
        intent.putExtra("detail",adapter.news.get(holder.getAdapterPosition()).detail);
        intent.putExtra("image",adapter.news.get(holder.getAdapterPosition()).image);
        intent.putExtra("dated",adapter.news.get(holder.getAdapterPosition()).dated);
        intent.putExtra("img1",adapter.news.get(holder.getAdapterPosition()).img1);
        intent.putExtra("img2",adapter.news.get(holder.getAdapterPosition()).img2);
        intent.putExtra("img3",adapter.news.get(holder.getAdapterPosition()).img3);
        intent.putExtra("facebook",adapter.news.get(holder.getAdapterPosition()).facebook);
        intent.putExtra("twitter",adapter.news.get(holder.getAdapterPosition()).twitter);
        intent.putExtra("detail2",adapter.news.get(holder.getAdapterPosition()).detail2);
        intent.putExtra("author",adapter.news.get(holder.getAdapterPosition()).author);
        // Uses adapter.context; the tapped view is not consulted.
        adapter.context.startActivity(intent);
    }
}
