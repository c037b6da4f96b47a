/*
 * Runs the startup checks and preloads shared data before opening Dashboard. onCreate reads the
 * stored "permission" flag and checks connectivity. Without a Wi-Fi or mobile connection it shows
 * the network dialog; with the flag at "1" it schedules loadCities after 500 ms, and otherwise it
 * hands a storage and camera permission check to SplashPermissionListener. loadCities fills
 * SharedLists.titles and ids and then calls loadBanners, which fills SharedLists.urls and opens
 * Dashboard; an error in either request shows the network dialog instead. Back presses are
 * ignored.
 */
package com.vallelor.showbook.Activity;

import a.b.a.g_2;
import a.f.a.a.c_2;
import app.callback.SplashPermissionListener;
import app.navbar.SharedLists;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;
import com.karumi.dexter.Dexter;
import com.showbook.showbook.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity {
    public Handler handler;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String token;
    public String permission;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);
        this.getSupportActionBar().hide();
        prefs = getApplication().getSharedPreferences("myappdata",MODE_PRIVATE);

        permission = prefs.getString("permission","0");


        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network; any type other than Wi-Fi or
        // mobile, such as Ethernet, also counts as not connected.
        boolean connected = info!=null && (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType()==ConnectivityManager.TYPE_MOBILE);
        if (connected == false){
            showNetworkErrorDialog();
        }else {
            if (permission.equals("1")){
                scheduleCityLoad();
            }else {
                Dexter.withActivity(this)
                        .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .withListener(new SplashPermissionListener(this)).onSameThread().check();
            }
        }
        // These two calls run whatever the connectivity or permission outcome.
        a.g.b.p.a_2.a().a("all");
        token = FirebaseInstanceId.l().a();
        Log.e("Token",""+token);
    }



    public void loadCities(){
        // Clearing before the request keeps a rerun of the chain from appending duplicates to the
        // static lists.
        SharedLists.ids.clear();
        SharedLists.titles.clear();
        JsonArrayRequest request = new JsonArrayRequest("http://www.app-backend.example/API/admin/mobile_api/city-list.php", new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                JSONArray data = (JSONArray)response;

                for(int i = 0; i<data.length();i++){
                    try {
                        JSONObject obj = data.getJSONObject(i);

                    // Both values are read before either is added, so an element missing one key
                    // adds nothing and titles stays aligned index for index with ids.
                    final String cityname =obj.getString("city_name");
                    final int cityid = obj.getInt("c_id");

                        SharedLists.titles.add(cityname);
                        SharedLists.ids.add(cityid);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Banners are requested only after the city list has been parsed, which fixes the
                // order: cities, then banners, then dashboard.
                loadBanners();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley",error.toString());
               showNetworkErrorFrom(SplashScreen.this);
            }
        });
        // Each load makes its own request queue rather than sharing one.
        Volley.newRequestQueue(this).add(request);
    }
    public void loadBanners(){
        SharedLists.urls.clear();
        JsonArrayRequest request = new JsonArrayRequest("http://www.app-backend.example/API/admin/mobile_api/banner.php", new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                JSONArray data = (JSONArray)response;


                for(int i = 0; i<data.length();i++){
                    try {
                        JSONObject obj = data.getJSONObject(i);

                        // Each element's five images are inserted at positions 0 to 4, ahead of
                        // earlier ones: elements A then B leave urls holding B's img1 to img5
                        // followed by A's.
                        SharedLists.urls.add(0,obj.getString("img1"));
                        SharedLists.urls.add(1,obj.getString("img2"));
                        SharedLists.urls.add(2,obj.getString("img3"));
                        SharedLists.urls.add(3,obj.getString("img4"));
                        SharedLists.urls.add(4,obj.getString("img5"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Reached only after both responses have succeeded, so Dashboard opens after both
                // shared lists have been refilled.
                openDashboardFrom(SplashScreen.this);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley",error.toString());
                showNetworkErrorFrom(SplashScreen.this);
            }
        });
        Volley.newRequestQueue(this).add(request);

    }

    public final void showNetworkErrorDialog(){
        c_2.a_2 dialog = new c_2.a_2(this);
        dialog.p = "Network Error";
        dialog.q = "Please check your internet connection and try again later";
        dialog.l = ResourcesCompat.getDrawable(dialog.a_5.getResources(), R.drawable.error, null);
        // RETRY restarts this screen as a new instance and finishes the current one, so every
        // check runs again from onCreate.
        dialog.x = "RETRY";
        dialog.g = true;
        dialog.A = new g_2.k() {
                    @Override
                    public void a(g_2 dialog, a.b.a.b which) {
                        startActivity(new Intent(SplashScreen.this,SplashScreen.class));
                        finish();
                    }
                };
        dialog.y = "Cancel";
        dialog.B = new g_2.k() {
                    @Override
                    public void a(g_2 dialog, a.b.a.b which) {
                        // Cancel finishes this activity and those below it in the task that share
                        // its affinity.
                        ActivityCompat.finishAffinity(SplashScreen.this);
                    }
                };
        new c_2(dialog).show();
    }
    public static void showNetworkErrorFrom(SplashScreen splashScreen){
        splashScreen.showNetworkErrorDialog();
    }
    public void scheduleCityLoad(){
        // A Handler created without a Looper binds to the calling thread, here the main thread, so
        // loadCities is posted there 500 ms later.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadCities();
            }
        },500);

    }
    public final void openDashboard(){
        Intent intent = new Intent(SplashScreen.this, Dashboard.class);
        startActivity(intent);
        finish();
    }

    public static void openDashboardFrom(SplashScreen splashScreen){
        splashScreen.openDashboard();
    }
    @Override
    public void onBackPressed() {
        // Back is swallowed so the user cannot leave while the startup chain runs.
        return;
    }
}
