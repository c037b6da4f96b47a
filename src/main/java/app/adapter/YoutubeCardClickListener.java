/*
 * Starts the VideoPlay activity for a tapped video card and passes the card's start value, the
 * same id used for its thumbnail, as the "video" extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.vallelor.showbook.Activity.VideoPlay;

public class YoutubeCardClickListener implements View.OnClickListener {
    public final YoutubeAdapter adapter;
    public final YoutubeAdapter.YoutubeViewHolder holder;

    public YoutubeCardClickListener(YoutubeAdapter adapter, YoutubeAdapter.YoutubeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(this.adapter.context, VideoPlay.class);
        // The position is read from the holder when the click happens, so it follows any change to
        // the list since the card was bound.
        intent.putExtra("video", this.adapter.items.get(this.holder.getAdapterPosition()).start);
        this.adapter.context.startActivity(intent);
    }
}
