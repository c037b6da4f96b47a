/*
 * Lists show records as cards showing each record's subtitle and URL text, and filters them by a
 * case-insensitive substring match on subtitle. The adapter keeps two lists: items, the caller's
 * list that is displayed and clicked, and allItems, a copy taken once at construction that every
 * filter pass searches. publishResults clears and refills items in place, so the caller's own list
 * changes with each filter. TheaterClickListener reads items, so a tap resolves against the rows
 * currently shown.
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

import app.model.ShowRecord;

public class TheaterAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public List<ShowRecord> items;
    /**
     * A copy made once in the constructor. Records added to the caller's list later are not in it,
     * so the next filter pass drops them.
     */
    public List<ShowRecord> allItems;


    public TheaterAdapter(Context c, List<ShowRecord> o){
        context = c;
        items = o;
        // The copy must be made before any filtering, since publishResults clears items and would
        // otherwise empty the source.
        allItems = new ArrayList<>(items);
        // placeholder and error image options, never used here
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.logoban)
                .error(R.drawable.logoban);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // card_theater's container must be a RelativeLayout for TheaterHolder's cast to succeed.
        View view = LayoutInflater.from(context).inflate(R.layout.card_theater, parent, false);
        TheaterHolder holder = new TheaterHolder(view);
        holder.container.setOnClickListener(new TheaterClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TheaterHolder) holder).theaterView.setText(items.get(position).subtitle);
        ((TheaterHolder) holder).screenView.setText(items.get(position).getUrl());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Returns the same Filter instance on every call, so repeated filtering always starts from
        // allItems.
        return filter ;
    }

    public static class TheaterHolder extends  RecyclerView.ViewHolder{
        public TextView theaterView, screenView;
        public RelativeLayout container;
        public TheaterHolder(View view){
            super(view);
            container = (RelativeLayout) view.findViewById(com.karumi.dexter.R.id.container);
            theaterView = (TextView) view.findViewById(R.id.TVtheater);
            screenView = (TextView) view.findViewById(R.id.TVscreen);
        }
    }

    /**
     * Filter runs performFiltering on a background thread and publishResults on the UI thread.
     * This is why items is only changed in publishResults.
     */
    public Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<ShowRecord> filtered = new ArrayList<>();
            // A null or empty constraint restores every record in its original order.
            if (constraint == null || constraint.length() == 0) {
                filtered.addAll(allItems);
            }
            else {
                // The constraint is lowercased and trimmed, so "  Star " becomes "star" and
                // matches a subtitle like "Starlight Hall". Duplicates in allItems are kept as
                // duplicates.
                String text = constraint.toString().toLowerCase().trim();
                for (ShowRecord s : allItems) {
                    if (s.subtitle.toLowerCase().contains(text))
                        filtered.add(s);
                }
            }
            FilterResults results = new FilterResults();
            results.values = filtered;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The list is changed in place rather than replaced, so the click listener, which
            // reads items, sees the filtered rows.
            items.clear();
            items.addAll((List)results.values);
            // notify the adapter's observers that the data changed
            notifyDataSetChanged();
        }
    };

}
