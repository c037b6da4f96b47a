package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.slider.AnimationType;
import app.slider.ResourceIds;
import app.slider.SliderPageListener;
import app.slider.SliderPagerAdapter;

/**
 * Stand-in: the slider library's view (the library is not served). Shows the adapter's pages in a
 * SliderPager that wraps round at either end, with a page indicator at its bottom: one dot a page,
 * the current page's dot in another colour. No transformer or auto-scroll.
 */
public class SliderView extends FrameLayout {

    public SliderPager pager;
    public LinearLayout indicator;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new SliderPager(context);
        pager.setId(ResourceIds.vp_slider_layout);
        pager.addOnPageChangeListener(new SliderPageListener(pager));
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        indicator.setId(ResourceIds.pager_indicator);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    /** Accepted; every style (WORM among them) switches the dots' colour as the page changes. */
    public void setIndicatorAnimation(AnimationType animation) {
    }

    /** Accepted; pages slide plainly. */
    public void setSliderTransformAnimation(a.j.a.g_2 animation) {
    }

    public void setSliderAdapter(SliderPagerAdapter<?> adapter) {
        pager.setAdapter(adapter);
        indicator.removeAllViews();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            indicator.addView(new View(getContext()), params);
        }
        showPage(pager.getCurrentItem());
    }

    private void showPage(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setBackgroundColor(i == position ? 0xFFFFC107 : 0xFF9E9E9E);
        }
    }
}
