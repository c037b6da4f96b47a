/*
 * Base adapter that recycles page holders: destroyItem removes a page's view and queues its
 * holder, and instantiateItem takes a queued holder when one exists or inflates a new item layout
 * otherwise, then asks the subclass to fill it through bindItem. The holder, not its view, is the
 * page key, which isViewFromObject resolves by comparing holder.itemView.
 */
package app.slider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.adapter.SliderAdapter;

import com.showbook.showbook.R;

import java.util.LinkedList;
import java.util.Queue;

public abstract class SliderPagerAdapter<VH extends SliderPagerAdapter.ItemViewHolder> extends PagerAdapter {

    /**
     * FIFO queue of holders whose views have been removed from the container and are ready for
     * reuse.
     */
    public Queue<VH> recycledViews;

    public SliderPagerAdapter() {
        this.recycledViews = new LinkedList<>();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Reuse a holder from a destroyed page when one is available
        VH holder = recycledViews.poll();

        if (holder != null) {
            container.addView(holder.itemView);

            bindItem(holder, position);
        } else {
            // Runs only when the queue is empty. It casts this to SliderAdapter, so a subclass
            // other than SliderAdapter throws ClassCastException here.
            SliderAdapter adapter = (SliderAdapter) this;
            // Inflated with a null root, so layout params declared on the item's root element are
            // not applied.
            View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.image_slider_layout_item, null);

            // SliderViewHolder is an inner class, hence the adapter.new form that ties it to this
            // instance.
            holder = (VH) adapter.new SliderViewHolder(itemView);

            container.addView(holder.itemView);

            bindItem(holder, position);
        }

        // The holder becomes the page key passed back to destroyItem and isViewFromObject.
        return holder;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        VH holder = (VH) object;

        container.removeView(holder.itemView);

        // The queued holder still shows its old page until bindItem refills it.
        recycledViews.add(holder);
    }

    /**
     * Must set every view in the holder, since a recycled holder carries the previous page's
     * content.
     */
    public abstract void bindItem(VH holder, int position);

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        VH holder = (VH) object;

        // Matches by identity between the holder's view and the view the pager asks about.
        return holder.itemView == view;
    }

    public abstract static class ItemViewHolder {

        public final View itemView;

        public ItemViewHolder(View itemView) {
            this.itemView = itemView;
        }

    }
}
