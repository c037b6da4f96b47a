/*
 * Handles taps on MovieTabAdapter rows by starting ViewMovie with nineteen MovieItem fields as
 * Intent extras. MovieTabAdapter.onCreateViewHolder creates one instance per holder. At tap time
 * the listener asks the holder for its current adapter position, so a recycled holder opens the
 * item it now shows.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.vallelor.showbook.Activity.ViewMovie;

public class MovieTabClickListener implements View.OnClickListener {
    /**
     * Final fields: the adapter gives context and movies, and the holder gives the position.
     */
    public final MovieTabAdapter adapter;
    public final MovieTabAdapter.MovieTabHolder holder;

    public MovieTabClickListener(MovieTabAdapter adapter, MovieTabAdapter.MovieTabHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Every extra is read from adapter.movies at holder.getAdapterPosition() on each line, so the list must
        // still hold that index when the tap arrives, or get() throws.
        Intent intent=new Intent(adapter.context,ViewMovie.class);
        // getAdapterPosition yields RecyclerView.NO_POSITION (-1) while the holder has no settled
        // position, for example just after a removal.
        intent.putExtra("mid",adapter.movies.get(holder.getAdapterPosition()).movieId);
        intent.putExtra("director",adapter.movies.get(holder.getAdapterPosition()).director);
        intent.putExtra("language",adapter.movies.get(holder.getAdapterPosition()).language);
        // Key names do not all match the fields: category goes under cat, and movieId under mid.
        intent.putExtra("cat",adapter.movies.get(holder.getAdapterPosition()).category);
        intent.putExtra("detail",adapter.movies.get(holder.getAdapterPosition()).detail);
        intent.putExtra("image",adapter.movies.get(holder.getAdapterPosition()).image);
        intent.putExtra("name",adapter.movies.get(holder.getAdapterPosition()).name);
        intent.putExtra("trailer",adapter.movies.get(holder.getAdapterPosition()).trailer);
        intent.putExtra("rating",adapter.movies.get(holder.getAdapterPosition()).rating);
        intent.putExtra("dated",adapter.movies.get(holder.getAdapterPosition()).dated);
        intent.putExtra("cast",adapter.movies.get(holder.getAdapterPosition()).cast);
        intent.putExtra("crew",adapter.movies.get(holder.getAdapterPosition()).crew);
        intent.putExtra("production",adapter.movies.get(holder.getAdapterPosition()).production);
        intent.putExtra("storywriter",adapter.movies.get(holder.getAdapterPosition()).storywriter);
        intent.putExtra("producer",adapter.movies.get(holder.getAdapterPosition()).producer);
        intent.putExtra("music",adapter.movies.get(holder.getAdapterPosition()).music);
        intent.putExtra("cinematography",adapter.movies.get(holder.getAdapterPosition()).cinematography);
        intent.putExtra("editor",adapter.movies.get(holder.getAdapterPosition()).editor);
        intent.putExtra("poster",adapter.movies.get(holder.getAdapterPosition()).poster);

        // The activity is launched from adapter.context; the tapped view v is not used.
        adapter.context.startActivity(intent);

    }
}
