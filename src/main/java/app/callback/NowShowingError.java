package app.callback;

import android.view.View;

import com.vallelor.showbook.Activity.NowShowing;

/**
 * Error callback for now showing; it only hides the progress bar and shows no message.
 */
public class NowShowingError implements a.c.b.n.a_2 {
    public final NowShowing showing;

    public NowShowingError(NowShowing showing) {
        this.showing = showing;
    }

    @Override
    public void a(a.c.b.r error) {
        showing.progressBar.setVisibility(View.GONE);
    }
}
