package app.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.vallelor.showbook.Activity.ViewMovie;

/**
 * Opens ViewMovie for a tapped search result; two fields are logged at error level before the
 * intent is built.
 */
public class SearchMovieClickListener implements View.OnClickListener {
    public final SearchMovieAdapter adapter;
    public final SearchMovieAdapter.SearchMovieHolder holder;

    public SearchMovieClickListener(SearchMovieAdapter adapter, SearchMovieAdapter.SearchMovieHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Reads allMovies, the unfiltered copy, at holder.c(), which indexes the filtered movies
        // list; after a filter narrows the list, a tap can open a different movie than the one
        // shown.
        Log.e("storywriter", "" + adapter.allMovies.get(holder.c()).storywriter);
        Log.e("producer", "" + adapter.allMovies.get(holder.c()).producer);
        // Extra keys match the other movie listeners so ViewMovie reads all of them the same way.
        Intent intent=new Intent(adapter.context,ViewMovie.class);
        intent.putExtra("mid",adapter.allMovies.get(holder.c()).movieId);
        intent.putExtra("director",adapter.allMovies.get(holder.c()).director);
        intent.putExtra("language",adapter.allMovies.get(holder.c()).language);
        intent.putExtra("cat",adapter.allMovies.get(holder.c()).category);
        intent.putExtra("detail",adapter.allMovies.get(holder.c()).detail);
        intent.putExtra("image",adapter.allMovies.get(holder.c()).image);
        intent.putExtra("name",adapter.allMovies.get(holder.c()).name);
        intent.putExtra("trailer",adapter.allMovies.get(holder.c()).trailer);
        intent.putExtra("rating",adapter.allMovies.get(holder.c()).rating);
        intent.putExtra("dated",adapter.allMovies.get(holder.c()).dated);
        intent.putExtra("cast",adapter.allMovies.get(holder.c()).cast);
        intent.putExtra("crew",adapter.allMovies.get(holder.c()).crew);
        intent.putExtra("production",adapter.allMovies.get(holder.c()).production);
        intent.putExtra("storywriter",adapter.allMovies.get(holder.c()).storywriter);
        intent.putExtra("producer",adapter.allMovies.get(holder.c()).producer);
        intent.putExtra("music",adapter.allMovies.get(holder.c()).music);
        intent.putExtra("cinematography",adapter.allMovies.get(holder.c()).cinematography);
        intent.putExtra("editor",adapter.allMovies.get(holder.c()).editor);
        intent.putExtra("poster",adapter.allMovies.get(holder.c()).poster);

        adapter.context.startActivity(intent);

    }
}
