/*
 * Shows a filterable list of city names in a RecyclerView, one card per city, and sends taps on a
 * card's container to CityClickListener. The constructor keeps the caller's list as the live list
 * `cities` and copies it into `allCities`. Each filter pass reads that copy and rewrites the live
 * list in place, so the caller's list object changes as well. The dialog, button and enabled flag
 * are only held here so the click listener can use them once a city is picked.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.showbook.showbook.R;

import java.util.ArrayList;
import java.util.List;

import app.model.ImageItem;

public class CityAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public List<ImageItem> cities;
    /**
     * Copy taken once at construction and read by every filter pass, so items the caller adds to
     * its list afterwards never appear in filter results.
     */
    public List<ImageItem> allCities;
    public Dialog dialog;
    public Button button;
    /**
     * Auto-unboxed by CityClickListener, so it must not be null when a city is tapped.
     */
    public Boolean enabled;


    public static class CityViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView name;

        public CityViewHolder(View itemView) {
            super(itemView);
            this.container = (LinearLayout) itemView.findViewById(R.id.container);
            this.name = (TextView) itemView.findViewById(R.id.TVtheater);
        }
    }

    public CityAdapter(Context context, List<ImageItem> cities, Dialog dialog, Button button, Boolean enabled) {
        this.context = context;
        this.cities = cities;
        this.dialog = dialog;
        this.button = button;
        this.enabled = enabled;
        // The copy must be made before any filtering, because publishResults clears `cities`;
        // without it the full list would be lost after the first query.
        this.allCities = new ArrayList(this.cities);

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.logoban)
                .error(R.drawable.logoban);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CityViewHolder cityViewHolder = (CityViewHolder) holder;
        // The position indexes the live list, which may be a filtered subset of allCities.
        ImageItem city = cities.get(position);
        cityViewHolder.name.setText(city.name);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.card_city, parent, false);
        final CityViewHolder viewHolder = new CityViewHolder(view);
        viewHolder.container.setOnClickListener(new CityClickListener(CityAdapter.this,viewHolder));
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return this.cities.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<ImageItem> filteredList = new ArrayList<>();
            // A null or empty query restores every city from the copy.
            if(constraint == null || constraint.length() == 0){
                filteredList.addAll(allCities);
            }
            else{
                // Matching is a case-insensitive prefix test on the trimmed query: "lo" keeps
                // "London" but not "Colombo", which only contains it.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (ImageItem item: allCities) {
                    if(item.name.toLowerCase().startsWith(filterPattern)){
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
            // Clears and refills the same list object rather than swapping it, so
            // CityClickListener, which reads adapter.cities, indexes the filtered rows the user
            // sees.
            cities.clear();
            cities.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };


}
