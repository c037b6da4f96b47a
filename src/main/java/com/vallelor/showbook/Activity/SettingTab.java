/*
 * Lets the user switch four stored yes/no preferences, kept by AppSettings under the keys Pup,
 * Pnow, Pnews and Ptrailer, each bound to one checkbox. onCreate reads every value once and checks
 * a box only when its value is exactly "yes". After that, each click writes the new state straight
 * back, and the back button just finishes the screen.
 */
package com.vallelor.showbook.Activity;

import a.g.a.a.c.l.AppSettings;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.showbook.showbook.R;

import androidx.appcompat.app.AppCompatActivity;

public class SettingTab extends AppCompatActivity {

    public ImageButton backbt;
    public CheckBox up,now,news,trailer;
    /**
     * Snapshots read in onCreate; clicks write to AppSettings but do not update these fields.
     */
    public String upSetting,nowSetting,newsSetting,trailerSetting;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_tab);
        this.getSupportActionBar().hide();

        backbt = findViewById(R.id.IBback);
        TextView titlebar= findViewById(R.id.TVtitle);
        up = findViewById(R.id.CBup);
        now = findViewById(R.id.CBnow);
        news = findViewById(R.id.CBnews);
        trailer = findViewById(R.id.CBtrailer);

        upSetting = AppSettings.get(this,"Pup");
        nowSetting = AppSettings.get(this,"Pnow");
        newsSetting = AppSettings.get(this,"Pnews");
        trailerSetting = AppSettings.get(this,"Ptrailer");

        // Case-sensitive match: "Yes", "no" or any other text leaves the box unchecked.
        if (upSetting.equals("yes")){
            up.setChecked(true);
        }else {
            up.setChecked(false);
        }
        if (nowSetting.equals("yes")){
            now.setChecked(true);
        }else {
            now.setChecked(false);
        }
        if (newsSetting.equals("yes")){
            news.setChecked(true);
        }else {
            news.setChecked(false);
        }
        if (trailerSetting.equals("yes")){
            trailer.setChecked(true);
        }else {
            trailer.setChecked(false);
        }

        // setChecked in onCreate does not fire click listeners, so loading the values does not
        // write them back. On a click the checkbox toggles before the listener runs, so isChecked
        // already holds the new state: ticking stores "yes" and unticking stores "no".
        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(((CheckBox)v).isChecked()){
                    AppSettings.put(SettingTab.this,"Pup","yes");
                }else{
                    AppSettings.put(SettingTab.this,"Pup","no");
                }
            }
        });
        now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(((CheckBox)v).isChecked()){
                    AppSettings.put(SettingTab.this,"Pnow","yes");
                }else{
                    AppSettings.put(SettingTab.this,"Pnow","no");
                }
            }
        });
        news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(((CheckBox)v).isChecked()){
                    AppSettings.put(SettingTab.this,"Pnews","yes");
                }else{
                    AppSettings.put(SettingTab.this,"Pnews","no");
                }
            }
        });
        trailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(((CheckBox)v).isChecked()){
                    AppSettings.put(SettingTab.this,"Ptrailer","yes");
                }else{
                    AppSettings.put(SettingTab.this,"Ptrailer","no");
                }
            }
        });
        // Nothing needs saving on the way out because every box already wrote its value when
        // clicked.
        backbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
