package app.slider;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.SliderPager;

/**
 * Turns a swipe past either end of the slider into a jump to the opposite end.
 */
public class SliderPageListener implements ViewPager.OnPageChangeListener {

    public SliderPager slider;
    public boolean wrapping, moved;
    public int selectedPosition, previousPosition;

    public SliderPageListener(SliderPager slider) {
        this.slider = slider;
    }

    /**
     * The listener argument is ignored.
     */
    public void setListener(Listener mListener) {
    }

    // When a swipe at either end settles on the same page, jump to the opposite end
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // An idle settle on the same page that never moved means the swipe was blocked at an
            // edge; a page dragged partway snaps back moved. Wrapping stops the jump made here from
            // firing again.
            if (previousPosition == selectedPosition && !wrapping && !moved) {
                int endItem;

                if (selectedPosition == 0) {
                    try {
                        // With 5 pages the jump from page 0 goes to 4; a missing adapter gives -1
                        // instead.
                        endItem = slider.getAdapter().getCount() -1;
                    } catch (NullPointerException e) {
                        endItem = -1;
                    }

                } else {
                    // A page other than 0 that stays put without moving is the last page, so it
                    // jumps back to 0.
                    endItem = 0;
                }

                slider.setCurrentItem(endItem);

                wrapping = true;

            } else {
                wrapping = false;
            }

            previousPosition = selectedPosition;
            moved = false;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        if (v != 0) {
            moved = true;
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectedPosition = position;
    }

    public interface Listener {
    }
}
