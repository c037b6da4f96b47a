/*
 * Lists the theaters of the saved city and lets the user narrow them by name or switch city.
 * onCreate reads the saved city id, labels the city button, wires the search box and the city
 * dialog, then shows the progress bar and requests the theater list for that city. The response
 * callbacks fill theaterList through getTheaterList and call setupTheaterList, which creates the
 * adapter the search box filters; until then typed text is ignored. The city dialog is rebuilt on
 * each tap from the shared city titles and ids.
 */
package com.vallelor.showbook.Activity;

import a.g.a.a.c.l.AppSettings;
import app.adapter.CityAdapter;
import app.adapter.TheaterAdapter;
import app.callback.TheaterError;
import app.callback.TheaterSuccess;
import app.model.ImageItem;
import app.model.ShowRecord;
import app.navbar.NavigationBar;
import app.navbar.SharedLists;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.showbook.showbook.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Theaters of the saved city, searchable by name; the city button picks another city and restarts.
 */
public class Theater extends AppCompatActivity {

    public RecyclerView theaterRecycler;
    public TheaterAdapter theaterAdapter;
    /**
     * Returned as is by getTheaterList, so rows added through that accessor land in this list.
     */
    public List<ShowRecord> theaterList = new ArrayList<>();
    public RequestQueue requestQueue;
    public String cityId;
    public ProgressBar progressBar;
    public EditText searchEdit;
    public Button cityButton;

    public Dialog cityDialog;
    public CityAdapter cityAdapter;
    public RecyclerView cityRecycler;
    public List<ImageItem> cityItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theater);
        getSupportActionBar().hide();
        new NavigationBar(this, findViewById(R.id.ILbottom), false, false, true, false, false);

        // city_id is read with getInt, so it must be stored as an int; with none saved the request
        // goes out with cid=0.
        cityId = String.valueOf(getSharedPreferences("myappdata", MODE_PRIVATE).getInt("city_id", 0));

        theaterRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        theaterRecycler.setLayoutManager(new LinearLayoutManager(Theater.this));
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        searchEdit = (EditText) findViewById(R.id.ETsearch);
        cityButton = (Button) findViewById(R.id.BTcity);

        // AppSettings returns "0" for an unset key, so a missing city name shows the generic label
        // instead of "0".
        if (AppSettings.get(this, "city_name").equals("0")) {
            cityButton.setText("City");
        } else {
            cityButton.setText(AppSettings.get(this, "city_name"));
        }

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists once the theaters have loaded.
                if (theaterAdapter != null) {
                    theaterAdapter.filter.filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //open city dialog, as the dashboard does; a pick restarts this screen
        cityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText searchBox;

                cityDialog = new Dialog(Theater.this);
                cityDialog.setContentView(R.layout.pop_city_search);
                // Cleared first so reopening the dialog does not append the cities a second time.
                cityItems.clear();

                // Titles and ids are paired by index, so SharedLists.ids needs at least as many
                // entries as titles; the id goes into url as a string, e.g. id 7 becomes "7".
                for (int i = 0; i < SharedLists.titles.size(); i++) {
                    ImageItem city = new ImageItem();
                    city.name = SharedLists.titles.get(i);
                    city.url = String.valueOf(SharedLists.ids.get(i));
                    cityItems.add(city);
                }

                searchBox = (EditText) cityDialog.findViewById(R.id.searchBox);
                cityRecycler = (RecyclerView) cityDialog.findViewById(R.id.recyclerView);
                cityAdapter = new CityAdapter(Theater.this, cityItems, cityDialog, cityButton, true);
                cityRecycler.setLayoutManager(new LinearLayoutManager(Theater.this));
                cityRecycler.setAdapter(cityAdapter);

                TextView closeText = (TextView) cityDialog.findViewById(R.id.close);
                closeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cityDialog.dismiss();
                    }
                });

                searchBox.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Filters the dialog's city list as the user types; cityAdapter is created
                        // above, before this watcher can fire.
                        cityAdapter.filter.filter(s);
                    }
                });

                Window window = cityDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                // Full-screen window with a transparent background, so only the layout's own
                // drawing shows around the content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                cityDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                cityDialog.show();
            }
        });

        // Shown before the request is queued; the list stays empty until the response is parsed.
        progressBar.setVisibility(View.VISIBLE);
        requestQueue = Volley.newRequestQueue(this);
        // cityId is appended as is, e.g. a saved id of 12 gives theater-list.php?cid=12.
        requestQueue.add(new JsonArrayRequest("http://www.app-backend.example/API/admin/mobile_api/theater-list.php?cid=" + cityId,
                new TheaterSuccess(this), new TheaterError(this)));
    }

    /**
     * Returns the field itself, so anything added through the result changes theaterList.
     */
    public static List<ShowRecord> getTheaterList(Theater theater) {
        return theater.theaterList;
    }

    // Built after the rows are parsed, so the adapter's filter snapshot holds them.
    public void setupTheaterList(List<ShowRecord> list) {
        theaterAdapter = new TheaterAdapter(this, list);
        theaterRecycler.setAdapter(theaterAdapter);
    }
}
