/*
 * Shows NewsHomeItem entries as card_news_home cards with a title, subtitle, date and a rounded
 * Glide image. onCreateViewHolder builds a NewsHomeHolder for each inflated card and sets a
 * NewsHomeClickListener on its container. That listener reads this adapter's news and context when
 * tapped to open the news detail screen. onBindViewHolder fills a holder from the shared list for
 * the requested position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.NewsHomeItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.showbook.showbook.R;

import java.util.List;

public class NewsHomeAdapter extends RecyclerView.Adapter<NewsHomeAdapter.NewsHomeHolder>{

    /**
     * Held by reference; getItemCount and the click listener both read it directly.
     */
    public List<NewsHomeItem> news;
    public Context context;

    public NewsHomeAdapter(List<NewsHomeItem> news, Context context) {
        this.news = news;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    @Override
    public NewsHomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context with attachToRoot false, since RecyclerView attaches
        // the card itself.
        final View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.card_news_home, parent, false);
        final NewsHomeHolder newsHomeHolder=new NewsHomeHolder(view);
        newsHomeHolder.container.setOnClickListener(new NewsHomeClickListener(this,newsHomeHolder));

        return newsHomeHolder;
    }

    @Override
    public void onBindViewHolder(NewsHomeHolder holder, int position) {
        final NewsHomeItem news1 =news.get(position);
        holder.title.setText(news1.getTitle());
        holder.subtitle.setText(news1.getSubtitle());
        holder.date.setText(news1.getDate());

        // Fresh options on each bind: center-crop, with logoban as the placeholder and error
        // image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.logoban)
                .error(R.drawable.logoban);
        Glide.with(context).load("http://www.cinema-app.example/API/mec/" +
                news1.getImage()).apply(options).into(holder.image);
        getItemCount();

    }

    /**
     * A non-static inner class, so each holder keeps its enclosing adapter reachable.
     */
    public class NewsHomeHolder extends RecyclerView.ViewHolder{
        public TextView title,subtitle,date;
        public RoundedImageView image;
        public CardView container;
        public NewsHomeHolder(View itemView) {
            super(itemView);
            // container must be a CardView in card_news_home, or this cast throws.
            container=(CardView)itemView.findViewById(R.id.container);
            title=(TextView)itemView.findViewById(R.id.TVtitle);
            subtitle=(TextView)itemView.findViewById(R.id.TVsub);
            date=(TextView)itemView.findViewById(R.id.TVdate);
            image=(RoundedImageView)itemView.findViewById(R.id.IVimage);
        }
    }
}
