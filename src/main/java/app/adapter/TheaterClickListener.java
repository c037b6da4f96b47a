/*
 * Opens the ViewTheater screen for a tapped row and sends the record's subtitle as "name", url as
 * "detail" and title as "tid".
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.vallelor.showbook.Activity.ViewTheater;

public class TheaterClickListener implements View.OnClickListener {
    public final TheaterAdapter adapter;
    public final TheaterAdapter.TheaterHolder holder;
    public TheaterClickListener(TheaterAdapter adapter, TheaterAdapter.TheaterHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        // The row is looked up in the adapter's items, which may be filtered. The holder's
        // position therefore matches what is on screen.
        Intent intent = new Intent(adapter.context, ViewTheater.class);
        // A holder without a position gives NO_POSITION (-1), and items.get(-1) throws
        // IndexOutOfBoundsException.
        intent.putExtra("name", adapter.items.get(holder.getAdapterPosition()).subtitle);
        intent.putExtra("detail", adapter.items.get(holder.getAdapterPosition()).url);
        intent.putExtra("tid", adapter.items.get(holder.getAdapterPosition()).title);
        adapter.context.startActivity(intent);
    }
}
