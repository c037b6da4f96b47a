/*
 * Shows video cards in a RecyclerView from a list of Span items. Each card's title is the item's
 * end value, and its image is a YouTube thumbnail, loaded with Glide, for the video id in the
 * item's start value. Taps on a card's container go to YoutubeCardClickListener. The list is held
 * by reference and is never filtered.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.showbook.showbook.R;

import java.util.Calendar;
import java.util.List;

import app.model.Span;

public class YoutubeAdapter extends RecyclerView.Adapter {
    public Context context;
    public Calendar cal = Calendar.getInstance();
    public List<Span> items;


    public static class YoutubeViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView image;
        public TextView title;

        public YoutubeViewHolder(View itemView) {
            super(itemView);
            this.container = (LinearLayout) itemView.findViewById(R.id.container);
            this.title = (TextView) itemView.findViewById(R.id.TVname);
            this.image = (ImageView) itemView.findViewById(R.id.IVimage);
        }
    }

    public YoutubeAdapter(Context context, List<Span> items) {
        this.context = context;
        this.items = items;
        int currentYear = cal.get(Calendar.YEAR);

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.logoban)
                .error(R.drawable.logoban);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        YoutubeViewHolder youtubeViewHolder = (YoutubeViewHolder) holder;
        // The title text is the item's end value.
        youtubeViewHolder.title.setText(items.get(position).end);
        // Placeholder and error both use the bundled logo, so a card shows the logo while its
        // thumbnail loads or when it can't be fetched.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.logoban)
                .error(R.drawable.logoban);

        // The start value becomes a path segment between the thumbnail path and a fixed file name,
        // so it must be a bare video id with no slashes or query text.
        Glide.with(context)
                .load("https://img.youtube.com/vi/" + items.get(position).getStart()+ "/mqdefault.jpg")
                .apply(options)
                .into(youtubeViewHolder.image);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.card_youtube_home, parent, false);
        final YoutubeViewHolder viewHolder = new YoutubeViewHolder(view);
        viewHolder.container.setOnClickListener(new YoutubeCardClickListener(YoutubeAdapter.this,viewHolder));
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
