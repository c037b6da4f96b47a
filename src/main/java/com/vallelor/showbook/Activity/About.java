package com.vallelor.showbook.Activity;

import android.os.Bundle;

import com.showbook.showbook.R;

import d.b.k.l;

public class About extends l {

    /**
     * Shows the about layout with no data and no actions.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Same setup call the other screens make right after setContentView; keep it after the
        // layout is set.
        m().d();
    }
}
