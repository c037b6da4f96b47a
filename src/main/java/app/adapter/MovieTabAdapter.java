/*
 * Renders MovieItem entries as card_movie_tab rows with a name, a "Director : " line, a date, a
 * batch and a Glide thumbnail. onCreateViewHolder builds one MovieTabHolder per inflated row and
 * attaches a MovieTabClickListener, which reads this adapter's movies and context when tapped.
 * onBindViewHolder fills the views for the requested position. Both getItemCount and the listener
 * read the same caller-owned list.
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

import app.model.MovieItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.showbook.showbook.R;

import java.util.List;

public class MovieTabAdapter extends RecyclerView.Adapter<MovieTabAdapter.MovieTabHolder>{
    public Context context;
    /**
     * The caller's list is kept by reference; changes show on screen only after the adapter is
     * notified.
     */
    public List<MovieItem> movies;

    public MovieTabAdapter(List<MovieItem> movies, Context context) {
        this.movies = movies;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public void onBindViewHolder(MovieTabHolder holder, int position) {
        // The item is fetched once and reused for every view in this bind.
        MovieItem movie = movies.get(position);
        holder.title.setText(movie.getName());
        holder.director.setText("Director : " + movie.getDirector());
        holder.dated.setText(movie.getDated());
        holder.batch.setText(movie.getBatch());
        // Options are rebuilt on every bind: center-crop, with logoban as the placeholder and
        // error image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.logoban)
                .error(R.drawable.logoban);
        // The URL is a fixed server base with the item's image value appended, so image is used as
        // a path under that base.
        Glide.with(context).load("http://www.cinema-app.example/API/mec/" + movie.getImage())
                .apply(options)
                .into(holder.thumbnail);
    }


    @Override
    public MovieTabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, leaving attachment to
        // RecyclerView.
        View itemView = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.card_movie_tab, parent, false);
        MovieTabHolder movieHolder = new MovieTabHolder(itemView);
        movieHolder.container.setOnClickListener(new MovieTabClickListener(this,movieHolder));
        return movieHolder;
    }


    /**
     * Looks up the container, text views and thumbnail once per row, so later binds avoid repeated
     * findViewById calls.
     */
    public class MovieTabHolder extends RecyclerView.ViewHolder{
        public TextView title,dated,batch,director;
        public ImageView thumbnail;
        public RelativeLayout container;
        public MovieTabHolder(View view) {
            super(view);
            container=(RelativeLayout)view.findViewById(R.id.container);
            title = (TextView) view.findViewById(R.id.TVmovie);
            batch = (TextView)view.findViewById(R.id.TVbatch);
            dated=(TextView)view.findViewById(R.id.TVdated);
            director = (TextView)view.findViewById(R.id.TVdirector);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        }
    }
}
