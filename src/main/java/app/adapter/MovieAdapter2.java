/*
 * Shows movie items as cards, each with a title, a batch text and a poster that Glide loads from a
 * fixed base address plus the item's image path. onCreateViewHolder inflates a card and gives its
 * container a MovieClickListener2 once per holder. That listener reads this adapter's public
 * context and items at click time, so it always sees the list as it is now. The list passed in is
 * kept by reference, and the caller must notify the adapter after changing it.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.showbook.showbook.R;

import java.util.Calendar;
import java.util.List;

import app.model.MovieItem3;

public class MovieAdapter2 extends RecyclerView.Adapter{
    public RequestOptions requestOptions;
    public Context context;
    /**
     * Kept by reference, not copied. getItemCount, each bind and the click listener all read it
     * directly, so it must not be null.
     */
    public List<MovieItem3> items;
    public Calendar calendar = Calendar.getInstance();

    public MovieAdapter2(Context c, List<MovieItem3> items){
        calendar.get(Calendar.YEAR);
        context = c;
        this.items = items;
        // placeholder and error image options
        requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.logoban)
                .error(R.drawable.logoban);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.card_movie, parent, false);
        MovieHolder holder = new MovieHolder(view);
        // Bound once per holder rather than on every bind, because the listener looks the row up
        // from the holder's current position when tapped, so a recycled holder still opens the
        // right movie.
        holder.container.setOnClickListener(new MovieClickListener2(this, holder));
        return holder;
    }

    /**
     * The casts hold because onCreateViewHolder only creates MovieHolder. The poster uses the
     * constructor's requestOptions, so a slow or failed load shows the logo drawable,
     * center-cropped.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        ((MovieHolder) holder).nameView.setText(items.get(position).getTitle());
        ((MovieHolder) holder).batchView.setText(items.get(position).getBatch());
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.logoban)
                .error(R.drawable.logoban);
        // load the poster into the image view
        Glide.with(context).load("http://www.movie-portal.example/API/mec/" + items.get(position).getImagePath()).apply(requestOptions).into(((MovieHolder) holder).thumbnail);
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    public static class MovieHolder extends RecyclerView.ViewHolder{
        public TextView nameView, batchView;
        public ImageView thumbnail;
        public LinearLayout container;
        public MovieHolder(View view){
            super(view);
            // card_movie's container view must be a LinearLayout, or this cast throws
            // ClassCastException when the holder is built.
            container = (LinearLayout) view.findViewById(com.karumi.dexter.R.id.container);
            nameView = (TextView) view.findViewById(R.id.name);
            batchView = (TextView) view.findViewById(R.id.TVbatch);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        }
    }
}
