package f.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Stand-in: the searchable spinner dialog under its obfuscated name f.a.a.d (the library is not
 * served). A dialog with a title, a search box over the filtered items, and a close button.
 */
public class d_2 {

    public Activity activity;
    /** Read when the dialog shows, so items added later are listed. */
    public ArrayList<String> items;
    public String title;
    public String closeText;
    /** Cancellable. */
    public boolean i;
    /** Show the keyboard. */
    public boolean j;
    public a_2 e;

    public d_2(Activity activity, ArrayList<String> items, String title, String closeText) {
        this.activity = activity;
        this.items = items;
        this.title = title;
        this.closeText = closeText;
    }

    /** Shows the dialog; picking an item tells e its index in the full list and closes. */
    public void b() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText search = new EditText(activity);
        search.setHint("Search");
        ListView list = new ListView(activity);
        layout.addView(search);
        layout.addView(list);

        // shown.get(row) is the index in items of the row's entry
        final ArrayList<Integer> shown = new ArrayList<>();
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        final Runnable filter = new Runnable() {
            @Override
            public void run() {
                String query = search.getText().toString().toLowerCase();
                shown.clear();
                adapter.clear();
                for (int k = 0; k < items.size(); k++) {
                    if (items.get(k).toLowerCase().contains(query)) {
                        shown.add(k);
                        adapter.add(items.get(k));
                    }
                }
            }
        };
        filter.run();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter.run();
            }
        });

        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton(closeText, null)
                .setCancelable(i)
                .create();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int row, long id) {
                int position = shown.get(row);
                dialog.dismiss();
                if (e != null) {
                    e.a(items.get(position), position);
                }
            }
        });
        dialog.getWindow().setSoftInputMode(j ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
    }
}
