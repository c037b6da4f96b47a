/*
 * Shows SearchMovieItem entries as card_theater_movie rows with name, screen, show, show detail
 * and poster, and narrows them by a name search through Filterable. The constructor copies the
 * caller's list into allMovies as the full set. The filter always searches allMovies and then
 * rewrites the caller's movies list in place. getItemCount, onBindViewHolder and
 * SearchMovieClickListener all read that movies list. Each holder gets one
 * SearchMovieClickListener in onCreateViewHolder.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.SearchMovieItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.showbook.showbook.R;

import java.util.ArrayList;
import java.util.List;

public class SearchMovieAdapter extends RecyclerView.Adapter<SearchMovieAdapter.SearchMovieHolder> implements Filterable {
    public Context context;
    /**
     * The displayed list is the same object the caller passed. publishResults clears and refills
     * it, so the caller's list changes too.
     */
    public List<SearchMovieItem> movies;
    public RequestOptions options;
    /**
     * A snapshot taken in the constructor. Items added to movies outside the filter are not in it,
     * so they drop out after the next filter run.
     */
    public List<SearchMovieItem> allMovies;

    public SearchMovieAdapter(Context context, List<SearchMovieItem> movies) {
        this.context = context;
        this.movies = movies;
        allMovies = new ArrayList<>(this.movies);
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.logoban)
                .error(R.drawable.logoban);
    }


    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public void onBindViewHolder(SearchMovieHolder holder, int position) {
        SearchMovieItem movie = movies.get(position);
        holder.title.setText(movie.name);
        holder.screen.setText(movie.screen);
        // Concatenating with "" turns show into a String for setText, whatever its type.
        holder.show.setText("" + movie.show);
        holder.detail.setText(movie.showDetail);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.logoban)
                .error(R.drawable.logoban);
        // The poster load applies the shared options field built in the constructor.
        Glide.with(context).load("http://www.cinema-app.example/API/mec/" + movie.getImage())
                .apply(this.options)
                .into(holder.thumbnail);
    }

    @Override
    public SearchMovieHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).
                inflate(R.layout.card_theater_movie, parent, false);
        SearchMovieHolder movieHolder = new SearchMovieHolder(itemView);
        movieHolder.container.setOnClickListener(new SearchMovieClickListener(this, movieHolder));
        return movieHolder;
    }

    @Override
    public Filter getFilter() {
        // Returns the single filter field, so every caller shares one Filter instance.
        return filter;
    }

    public Filter filter = new Filter() {

        // Keeps the movies whose name contains the query, ignoring case
        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            List<SearchMovieItem> filteredList = new ArrayList<>();
            // A null or empty query restores every movie from allMovies.
            if (charSequence == null || charSequence.length() == 0) {
                filteredList.addAll(allMovies);
            } else {
                // The query is lowercased and trimmed, while names are only lowercased. For
                // example, " Bat" becomes "bat" and matches a name "Combat".
                String filterPattern = charSequence.toString().toLowerCase().trim();
                for (SearchMovieItem item : allMovies) {
                    // Uses default-locale toLowerCase on both sides; item.name must be non-null
                    // here.
                    if (item.name.toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            // count is left unset, because publishResults reads only values.
            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        // Filter runs this on the main thread after performFiltering, which runs on a worker
        // thread; movies is changed only here.
        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Clears and refills in place rather than reassigning, so the caller's list and the
            // click listener both see the filtered rows.
            movies.clear();
            movies.addAll((List<SearchMovieItem>) filterResults.values);
            // tells the adapter's observers that the data changed
            notifyDataSetChanged();

        }
    };

    /**
     * A static nested holder, so it holds no reference to the adapter.
     */
    public static class SearchMovieHolder extends RecyclerView.ViewHolder {
        public TextView title, screen, show, detail;
        public ImageView thumbnail;
        public RelativeLayout container;

        public SearchMovieHolder(View view) {
            super(view);
            container = (RelativeLayout) view.findViewById(R.id.container);
            title = (TextView) view.findViewById(R.id.TVmovie);
            screen = (TextView) view.findViewById(R.id.TVscreen);
            detail = (TextView) view.findViewById(R.id.TVdetail);
            show = (TextView) view.findViewById(R.id.TVshow);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        }
    }
}
