/*
 * Shows movie tab items as cards with movie name, date text, batch, a labelled director line and a
 * Glide-loaded poster. Each holder gets a MovieTabClickListener2 when it is created. That listener
 * reads this adapter's items and context when tapped, so the same list drives both binding and
 * navigation. The layout is inflated with the parent's context, while image loading and the
 * listener use the context passed to the constructor.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.showbook.showbook.R;

import java.util.List;

import app.model.MovieTabItem;

public class MovieTabAdapter2 extends RecyclerView.Adapter {

    public List<MovieTabItem> items;
    public Context context;

    /**
     * Takes the list first and the context second, the reverse of MovieAdapter2. The list is kept
     * by reference, not copied.
     */
    public MovieTabAdapter2(List<MovieTabItem> o, Context c){
        items = o;
        context = c;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent's context applies the RecyclerView's theme to the card. The
        // stored context is only used for Glide and for starting the detail screen.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_movie_tab, parent, false);
        MovieTabHolder movieTabHolder= new MovieTabHolder(view);
        movieTabHolder.container.setOnClickListener(new MovieTabClickListener2(this, movieTabHolder));
        return movieTabHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is fetched once and reused for every view. The director text gets a prefix, so
        // a name N shows as "Director : N". The options are rebuilt on each bind, and a failed
        // load falls back to the logo drawable.
        MovieTabItem item = items.get(position);
        ((MovieTabHolder) holder).movieView.setText(item.getMovieName());
        ((MovieTabHolder) holder).datedView.setText(item.getDateText());
        ((MovieTabHolder) holder).batchView.setText(item.getBatch());
        ((MovieTabHolder) holder).directorView.setText("Director : " + item.getDirectorName());
        // placeholder and error image options
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.logoban)
                .error(R.drawable.logoban);
        // load the poster into the image view
        Glide.with(context).load("http://www.movie-portal.example/API/mec/" + item.getImagePath()).apply(options).into(((MovieTabHolder) holder).thumbnail);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     * MovieTabClickListener2 refers to it as MovieTabAdapter2.MovieTabHolder.
     */
    public class MovieTabHolder extends RecyclerView.ViewHolder{
        public TextView movieView, batchView, datedView, directorView;
        public ImageView thumbnail;
        public RelativeLayout container;
        public MovieTabHolder(View view){
            super(view);
            // card_movie_tab's container must be a RelativeLayout, or this cast throws when the
            // holder is created.
            container = (RelativeLayout) view.findViewById(com.karumi.dexter.R.id.container);
            movieView = (TextView) view.findViewById(R.id.TVmovie);
            batchView = (TextView) view.findViewById(R.id.TVbatch);
            datedView = (TextView) view.findViewById(R.id.TVdated);
            directorView = (TextView) view.findViewById(R.id.TVdirector);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        }
    }

}
