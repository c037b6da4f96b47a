package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.slider.AnimationType;
import app.slider.ResourceIds;
import app.slider.SliderPageListener;
import app.slider.SliderPagerAdapter;

/**
 * Stand-in: the slider library's view (the library is not served). Shows the adapter's pages in a
 * SliderPager that wraps round at either end; no indicator, transformer or auto-scroll.
 */
public class SliderView extends FrameLayout {

    public SliderPager pager;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new SliderPager(context);
        pager.setId(ResourceIds.vp_slider_layout);
        pager.addOnPageChangeListener(new SliderPageListener(pager));
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Accepted; no indicator is drawn. */
    public void setIndicatorAnimation(AnimationType animation) {
    }

    /** Accepted; pages slide plainly. */
    public void setSliderTransformAnimation(a.j.a.g_2 animation) {
    }

    public void setSliderAdapter(SliderPagerAdapter<?> adapter) {
        pager.setAdapter(adapter);
    }
}
