/*
 * Supplies the pages of the full-screen gallery: each position inflates a zoomable image card and
 * loads the matching list entry from the fixed base path with Glide. The inflated card view is the
 * page key, which destroyItem removes and isViewFromObject compares by identity.
 */
package app.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.otaliastudios.zoom.ZoomImageView;
import com.showbook.showbook.R;

import java.util.ArrayList;

public class ZoomPagerAdapter extends PagerAdapter {


    public Context context;
    public ArrayList<String> images;

    public ZoomPagerAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;

    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated with attachToRoot false so the container's layout params are applied without
        // adding the view; the explicit addView below does the adding.
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.card_image_zoom, container, false);

        ZoomImageView IVimage = (ZoomImageView) itemView.findViewById(R.id.IVimage);
        // No centerCrop here, unlike the poster pager, so the whole image stays visible for
        // zooming.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.logoban).error(R.drawable.logoban);

        Glide.with(context).load("http://www.cinema-tickets.example/API/images/" + images.get(position)).apply(options).into(IVimage);

        container.addView(itemView);

        // Returning the card itself makes it the page key.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((View) object);
    }
}
