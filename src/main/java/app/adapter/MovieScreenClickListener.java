/*
 * Opens ViewTheater for a tapped screen row and passes three extras. "name" is the theater name
 * kept in duration, "detail" is the synopsis, and "tid" is the name field, which ViewMovieSuccess
 * fills from t_id.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.vallelor.showbook.Activity.ViewTheater;

public class MovieScreenClickListener implements View.OnClickListener {
    public final MovieScreenAdapter adapter;
    public final MovieScreenAdapter.MovieScreenViewHolder holder;

    public MovieScreenClickListener(MovieScreenAdapter adapter, MovieScreenAdapter.MovieScreenViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The holder's position is read when the click happens, so it indexes the live, possibly
        // filtered list.
        Intent intent=new Intent(adapter.context, ViewTheater.class);
        intent.putExtra("name",adapter.movies.get(holder.getAdapterPosition()).duration);
        intent.putExtra("detail",adapter.movies.get(holder.getAdapterPosition()).synopsis);
        intent.putExtra("tid",adapter.movies.get(holder.getAdapterPosition()).name);
        adapter.context.startActivity(intent);
    }
}
