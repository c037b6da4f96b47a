/*
 * Shows the now-showing movie list with endless scrolling, plus tab buttons for the upcoming and
 * trailer screens. loadNextPage queues a request for the current page and advances page, and the
 * result goes to NowShowingSuccess or NowShowingError. parseMovies, also reachable through
 * parseMoviesFrom, appends one MovieListItem per array element to the list the adapter was built
 * over. The scroll listener asks for the next page only while progressBar is not visible and the
 * last row is on screen, so the bar doubles as the in-flight flag.
 */
package com.vallelor.showbook.Activity;

import app.adapter.MovieListAdapter;
import app.callback.NowShowingError;
import app.callback.NowShowingSuccess;
import app.model.MovieListItem;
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

public class NowShowing extends AppCompatActivity {

    public Button NowShowingbt,Upcomingbt,Trailerbt;
    public RecyclerView mRecyclerView;
    public RecyclerView.LayoutManager mLayoutManager;
    public RecyclerView.Adapter mAdapter;
    public List<MovieListItem> mMovieListItems;
    public String baseUrl;
    public RequestQueue requestQueue;
    public int page=1;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_showing);
        this.getSupportActionBar().hide();
        View relativeLayout = findViewById(R.id.ILbottom);
        new NavigationBar(this,relativeLayout,false,true,false,false,false);
        NowShowingbt = findViewById(R.id.BTnowshowing);
        Upcomingbt = findViewById(R.id.BTupcoming);
        Trailerbt = findViewById(R.id.BTtrailer);

        NowShowingbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays on this screen and only shows the value of SharedLists.selectedIndex as a
                // toast.
                Toast.makeText(NowShowing.this, ""+SharedLists.selectedIndex, Toast.LENGTH_SHORT).show();

            }
        });
        Upcomingbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Switching tabs starts the other screen with the custom transition and finishes
                // this one, so tabs do not pile up on the back stack.
                startActivity(new Intent(NowShowing.this,Upcoming.class));
                overridePendingTransition(R.anim.splashin,R.anim.splashout);
                finish();
            }
        });
        Trailerbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NowShowing.this, Trailer.class));
                overridePendingTransition(R.anim.splashin,R.anim.splashout);
                finish();
            }
        });


        baseUrl = "http://www.app-backend.example/API/admin/mobile_api/nowshowing.php?page=";

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        progressBar = findViewById(R.id.progressBar1);

        mMovieListItems = new ArrayList<>();
        requestQueue = Volley.newRequestQueue(this);
        // The first page is queued before the adapter exists; Volley delivers responses on the
        // main thread after onCreate returns, so mAdapter is set by the time parseMovies runs.
        loadNextPage();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The bar shows while a page is in flight; the next page waits for it.
                if(progressBar.getVisibility() != View.VISIBLE && isLastItemVisibleFrom(NowShowing.this, recyclerView)){
                    // If the bar is never hidden again after a page, this branch is never taken
                    // and no further page loads.
                    loadNextPage();
                }
            }
        });

        mAdapter = new MovieListAdapter(mMovieListItems, NowShowing.this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Returns true only when the adapter has items and the last visible position is the final
     * index. With 10 items, a last visible position of 9 gives true and 7 gives false; an empty
     * adapter gives false before the layout manager is consulted.
     */
    public final boolean isLastItemVisible(RecyclerView recyclerView){
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int totalItemCount = adapter.getItemCount();
        int lastItemPosition;
        if(totalItemCount ==0){
            return false;
        }else {
            // The cast relies on the LinearLayoutManager set in onCreate;
            // findLastVisibleItemPosition yields -1 when nothing is visible, which the next test
            // rejects.
            lastItemPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if(lastItemPosition != -1 && lastItemPosition==totalItemCount-1){
                return true;
            }
        }
        return false;
    }

    public static boolean isLastItemVisibleFrom(NowShowing nowShowing, RecyclerView recyclerView){
        return nowShowing.isLastItemVisible(recyclerView);
    }

    public final void loadNextPage(){
        progressBar.setVisibility(View.VISIBLE);
        JsonArrayRequest request = new JsonArrayRequest(baseUrl+String.valueOf(page), new NowShowingSuccess(NowShowing.this),new NowShowingError(NowShowing.this));
        requestQueue.add(request);
        // page advances when the request is queued, not when it succeeds: the first call asks for
        // page 1 and leaves page at 2, and the next call asks for page 2 whatever happened to page
        // 1.
        page++;
    }

    public final void parseMovies(JSONArray response){
        for(int i =0; i<response.length();i++){
            MovieListItem movie = new MovieListItem();
            JSONObject list = null;

            try {
                list = response.getJSONObject(i);

                movie.setId(list.getString("m_id"));
                movie.setMoviename(list.getString("movie_name"));
                // Several JSON keys do not match the setter names here (movie_cat, storywriter,
                // music and others), so check each pairing when changing the model.
                movie.setMovieart_id(list.getString("movie_cat"));
                movie.setMovierelease_date(list.getString("release_date"));
                movie.setMoviedirector(list.getString("director"));
                movie.setMovie_lang(list.getString("language"));
                movie.setRatings(list.getString("ratings"));
                movie.setMovie_description(list.getString("movie_detail"));
                movie.setMovie_trailer(list.getString("movie_trailer"));
                movie.setMovie_img(list.getString("movie_image"));
                movie.setCast(list.getString("cast"));
                movie.setCrew(list.getString("crew"));
                movie.setProduction(list.getString("production"));
                movie.setStory_id(list.getString("storywriter"));
                movie.setProd(list.getString("producer"));
                movie.setMus_id(list.getString("music"));
                movie.setCin(list.getString("cinematography"));
                movie.setMovie_edit(list.getString("editor"));
                movie.setMovie_poster(list.getString("movie_poster"));


            } catch (JSONException e) {
                e.printStackTrace();
            }
            mMovieListItems.add(movie);
        }
        mAdapter.notifyDataSetChanged();
    }

    public static void parseMoviesFrom(NowShowing nowShowing, JSONArray response){
        nowShowing.parseMovies(response);
    }
}
