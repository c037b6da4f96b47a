/*
 * Shows the trailer tab as an endlessly scrolling list, one page of trailers per request. onCreate
 * wires the tab buttons to the now-showing and upcoming screens, requests page 1 and attaches a
 * scroll listener that asks for the next page when the last row comes into view while the progress
 * bar is hidden. Each response reaches parseTrailers through addTrailers, which turns the rows
 * into Range items, appends them to mTrailerItems and refreshes the adapter.
 */
package com.vallelor.showbook.Activity;

import app.adapter.VideoAdapter;
import app.callback.TrailerError;
import app.callback.TrailerSuccess;
import app.model.Range;
import app.navbar.NavigationBar;
import app.navbar.SharedLists;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.showbook.showbook.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Trailer extends AppCompatActivity {

    public Button NowShowingbt,Upcomingbt,Trailerbt;
    public RecyclerView mRecyclerView;
    public RecyclerView.LayoutManager mLayoutManager;
    public RecyclerView.Adapter mAdapter;
    public List<Range> mTrailerItems;
    public String baseUrl;
    public RequestQueue requestQueue;
    /**
     * Number of the next page to request; starts at 1 and is raised by loadNextPage after each
     * request is queued.
     */
    public int page=1;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trailer);
        this.getSupportActionBar().hide();
        View relativeLayout = findViewById(R.id.ILbottom);
        new NavigationBar(this,relativeLayout,false,true,false,false,false);
        NowShowingbt = findViewById(R.id.BTnowshowing);
        Upcomingbt = findViewById(R.id.BTupcoming);
        Trailerbt = findViewById(R.id.BTtrailer);

        NowShowingbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Trailer.this, NowShowing.class));
                overridePendingTransition(R.anim.splashin,R.anim.splashout);
                // finish() closes this tab, so switching tabs does not stack screens on the back
                // stack.
                finish();
            }
        });
        Upcomingbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Trailer.this, Upcoming.class));
                overridePendingTransition(R.anim.splashin,R.anim.splashout);
                finish();
            }
        });
        Trailerbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Already on this tab, so the button only shows SharedLists.selectedIndex in a
                // toast and navigates nowhere.
                Toast.makeText(Trailer.this, ""+SharedLists.selectedIndex, Toast.LENGTH_SHORT).show();
            }
        });

        baseUrl = "http://www.app-backend.example/API/admin/mobile_api/trailer.php?page=";

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        progressBar = findViewById(R.id.progressBar1);

        mTrailerItems = new ArrayList<>();
        requestQueue = Volley.newRequestQueue(this);
        // Queued before the adapter is attached; parsing adds rows to the same mTrailerItems list
        // the adapter is given below.
        loadNextPage();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The bar shows while a page is in flight; the next page waits for it.
                if(progressBar.getVisibility() != View.VISIBLE && isLastItemVisible(recyclerView)){
                    loadNextPage();
                }
            }
        });

        mAdapter = new VideoAdapter(mTrailerItems, Trailer.this);
        mRecyclerView.setAdapter(mAdapter);
    }

    public final boolean isLastItemVisible(RecyclerView recyclerView){
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        // No rows yet means there is no end to reach.
        if(totalItemCount ==0){
            return false;
        }
        int lastItemPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // -1 means no row is visible. Example: with 20 rows, this is true only when position 19 is
        // the last one shown.
        return lastItemPosition != -1 && lastItemPosition==totalItemCount-1;
    }

    public final void loadNextPage(){
        progressBar.setVisibility(View.VISIBLE);
        JsonArrayRequest request = new JsonArrayRequest(baseUrl+String.valueOf(page), new TrailerSuccess(Trailer.this),new TrailerError(Trailer.this));
        requestQueue.add(request);
        // Raised after queuing, so the first call asks for page=1 and leaves page at 2 for the
        // next one.
        page++;
    }

    public final void parseTrailers(JSONArray response){
        for(int i =0; i<response.length();i++){
            Range trailer = new Range();

            try {
                JSONObject list = response.getJSONObject(i);
                // start holds the trailer value and end the movie name.
                trailer.start = list.getString("movie_trailer");
                trailer.end = list.getString("movie_name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Added even when a key is missing: the catch only logs, so the row keeps whatever
            // fields were set before the failure.
            mTrailerItems.add(trailer);
        }
        // One full refresh per page rather than per row.
        mAdapter.notifyDataSetChanged();
    }

    public static void addTrailers(Trailer trailer, JSONArray response){
        trailer.parseTrailers(response);
    }
}
