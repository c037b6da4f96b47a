/*
 * Builds the home screen and wires its buttons to the other screens. It reads the stored user id
 * and city name first. A user id of "0" with a city set is sent to sign up before any view is
 * touched. A user id of "0" with no city set falls through like any other user. onCreate then
 * fires Volley requests for the now-showing, upcoming, trailer and news data. parseNewsJson
 * appends news rows to the list the news adapter already shows, and each setup method installs a
 * horizontal adapter over a list it is given. A city search dialog, built from the parallel
 * SharedLists.titles and SharedLists.ids, opens from the map icon, or at once when no city is
 * stored. Back must be pressed twice within two seconds to leave.
 */
package com.vallelor.showbook.Activity;

import a.g.a.a.c.l.AppSettings;
import app.adapter.CityAdapter;
import app.adapter.MovieAdapter;
import app.adapter.MovieAdapter2;
import app.adapter.NewsHomeAdapter;
import app.adapter.SliderAdapter;
import app.adapter.YoutubeAdapter;
import app.callback.NewsErrorListener;
import app.callback.NewsSuccessListener;
import app.callback.NowShowingErrorListener;
import app.callback.NowShowingSuccessListener;
import app.callback.TrailerErrorListener;
import app.callback.TrailerSuccessListener;
import app.callback.UpcomingErrorListener;
import app.callback.UpcomingSuccessListener;
import app.model.ImageItem;
import app.model.MovieItem2;
import app.model.MovieItem3;
import app.model.NewsHomeItem;
import app.model.Span;
import app.navbar.NavigationBar;
import app.navbar.SharedLists;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.showbook.showbook.R;
import com.smarteist.autoimageslider.SliderView;

import f.a.a.a_2;
import f.a.a.d_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Dashboard extends AppCompatActivity {

    /**
     * Created empty in onCreate. Nothing in this class adds to it; other code reaches it through
     * getNowShowingList.
     */
    public List<MovieItem2> nowShowingList;
    public RecyclerView nowShowingRecycler;

    /**
     * Created empty in onCreate, like nowShowingList, and exposed through getUpcomingList.
     */
    public List<MovieItem3> upcomingList;
    public RecyclerView upcomingRecycler;

    /**
     * Created empty in onCreate and exposed through getTrailerList.
     */
    public List<Span> trailerList;
    public RecyclerView trailerRecycler;

    /**
     * Built over SharedLists.titles. Its selection callback stores both the chosen name and the
     * matching id from SharedLists.ids.
     */
    public d_2 citySpinner;

    public SliderView imageSlider;

    public Button
            theaterButton,
            cityButton,
            movieButton,
            newsButton;

    public ImageButton
            cityImageButton,
            nowShowingButton,
            upcomingButton,
            trailerButton,
            newsImageButton;

    //home news
    public String newsUrl = "http://www.cinemaapp.example/API/admin/mobile_api/news-home.php?page=";
    /**
     * Number of the next news page to request. onCreate queues page 1 and then increments, so the
     * field holds 2 once onCreate returns.
     */
    public int page = 1;
    public List<NewsHomeItem> newsList;
    public RecyclerView newsRecycler;
    public RecyclerView.LayoutManager newsLayoutManager;
    /**
     * parseNewsJson needs this set. The first news request is queued before the adapter is
     * created, but Volley delivers responses on the main thread, which stays busy with onCreate
     * until it returns.
     */
    public RecyclerView.Adapter newsAdapter;
    /**
     * Used for the news requests. Each home list request instead gets a queue of its own.
     */
    public RequestQueue requestQueue;

    public RelativeLayout rootLayout;

    //city
    public Dialog cityDialog;
    public CityAdapter cityAdapter;
    public RecyclerView cityRecycler;
    /**
     * Shared by both dialog paths. It is cleared and refilled each time a dialog is built, so
     * opening the dialog again does not duplicate rows.
     */
    public List<ImageItem> cityItems = new ArrayList<>();

    public String userId;
    /**
     * Both values come from AppSettings as strings. The code treats "0" as the not-set value for
     * each.
     */
    public String cityName;

    /**
     * Set by the first back press and cleared again two seconds later. Only a press made while it
     * is true leaves the screen.
     */
    public boolean exitPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        getSupportActionBar().hide();

        //include home
        View navBar = findViewById(R.id.ILbottom);
        new NavigationBar(this, navBar, true, false, false, false, false);

        //get user and city
        userId = AppSettings.get(this, "id");
        cityName = AppSettings.get(this, "city_name");

        // A user id of "0" with a city already chosen goes to sign up; this activity finishes and
        // goes no further.
        if (userId.equals("0")) {
            if (!cityName.equals("0")) {
                Intent i = new Intent(Dashboard.this, SignupPage.class);
                startActivity(i);
                finish();
                // Returning here keeps a finishing activity from wiring views and sending network
                // requests.
                return;
            }
        }

        //define button
        theaterButton = (Button) findViewById(R.id.BTtheater);
        cityButton = (Button) findViewById(R.id.BTcity);
        movieButton = (Button) findViewById(R.id.BTmovie);
        cityImageButton = (ImageButton) findViewById(R.id.IBcity);
        imageSlider = (SliderView) findViewById(R.id.imageSlider);
        newsButton = (Button) findViewById(R.id.BTnews);
        nowShowingButton = (ImageButton) findViewById(R.id.IBnowshowing);
        upcomingButton = (ImageButton) findViewById(R.id.IBupcoming);
        trailerButton = (ImageButton) findViewById(R.id.IBtrailer);
        newsImageButton = (ImageButton) findViewById(R.id.IBnews);
        // Anchor for the exit Snackbar in onBackPressed.
        rootLayout = (RelativeLayout) findViewById(R.id.RRdash);

        //open city dialog from map icon
        cityImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText searchBox;

                // A new dialog is built on every click and replaces the field. The close handler
                // reads the field when tapped, so it dismisses the latest dialog.
                cityDialog = new Dialog(Dashboard.this);
                cityDialog.setContentView(R.layout.pop_city_search);
                // Without this clear, each reopening would append another full copy of the city
                // list.
                cityItems.clear();

                //load the array list here
                for (int i = 0; i < SharedLists.titles.size(); i++) {
                    //create new object
                    ImageItem movie = new ImageItem();

                    // Titles and ids are read at the same index, so the two lists must line up.
                    // With titles ["A","B"] and ids [4,9], row "B" gets url "9". If ids is shorter
                    // than titles, get throws IndexOutOfBoundsException.
                    movie.name = SharedLists.titles.get(i);
                    movie.url = String.valueOf(SharedLists.ids.get(i));

                    cityItems.add(movie);
                }

                //assign searchbox
                searchBox = (EditText) cityDialog.findViewById(R.id.searchBox);

                //assign recyclerview
                cityRecycler = (RecyclerView) cityDialog.findViewById(R.id.recyclerView);

                //adapter
                cityAdapter = new CityAdapter(Dashboard.this, cityItems, cityDialog, cityButton, false);

                //set layout manager
                cityRecycler.setLayoutManager(new LinearLayoutManager(Dashboard.this));
                cityRecycler.setAdapter(cityAdapter);

                //close button
                TextView closeText = (TextView) cityDialog.findViewById(R.id.close);
                closeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        cityDialog.dismiss();
                    }
                });

                // Each edit passes the whole current text to the adapter's filter. Deleting back
                // to empty passes "" to the filter.
                searchBox.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void afterTextChanged(Editable s) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {

                        //listen to changes in the text box
                        cityAdapter.filter.filter(s);
                    }
                });

                Window window = cityDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                // The dialog window fills the screen in both directions.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                // A transparent window background leaves only the layout's own drawing visible.
                cityDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                cityDialog.show();
            }
        });

        //open movie search list activity
        movieButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dashboard.this, MovieSearch.class);
                startActivity(i);
            }
        });

        //open theater activity
        theaterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dashboard.this, Theater.class);
                startActivity(i);
            }
        });

        //open news button
        newsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dashboard.this, News.class);
                startActivity(i);
            }
        });

        //open activity icon
        //open now showing
        nowShowingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dashboard.this, NowShowing.class);
                startActivity(i);
            }
        });

        //open upcoming
        upcomingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dashboard.this, Upcoming.class);
                startActivity(i);
            }
        });

        //open trailer
        trailerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dashboard.this, Trailer.class);
                startActivity(i);
            }
        });

        //open News
        newsImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dashboard.this, News.class);
                startActivity(i);
            }
        });

        //get lists
        nowShowingList = new ArrayList<>();
        nowShowingRecycler = (RecyclerView) findViewById(R.id.RVnowshowing);

        upcomingList = new ArrayList<>();
        upcomingRecycler = (RecyclerView) findViewById(R.id.RVupcoming);

        trailerList = new ArrayList<>();
        trailerRecycler = (RecyclerView) findViewById(R.id.RVtrailer);

        //city spinner
        citySpinner = new d_2(this, SharedLists.titles, "Select City", "Close");
        citySpinner.i = true;
        citySpinner.j = false;

        // The callback receives the chosen name and its position in the list. The position picks
        // the id, and the name and id are stored as the current city.
        citySpinner.e = new a_2() {
            @Override
            public void a(String name, int i) {
                int id = SharedLists.ids.get(i);
                // selectedIndex gets the id at that position, not the position itself. With ids
                // [7,12] and position 1 chosen, both id and selectedIndex become 12.
                SharedLists.selectedIndex = SharedLists.ids.get(i);
                AppSettings.put(Dashboard.this, "city_name", name);
                AppSettings.put(Dashboard.this, "city_id", id);
            }
        };

        //slider adapter
        SliderAdapter sliderAdapter = new SliderAdapter(SharedLists.urls, this);
        sliderAdapter.itemCount = 5;

        imageSlider.setIndicatorAnimation(app.slider.AnimationType.WORM);
        imageSlider.setSliderTransformAnimation(a.j.a.g_2.SIMPLETRANSFORMATION);
        imageSlider.setSliderAdapter(sliderAdapter);

        //load lists
        //now showing list
        JsonArrayRequest getNowShowingRequest = new JsonArrayRequest("http://www.cinemaapp.example/API/admin/mobile_api/nowshowinglist-home.php", new NowShowingSuccessListener(this), new NowShowingErrorListener(this));
        // Volley.newRequestQueue builds and starts a fresh queue with its own worker threads on
        // each call. The three home lists therefore load on separate queues and may finish in any
        // order.
        Volley.newRequestQueue(Dashboard.this).add(getNowShowingRequest);

        //upcoming list
        JsonArrayRequest getUpcomingRequest = new JsonArrayRequest("http://www.cinemaapp.example/API/admin/mobile_api/upcominglist-home.php", new UpcomingSuccessListener(this), new UpcomingErrorListener(this));
        Volley.newRequestQueue(this).add(getUpcomingRequest);

        //trailer list
        JsonArrayRequest getTrailerRequest = new JsonArrayRequest("http://www.cinemaapp.example/API/admin/mobile_api/trailer-home.php", new TrailerSuccessListener(this), new TrailerErrorListener(this));
        Volley.newRequestQueue(this).add(getTrailerRequest);

        //load home news
        newsRecycler = (RecyclerView) findViewById(R.id.RVnews);
        newsRecycler.setHasFixedSize(true);
        // With nested scrolling off, the news list does not scroll on its own and leaves the
        // gesture to an enclosing scrolling parent.
        newsRecycler.setNestedScrollingEnabled(false);

        newsLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        newsRecycler.setLayoutManager(newsLayoutManager);

        newsList = new ArrayList<>();

        //first time data load
        requestQueue = Volley.newRequestQueue(this);
        // With page at 1 this requests newsUrl followed by "1".
        String url = newsUrl + String.valueOf(page);
        setProgressBarIndeterminateVisibility(true);
        requestQueue.add(new JsonArrayRequest(url,
                new NewsSuccessListener(this),
                new NewsErrorListener(this)));
        // Increments only after the request is queued, whatever its outcome. Nothing in this class
        // requests a further news page.
        page++;

        //adapter
        newsAdapter = new NewsHomeAdapter(newsList, this);
        newsRecycler.setAdapter(newsAdapter);

        //open activity on the first run
        SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // A missing key yields true, so only the very first launch sees the welcome screen.
        Boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);

        if (isFirstRun) {
            //first run
            Intent wizard = new Intent(Dashboard.this, Welcome.class);
            // Welcome is started on top of this activity, while the rest of onCreate continues to
            // run below it.
            startActivity(wizard);
        }

        // Written on every launch, after the check above, so later launches read false. commit
        // writes synchronously before returning.
        sharedPreferences.edit().putBoolean("isFirstRun", false).commit();

        //city dialog
        //check for city name
        if (AppSettings.get(this, "city_name").equals("0")) {

            cityDialog = new Dialog(Dashboard.this);
            cityDialog.setContentView(R.layout.pop_city_search);
            cityItems.clear();

            //load the array list here
            for (int i = 0; i < SharedLists.titles.size(); i++) {
                //create new object
                ImageItem movie = new ImageItem();

                movie.name = SharedLists.titles.get(i);
                movie.url = String.valueOf(SharedLists.ids.get(i));

                cityItems.add(movie);
            }

            //assign searchbox
            final EditText searchBox = (EditText) cityDialog.findViewById(R.id.searchBox);

            //assign recyclerview
            cityRecycler = (RecyclerView) cityDialog.findViewById(R.id.recyclerView);

            //adapter
            cityAdapter = new CityAdapter(Dashboard.this, cityItems, cityDialog, cityButton, false);

            //set layout manager
            cityRecycler.setLayoutManager(new LinearLayoutManager(Dashboard.this, RecyclerView.VERTICAL, false));
            // An explicit vertical orientation here matches the LinearLayoutManager default used
            // by the map icon dialog.
            cityRecycler.setAdapter(cityAdapter);

            //close button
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
                public void beforeTextChanged(CharSequence s,
                                              int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                    //listen to changes in the text box
                    cityAdapter.filter.filter(s);
                }
            });

            Window window = cityDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            cityDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            cityDialog.show();
        }
    }

    /**
     * Appends one NewsHomeItem per array element and never clears first, so successive pages pile
     * up in order. An empty array adds nothing but still triggers a refresh.
     */
    public final void parseNewsJson(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            //create object
            NewsHomeItem item = new NewsHomeItem();

            try {
                JSONObject object = jsonArray.getJSONObject(i);

                item.newsId = object.getString("n_id");
                item.title = object.getString("title");
                item.subtitle = object.getString("sub_title");
                item.detail = object.getString("detail");
                item.image = object.getString("image");
                item.dated = object.getString("dated");
                //read but not stored
                object.getString("n_created_on");
                item.img1 = object.getString("img1");
                item.img2 = object.getString("img2");
                item.img3 = object.getString("img3");
                item.facebook = object.getString("fblink");
                item.twitter = object.getString("twlink");
                item.detail2 = object.getString("detail2");
                item.author = object.getString("author");

            } catch (JSONException e) {
                // After a JSONException, the item is still added, keeping the fields read before
                // the failure and leaving later fields at their defaults.
                e.printStackTrace();
            }

            //adding news item to news list
            newsList.add(item);
        }

        // One refresh for the whole batch, not one per row.
        newsAdapter.notifyDataSetChanged();
    }


    //display upcoming
    public final void setupUpcomingList(List<MovieItem3> movies) {
        // The adapter wraps the list it is passed, so the caller chooses whether that is
        // upcomingList.
        MovieAdapter2 movieAdapter = new MovieAdapter2(this, movies);

        // A horizontal list scrolls sideways; a new adapter replaces the old one on each
        // call.
        upcomingRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        upcomingRecycler.setAdapter(movieAdapter);
    }

    //display trailers
    public final void setupTrailerList(List<Span> trailers) {
        // Each call builds a new adapter over the given trailers and replaces the old one.
        YoutubeAdapter youtubeAdapter = new YoutubeAdapter(this, trailers);

        trailerRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        trailerRecycler.setAdapter(youtubeAdapter);
    }

    //display now showing
    public final void setupNowShowingList(List<MovieItem2> movieList) {
        // Each call builds a new adapter over the given list and replaces the old one.
        MovieAdapter movieAdapter = new MovieAdapter(this, movieList);

        nowShowingRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        nowShowingRecycler.setAdapter(movieAdapter);
    }

    //static accessors
    public static List getNowShowingList(Dashboard dashboard) {
        // The static helpers take the activity as an argument, so code holding only a Dashboard
        // reference can read its lists or feed it news.
        return dashboard.nowShowingList;
    }

    public static void parseNews(Dashboard dashboard, JSONArray jsonArray) {
        // Forwards to parseNewsJson, which appends the rows and refreshes the news list.
        dashboard.parseNewsJson(jsonArray);
    }

    public static List getUpcomingList(Dashboard dashboard) {
        return dashboard.upcomingList;
    }

    public static List getTrailerList(Dashboard dashboard) {
        return dashboard.trailerList;
    }

    @Override
    public void onBackPressed() {
        // Only a press made within two seconds of the last warning reaches default back handling.
        // A press at 0 s warns, and another at 1.5 s exits. One at 2.5 s instead warns again.
        if (exitPending) {
            //second press: default back handling
            super.onBackPressed();
            return;
        }
        exitPending = true;

        // If Snackbar.make throws, the exception is printed and the flag stays set. A second press
        // within two seconds still exits even though no message was shown.
        try {
            Snackbar.make(rootLayout, "Please click BACK again to exit", Snackbar.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The Handler binds to the calling thread's looper, here the main thread. The flag
        // therefore resets on the main thread 2000 ms later.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                exitPending = false;
            }
        }, 2000); //will auto reset in 2 sec
    }
}
