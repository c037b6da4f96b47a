package app.callback;

import android.view.View;
import android.widget.Toast;

import com.vallelor.showbook.Activity.MovieSearch;

/**
 * Error callback for a movie search; any error is reported to the user as the end of the results.
 */
public class MovieSearchError implements a.c.b.n.a_2 {
    public final MovieSearch search;

    public MovieSearchError(MovieSearch search) {
        this.search = search;
    }

    @Override
    public void a(a.c.b.r error) {
        search.progressBar.setVisibility(View.GONE);
        Toast.makeText(search, "No More Movies", Toast.LENGTH_SHORT).show();
    }
}
