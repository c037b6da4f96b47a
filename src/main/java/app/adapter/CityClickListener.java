/*
 * Handles a tap on a city row. It saves the chosen city's name and numeric id through AppSettings,
 * closes the adapter's dialog and shows the name on its button. When the adapter was built with
 * enabled set, it then restarts the current activity by launching its class again and finishing
 * this instance.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import a.g.a.a.c.l.AppSettings;

public class CityClickListener implements View.OnClickListener {
    public final CityAdapter adapter;
    public final CityAdapter.CityViewHolder holder;

    public CityClickListener(CityAdapter adapter, CityAdapter.CityViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        AppSettings.put(adapter.context,"city_name",adapter.cities.get(holder.getAdapterPosition()).name);
        // The item's url field must hold a decimal integer, or parseInt throws before the dialog
        // is dismissed.
        AppSettings.put(adapter.context,"city_id",Integer.parseInt(adapter.cities.get(holder.getAdapterPosition()).url));
        adapter.dialog.dismiss();
        adapter.button.setText(""+adapter.cities.get(holder.getAdapterPosition()).name);
        if(adapter.enabled){
            // Requires the adapter's context to be an Activity, both for the restart and for the
            // cast on the next line.
            adapter.context.startActivity(new Intent(adapter.context,adapter.context.getClass()));
            ((Activity)adapter.context).finish();
        }


    }
}
