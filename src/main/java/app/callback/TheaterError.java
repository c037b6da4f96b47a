package app.callback;

import android.view.View;

import com.vallelor.showbook.Activity.Theater;

/**
 * Error callback for theaters; it only hides the progress bar.
 */
public class TheaterError implements a.c.b.n.a_2 {
    public final Theater theater;

    public TheaterError(Theater theater) {
        this.theater = theater;
    }

    @Override
    public void a(a.c.b.r error) {
        theater.progressBar.setVisibility(View.GONE);
    }
}
