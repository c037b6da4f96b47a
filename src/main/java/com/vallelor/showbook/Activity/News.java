/*
 * Shows a vertical list of news items loaded as JSON from a paged backend endpoint. onCreate sets
 * up the navigation bar and the list, queues the request for page 1 through getData, and only then
 * attaches a NewsAdapter built over mNewsItems. The outcome of the request goes to NewsSuccess or
 * NewsError, and both are handed this activity. parseItems, also reachable through the static
 * parseItemsFrom, turns each array element into a NewsItem, appends it to mNewsItems and refreshes
 * the adapter once.
 */
package com.vallelor.showbook.Activity;

import app.adapter.NewsAdapter;
import app.callback.NewsError;
import app.callback.NewsSuccess;
import app.model.NewsItem;
import app.navbar.NavigationBar;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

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

public class News extends AppCompatActivity {
    public RecyclerView mRecyclerView;
    public RecyclerView.LayoutManager mLayoutManager;
    public RecyclerView.Adapter mAdapter;
    /**
     * Given to NewsAdapter in onCreate; parseItems appends to this list and then notifies the
     * adapter.
     */
    public List<NewsItem> mNewsItems;
    public ProgressBar progressBar;
    public String url;
    public int pageNo = 1;
    public RequestQueue queue;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        this.getSupportActionBar().hide();

        View relativeLayout = findViewById(R.id.ILbottom);
        new NavigationBar(this,relativeLayout,false,false,false,true,false);

        url = "http://www.app-backend.example/API/admin/mobile_api/news.php?page=";
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);


        progressBar = findViewById(R.id.progressBar1);

        mNewsItems = new ArrayList<>();
        queue = Volley.newRequestQueue(this);
        // Volley delivers responses on the main thread after onCreate returns, so mAdapter below
        // is already set when the response is parsed.
        getData(pageNo);
         pageNo++;


        mAdapter = new NewsAdapter(mNewsItems,News.this);
        mRecyclerView.setAdapter(mAdapter);

    }

    private void getData(int pageno){
        progressBar.setVisibility(View.VISIBLE);

        // The page number is appended to the URL text, so page 1 requests the address ending in
        // "page=1".
        JsonArrayRequest request = new JsonArrayRequest(url+String.valueOf(pageno), new NewsSuccess(News.this),new NewsError(News.this));

        queue.add(request);
    }

    public final void parseItems(JSONArray response){
        for(int i =0; i<response.length();i++){
            NewsItem item = new NewsItem();

            JSONObject items = null;

            try {
                items = response.getJSONObject(i);
                item.setId(items.getString("n_id"));
                item.setTitle(items.getString("title"));
                item.setSubTitle(items.getString("sub_title"));
                item.setDetail(items.getString("detail"));
                item.setImage(items.getString("image"));
                item.setDated(items.getString("dated"));
                items.getString("n_created_on");
                item.setImg1(items.getString("img1"));
                item.setImg2(items.getString("img2"));
                item.setImg3(items.getString("img3"));
                item.setFblink(items.getString("fblink"));
                item.setTwlink(items.getString("twlink"));
                item.setDetail2(items.getString("detail2"));
                item.setAuthor(items.getString("author"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            mNewsItems.add(item);
        }
        // One notify after the whole batch instead of one per item.
        mAdapter.notifyDataSetChanged();
    }

    public static void parseItemsFrom(News news, JSONArray response){
        news.parseItems(response);
    }
}
