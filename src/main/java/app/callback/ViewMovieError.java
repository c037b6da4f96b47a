package app.callback;

import android.view.View;

import com.vallelor.showbook.Activity.ViewMovie;

/**
 * Error callback for the view-movie screen; it shows the no-results text instead of the list.
 */
public class ViewMovieError implements a.c.b.n.a_2 {
    public final ViewMovie movie;

    public ViewMovieError(ViewMovie movie) {
        this.movie = movie;
    }

    @Override
    public void a(a.c.b.r error) {
        movie.progressBar.setVisibility(View.GONE);
        movie.noText.setVisibility(View.VISIBLE);
    }
}
