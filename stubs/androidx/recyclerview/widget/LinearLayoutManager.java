package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in: androidx LinearLayoutManager (see RecyclerView here), handing on to the framework's
 * com.android.internal.widget.LinearLayoutManager; R() is its obfuscated findLastVisibleItemPosition.
 */
public class LinearLayoutManager extends com.android.internal.widget.LinearLayoutManager implements RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }

    /** The framework class does not use the context. */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        super(null, orientation, reverseLayout);
    }

    public int R() {
        return findLastVisibleItemPosition();
    }
}
