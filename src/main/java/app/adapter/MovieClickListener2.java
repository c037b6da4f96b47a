package app.adapter;

import android.content.Intent;
import android.view.View;

import com.vallelor.showbook.Activity.ViewMovie;

/**
 * Opens the movie detail screen with every field of the clicked row passed as extras. The row
 * comes from the holder's position at click time.
 */
public class MovieClickListener2 implements View.OnClickListener {
    public final MovieAdapter2 adapter;
    public final MovieAdapter2.MovieHolder holder;
    public MovieClickListener2(MovieAdapter2 adapter, MovieAdapter2.MovieHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onClick(View view){
        Intent intent = new Intent(adapter.context, ViewMovie.class);
        // These keys are the contract with ViewMovie. "cat" carries category and "dated" carries
        // dated. Every key has to match what the receiver reads.
        intent.putExtra("mid", adapter.items.get(holder.c()).movieId);
        intent.putExtra("director", adapter.items.get(holder.c()).director);
        intent.putExtra("language", adapter.items.get(holder.c()).language);
        intent.putExtra("cat", adapter.items.get(holder.c()).category);
        intent.putExtra("detail", adapter.items.get(holder.c()).detail);
        intent.putExtra("image", adapter.items.get(holder.c()).image);
        intent.putExtra("name", adapter.items.get(holder.c()).name);
        intent.putExtra("trailer", adapter.items.get(holder.c()).trailer);
        intent.putExtra("rating", adapter.items.get(holder.c()).rating);
        intent.putExtra("dated", adapter.items.get(holder.c()).dated);
        intent.putExtra("cast", adapter.items.get(holder.c()).cast);
        intent.putExtra("crew", adapter.items.get(holder.c()).crew);
        intent.putExtra("production", adapter.items.get(holder.c()).production);
        intent.putExtra("storywriter", adapter.items.get(holder.c()).storywriter);
        intent.putExtra("producer", adapter.items.get(holder.c()).producer);
        intent.putExtra("music", adapter.items.get(holder.c()).music);
        intent.putExtra("cinematography", adapter.items.get(holder.c()).cinematography);
        intent.putExtra("editor", adapter.items.get(holder.c()).editor);
        intent.putExtra("poster", adapter.items.get(holder.c()).poster);
        adapter.context.startActivity(intent);
    }
}
