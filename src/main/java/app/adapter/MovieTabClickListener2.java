/*
 * Opens ViewMovie for a tapped tab card, using the same extra keys as MovieClickListener2.
 * ViewMovie therefore gets one set of keys from either list. The row is found at click time from
 * the adapter's current items and the holder's current position, not fixed when the listener is
 * made.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.vallelor.showbook.Activity.ViewMovie;

public class MovieTabClickListener2 implements View.OnClickListener{
    public final MovieTabAdapter2 adapter;
    public final MovieTabAdapter2.MovieTabHolder holder;
    public MovieTabClickListener2(MovieTabAdapter2 adapter, MovieTabAdapter2.MovieTabHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onClick(View view){
        // The activity is started from the context given to MovieTabAdapter2's constructor.
        Intent intent = new Intent(adapter.context, ViewMovie.class);
        // If the holder has no position (NO_POSITION, -1), for example while an update is pending,
        // items.get throws IndexOutOfBoundsException.
        intent.putExtra("mid", adapter.items.get(holder.getAdapterPosition()).movieId);
        intent.putExtra("director", adapter.items.get(holder.getAdapterPosition()).director);
        intent.putExtra("language", adapter.items.get(holder.getAdapterPosition()).language);
        intent.putExtra("cat", adapter.items.get(holder.getAdapterPosition()).category);
        intent.putExtra("detail", adapter.items.get(holder.getAdapterPosition()).detail);
        intent.putExtra("image", adapter.items.get(holder.getAdapterPosition()).image);
        intent.putExtra("name", adapter.items.get(holder.getAdapterPosition()).name);
        intent.putExtra("trailer", adapter.items.get(holder.getAdapterPosition()).trailer);
        intent.putExtra("rating", adapter.items.get(holder.getAdapterPosition()).rating);
        intent.putExtra("dated", adapter.items.get(holder.getAdapterPosition()).dated);
        intent.putExtra("cast", adapter.items.get(holder.getAdapterPosition()).cast);
        intent.putExtra("crew", adapter.items.get(holder.getAdapterPosition()).crew);
        intent.putExtra("production", adapter.items.get(holder.getAdapterPosition()).production);
        intent.putExtra("storywriter", adapter.items.get(holder.getAdapterPosition()).storywriter);
        intent.putExtra("producer", adapter.items.get(holder.getAdapterPosition()).producer);
        intent.putExtra("music", adapter.items.get(holder.getAdapterPosition()).music);
        intent.putExtra("cinematography", adapter.items.get(holder.getAdapterPosition()).cinematography);
        intent.putExtra("editor", adapter.items.get(holder.getAdapterPosition()).editor);
        intent.putExtra("poster", adapter.items.get(holder.getAdapterPosition()).poster);
        adapter.context.startActivity(intent);
    }
}
