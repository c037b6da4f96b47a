/*
 * Binds a list of MovieItem2 entries to card_movie rows in a RecyclerView, showing name and batch
 * text and a poster fetched with Glide. onCreateViewHolder inflates a row, wraps it in a
 * MovieHolder and attaches one MovieClickListener per holder. That listener later reads this
 * adapter's context and movies to open the detail screen. onBindViewHolder only fills views for a
 * position, so a recycled holder keeps its listener. The movies list is shared by reference and
 * getItemCount reads its size, so a caller that changes it must notify the adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MovieItem2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.showbook.showbook.R;

import java.util.Calendar;
import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieHolder> {
    public Context context;
    /**
     * Held by reference, not copied; MovieClickListener indexes into this same list at tap time.
     */
    public List<MovieItem2> movies;
    /**
     * Built once in the constructor and applied to every poster load: center-crop, with logoban
     * shown while loading and on error.
     */
    public RequestOptions placeholderOptions;
    public Calendar calendar = Calendar.getInstance();

    public MovieAdapter(Context context, List<MovieItem2> movies) {
        calendar.get(Calendar.YEAR);
        this.context = context;
        this.movies = movies;
        placeholderOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.logoban)
                .error(R.drawable.logoban);

    }


    @Override
    public MovieAdapter.MovieHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context; attachToRoot is false because RecyclerView
        // adds the row itself.
        View itemView = LayoutInflater.from(context).
                inflate(R.layout.card_movie, parent, false);
        MovieHolder movieHolder = new MovieHolder(itemView);
        // The listener keeps the holder rather than a position, so it resolves the row when the
        // tap happens.
        movieHolder.container.setOnClickListener(new MovieClickListener(this, movieHolder));
        return movieHolder;

    }

    @Override
    public void onBindViewHolder(MovieAdapter.MovieHolder holder, int position) {
        holder.title.setText(movies.get(position).getName());
        holder.batch.setText(movies.get(position).getBatch());

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.logoban)
                .error(R.drawable.logoban);
        // The image path is the item's image value appended to a fixed server base, loaded with
        // the shared placeholderOptions.
        Glide.with(context).load("http://www.cinema-app.example/API/mec/" + movies.get(position).getImage())
                .apply(placeholderOptions)
                .into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * Static nested holder that looks up the row's container, text views and thumbnail once, so
     * each bind avoids repeated findViewById calls.
     */
    public static class MovieHolder extends RecyclerView.ViewHolder {
        public TextView title, batch;
        public ImageView thumbnail;
        public LinearLayout container;

        public MovieHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.container);
            title = (TextView) view.findViewById(R.id.name);
            batch = (TextView) view.findViewById(R.id.TVbatch);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);

        }


    }
}
