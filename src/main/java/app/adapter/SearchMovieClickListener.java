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
        // Reads movies, the list shown, at holder.c(), so a filtered list opens the movie tapped.
        Log.e("storywriter", "" + adapter.movies.get(holder.c()).storywriter);
        Log.e("producer", "" + adapter.movies.get(holder.c()).producer);
        // Extra keys match the other movie listeners so ViewMovie reads all of them the same way.
        Intent intent=new Intent(adapter.context,ViewMovie.class);
        intent.putExtra("mid",adapter.movies.get(holder.c()).movieId);
        intent.putExtra("director",adapter.movies.get(holder.c()).director);
        intent.putExtra("language",adapter.movies.get(holder.c()).language);
        intent.putExtra("cat",adapter.movies.get(holder.c()).category);
        intent.putExtra("detail",adapter.movies.get(holder.c()).detail);
        intent.putExtra("image",adapter.movies.get(holder.c()).image);
        intent.putExtra("name",adapter.movies.get(holder.c()).name);
        intent.putExtra("trailer",adapter.movies.get(holder.c()).trailer);
        intent.putExtra("rating",adapter.movies.get(holder.c()).rating);
        intent.putExtra("dated",adapter.movies.get(holder.c()).dated);
        intent.putExtra("cast",adapter.movies.get(holder.c()).cast);
        intent.putExtra("crew",adapter.movies.get(holder.c()).crew);
        intent.putExtra("production",adapter.movies.get(holder.c()).production);
        intent.putExtra("storywriter",adapter.movies.get(holder.c()).storywriter);
        intent.putExtra("producer",adapter.movies.get(holder.c()).producer);
        intent.putExtra("music",adapter.movies.get(holder.c()).music);
        intent.putExtra("cinematography",adapter.movies.get(holder.c()).cinematography);
        intent.putExtra("editor",adapter.movies.get(holder.c()).editor);
        intent.putExtra("poster",adapter.movies.get(holder.c()).poster);

        adapter.context.startActivity(intent);

    }
}
