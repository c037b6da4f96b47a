package com.smarteist.autoimageslider;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in: the slider library's pager (the library is not served); a plain ViewPager.
 */
public class SliderPager extends ViewPager {

    public SliderPager(Context context) {
        super(context);
    }
}
