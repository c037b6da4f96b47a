/*
 * Lists NewsItem entries as card_news cards with a title, subtitle, date and a rounded Glide
 * image. onCreateViewHolder inflates a card, builds a NewsHolder and gives its container a
 * NewsClickListener. That listener reads this adapter's news and context on tap to open the
 * article screen. onBindViewHolder fills one holder per request from the shared news list, whose
 * size getItemCount reports.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.NewsItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.showbook.showbook.R;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsHolder> {

    /**
     * The caller's list, held by reference; NewsClickListener indexes into it too.
     */
    public List<NewsItem> news;
    public Context context;

    public NewsAdapter(List<NewsItem> news, Context context) {
        this.news = news;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.card_news, parent, false);
        // One listener is attached per holder, not per item, so binds never reattach click
        // handling.
        final NewsHolder newsHolder=new NewsHolder(view);
        newsHolder.container.setOnClickListener(new NewsClickListener(this,newsHolder));

        return newsHolder;
    }

    @Override
    public void onBindViewHolder(NewsHolder holder, int position) {
        final NewsItem news1=news.get(position);
        holder.title.setText(news1.getTitle());
        holder.subtitle.setText(news1.getSubtitle());
        holder.date.setText(news1.getDate());

        // Options are rebuilt on each bind: center-crop, with logoban shown while loading and on
        // failure.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.logoban)
                .error(R.drawable.logoban);
        Glide.with(context).load("http://www.cinema-app.example/API/mec/" +
                news1.getImage()).apply(options).into(holder.image);

    }

    /**
     * An inner class, not static, so each holder references its NewsAdapter.
     */
    public class NewsHolder extends RecyclerView.ViewHolder{
        public TextView title,subtitle,date;
        public RoundedImageView image;
        public CardView container;
        public NewsHolder(View itemView) {
            super(itemView);
            // The card root is cast to CardView and serves as the tap target.
            container=(CardView)itemView.findViewById(R.id.container);
            title=(TextView)itemView.findViewById(R.id.TVtitle);
            subtitle=(TextView)itemView.findViewById(R.id.TVsub);
            date=(TextView)itemView.findViewById(R.id.TVdate);
            image=(RoundedImageView)itemView.findViewById(R.id.IVimage);
        }
    }
}
