/*
 * Click listener whose handler does nothing; the slider adapter it is given is not kept.
 */
package app.adapter;

import android.view.View;

public class PlaceholderClickListener implements View.OnClickListener {

    public PlaceholderClickListener(SliderAdapter sliderAdapter) {
    }

    @Override
    public void onClick(View v) {
    }
}
