/*
 * Shows MovieListItem entries as card_movie_tab rows with name, batch, date, a director line and a
 * Glide-loaded thumbnail. onCreateViewHolder inflates the row from the parent's context, builds a
 * MovieListHolder and wires one MovieListClickListener per holder. onBindViewHolder then fills
 * that holder for whichever position RecyclerView asks for. The movies list is held by reference
 * and read by both getItemCount and the click listener, so both see a caller's changes at once.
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

import app.model.MovieListItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.showbook.showbook.R;

import java.util.List;

public class MovieListAdapter extends RecyclerView.Adapter<MovieListAdapter.MovieListHolder> {

    public Context context;
    /**
     * This is the same list object the caller passed in; no copy is made.
     */
    public List<MovieListItem> movies;

    public MovieListAdapter(List<MovieListItem> movies, Context context) {
        this.movies = movies;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public void onBindViewHolder(MovieListHolder holder, int position) {
        MovieListItem movie = movies.get(position);
        holder.title.setText(movie.getName());
        holder.batch.setText(movie.getBatch());
        holder.dated.setText(movie.getDated());
        // Prefixes the label: a director value "D" shows as "Director : D".
        holder.director.setText("Director : " + movie.getDirector());

        // A fresh options object is built on every bind: center-crop, with logoban shown while
        // loading and when the load fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.logoban)
                .error(R.drawable.logoban);
        Glide.with(context).load("http://www.cinema-app.example/API/mec/" + movie.getImage())
                .apply(options)
                .into(holder.thumbnail);
    }


    @Override
    public MovieListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.card_movie_tab, parent, false);
        MovieListHolder movieHolder = new MovieListHolder(itemView);
        movieHolder.container.setOnClickListener(new MovieListClickListener(this, movieHolder));
        return movieHolder;
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class MovieListHolder extends RecyclerView.ViewHolder {
        public TextView title, dated, batch, director;
        public ImageView thumbnail;
        public RelativeLayout container;

        public MovieListHolder(View view) {
            super(view);
            // The root is cast to RelativeLayout, so a container id on another view type would
            // throw ClassCastException here.
            container = (RelativeLayout) view.findViewById(R.id.container);
            title = (TextView) view.findViewById(R.id.TVmovie);
            batch = (TextView) view.findViewById(R.id.TVbatch);
            dated = (TextView) view.findViewById(R.id.TVdated);
            director = (TextView) view.findViewById(R.id.TVdirector);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        }
    }
}
