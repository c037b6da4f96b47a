/*
 * Fills a ViewPager with one ImageView per entry in images, loading each with Glide from a fixed
 * base path plus that entry. Tapping a page builds a full-screen dialog whose own ViewPager uses
 * ZoomPagerAdapter over the same list, opened at the tapped index. Each page's ImageView is also
 * its key, so instantiateItem, destroyItem and isViewFromObject all work on that view.
 */
package app.model;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.showbook.showbook.R;

import java.util.ArrayList;

public class PosterPagerAdapter extends PagerAdapter {


    public Context context;
    public ArrayList<String> images;
    /**
     * Reassigned with a new Dialog on every tap; the close listener reads this field when it is
     * clicked.
     */
    public Dialog dialog;

    public PosterPagerAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;

    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // A fresh ImageView is built for every page; nothing is reused between pages.
        ImageView imageView = new ImageView(context);

        // Placeholder and error both use the logoban drawable, so a slow load and a failed load
        // look the same. centerCrop fills the page and trims the overflow.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.logoban).error(R.drawable.logoban);

        // Each entry is only a path fragment: an entry x.jpg is appended to the fixed base path to
        // form the request.
        Glide.with(context).load("http://www.cinema-tickets.example/API/images/" + images.get(position)).apply(options).into(imageView);

        // Tapping a poster opens a full-screen zoomable gallery at the same position
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog = new Dialog(context);
                dialog.setContentView(R.layout.pop_slide);
                final ViewPager viewPage = (ViewPager) dialog.findViewById(R.id.viewPage);
                ImageView IVclose = (ImageView) dialog.findViewById(R.id.IVclose);
                IVclose.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();
                    }
                });

                // The zoom pager gets the same list object, so both pagers show the same images in
                // the same order.
                viewPage.setAdapter(new ZoomPagerAdapter(context, images));
                // Must follow setAdapter; before an adapter is set the pager has no item to
                // select.
                viewPage.setCurrentItem(position);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                // MATCH_PARENT in both directions makes the dialog fill the screen; the
                // transparent background set below removes the default dialog frame.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme2;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

            }
        });

        ((ViewPager) container).addView(imageView, 0);

        // The ImageView is returned as the page key, which is what isViewFromObject compares
        // against.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((ImageView) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((ImageView) object);
    }
}
