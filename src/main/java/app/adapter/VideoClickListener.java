package app.adapter;

import android.content.Intent;
import android.view.View;

import com.vallelor.showbook.Activity.VideoPlay;

/**
 * Starts video playback for the clicked row. The "video" extra carries the row's start (the video
 * id), and the row is resolved from the holder's position at click time.
 */
public class VideoClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final VideoAdapter.VideoHolder holder;
    public VideoClickListener(VideoAdapter adapter, VideoAdapter.VideoHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, VideoPlay.class);
        intent.putExtra("video", adapter.items.get(holder.getAdapterPosition()).start);
        adapter.context.startActivity(intent);

    }
}
