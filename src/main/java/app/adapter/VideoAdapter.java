/*
 * Shows Range items as video cards whose thumbnail comes from YouTube's image service, using the
 * item's start value as the video id. The title and detail views are both set from the item's end
 * value. Each holder gets a VideoClickListener when it is created. That listener reads this
 * adapter's items and context when tapped, so binding and playback use the same list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.showbook.showbook.R;

import java.util.List;

import app.model.Range;

public class VideoAdapter extends RecyclerView.Adapter {

    public List<Range> items;
    public Context context;

    /**
     * The list is kept by reference. The caller must notify the adapter after changing it.
     */
    public VideoAdapter(List<Range> o, Context c){
        items = o;
        context = c;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context. The stored context is used for Glide and for
        // starting playback.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_youtube, parent, false);
        VideoHolder videoHolder= new VideoHolder(view);
        videoHolder.container.setOnClickListener(new VideoClickListener(this, videoHolder));
        return videoHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is fetched once for this position. start is placed into the thumbnail address
        // as the video id, asking for the mqdefault image. A missing or failed thumbnail shows the
        // logo drawable.
        Range item = items.get(position);
        ((VideoHolder) holder).titleView.setText(item.getEnd());
        ((VideoHolder) holder).detailView.setText(item.getEnd());
        // placeholder and error image options
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.logoban)
                .error(R.drawable.logoban);
        // load the video thumbnail into the image view
        Glide.with(context).load("https://img.youtube.com/vi/" + item.getStart() + "/mqdefault.jpg").apply(options).into(((VideoHolder) holder).thumbnail);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter that created it.
     */
    public class VideoHolder extends RecyclerView.ViewHolder{
        public TextView titleView, detailView;
        public ImageView thumbnail;
        public RelativeLayout container;
        public VideoHolder(View view){
            super(view);
            // card_youtube's container must be a RelativeLayout, and its image view must use the
            // IVimage id.
            container = (RelativeLayout) view.findViewById(com.karumi.dexter.R.id.container);
            titleView = (TextView) view.findViewById(R.id.TVtitle);
            detailView = (TextView) view.findViewById(R.id.TVdetail);
            thumbnail = (ImageView) view.findViewById(R.id.IVimage);
        }
    }

}
