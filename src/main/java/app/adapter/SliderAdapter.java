/*
 * Supplies the pages of a SliderPagerAdapter-based image slider, each with a white title and an
 * image loaded with Glide into center-crop. The page count comes from the public itemCount field
 * rather than from the image list, so whoever sets itemCount decides how many pages get bound.
 * Positions 0 to 4 load a remote image named by the matching entry of `images`, and any higher
 * position shows the bundled logo.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.showbook.showbook.R;

import java.util.ArrayList;

import app.slider.SliderPagerAdapter;

public class SliderAdapter extends SliderPagerAdapter<SliderAdapter.SliderViewHolder> {

    public ArrayList<String> images;
    /**
     * The page count; Dashboard sets it to 5, and it stays 0 until something assigns it.
     */
    public int itemCount;

    /**
     * The context argument is not stored. `images` needs an entry for each of positions 0 to 4
     * that gets bound, or images.get throws IndexOutOfBoundsException.
     */
    public SliderAdapter(ArrayList<String> images, Context mContext) {
        this.images = images;
    }

    @Override
    public int getCount() {
        // Returns itemCount, not images.size(); while it is 0 the slider has no pages.
        return itemCount;
    }

    @Override
    public void bindItem(final SliderViewHolder holder, final int position) {
        // A fresh no-op listener is attached on every bind, so taps on a page do nothing.
        holder.root.setOnClickListener(new PlaceholderClickListener(SliderAdapter.this));

        RequestBuilder<Drawable> request;
        // Cases 0 to 4 differ only in the index they pass to images.get. For example, position 2
        // with images ["a.jpg", "b.jpg", "c.jpg", ...] loads the server path followed by "c.jpg".
        switch (position) {
            case 0:
                holder.title.setText("This is slider item " + position);
                holder.title.setTextColor(Color.WHITE);
                request = Glide.with(holder.root).load("http://www.cinema.example/api/images/" + images.get(0));
                break;
            case 1:
                holder.title.setText("This is slider item " + position);
                holder.title.setTextColor(Color.WHITE);
                request = Glide.with(holder.root).load("http://www.cinema.example/api/images/" + images.get(1));
                break;
            case 2:
                holder.title.setText("This is slider item " + position);
                holder.title.setTextColor(Color.WHITE);
                request = Glide.with(holder.root).load("http://www.cinema.example/api/images/" + images.get(2));
                break;
            case 3:
                holder.title.setText("This is slider item " + position);
                holder.title.setTextColor(Color.WHITE);
                request = Glide.with(holder.root).load("http://www.cinema.example/api/images/" + images.get(3));
                break;
            case 4:
                holder.title.setText("This is slider item " + position);
                holder.title.setTextColor(Color.WHITE);
                request = Glide.with(holder.root).load("http://www.cinema.example/api/images/" + images.get(4));
                break;
            // Positions 5 and up use the local logo drawable and a different caption instead of a
            // remote image.
            default:
                holder.title.setTextColor(Color.WHITE);
                holder.title.setText("Ohhhh! look at this!");
                RequestBuilder<Drawable> logoRequest = Glide.with(holder.root).asDrawable();
                // load the bundled logo resource, keyed by the app version
                Integer logo = R.drawable.logoban;
                request = logoRequest.load(logo);
                break;
        }
        // Every branch assigns request, so this one call applies center-crop and starts the load
        // for every page.
        request.centerCrop().into(holder.image);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its SliderAdapter.
     */
    public class SliderViewHolder extends SliderPagerAdapter.ItemViewHolder {
        public View root;
        public ImageView image;
        public TextView title;

        public SliderViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.iv_auto_image_slider);
            title = (TextView) itemView.findViewById(R.id.tv_auto_image_slider);
            root = itemView;
        }
    }
}
