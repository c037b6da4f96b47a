/*
 * Lists screen and show entries in a RecyclerView, using MovieDetails records whose fields carry
 * theater data. As ViewMovieSuccess fills them, duration holds the theater name, director the
 * screen name, genre the shows and rating the screen detail. The live list `movies` is filtered in
 * place against the copy `allMovies`, which is taken at construction. Taps on a row's container go
 * to MovieScreenClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.showbook.showbook.R;

import java.util.ArrayList;
import java.util.List;

import app.model.MovieDetails;

public class MovieScreenAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public List<MovieDetails> movies;
    /**
     * The only full set once filtering starts, since publishResults clears the live list.
     */
    public List<MovieDetails> allMovies;


    public static class MovieScreenViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public TextView theater,screen,show,screenDetail;



        public MovieScreenViewHolder(View itemView) {
            super(itemView);
            this.container = (RelativeLayout) itemView.findViewById(R.id.container);
            this.theater = (TextView) itemView.findViewById(R.id.TVtheater);
            this.screen = (TextView) itemView.findViewById(R.id.TVscreen);
            this.screenDetail = (TextView) itemView.findViewById(R.id.TVscreendetail);
            this.show = (TextView) itemView.findViewById(R.id.TVshow);

        }
    }

    public MovieScreenAdapter(Context context, List<MovieDetails> movies) {
        this.context = context;
        this.movies = movies;
        // Copied before any filtering, so an empty query can still restore every entry after
        // publishResults has cleared `movies`.
        this.allMovies = new ArrayList(this.movies);

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.logoban)
                .error(R.drawable.logoban);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MovieScreenViewHolder movieViewHolder = (MovieScreenViewHolder) holder;
        MovieDetails movie = movies.get(position);

        // Each view shows a reused field: the theater name comes from duration and the screen name
        // from director.
        movieViewHolder.theater.setText(movie.duration);
        movieViewHolder.screen.setText(movie.director);
        // The concatenation turns a null genre into the text "null" instead of passing null to
        // setText.
        movieViewHolder.show.setText(""+ movie.genre);
        movieViewHolder.screenDetail.setText(movie.rating);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.card_movie_screen, parent, false);
        final MovieScreenViewHolder viewHolder = new MovieScreenViewHolder(view);
        viewHolder.container.setOnClickListener(new MovieScreenClickListener(MovieScreenAdapter.this,viewHolder));
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return this.movies.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<MovieDetails> filteredList = new ArrayList<>();

            // A null or empty query restores every entry.
            if(constraint == null || constraint.length() == 0){
                filteredList.addAll(allMovies);
            }
            else{
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (MovieDetails item: allMovies) {
                    // This is a case-insensitive substring match on the theater name held in
                    // duration, so "plex" keeps both "Cineplex One" and "Plex Hall". Every record
                    // needs a non-null duration here.
                    if(item.duration.toLowerCase().contains(filterPattern)){
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Refills the same list object so that the click listener's positions line up with the
            // filtered rows.
            movies.clear();
            movies.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };


}
