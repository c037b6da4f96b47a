/*
 * Opens the ViewMovie screen for a tapped movie card and copies the row's fields into intent
 * extras under fixed keys such as "mid", "name", "trailer" and "poster". It keeps the adapter and
 * holder rather than a row. Each click reads the adapter's current list at the holder's current
 * position. ViewMovie must read these same key names.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.vallelor.showbook.Activity.ViewMovie;

public class MovieClickListener2 implements View.OnClickListener {
    public final MovieAdapter2 adapter;
    public final MovieAdapter2.MovieHolder holder;
    public MovieClickListener2(MovieAdapter2 adapter, MovieAdapter2.MovieHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onClick(View view){
        // The screen is started from the adapter's context, the one given to MovieAdapter2's
        // constructor.
        Intent intent = new Intent(adapter.context, ViewMovie.class);
        // getAdapterPosition is read again for every extra. It returns NO_POSITION (-1) while the
        // holder is unbound or an update is pending, and items.get(-1) throws
        // IndexOutOfBoundsException.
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
