/*
 * Shows a swipeable series of three intro slides with a row of page dots and Skip and Next
 * buttons, then closes itself. onCreate finds the views, stores four settings, draws the dots for
 * page 0 and attaches SlidePagerAdapter, which inflates one slide layout per page. When the pager
 * selects a page, pageChangeListener redraws the dots and relabels the Next button. Next advances
 * the pager or finishes on the last slide, while Skip and Back finish at once.
 */
package com.vallelor.showbook.Activity;

import a.g.a.a.c.l.AppSettings;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.showbook.showbook.R;

public class Welcome extends AppCompatActivity {

    public   ViewPager viewPager;
    public   SlidePagerAdapter pagerAdapter;
    public   LinearLayout dotsLayout;
    public   TextView[] dots;
    public   int[] slideLayouts;
    public   Button skipButton;
    public   Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Let the layout extend behind the system bars
        if (Build.VERSION.SDK_INT >= 21) {

            // With these flags the content is laid out under the status bar, and the transparent
            // status bar set further down lets the slides draw edge to edge.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
        }

        setContentView(R.layout.activity_welcome);
        getSupportActionBar().hide();

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        nextButton = (Button) findViewById(R.id.btn_next);
        skipButton = (Button) findViewById(R.id.btn_skip);

        String notifActive = "yes";

        // Stores "yes" under each of four keys every time this screen is created, before any slide
        // is shown.
        AppSettings.put(this,"Pup", notifActive);
        AppSettings.put(this,"Pnow", notifActive);
        AppSettings.put(this,"Pnews", notifActive);
        AppSettings.put(this,"Ptrailer", notifActive);




        // layouts of all welcome sliders
        slideLayouts = new int[]{
                R.layout.welcome_slide1,
                R.layout.welcome_slide2,
                R.layout.welcome_slide3
        };

        // adding bottom dots
        setupDots(0);

        // making notification bar transparent
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        pagerAdapter = new SlidePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // on the last page the screen is closed
                int current = viewPager.getCurrentItem() + 1;
                // With three slides, on page 1 current is 2, so the pager moves on; on page 2
                // current is 3, which fails the check, and the activity finishes.
                if (current < slideLayouts.length) {
                    // move to next screen
                    viewPager.setCurrentItem(current);
                } else {
                    finish();
                }
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public final void setupDots(int currentPage) {
        // The dot array is rebuilt on every call and sized from slideLayouts, so slideLayouts must
        // be assigned before the first call, as onCreate does.
        dots = new TextView[slideLayouts.length];

        // Both colour arrays are indexed by the current page, so each needs at least as many
        // entries as there are slides; all inactive dots share the colour chosen for that page.
        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        // Old dots are cleared first so that repeated calls replace the row instead of appending
        // to it.
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        // Guards the empty case, where there is no dot to highlight.
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }

    //  viewpager change listener
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Redraws every dot with the new page's colours before choosing the label; with three
            // slides only position 2 matches length - 1 and shows GOT IT.
            setupDots(position);

            // changing the next button text 'NEXT' / 'GOT IT'
            if (position == slideLayouts.length - 1) {
                // last page. make button text to GOT IT
                nextButton.setText("GOT IT");
            } else {
                // still pages are left
                nextButton.setText("NEXT");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * View pager adapter
     */
    public class SlidePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        public LayoutInflater inflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The view is inflated without attaching and then added by hand, so the container
            // holds it; the returned view is the key that isViewFromObject and destroyItem rely
            // on.
            View view = inflater.inflate(slideLayouts[position], container, false);
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return slideLayouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Removes the same view that instantiateItem added when the pager releases that page.
            container.removeView(view);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen the same way Skip does.
        finish();
    }
}
